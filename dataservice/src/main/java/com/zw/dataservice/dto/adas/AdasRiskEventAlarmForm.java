/*
 * Turns stored risk-event rows into display-ready form beans. hbaseEventGet builds one HBase Get
 * per row key, each naming the column family "0" columns that getEvent later reads. After the
 * caller runs those Gets, each Result goes through getEvent, which copies every column into a new
 * bean. Numeric columns become strings, the row key becomes an id, and the road-type code gets a
 * Chinese label from getRodeType. The two methods must list the same qualifiers, or getEvent reads
 * columns that were never fetched.
 */
package com.zw.dataservice.dto.adas;

import com.google.common.collect.Lists;
import com.zw.dataservice.domain.other.BaseFormBean;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;

import java.util.List;

import lombok.Data;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Result;
import org.apache.phoenix.util.StringUtil;

@Data
public class AdasRiskEventAlarmForm extends BaseFormBean {


    //事件编号
    private String eventNumber;
    //事件时间
    private String eventTime;
    //风险事件
    private String riskEvent;
    //ID字节
    private transient byte[] idbyte;
    //风险类型
    private String riskType;
    //车速
    private String speed;
    //抓拍标识
    private Byte   picFlag;
    //视频标识
    private Byte   videoFlag;
    // 纬度
    private String originalLatitude;
    // 经度
    private String originalLongitude;
    // 报警等级
    private String level;
    // 行驶状态
    private Integer vehicleStatus;
    // 司机姓名
    private String driverName;
    // 司机驾驶证 号码
    private String driverNo;
    // 修正后的纬度
    private String latitude;
    // 修正后的经度
    private String longitude;
    //道路类型
    private Integer roadType;
    //道路类型描述
    private String roadTypeStr;
    //道路限速
    private String roadLimitSpeed;
     //车牌
    private String brand;
    //车牌颜色
    private String plateColor;
    //是否有附件
    private Boolean hasMedia;
    //是否有视频
    private Boolean hasVideo;
    //是否有图片
    private Boolean hasPic;
    //附件信息状态
    private Byte attachmentStatus;
    //协议类型
    private Integer protocolType;
    //多媒体数量
    private Integer mediaCount;
    //多媒体信息
    private String mediaInfoStr;
    //是否提醒司机
    private Integer isRemindDriver;
    /**
     * @param evenIds Hbase查询得到的ids
     * @return List<Get>表的查询入口
     */
    public  static List<Get> hbaseEventGet(List<byte[]> evenIds) {
        // Builds one Get per row key in input order, so results can be matched back by position.
        // An empty list of ids gives an empty list of Gets.
        List<Get> getList = Lists.newLinkedList();
        for (byte[] rowKey : evenIds) {
            Get get=new Get(rowKey);
            // Everything lives in family "0". The addColumn calls below name the same 23
            // qualifiers that getEvent reads, so a column added to one method must be added to the
            // other.
            get.addFamily(StringUtil.toBytes("0"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("NUMBER"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("TIME"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("EVENT_ID"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("SPEED"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("VIDEO_FLAG"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("PIC_FLAG"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("ATTACHMENT_STATUS"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("ORIGINAL_LONGITUDE"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("ORIGINAL_LATITUDE"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("LEVEL"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("VEHICLE_STATUS"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("BRAND"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("PLATE_COLOR"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("DRIVER_NAME"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("DRIVER_NO"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("LATITUDE"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("LONGITUDE"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("ROAD_TYPE"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("ROAD_LIMIT_SPEED"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("PROTOCOL_TYPE"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("MEDIA_INFO"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("MULTIMEDIA_NUMBER"));
            get.addColumn(StringUtil.toBytes("0"),StringUtil.toBytes("IS_REMIND_DRIVER"));
            getList.add(get);
        }
        return getList;
    }

    /**
     * Maps a single HBase Result into a new bean. The row key and every fetched column are
     * converted by HbaseUtil and then stored through the Lombok setters.
     */
    public static AdasRiskEventAlarmForm getEvent(Result result) {
        AdasRiskEventAlarmForm event = new AdasRiskEventAlarmForm();
        // The row key bytes are turned back into a UUID string to serve as the bean's id.
        event.setId(UuidUtils.getUUIDStrFromBytes(result.getRow()));
        event.setEventNumber(HbaseUtil.getString("NUMBER", result));
        // TIME is stored as a long and is formatted into a date string by PaasDateUtil, with null
        // passed as its second argument.
        event.setEventTime(PaasDateUtil.getLongToDateStr(HbaseUtil.getLong("TIME", result), null));
        event.setRiskEvent(HbaseUtil.getString("EVENT_ID", result));
        // SPEED and both original coordinates are read as Double and turned into strings with
        // toString.
        event.setSpeed(HbaseUtil.getDouble("SPEED", result).toString());
        event.setPicFlag(HbaseUtil.getByte("PIC_FLAG", result));
        event.setVideoFlag(HbaseUtil.getByte("VIDEO_FLAG", result));
        event.setAttachmentStatus(HbaseUtil.getByte("ATTACHMENT_STATUS", result));
        event.setOriginalLatitude(HbaseUtil.getDouble("ORIGINAL_LATITUDE", result).toString());
        event.setOriginalLongitude(HbaseUtil.getDouble("ORIGINAL_LONGITUDE", result).toString());
        // Concatenating with "" turns the byte into its decimal text, so a stored LEVEL of 2
        // becomes "2". PLATE_COLOR below is converted the same way.
        event.setLevel(HbaseUtil.getByte("LEVEL", result) + "");
        event.setVehicleStatus(HbaseUtil.getInteger("VEHICLE_STATUS", result));
        event.setBrand(HbaseUtil.getString("BRAND", result));
        event.setPlateColor(HbaseUtil.getByte("PLATE_COLOR", result) + "");
        event.setDriverName(HbaseUtil.getString("DRIVER_NAME", result));
        event.setDriverNo(HbaseUtil.getString("DRIVER_NO", result));
        // Corrected coordinates use string concatenation rather than toString, so a null Double
        // would become the text "null".
        event.setLatitude(HbaseUtil.getDouble("LATITUDE", result) + "");
        event.setLongitude(HbaseUtil.getDouble("LONGITUDE", result) + "");
        // ROAD_TYPE uses the OrNull getter, so a missing value stays null here. getRodeType then
        // returns no label for it.
        event.setRoadType(HbaseUtil.getIntegerOrNull("ROAD_TYPE", result));
        // When ROAD_LIMIT_SPEED is absent, getDoubleOrNull yields null, and concatenation stores
        // the four-letter text "null".
        event.setRoadLimitSpeed(HbaseUtil.getDoubleOrNull("ROAD_LIMIT_SPEED", result) + "");
        // This must run after setRoadType, because the label is derived from the value just
        // stored.
        event.setRoadTypeStr(getRodeType(event.getRoadType()));
        event.setProtocolType(HbaseUtil.getInteger("PROTOCOL_TYPE", result));
        event.setMediaCount(HbaseUtil.getInteger("MULTIMEDIA_NUMBER", result));
        event.setMediaInfoStr(HbaseUtil.getString("MEDIA_INFO", result));
        event.setIsRemindDriver(HbaseUtil.getInteger("IS_REMIND_DRIVER", result));
        return event;
    }

    /**
     * Maps a road-type code to its label following the code table below. For example, 3 gives 国道.
     */
    private static String getRodeType(Integer roadType) {
        //（0-未知道路，1-高速路，2-都市高速路，3-国道，4-省道，5-县道，6-乡村道路，7-其他道路）
        if (roadType == null || roadType == 0) {
            // Both unknown (0) and missing (null) road types produce no label rather than a text.
            return null;
        }
        switch (roadType) {
            case 1:
                return  "高速路";
            case 2:
                return  "都市高速路";
            case 3:
                return  "国道";
            case 4:
                return  "省道";
            case 5:
                return  "县道";
            case 6:
                return  "乡村道路";
            // Any code outside 1 to 6, including 7 or a negative number, falls through to 其他道路.
            default:
                return  "其他道路";
        }
    }
}
