/*
 * Turns one month's online-minute record for an organization into report rates. Each day's online
 * minutes become a rate of that day's 1440 minutes, and the month total becomes a rate of all the
 * month's minutes. The constructor reads the record once and sizes the day array from the month's
 * length, so there is one entry per calendar day. It also formats the month for display.
 */
package com.zw.dataservice.dto.supervise.v2013.sichuan;

import com.zw.common.util.OperationUtil;
import com.zw.dataservice.domain.supervise.v2013.sichuan.MonitorMonthOnlineDO;
import com.zw.dataservice.utils.PaasDateFormatUtil;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.db.hbase.util.UuidUtils;
import lombok.Data;

@Data
public class OrgMonitorMonthOnlineRateDTO {
    private String orgId;
    private String orgName;
    private String month;
    //月平均在线率
    private Double total;
    //改月每天的在线率
    private Double[] days;

    /**
     * getDay1 to getDay28 and getTotal must all return non-null values, since intValue() is called
     * on each; getDay29 to getDay31 are read only when the month has that many days. The total is
     * divided by monthDay*1440, for example 43200 minutes for a 30-day month.
     */
    public OrgMonitorMonthOnlineRateDTO(MonitorMonthOnlineDO monitorMonthOnlineDO){
        // The group id arrives as bytes and is stored in its UUID string form.
        this.orgId = UuidUtils.getUUIDStrFromBytes(monitorMonthOnlineDO.getGroupId());
        this.orgName = monitorMonthOnlineDO.getGroupName();
        // The timestamp, read in seconds by the formatter below, gives both the month label and
        // the day count.
        long monthDate = monitorMonthOnlineDO.getMonthDate();
        this.month = PaasDateFormatUtil.timestampSecFormat(monthDate, "yyyyMM");
        // The day count fixes the array length, so days.length matches the number of days this
        // call returns.
        int monthDay = PaasDateUtil.getMonthDayNumByTime(monthDate);
        this.days = new Double[monthDay];
        //1天1440分钟, 计算天在线率
        this.days[0] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay1().intValue(),1440.0, true, 2);
        // Example: 720 online minutes on a day give a rate of half of the 1440-minute day.
        this.days[1] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay2().intValue(),1440.0, true, 2);
        this.days[2] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay3().intValue(),1440.0, true, 2);
        this.days[3] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay4().intValue(),1440.0, true, 2);
        this.days[4] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay5().intValue(),1440.0, true, 2);
        this.days[5] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay6().intValue(),1440.0, true, 2);
        this.days[6] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay7().intValue(),1440.0, true, 2);
        this.days[7] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay8().intValue(),1440.0, true, 2);
        this.days[8] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay9().intValue(),1440.0, true, 2);
        this.days[9] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay10().intValue(),1440.0, true, 2);
        this.days[10] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay11().intValue(),1440.0, true, 2);
        this.days[11] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay12().intValue(),1440.0, true, 2);
        this.days[12] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay13().intValue(),1440.0, true, 2);
        this.days[13] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay14().intValue(),1440.0, true, 2);
        this.days[14] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay15().intValue(),1440.0, true, 2);
        this.days[15] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay16().intValue(),1440.0, true, 2);
        this.days[16] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay17().intValue(),1440.0, true, 2);
        this.days[17] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay18().intValue(),1440.0, true, 2);
        this.days[18] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay19().intValue(),1440.0, true, 2);
        this.days[19] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay20().intValue(),1440.0, true, 2);
        this.days[20] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay21().intValue(),1440.0, true, 2);
        this.days[21] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay22().intValue(),1440.0, true, 2);
        this.days[22] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay23().intValue(),1440.0, true, 2);
        this.days[23] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay24().intValue(),1440.0, true, 2);
        this.days[24] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay25().intValue(),1440.0, true, 2);
        this.days[25] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay26().intValue(),1440.0, true, 2);
        this.days[26] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay27().intValue(),1440.0, true, 2);
        this.days[27] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay28().intValue(),1440.0, true, 2);
        // These guards write only up to monthDay. For a 30-day month the first two pass and the
        // third fails, so days[29] is the last slot filled and getDay31 is never read.
        if(monthDay > 28){
            this.days[28] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay29().intValue(),1440.0, true, 2);
        }
        if(monthDay > 29){
            this.days[29] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay30().intValue(),1440.0, true, 2);
        }
        if(monthDay > 30){
            this.days[30] = OperationUtil.calculateRate(monitorMonthOnlineDO.getDay31().intValue(),1440.0, true, 2);
        }
        //计算月在线率
        this.total = OperationUtil.calculateRate(monitorMonthOnlineDO.getTotal().intValue(), monthDay*1440, true, 2);
    }
}
