/*
 * Holds one location report for a monitored object as a flat Lombok bean, and inherits the
 * attachment fields of PositionalAttachInfo so both travel as one object. Most measured values,
 * such as coordinates, speeds, height and mileage, are kept as strings, so parsing and unit
 * handling fall to whoever reads them. Battery, signal and several flag fields are Integer or
 * Long, so an unset value is null rather than zero. The class has no logic and no validation, so
 * any value a producer sets is passed on unchanged.
 */
package com.zw.dataservice.dto.location.v1;

import com.zw.dataservice.domain.location.sensor.PositionalAttachInfo;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for the fields declared here.
 * Because callSuper is not set, equals and hashCode compare only these fields, so two reports that
 * differ only in inherited attachment data count as equal. toString likewise leaves out the
 * inherited fields.
 */
@Data
public class V1p1PositionalDTO extends PositionalAttachInfo {

    /**
     * Stored as plain text. Nothing in the class fills it in or checks it for uniqueness.
     */
    private String id;

    /**
     * This field, monitorName and monitorType further down are set separately. The class does not
     * link them, so callers must keep the three consistent.
     */
    private String monitorId;

    /**
     * 终端号
     */
    private String deviceNumber;

    /**
     * SIM卡号
     */
    private String simCard;

    /**
     * 分组名称
     */
    private String assignmentName;

    /**
     * 采集时间
     */
    private String time;

    /**
     * 当前时间
     */
    private Long localTime;

    /**
     * 报警，英文逗号分隔(all_model_alarm)
     */
    private String alarm;

    /**
     * 状态(all_model_state)
     */
    private String status;

    /**
     * 当前经度
     */
    private String longitude;

    /**
     * 当前纬度
     */
    private String latitude;

    /**
     * 逆地址解析地址
     */
    private String address;

    /**
     * 高程(m)
     */
    private String height;

    /**
     * 记录仪速度(km/h)
     */
    private String recorderSpeed;

    /**
     * GPS速度(km/h)
     */
    private String speed;

    /**
     * 角度(度)
     */
    private String angle;

    /**
     * 温度
     */
    private String temperture;

    /**
     * 预留
     */
    private String reserve;

    /**
     * GPS里程(km)
     */
    private String gpsMile;

    /**
     * 视频通道1设备ID
     */
    private String deviceIdOne;

    /**
     * 视频通道2设备ID
     */
    private String deviceIdTwo;

    /**
     * 视频通道1消息头中的消息体长度
     */
    private String messageLengthOne;

    /**
     * 视频通道2消息头中的消息体长度
     */
    private String messageLengthTwo;

    /**
     * 监控对象名称
     */
    private String monitorName;

    /**
     * 车辆类型
     */
    private String vehicleType;

    /**
     * 燃油类型
     */
    private String fuelType;

    /**
     * 空调状态
     */
    private String airConditionStatus;

    /**
     * 卫星数量
     */
    private String satelliteNumber;

    /**
     * 上传时间
     */
    private String uploadTime;

    /**
     * 电池电量(%)
     */
    private Integer batteryElectricity;

    /**
     * 电池电压(v)
     */
    private Integer batteryVoltage;

    /**
     * 信号强度(%)
     */
    private Integer signalStrength;

    /**
     * 终端版本(没有加密的字符串，需要终端厂商标识和版本号，例如:JH1.0.1.180330)
     */
    private String terminalVersion;

    /**
     * 位置类型（1：GPS，2：北斗，3：GLONASS，4：Galileo，5：LBS，6：WIFI）
     */
    private Integer locationType;

    /**
     * 空压机状态
     */
    private Integer airCompStatus;

    /**
     * 原始经度 ，位置上报或轨迹补传时，原始的经度
     */
    private String originalLongitude;

    /**
     * 原始纬度，位置上报或轨迹补传时，原始的纬度
     */
    private String originalLatitude;

    /**
     * 信号状态
     */
    private Long signalState;

    /**
     * 协议类型（0:808部标,1:国能GN523-2014）
     */
    private String protocolType;

    /**
     * 子协议类型（根据 protocolType 协议类型来关联:0:808部标: 1：苏标（V2011），2：冀标（V2013） 3：沪标（V2014），4：深圳标、6：GT06,7:黑标,8:天美，9~10:预留, 12: JT/T 905-2014标准 13:AIS140，14,15:预留 16:自定义协议 17,18 预留 19:SMD销售平台 20：TLV) ，101:部标2011多媒体数据不透传,102:部标2011多媒体数据透传不转发,103:部标2011多媒体数据透传转发（裸数据） ,当202不走通道地址则执行透传转发；202占位如果需要执行透传前一定加上202; 511苏标为保存数据RFID 512国标保存数据,不转发；513-51a粤标保存数据；525-53f,1b-1f,21-25,为扩展 555,666占位不用
     */
    private String subProtocolType;

    /**
     * 卫星数量最大1 字节
     */
    private String satellitesNumber;

    /**
     * 用户代码
     */
    private String userCode;

    /**
     * 预留
     */
    private Integer keep1;

    /**
     * 预留
     */
    private Integer keep2;

    /**
     * 报警标志
     */
    private Integer alarmSign;

    /**
     * WIFI信息
     */
    private String wifiInfo;

    /**
     * 基站信息
     */
    private String stationInfo;

    /**
     * 溯源不支持
     */
    @Deprecated
    private Integer humiditySign;

    /**
     * 溯源不支持
     */
    @Deprecated
    private Integer temperatureSign;

    /**
     * 溯源不支持
     */
    @Deprecated
    private Integer oilWearSign;

    /**
     * Marked deprecated like the humidity, temperature and oil-wear flags just above it, but it is
     * still an ordinary Integer field with generated accessors.
     */
    @Deprecated
    private Integer oilMassSign;

    /**
     * 定时上报状态 1为定时上报
     */
    private String scheduledStatus;

    /**
     * 作业状态，由运营平台定义
     */
    private String workStatus;

    /**
     * 监控对象类型（溯源数据解析表使用，1：人，2：车，3：物）
     */
    private Integer monitorType;

    /**
     * 定位状态（0 为不定位 1为定位）
     */
    private Integer locationStatus;

    /**
     * 车队名称
     */
    private String groupName;

    /**
     * 从业人员（车辆存在驾驶员、押运员、随车员等，该字段给前端）
     */
    private String professionalsName;

    /**
     * 车牌颜色（0:默认 1:蓝牌，2:黄牌，3:黑牌，4:白牌，5:其他）
     */
    private String plateColor;

    /**
     * 状态 是否有效，例如故障数据，6100等 0正常，1更新中（批量修改时），2已删除
     */
    private Integer invalid;

    /**
     * 操作行为（反序列化的操作行为）组成：操作员ID（18位）+部门ID（32位）+更新时间（13位）+更新原因（8位）+更新类型（1位）
     * 更新类型（0：修改基础信息，1：删除（分配部门过期或流程无效），2:主动删除）
     */
    private String rfid1d;

    /**
     * 当前状态旧的（反序列化获取车辆当前状态）
     */
    private String rfid1e;

    /**
     * Stored as raw text with no structure applied by the class. By its described layout, the
     * neighbouring rfid1d totals 18+32+13+8+1 = 72 characters: operator ID, department ID, update
     * time, reason and type. None of these three rfid fields is length-checked here.
     */
    private String rfid1f;

    /**
     * 组织ID
     */
    private String groupId;

    /**
     * 808附加协议类型信息
     */
    private String gpsAttachInfo;

    /**
     * 补传数据1：表示该数据为补传数据，0表示未补传
     */
    private Integer reissue;
}
