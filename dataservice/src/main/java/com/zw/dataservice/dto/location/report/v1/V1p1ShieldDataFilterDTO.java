/*
 * Builds one interruption row from two position records: identity, start speed, mileage, location
 * and address come from prevVehicle, the end values from vehicle. Both vtime values are formatted
 * as yyyyMMddHHmmss strings, and their difference gives the duration. Lombok @Data generates the
 * accessors.
 */
package com.zw.dataservice.dto.location.report.v1;

import com.zw.dataservice.domain.location.v1.position.V1p1PositionalDO;
import com.zw.dataservice.utils.PaasDateFormatUtil;
import com.zw.db.hbase.util.UuidUtils;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

@Data
public class V1p1ShieldDataFilterDTO {

    //监控对象id
    private String monitorId;
    //车牌号
    private String monitorName;
    //分组名
    private String groupName;
    //所属企业
    private String assignmentName;
    //车牌颜色
    private Integer signColor;
    //对象类型
    private String objectType;

    //中断起始时间
    private String startTime;
    //中断起始速度
    private String startSpeed;
    //中断起始里程
    private String startMileage;
    //中断结束时间
    private String endTime;
    //中断结束速度
    private String endSpeed;
    //中断结束里程
    private String endMileage;
    //中断时长
    private Long duration;
    //中断里程
    private String distance;
    //中断结束点经度
    private String nextLongitude;
    //中断结束点纬度
    private String nextLatitude;
    //中断起始点经度
    private String longitude;
    //中断起始点纬度
    private String latitude;
    //中断起始点文字地址
    private String address;

    /**
     * Both arguments must be non-null. Neither record is checked, so callers must pass the earlier
     * record as prevVehicle.
     */
    public V1p1ShieldDataFilterDTO(V1p1PositionalDO vehicle,V1p1PositionalDO prevVehicle){
        this.monitorId =  UuidUtils.getUUIDStrFromBytes(prevVehicle.getVehicleId());
        this.monitorName = prevVehicle.getPlateNumber();
        // A blank group name or address is stored as an empty string, never null.
        this.groupName = StringUtils.isNotBlank(prevVehicle.getGroupName()) ? prevVehicle.getGroupName() : "";
        this.assignmentName = prevVehicle.getAssignmentName();
        // A blank plate color becomes null. A non-numeric one makes Integer.parseInt throw
        // NumberFormatException.
        this.signColor = StringUtils.isNotBlank(prevVehicle.getPlateColor()) ? Integer.parseInt(prevVehicle.getPlateColor()) :null;
        this.objectType = prevVehicle.getVehicleType();
        this.longitude = prevVehicle.getLongtitude();
        this.latitude = prevVehicle.getLatitude();
        this.address = StringUtils.isNotBlank(prevVehicle.getAddress()) ? prevVehicle.getAddress() : "";
        this.startSpeed = prevVehicle.getSpeed();
        this.startMileage = prevVehicle.getGpsMile();

        this.endMileage = vehicle.getGpsMile();
        this.endSpeed = vehicle.getSpeed();
        this.nextLongitude = vehicle.getLongtitude();
        this.nextLatitude = vehicle.getLatitude();

        long t1 = prevVehicle.getVtime();
        long t2 = vehicle.getVtime();
        this.startTime =PaasDateFormatUtil.timestampSecFormat(t1, "yyyyMMddHHmmss");
        this.endTime = PaasDateFormatUtil.timestampSecFormat(t2, "yyyyMMddHHmmss");
        // The duration is in the same units as vtime. For example, t1 = 100 and t2 = 160 give 60.
        // It is negative if vehicle is older than prevVehicle.
        this.duration = t2-t1;
    }

}
