/*
 * Moves risk-dispose records between HBase rows and in-memory form objects. Three static builders
 * each make Get requests for one kind of row, all in column family "0": risk rows, risk media rows
 * and risk event rows. Three matching factories turn the returned Result into a form: getInstance
 * reads what hbaseRiskGet asks for, getHbaseRiskMedia reads what hbaseRiskMediaGet asks for, and
 * getExportRiskEvent reads what hbaseRiskEventGet asks for. A column added to one side of a pair
 * has to be added to the other side, or the factory reads a column that was never fetched.
 */
package com.zw.dataservice.dto.adas;

import com.google.common.collect.Lists;
import com.zw.dataservice.domain.other.BaseFormBean;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.commons.lang3.StringUtils;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Result;
import org.apache.phoenix.util.StringUtil;

@Data
@EqualsAndHashCode(callSuper = false)
public class AdasRiskDisposeRecordForm extends BaseFormBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String brand;

    private String riskNumber;

    private String driver;

    private String driverNo;

    private String groupName;

    private String riskType;

    private String riskLevel;

    private String speed;

    private String eventNumber;

    private String riskEvent;

    private String eventTime;

    private String warTime;

    /**
     * Holds the COORDINATE column in getInstance. The ADDRESS column goes into formattedAddress
     * instead, so the two fields come from different columns.
     */
    private String address;

    private String formattedAddress;

    /**
     * Raw WARNING_TIME value in getInstance, kept as a number next to the formatted warTime.
     * Because it is a primitive long, it can never be null.
     */
    private long orderTime;

    private String status;

    private String dealUser;

    private String fileTime;

    private String weather;

    private String dealTime;

    private String id;

    /**
     * Raw row key bytes as read in getHbaseRiskMedia. The id field holds the same key as a UUID
     * string from UuidUtils.
     */
    private byte[] idByte;

    private String groupId;

    private String job;

    private String visitTime;

    private String riskResult;

    private String longtitude;

    private String latitude;

    private String vehicleId;

    private String mediaName;

    private String mediaUrlNew;

    private String mediaId;

    private String driverIds;

    private String riskId;

    private String riskEventId;

    private Byte videoFlag;

    private Byte picFlag;

    private Boolean hasMedia;
    private Boolean hasVideo;
    private Boolean hasPic;
    private int protocolType;
    private String handleType;

    /**
     * Replaces the Lombok-generated setter, so every caller goes through this check. Null, empty
     * or non-numeric input is stored unchanged. A digits-only string is parsed as a long and
     * formatted by PaasDateUtil with pattern yyyy-MM-dd HH:mm:ss. For example, "abc" is kept, and
     * "-5" or "1.5" are kept because isNumeric rejects the sign and the dot. A string such as
     * "2024-01-01 10:00:00" is also kept, since its dashes, colons and space are not digits. A
     * digit string longer than a long can hold passes isNumeric, and then Long.parseLong throws.
     */
    public void setWarTime(String warTime) {
        if (StringUtils.isEmpty(warTime) || !StringUtils.isNumeric(warTime)) {
            this.warTime = warTime;
        } else {
            this.warTime = PaasDateUtil.dateFormat(Long.parseLong(warTime), "yyyy-MM-dd HH:mm:ss");
        }
    }

    /**
     * Builds the Get for a single risk row. addFamily marks family "0" for fetching. The addColumn
     * calls that follow on the same family turn that into an explicit column set, so only the
     * named qualifiers are returned. getInstance reads every listed column except VISIT_TIMES.
     */
    public static Get hbaseRiskGet(byte[] row) {
        Get get = new Get(row);
        get.addFamily(StringUtil.toBytes("0"));
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("COORDINATE")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("BRAND")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("DEAL_TIME")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("DEAL_ID")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("DRIVER_NAMES")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("FILE_TIME")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("ADDRESS")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("LEVEL")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("NUMBER")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("RESULT")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("TYPE")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("STATUS")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("VEHICLE_ID")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("VISIT_TIMES")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("WARNING_TIME")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("WEATHER")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("PIC_FLAG")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("VIDEO_FLAG")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("WEATHER")// columnName
        );

        // SPEED must be fetched because getInstance calls toString on the value
        // HbaseUtil.getDouble returns. If that value is null, the call throws a
        // NullPointerException.
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("SPEED")// columnName
        );

        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("CERTIFICATION_CODE")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("HANDLE_TYPE")// columnName
        );
        return get;
    }

    /**
     * Builds the Get for a risk media row, read back by getHbaseRiskMedia. It uses the same
     * family-then-columns pattern as hbaseRiskGet, so only the listed qualifiers in family "0"
     * come back.
     */
    public static Get hbaseRiskMediaGet(byte[] row) {
        Get get = new Get(row);
        get.addFamily(StringUtil.toBytes("0"));
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("ID")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("RISK_ID")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("RISK_EVENT_ID")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("RISK_TIME")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("EVENT_NUMBER")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("EVENT_ID")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("ADDRESS")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("VEHICLE_ID")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("BRAND")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("RESULT")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("URL")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("NAME")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("RISK_TYPE")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("MEDIA_ID")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("WARNING_TIME")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("RISK_LEVEL")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("DRIVER_NAME")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("DEALER")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("RESULT")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("RISK_NUMBER")// columnName
        );
        get.addColumn(
                StringUtil.toBytes("0"), // familyName
                StringUtil.toBytes("PROTOCOL_TYPE")// columnName
        );
        return get;
    }

    /**
     * Builds one Get per row key, in the order of rowList, each asking for the seven columns that
     * getExportRiskEvent reads. An empty list gives an empty result, and a null list throws on
     * iteration. The returned list is a fresh LinkedList that the caller owns.
     */
    public static List<Get> hbaseRiskEventGet(List<byte[]> rowList) {
        List<Get> getList = Lists.newLinkedList();
        for (byte[] row : rowList) {
            Get get = new Get(row);
            get.addFamily(StringUtil.toBytes("0"));
            get.addColumn(
                    StringUtil.toBytes("0"), // familyName
                    StringUtil.toBytes("NUMBER")// columnName
            );
            get.addColumn(
                    StringUtil.toBytes("0"), // familyName
                    StringUtil.toBytes("VEHICLE_ID")// columnName
            );
            get.addColumn(
                    StringUtil.toBytes("0"), // familyName
                    StringUtil.toBytes("TIME")// columnName
            );
            get.addColumn(
                    StringUtil.toBytes("0"), // familyName
                    StringUtil.toBytes("EVENT_ID")// columnName
            );
            get.addColumn(
                    StringUtil.toBytes("0"), // familyName
                    StringUtil.toBytes("RISK_NUMBER")// columnName
            );
            get.addColumn(
                    StringUtil.toBytes("0"), // familyName
                    StringUtil.toBytes("RISK_ID")// columnName
            );
            get.addColumn(
                    StringUtil.toBytes("0"), // familyName
                    StringUtil.toBytes("SPEED")// columnName
            );
            getList.add(get);
        }
        return getList;
    }


    /**
     * Maps a risk row fetched with hbaseRiskGet into a form, or returns null when the Result has
     * no row key (no row matched). Byte columns are turned into strings by appending "". Time
     * columns are turned into date strings by PaasDateUtil.getLongToDateStr.
     */
    public static AdasRiskDisposeRecordForm getInstance(Result result) {
        if (result.getRow() == null) {
            return null;
        }
        AdasRiskDisposeRecordForm form = new AdasRiskDisposeRecordForm();
        form.setAddress(HbaseUtil.getString("COORDINATE", result));
        form.setBrand(HbaseUtil.getString("BRAND", result));
        form.setDealTime(PaasDateUtil.getLongToDateStr(HbaseUtil.getLong("DEAL_TIME", result), null));
        form.setDealUser(HbaseUtil.getString("DEAL_ID", result));
        form.setDriver(HbaseUtil.getString("DRIVER_NAMES", result));
        form.setFileTime(PaasDateUtil.getLongToDateStr(HbaseUtil.getLong("FILE_TIME", result), null));
        form.setFormattedAddress(HbaseUtil.getString("ADDRESS", result));
        // The id is derived from the row key itself, not from a stored column, so it always
        // matches the key the Get was built from.
        form.setId(UuidUtils.getUUIDStrFromBytes(result.getRow()));
        form.setRiskLevel(HbaseUtil.getByte("LEVEL", result) + "");
        form.setRiskNumber(HbaseUtil.getString("NUMBER", result));
        // RESULT is decoded as a Phoenix TINYINT through dealRecord. A missing value becomes the
        // empty string, not "null", so callers can test riskResult for emptiness.
        Object adasRiskResult = HbaseUtil.dealRecord(result, "RESULT", PhType.TINYINT);
        if (adasRiskResult == null) {
            form.setRiskResult("");
        } else {
            form.setRiskResult(adasRiskResult + "");
        }
        form.setRiskType(HbaseUtil.getString("TYPE", result));
        form.setStatus(HbaseUtil.getByte("STATUS", result) + "");
        form.setVehicleId(HbaseUtil.getString("VEHICLE_ID", result));
        // The boxed Long is kept so the same value feeds both orderTime and warTime. Passing it to
        // setOrderTime unboxes it, which throws if getLong returned null for an absent
        // WARNING_TIME.
        Long warningTime = HbaseUtil.getLong("WARNING_TIME", result);
        form.setOrderTime(warningTime);
        // The value passed here is already a formatted date string. Its non-digit characters make
        // setWarTime store it unchanged instead of parsing it again.
        form.setWarTime(PaasDateUtil.getLongToDateStr(warningTime, null));
        form.setWeather(HbaseUtil.getString("WEATHER", result));
        form.setPicFlag(HbaseUtil.getByte("PIC_FLAG", result));
        form.setVideoFlag(HbaseUtil.getByte("VIDEO_FLAG", result));
        form.setSpeed(HbaseUtil.getDouble("SPEED", result).toString());
        form.setDriverNo(HbaseUtil.getString("CERTIFICATION_CODE", result));
        form.setHandleType(HbaseUtil.getString("HANDLE_TYPE",result));
        return form;
    }

    /**
     * Maps a risk event row fetched with hbaseRiskEventGet. Unlike getInstance, it does not check
     * for an empty Result. SPEED is dereferenced with toString, so a row without SPEED throws.
     */
    public static AdasRiskDisposeRecordForm getExportRiskEvent(Result result) {
        AdasRiskDisposeRecordForm form = new AdasRiskDisposeRecordForm();
        form.setEventNumber(HbaseUtil.getString("NUMBER", result));
        form.setVehicleId(HbaseUtil.getString("VEHICLE_ID", result));
        form.setEventTime(PaasDateUtil.getLongToDateStr(HbaseUtil.getLong("TIME", result), null));
        // EVENT_ID is read as a string here, while getHbaseRiskMedia reads its EVENT_ID as an
        // integer. Each call matches the encoding of its own table, and swapping the two decodes
        // the bytes wrongly.
        form.setRiskEvent(HbaseUtil.getString("EVENT_ID", result));
        form.setRiskNumber(HbaseUtil.getString("RISK_NUMBER", result));
        form.setRiskId(HbaseUtil.getString("RISK_ID", result));
        form.setSpeed(HbaseUtil.getDouble("SPEED", result).toString());
        return form;
    }


    /**
     * Maps a media row fetched with hbaseRiskMediaGet. The row key is stored both as a UUID string
     * in id and as raw bytes in idByte. RISK_TIME, not WARNING_TIME, fills warTime after
     * formatting, and it passes through the same numeric check in setWarTime.
     */
    public static AdasRiskDisposeRecordForm getHbaseRiskMedia(Result result) {
        AdasRiskDisposeRecordForm form = new AdasRiskDisposeRecordForm();
        form.setId(UuidUtils.getUUIDStrFromBytes(result.getRow()));
        form.setIdByte(result.getRow());
        form.setWarTime(PaasDateUtil.getLongToDateStr(HbaseUtil.getLong("RISK_TIME", result), null));
        form.setEventNumber(HbaseUtil.getString("EVENT_NUMBER", result));
        // Appending "" to the integer gives its decimal text, so riskEvent holds a string such as
        // "12" for an EVENT_ID of 12.
        form.setRiskEvent(HbaseUtil.getInteger("EVENT_ID", result) + "");
        form.setRiskEventId(HbaseUtil.getString("RISK_EVENT_ID", result));
        form.setFormattedAddress(HbaseUtil.getString("ADDRESS", result));
        form.setVehicleId(HbaseUtil.getString("VEHICLE_ID", result));
        form.setBrand(HbaseUtil.getString("BRAND", result));
        form.setMediaUrlNew(HbaseUtil.getString("URL", result));
        form.setMediaName(HbaseUtil.getString("NAME", result));
        form.setRiskType(HbaseUtil.getString("RISK_TYPE", result));
        form.setMediaId(HbaseUtil.getString("MEDIA_ID", result));
        form.setRiskLevel(HbaseUtil.getByte("RISK_LEVEL", result) + "");
        form.setRiskNumber(HbaseUtil.getString("RISK_NUMBER", result));
        form.setDriver(HbaseUtil.getString("DRIVER_NAME", result));
        // protocolType is a primitive int, so the Byte from getByte is unboxed and widened. A
        // missing PROTOCOL_TYPE column throws instead of producing zero.
        form.setProtocolType(HbaseUtil.getByte("PROTOCOL_TYPE",result));
        // Decodes RESULT the same way as getInstance, so both factories give an empty string when
        // the value is absent.
        Object adasRiskResult = HbaseUtil.dealRecord(result, "RESULT", PhType.TINYINT);
        if (adasRiskResult == null) {
            form.setRiskResult("");
        } else {
            form.setRiskResult(adasRiskResult + "");
        }
        form.setDealUser(HbaseUtil.getString("DEALER", result));
        return form;
    }

}
