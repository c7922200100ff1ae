/*
 * Loads driver card statistics for one card number over a range of insert-card times from the
 * HBase table DRIVER_STATISTICS and maps each row to a DTO. getScanner bounds the scan with row
 * keys built by getRow and limits it to the columns in family "0" listed by initQueryColumn. Each
 * row key is the VARCHAR card number, one separator byte, then the BIGINT insert time;
 * initRowKeyColumn splits it back into cardNumber and insertCardTimeVal. The remaining fields come
 * from the row's column values.
 */
package com.zw.dataservice.dto.adas.driverStatistics.show;

import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.utils.CosUtil;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.client.Scan;
import org.apache.hadoop.hbase.util.Bytes;

/**
 * 出入信息 table  DRIVER_STATISTICS
 */
@Data
public class AdasDriverStatisticsDto {

    private String cardNumber;//卡号
    private long insertCardTimeVal;//插卡时间
    private String monitorId;//车辆
    private String travelStartTime;//行车开始时间
    private String travelEndTime;//行车结束时间
    private String travelStartMile;//行车开始里程
    private String travelEndMile;//行车结束里程
    private double zeroTimeMile;
    private String restStartTime;//休息开始时间
    private String restEndTime;//休息结束时间
    private String driverName;//驾驶员姓名
    private String monitorName;//车辆
    private String groupId;//车组
    /**
     * A Long rather than a long, so it can be null when the column read fails.
     */
    private Long removeCardTimeVal;//拔卡时间


    public static List<AdasDriverStatisticsDto> getDriverStaticsData(String cardNumber, long startTimeVal,long endTimeVal, HbaseClint hbaseClint) {
        List <AdasDriverStatisticsDto > driverStatisticsList = new ArrayList <>();
        // Rows come back in row-key order, so for one card they are sorted by insert time.
        List<Result> driverStatistics = hbaseClint.scanData("DRIVER_STATISTICS", getScanner(cardNumber, startTimeVal, endTimeVal));
        // With no matching rows the method returns an empty list, not null.
        if (CosUtil.isNotEmpty(driverStatistics)) {
            for (Result result : driverStatistics) {
                AdasDriverStatisticsDto data = new AdasDriverStatisticsDto();
                // Key fields are decoded outside the try, so they are set even when a column read
                // fails.
                initRowKeyColumn(result.getRow(), data);
                try {
                    data.monitorId = HbaseUtil.getString("MONITOR_ID", result);
                    data.travelStartTime = HbaseUtil.getString("TRAVEL_START_TIME", result);
                    data.travelEndTime= HbaseUtil.getString("TRAVEL_END_TIME", result);
                    data.zeroTimeMile = HbaseUtil.getDouble("ZERO_TIME_MILE", result);
                    data.travelStartMile = HbaseUtil.getString("TRAVEL_START_MILE", result);
                    data.travelEndMile = HbaseUtil.getString("TRAVEL_END_MILE", result);
                    data.restStartTime = HbaseUtil.getString("REST_START_TIME", result);
                    data.restEndTime = HbaseUtil.getString("REST_END_TIME", result);
                    data.driverName = HbaseUtil.getString("DRIVER_NAME", result);
                    data.monitorName = HbaseUtil.getString("MONITOR_NAME", result);
                    data.groupId = HbaseUtil.getString("GROUP_ID", result);
                    data.removeCardTimeVal = HbaseUtil.getLongObj("REMOVE_CARD_TIME", result);
                } catch (Exception e) {
                    // Fields read before the exception keep their values, later ones stay null or
                    // 0, and the row is still added to the list.
                    data.removeCardTimeVal = null;
                }
                driverStatisticsList.add(data);
            }
        }
        return driverStatisticsList;
    }
    /**
     * 获得HBase查询器
     *
     */
    private static Scan getScanner(String cardNumber, long startTimeVal, long endTimeVal) {
        Scan scan = new Scan();
        scan.setStartRow(getRow(cardNumber, startTimeVal));
        // The stop row is exclusive, so adding 1 makes endTimeVal inclusive: for endTimeVal 1000
        // the scan stops at the key for 1001 and keeps the rows at 1000.
        scan.setStopRow(getRow(cardNumber, (endTimeVal + 1)));
        initQueryColumn(scan);
        return scan;
    }

    /**
     * 获得行键
     *
     */
    private static byte[] getRow(String cardNumber, Long time) {
        byte[] cardNumberByte = PhTypeUtil.toBytes(cardNumber, PhType.VARCHAR);
        // A new single-byte array holds 0, which separates the variable-length card number from
        // the fixed-length time.
        byte[] spaceMark = new byte[1];
        byte[] cardNumberBytes = Bytes.add(cardNumberByte, spaceMark);
        byte[] timeByte = PhTypeUtil.toBytes(time, PhType.BIGINT);

        return Bytes.add(cardNumberBytes, timeByte);
    }
    /**
     * 初始化查询字段
     *
     * @param scan 查询器
     */
    private static void initQueryColumn(Scan scan) {
        scan.addFamily(Bytes.toBytes("0"));
        // All queried columns are in family "0".
        scan.addColumn(Bytes.toBytes("0"), Bytes.toBytes("MONITOR_ID"));
        scan.addColumn(Bytes.toBytes("0"), Bytes.toBytes("TRAVEL_START_TIME"));
        scan.addColumn(Bytes.toBytes("0"), Bytes.toBytes("TRAVEL_END_TIME"));
        scan.addColumn(Bytes.toBytes("0"), Bytes.toBytes("TRAVEL_START_MILE"));
        scan.addColumn(Bytes.toBytes("0"), Bytes.toBytes("TRAVEL_END_MILE"));
        scan.addColumn(Bytes.toBytes("0"), Bytes.toBytes("ZERO_TIME_MILE"));
        scan.addColumn(Bytes.toBytes("0"), Bytes.toBytes("REST_START_TIME"));
        scan.addColumn(Bytes.toBytes("0"), Bytes.toBytes("REST_END_TIME"));
        scan.addColumn(Bytes.toBytes("0"), Bytes.toBytes("DRIVER_NAME"));
        scan.addColumn(Bytes.toBytes("0"), Bytes.toBytes("MONITOR_NAME"));
        scan.addColumn(Bytes.toBytes("0"), Bytes.toBytes("GROUP_ID"));
        scan.addColumn(Bytes.toBytes("0"), Bytes.toBytes("REMOVE_CARD_TIME"));
    }
    /**
     * 填充rowkey组成的字段
     */
    private static void initRowKeyColumn(byte[] rowKey, AdasDriverStatisticsDto data) {
        int len = rowKey.length;
        int size = PhType.BIGINT.getLen();
        // The card number is everything before the separator: for a 2-byte card number the key
        // length is 3 + size, so len - size - 1 = 2 bytes are taken and the separator is skipped.
        byte[] cardNumbersByte = Bytes.head(rowKey, len - size - 1);
        // The last size bytes are the BIGINT insert time, matching how getRow appends it.
        byte[] insertTimeByte = subByte(rowKey, len - size, size);
        data.cardNumber = PhTypeUtil.toObject(cardNumbersByte, PhType.VARCHAR).toString();
        data.insertCardTimeVal = (Long) PhTypeUtil.toObject(insertTimeByte, PhType.BIGINT);
    }
    //截取字节数组
    private static byte[] subByte(byte[] data, int offset, int length) {
        // Copies length bytes starting at offset into a new array; offset + length must not exceed
        // data.length.
        byte[] re = new byte[length];
        System.arraycopy(data, offset, re, 0, length);
        return re;
    }
}
