package com.zw.dataservice.service.alarm.report;

import com.zw.dataservice.dto.alarm.underreport.OrgOmissionReportAlarmDayStatisticDTO;
import com.zw.dataservice.dto.alarm.underreport.OrgOmissionReportAlarmDetailDTO;
import com.zw.dataservice.dto.alarm.underreport.OrgOmissionReportAlarmMonthStatisticDTO;
import com.zw.dataservice.param.query.org.OrgSingleMonthQueryParam;
import com.zw.dataservice.param.query.org.SingleOrgSingleMonthQueryParam;

import java.util.List;

/**
 * @Description: 漏报警接口
 */
public interface OmissionReportAlarmService {



    /**
     * 根据中心id, 查询单个中心内，子节点所有的时间段 漏报警数量
     *
     * @param singleOrgTimeQueryParam 单个中心时间段查询条件
     * @return java.util.List<com.zw.dataservice.dto.alarm.underreport.OrgOmissionReportAlarmMonthStatisticDTO>
     * @throws Exception 异常
     */
    List<OrgOmissionReportAlarmMonthStatisticDTO> listOrgMonthUnderReportNumStatistic(OrgSingleMonthQueryParam singleOrgTimeQueryParam) throws Exception;

    /**
     * 根据中心id 查询当前中心中 每一天所有的漏报警数量
     *
     * @param singleOrgTimeQueryParam 单月查询条件
     * @return java.util.List<com.zw.dataservice.dto.alarm.underreport.OrgOmissionReportAlarmDayStatisticDTO>
     * @throws Exception 异常
     */
    List<OrgOmissionReportAlarmDayStatisticDTO> listAllOrgMonthEveryDayUnderReportCount(OrgSingleMonthQueryParam singleOrgTimeQueryParam) throws Exception;

    /**
     * 根据中心id,报警编码 查单个中心单个时间段 漏报警每天触发的统计，同比，环比
     *
     * @param singleOrgTimeQueryParam 单个中心单个时间段查询条件
     * @return java.util.List<com.zw.dataservice.dto.alarm.underreport.OrgOmissionReportAlarmDetailDTO>
     * @throws Exception 异常
     */
    List<OrgOmissionReportAlarmDetailDTO> listOrgMonthEveryDayNum(SingleOrgSingleMonthQueryParam singleOrgTimeQueryParam) throws Exception;
}
