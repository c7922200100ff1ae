/*
 * Exposes omission-report alarm statistics from OmissionReportAlarmService over POST, with each
 * endpoint taking a validated JSON query for one month. Two endpoints use an
 * OrgSingleMonthQueryParam and return month totals or per-day counts. The third takes a
 * SingleOrgSingleMonthQueryParam and returns per-day detail.
 */
package com.zw.dataservice.controller.alarm.report;

import com.zw.dataservice.dto.alarm.underreport.OrgOmissionReportAlarmDayStatisticDTO;
import com.zw.dataservice.dto.alarm.underreport.OrgOmissionReportAlarmDetailDTO;
import com.zw.dataservice.dto.alarm.underreport.OrgOmissionReportAlarmMonthStatisticDTO;
import com.zw.dataservice.param.query.org.OrgSingleMonthQueryParam;
import com.zw.dataservice.param.query.org.SingleOrgSingleMonthQueryParam;
import com.zw.dataservice.service.alarm.report.OmissionReportAlarmService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * OmissionReportAlarmService的web接口
 */
@RestController
@RequestMapping("/omissionReportAlarm")
public class OmissionReportAlarmController {

    private final OmissionReportAlarmService omissionReportAlarmService;

    public OmissionReportAlarmController(OmissionReportAlarmService omissionReportAlarmService) {
        this.omissionReportAlarmService = omissionReportAlarmService;
    }

    /**
     * The body is only bean-validated; no checkQueryParam call is made, unlike
     * listOrgMonthEveryDayNum below.
     */
    @PostMapping("/listOrgMonthUnderReportNumStatistic")
    public List<OrgOmissionReportAlarmMonthStatisticDTO> listOrgMonthUnderReportNumStatistic(@RequestBody @Validated OrgSingleMonthQueryParam singleOrgTimeQueryParam) throws Exception {
        return omissionReportAlarmService.listOrgMonthUnderReportNumStatistic(singleOrgTimeQueryParam);
    }

    /**
     * Shares the query type of the previous endpoint and likewise makes no explicit check call;
     * only the service method and the result DTO differ.
     */
    @PostMapping("/listAllOrgMonthEveryDayUnderReportCount")
    public List<OrgOmissionReportAlarmDayStatisticDTO> listAllOrgMonthEveryDayUnderReportCount(@RequestBody @Validated OrgSingleMonthQueryParam singleOrgTimeQueryParam) throws Exception {
        return omissionReportAlarmService.listAllOrgMonthEveryDayUnderReportCount(singleOrgTimeQueryParam);
    }

    /**
     * checkQueryParam runs after bean validation and before the service call, so any exception it
     * raises ends the request without a query being made.
     */
    @PostMapping("/listOrgMonthEveryDayNum")
    public List<OrgOmissionReportAlarmDetailDTO> listOrgMonthEveryDayNum(@RequestBody @Validated SingleOrgSingleMonthQueryParam singleOrgTimeQueryParam) throws Exception {
        singleOrgTimeQueryParam.checkQueryParam();
        return omissionReportAlarmService.listOrgMonthEveryDayNum(singleOrgTimeQueryParam);
    }
}
