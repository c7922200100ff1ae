/*
 * Holds one ADAS risk event as a mutable data carrier, with Lombok's @Data generating getters,
 * setters, equals, hashCode and toString over every field. Only fileList starts non-null, as an
 * empty list. warnTime is a primitive long that reads 0 when unset, while the boxed numeric fields
 * read null. The event id is kept both as text and as a byte array, and the generated equals
 * compares the array by content.
 */
package com.zw.dataservice.dto.adas;

import com.zw.dataservice.domain.alarm.WarnMsgFileInfo;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * ADAS相关告警
 */
@Data
public class AdasRiskEventInfo {
    /** 车辆id */
    private String vehicleId;

    /** 车牌号 */
    private String brand;

    /** 风险事件编号 */
    private String riskEventId;

    /** 风险事件编号Byte数组 */
    private byte[] riskEventIdByte;

    /** 风险编号 */
    private String riskId;

    /** 多媒体类型 */
    private Integer mediaType;

    /** 告警接收的时间 */
    private long warnTime;

    /** 风险类型 */
    private String riskType;

    /** 风险级别 */
    private Integer riskLevel;

    /** 事发地点 */
    private String address;

    /** 风险单号 */
    private String riskNumber;

    /** 事件编号 */
    private String eventId;

    /** 事件编号 */
    private String eventNumber;

    /** 输入风险处置结果的图片存放路径 */
    private String resultPath;

    /** 驾驶员名称 */
    private String driver;

    /** 多媒体数量 */
    private Integer mediaCount;

    /** 协议类型 */
    private Integer protocolType;

    /**
     * Like every field here, token is included in the generated toString, so its value appears
     * whenever an instance is printed.
     */
    private String token;

    /** 报警标识号 */
    private String alarmId;

    /** 多媒体数据ID */
    private String mediaSerialNumber;

    /** 音视频资源信息或多媒体列表拼接 */
    private String mediaInfoStr;

    private String platformId;
    private String infoContent;
    /**
     * Boxed, so an unset value reads null rather than 0, and equals treats null and 0 as
     * different.
     */
    private Integer drvLineId;

    /** 报警文件信息集合 */
    private List<WarnMsgFileInfo> fileList = new ArrayList<>();

    /** 报警消息流水号 */
    private String msgSn;

    /** 驾驶员编号 */
    private String driverNo;

    /** 经度，原始 */
    private Double lng;

    /** 纬度，原始 */
    private Double lat;

    /** 高度，原始 */
    private Integer altitude;

    /** 速度，原始 */
    private Integer speed;

    /** 行驶记录仪速度，原始 */
    private Integer grapherSpeed;

    /** 方向 */
    private Integer direction;

    /** 事件发生时间 */
    private String eventTime;

    /** 图片标志 */
    private Byte picFlag;

    /** 视频标识 */
    private Byte videoFlag;

    /** 告警对应的气象信息 */
    private String weather;
}
