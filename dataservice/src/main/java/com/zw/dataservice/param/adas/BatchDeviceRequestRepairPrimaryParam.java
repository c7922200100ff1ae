/*
 * Turns a comma-separated string of underscore-joined repair record keys into
 * DeviceRepairInfoPrimaryKeyParam objects and builds HBase Get requests from them. checkParam must
 * run first, because it alone fills primaryKeyParamList. The static method then takes that list
 * and makes one Get per key.
 */
package com.zw.dataservice.param.adas;

import com.zw.common.exception.param.RequestParamException;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.constraints.NotBlank;

import lombok.Data;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.util.Bytes;

/**
 * 批量报修时使用到参数的基类
 */
@Data
public class BatchDeviceRequestRepairPrimaryParam {

    /**
     * 记录主键集合， 分组id_时间_故障类型_监控对象id
     */
    @NotBlank(message = "设备报修记录主键不能为空")
    private String primaryKeys;


    /**
     * 解析的请求报修的主键集合
     */
    private List<DeviceRepairInfoPrimaryKeyParam> primaryKeyParamList;

    public void checkParam() {
        // The HashSet drops duplicate keys, so "a,a" counts as one key, and the order of the keys
        // is lost.
        Set<String> primaryKeyList = new HashSet<>(Arrays.asList(this.primaryKeys.split(",")));
        if (CollectionUtils.isEmpty(primaryKeyList)) {
            throw new RequestParamException("主键信息不能为空");
        }

        // The 200 limit counts distinct keys, after duplicates are removed.
        if (primaryKeyList.size() > 200) {
            throw new RequestParamException("最多支持200个主键");
        }

        List<DeviceRepairInfoPrimaryKeyParam> paramList = primaryKeyList.stream().map(obj -> {
            // Each key needs at least four fields, for example "g1_t_3_m9" gives group g1, time t,
            // type 3 and monitor m9. Fewer fields throw ArrayIndexOutOfBoundsException, and a
            // non-numeric type throws NumberFormatException.
            String[] fieldArray = obj.split("_");
            String groupId = fieldArray[0];
            String time = fieldArray[1];
            Integer malfunctionType = Integer.parseInt(fieldArray[2]);
            String monitorId = fieldArray[3];
            DeviceRepairInfoPrimaryKeyParam param = new DeviceRepairInfoPrimaryKeyParam();
            param.setGroupId(groupId);
            param.setRequestRepairTime(time);
            param.setMalfunctionType(malfunctionType);
            param.setMonitorId(monitorId);
            // Each parsed key runs its own check here, before the list is stored.
            param.checkParam();
            return param;
        }).collect(Collectors.toList());
        // The list is assigned only after every key has parsed and passed its check, so a failure
        // leaves the previous value in place.
        this.setPrimaryKeyParamList(paramList);
    }

    /**
     * 通过转换后的主键参数获取hbase 中的Get请求框架
     */
    public static List<Get> getHbaseClientGetByPrimaryKey(List<DeviceRepairInfoPrimaryKeyParam> primaryKeyList){
        List<Get> getList = new ArrayList<>();
        primaryKeyList.forEach(primaryKey-> {
            byte[] groupId = primaryKey.getGroupIdByte();
            byte[] time = PhTypeUtil.toBytes(primaryKey.getTime(), PhType.BIGINT);
            byte[] malfunctionType = PhTypeUtil.toBytes(primaryKey.getMalfunctionType(), PhType.INTEGER);
            byte[] monitorId = primaryKey.getMonitorIdByte();
            // The row key is the group id bytes, then the time as Phoenix BIGINT bytes, then the
            // fault type as INTEGER bytes, then the monitor id bytes. This order must match the
            // layout of the stored row keys.
            byte[] rowKey = Bytes.add(groupId, time, malfunctionType);
            rowKey = Bytes.add(rowKey, monitorId);
            Get get = new Get(rowKey);
            getList.add(get);
        });
        return getList;
    }
}
