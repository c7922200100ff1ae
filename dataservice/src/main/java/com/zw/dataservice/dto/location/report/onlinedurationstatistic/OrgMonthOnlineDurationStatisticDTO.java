/*
 * Turns one organisation's stored monthly online-duration record into a report row. The
 * constructor turns the byte ID into UUID text, formats the month, and fills an array whose length
 * is the number of days in that month. It uses the same steps as the per-monitor DTO, but without
 * plate or vehicle fields.
 */
package com.zw.dataservice.dto.location.report.onlinedurationstatistic;

import com.zw.dataservice.domain.location.report.onlineduration.OrgMonthOnlineDurationDO;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.db.hbase.util.UuidUtils;

import lombok.Data;

import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * <p>Description: 企业月在线时长统计数据</p>
 */
@Data
public class OrgMonthOnlineDurationStatisticDTO {

    private String orgId;
    private String orgName;
    private String month;   // yyyyMM
    private Integer[] days;   // 每日在线时长
    private Integer total;

    public OrgMonthOnlineDurationStatisticDTO(OrgMonthOnlineDurationDO durationDO) {
        // The group ID is stored as bytes and exposed as a UUID string under the name orgId.
        this.orgId = UuidUtils.getUUIDStrFromBytes(durationDO.getGroupId());
        this.orgName = durationDO.getGroupName();
        long monthTime = durationDO.getMonth();
        // Month seconds are multiplied by 1000 because DateFormatUtils expects milliseconds; the
        // default time zone decides which month the string shows.
        this.month = DateFormatUtils.format(monthTime * 1000, "yyyyMM");
        // 获得当月天数 28、29、30、31
        int monthDay = PaasDateUtil.getMonthDayNumByTime(monthTime);
        // Days 1 to 28 are always written, so a month length below 28 from the helper would throw
        // ArrayIndexOutOfBoundsException.
        this.days = new Integer[monthDay];
        this.days[0]=durationDO.getDay1();
        this.days[1]=durationDO.getDay2();
        this.days[2]=durationDO.getDay3();
        this.days[3]=durationDO.getDay4();
        this.days[4]=durationDO.getDay5();
        this.days[5]=durationDO.getDay6();
        this.days[6]=durationDO.getDay7();
        this.days[7]=durationDO.getDay8();
        this.days[8]=durationDO.getDay9();
        this.days[9]=durationDO.getDay10();
        this.days[10]=durationDO.getDay11();
        this.days[11]=durationDO.getDay12();
        this.days[12]=durationDO.getDay13();
        this.days[13]=durationDO.getDay14();
        this.days[14]=durationDO.getDay15();
        this.days[15]=durationDO.getDay16();
        this.days[16]=durationDO.getDay17();
        this.days[17]=durationDO.getDay18();
        this.days[18]=durationDO.getDay19();
        this.days[19]=durationDO.getDay20();
        this.days[20]=durationDO.getDay21();
        this.days[21]=durationDO.getDay22();
        this.days[22]=durationDO.getDay23();
        this.days[23]=durationDO.getDay24();
        this.days[24]=durationDO.getDay25();
        this.days[25]=durationDO.getDay26();
        this.days[26]=durationDO.getDay27();
        this.days[27]=durationDO.getDay28();
        // In a 30-day month only the first two guards pass, so days[29] is filled and getDay31 is
        // ignored.
        if (monthDay > 28) {
            this.days[28]=durationDO.getDay29();
        }
        if (monthDay > 29) {
            this.days[29]=durationDO.getDay30();
        }
        if (monthDay > 30) {
            this.days[30]=durationDO.getDay31();
        }

        // The total is taken from the record, not recomputed from days.
        this.total = durationDO.getTotal();
    }

}
