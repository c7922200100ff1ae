/*
 * Holds one decoded protocol 1.1 positioning record as a Lombok data object that extends
 * PositionalAttachInfo. Lombok generates the accessors. Most values are stored as strings, the
 * vehicle id as raw bytes, and counters and flags as boxed Integers. Nothing is validated or
 * converted here, so every field stays null until a caller sets it. The hand-written toString
 * replaces Lombok's. It reads every field through its getter and prints only the fields declared
 * in this class.
 */
package com.zw.dataservice.domain.location.v1.position;

import com.zw.dataservice.domain.location.sensor.PositionalAttachInfo;
import lombok.Data;

import java.util.Arrays;

/**
 * 类名：V1p1PositionalDO.java
 * 功能：协议1.1定位包
 */
@Data
public class V1p1PositionalDO extends PositionalAttachInfo {
    /**
     * Record identifier. It has no initializer and no Javadoc, unlike most fields below. It is the
     * first entry printed by toString.
     */
    private String id;
    /**
     * bson存储的车辆id
     */
    private byte[] vehicleId;
    /**
     * 终端ID
     */
    private String monitorId;
    /**
     * 终端编号
     */
    private String deviceNumber;
    /**
     * sim卡号
     */
    private String simCard;
    /**
     * 分组名称
     */
    private String assignmentName;
    /**
     * GPS数据的时间,精确到秒,单位毫秒
     */
    private Long vtime;
    /**
     * GPS数据的时间字符串
     */
    private String timeStr;
    /**
     * 报警
     */
    private String alarm;
    /**
     * 定位状态    0=定位，1=不定位
     */
    private String status;
    /**
     * 经度
     */
    private String longtitude;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 位置地址
     */
    private String address;
    /**
     * 海拔
     */
    private String height;
    /**
     * 记录仪纪录速度
     */
    private String recorderSpeed;
    /**
     * 瞬时速度
     */
    private String speed;
    /**
     * 方向角0~359°，正北0°，顺时针
     */
    private String angle;
    /**
     * 外部温度
     */
    private String temperture;
    /**
     * 天线，0=故障，1=正常，2=短路
     */
    private String reserve;
    /**
     * GPS里程
     */
    private String gpsMile;
    /**
     * 终端设备ID号1
     */
    private String deviceIdOne;
    /**
     * 终端设备ID号2
     */
    private String deviceIdTwo;
    /**
     * 公里内燃机数据总长度，单位：字节（Byte）
     */
    private String messageLengthOne;
    /**
     * 总包数
     */
    private String messageLengthTwo;
    /**
     * 车牌号
     */
    private String plateNumber;
    /**
     * 车辆类型 0=普通汽车，1=客车，2=货车，3=特种车
     */
    private String vehicleType;
    /**
     * 油类 0=汽油，1=柴油，2=天然气，3=液化石油气，9=其他
     */
    private String fuelType;
    /**
     * 空调状态
     */
    private String airConditionStatus;
    /**
     * 卫星定位数目
     */
    private String satelliteNumber;
    /**
     * 上报时间
     */
    private String uploadTime;
    /**
     * 电池电量
     */
    private Integer batteryElectricity;
    /**
     * 电池电压
     */
    private Integer batteryVoltage;
    /**
     * 信号强度
     */
    private Integer signalStrength;
    /**
     * 终端版本号
     */
    private String terminalVersion;
    /**
     * 定位类型,0:未定位 1:GPS 2:中国北斗
     */
    private Integer locationType;
    /**
     * 空压机状态 0:关
     */
    private Integer airCompStatus;
    /**
     * 原始经度
     */
    private String originalLongitude;
    /**
     * 原始纬度
     */
    private String originalLatitude;
    /**
     * Paired with subProtocolType and kept as free text. No parsing or range check happens in this
     * class, so whatever string the decoder assigns is stored and printed as is.
     */
    private String protocolType;
    /**
     * 4位 分包
     */
    private String subProtocolType;
    /**
     * 当前定位的卫星数目 二进制
     */
    private String satellitesNumber;
    /**
     * 用户编码
     */
    private String userCode;

    /**
     * 新加保留位
     */
    private Integer keep1;

    /**
     * 新加保留位
     */
    private Integer keep2;
    /**
     * 0正常 1停车超时 2报警
     */
    private Integer alarmSign;

    /**
     * wifi信息
     */
    private String wifiInfo;
    /**
     * 基站信息
     */
    private String stationInfo;

    @Deprecated
    private Integer humiditySign;
    /**
     * Same treatment as humiditySign: it stays in the printed form through its getter.
     */
    @Deprecated
    private Integer temperatureSign;
    @Deprecated
    private Integer oilWearSign;
    /**
     * The last of the four deprecated sign fields. The scheduling and work status fields that
     * follow are active and carry no such marking.
     */
    @Deprecated
    private Integer oilMassSign;
    /**
     * 车辆调度状态
     */
    private String scheduledStatus;
    /**
     * 车辆工作状态
     */
    private String workStatus;
    /**
     * 监控对象类型:安防和车业
     */
    private Integer monitorType;
    /**
     * 计算定位状态时间
     * 车辆位置运动状态
     */
    private Integer locationStatus;
    /**
     * 监控对象所属部门名称
     */
    private String groupName;
    /**
     * 车辆所属从业人员
     */
    private String professionalsName;
    /**
     * 车牌颜色代码
     */
    private String plateColor;
    /**
     * 定位是否无效，1无效，0有效
     */
    private Integer invalid;
    /**
     * 授权卡号
     */
    private String rfid1d;
    /**
     * 锁开关
     */
    private String rfid1e;
    /**
     * 锁标识
     */
    private String rfid1f;
    /**
     * 组织ID
     */
    private String groupId;

    /**
     * A plain String kept separately from anything inherited from PositionalAttachInfo. It is not
     * parsed here and appears near the end of the toString output.
     */
    private String gpsAttachInfo;
    /**
     * 是否补发包 1补发
     */
    private Integer reissue;

    @Override
    public String toString() {
        // Entries follow the field declaration order. Any new field must be appended here by hand,
        // or it will silently be missing from the output. vehicleId goes through Arrays.toString,
        // so its contents are listed: bytes {1, 2} print as "vehicleId=[1, 2]" and a null array
        // prints as "vehicleId=null" rather than throwing. Other null fields print as "null"
        // through string concatenation.
        return "V1p1PositionalDO(id=" + this.getId() + ", vehicleId=" + Arrays.toString(this.getVehicleId()) + ", monitorId=" + this.getMonitorId() + ", deviceNumber=" + this.getDeviceNumber() + ", simCard=" + this.getSimCard() + ", assignmentName=" + this.getAssignmentName() + ", vtime=" + this.getVtime() + ", timeStr=" + this.getTimeStr() + ", alarm=" + this.getAlarm() + ", status=" + this.getStatus() + ", longtitude=" + this.getLongtitude() + ", latitude=" + this.getLatitude() + ", address=" + this.getAddress() + ", height=" + this.getHeight() + ", recorderSpeed=" + this.getRecorderSpeed() + ", speed=" + this.getSpeed() + ", angle=" + this.getAngle() + ", temperture=" + this.getTemperture() + ", reserve=" + this.getReserve() + ", gpsMile=" + this.getGpsMile() + ", deviceIdOne=" + this.getDeviceIdOne() + ", deviceIdTwo=" + this.getDeviceIdTwo() + ", messageLengthOne=" + this.getMessageLengthOne() + ", messageLengthTwo=" + this.getMessageLengthTwo() + ", plateNumber=" + this.getPlateNumber() + ", vehicleType=" + this.getVehicleType() + ", fuelType=" + this.getFuelType() + ", airConditionStatus=" + this.getAirConditionStatus() + ", satelliteNumber=" + this.getSatelliteNumber() + ", uploadTime=" + this.getUploadTime() + ", batteryElectricity=" + this.getBatteryElectricity() + ", batteryVoltage=" + this.getBatteryVoltage() + ", signalStrength=" + this.getSignalStrength() + ", terminalVersion=" + this.getTerminalVersion() + ", locationType=" + this.getLocationType() + ", airCompStatus=" + this.getAirCompStatus() + ", originalLongitude=" + this.getOriginalLongitude() + ", originalLatitude=" + this.getOriginalLatitude() + ", protocolType=" + this.getProtocolType() + ", subProtocolType=" + this.getSubProtocolType() + ", satellitesNumber=" + this.getSatellitesNumber() + ", userCode=" + this.getUserCode() + ", keep1=" + this.getKeep1() + ", keep2=" + this.getKeep2() + ", alarmSign=" + this.getAlarmSign() + ", wifiInfo=" + this.getWifiInfo() + ", stationInfo=" + this.getStationInfo() + ", humiditySign=" + this.getHumiditySign() + ", temperatureSign=" + this.getTemperatureSign() + ", oilWearSign=" + this.getOilWearSign() + ", oilMassSign=" + this.getOilMassSign() + ", scheduledStatus=" + this.getScheduledStatus() + ", workStatus=" + this.getWorkStatus() + ", monitorType=" + this.getMonitorType() + ", locationStatus=" + this.getLocationStatus() + ", groupName=" + this.getGroupName() + ", professionalsName=" + this.getProfessionalsName() + ", plateColor=" + this.getPlateColor() + ", invalid=" + this.getInvalid() + ", rfid1d=" + this.getRfid1d() + ", rfid1e=" + this.getRfid1e() + ", rfid1f=" + this.getRfid1f() + ", groupId=" + this.getGroupId() + ", gpsAttachInfo=" + this.getGpsAttachInfo() + ", reissue=" + this.getReissue() + ")";
    }
}
