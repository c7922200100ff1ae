/*
 * Extends the base risk-event alarm form with a speed-limit value and two load values read from
 * HBase. hbaseEventGet builds lookups that also fetch these three columns, and getEvent turns each
 * Result from such a lookup into a filled form.
 */
package com.zw.dataservice.dto.adas;

import com.zw.db.hbase.util.hbaseClient.HbaseUtil;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Result;
import org.apache.phoenix.util.StringUtil;
import org.springframework.beans.BeanUtils;

@Data
@EqualsAndHashCode(callSuper = true)
public class AdasRiskEventAlarmFormV1 extends AdasRiskEventAlarmForm {
    /**
     * 基准限速值
     */
    private Integer basisLimitSpeed;

    /**
     * 车辆额定载重量
     */
    private Integer actualLoad;

    /**
     * 车辆限载量
     */
    private Integer limitedLoad;

    /**
     * hbase adas事件查询,附加负载与限速列
     */
    public static List<Get> hbaseEventGet(List<byte[]> evenIds) {
        List<Get> getList = AdasRiskEventAlarmForm.hbaseEventGet(evenIds);
        getList.forEach(get -> {
            // The columns are in family "0" and are named LIMIT_SPEED, ACTUAL_LOAD and
            // LIMITED_LOAD. getEvent reads the same names, so renaming one here means changing it
            // there too.
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("LIMIT_SPEED"));
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("ACTUAL_LOAD"));
            get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("LIMITED_LOAD"));
        });

        return getList;
    }

    public static AdasRiskEventAlarmFormV1 getEvent(Result result) {
        AdasRiskEventAlarmForm eventAlarmForm = AdasRiskEventAlarmForm.getEvent(result);

        AdasRiskEventAlarmFormV1 eventAlarmFormV1 = new AdasRiskEventAlarmFormV1();
        // Copies the base fields parsed by the parent getEvent onto the new subclass instance,
        // before the three extra columns are set from the same Result.
        BeanUtils.copyProperties(eventAlarmForm, eventAlarmFormV1);

        eventAlarmFormV1.setBasisLimitSpeed(HbaseUtil.getInteger("LIMIT_SPEED", result));
        eventAlarmFormV1.setActualLoad(HbaseUtil.getIntegerObj("ACTUAL_LOAD", result));
        eventAlarmFormV1.setLimitedLoad(HbaseUtil.getIntegerObj("LIMITED_LOAD", result));

        return eventAlarmFormV1;
    }
}
