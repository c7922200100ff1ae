package com.zw.dataservice.domain.alarm.fatiguedrive;

import lombok.Data;

/**
 * @class OrgFatigueDriveStatisticDO
 * @description 企业疲劳报警统计实体类
 */
@Data
public class OrgFatigueDriveStatisticDO {
        /** 统计日期 */
        private Long day;

        /** 统计日期 */
        private String dayStr;

        /** 疲劳报警总数 */
        private Integer cntSum;

        /** 有疲劳报警的监控对象个数 */
        private Integer cntMonitor;

        /** 白天疲劳驾驶报警次数 */
        private Integer cntDay;

        /** 夜间疲劳驾驶报警次数 */
        private Integer cntNight;

        /** 人员疲劳驾驶报警累计次数 */
        private Integer cntAcc;

        /** 疲劳同比,年同比 */
        private Double yearRate;

        /** 疲劳环比 */
        private Double ringRatio;
}
