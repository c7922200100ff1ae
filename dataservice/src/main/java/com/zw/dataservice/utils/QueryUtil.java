package com.zw.dataservice.utils;

import com.zw.db.hbase.util.UuidUtils;

import java.util.UUID;

import lombok.Data;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
public class QueryUtil {

    private static final Logger logger = LoggerFactory.getLogger(QueryUtil.class);

    private Long startTime;

    private Long endTime;


    private byte[] vehicleId;

    /**
     * 组装时间参数
     *
     * @param startTime
     * @param endTime
     * @param vehicleId
     * @return
     */
    public static QueryUtil getQueryUtil(String startTime, String endTime, String vehicleId) {


        QueryUtil queryUtil = new QueryUtil();
        String DATE_FORMAT = "yyyyMMddHHmmss";

        try {
            long stime = DateUtils.parseDate(startTime, DATE_FORMAT).getTime() / 1000;

            // A start time later than now returns null; the end time is not compared.
            if (stime > System.currentTimeMillis() / 1000) {
                return null;
            }

            long etime = DateUtils.parseDate(endTime, DATE_FORMAT).getTime() / 1000;

            byte[] vidArr = UuidUtils.getBytesFromUUID(UUID.fromString(vehicleId));

            // Setters run only after all parsing succeeds, so on failure null is returned
            // instead of an object with every field null.
            queryUtil.setStartTime(stime);
            queryUtil.setEndTime(etime);
            queryUtil.setVehicleId(vidArr);
        } catch (Exception e) {
            logger.error("组装传感器查询参数异常：{}", e);
            return null;
        }

        return queryUtil;
    }
}
