/*
 * Exposes composite location statistics under /vehicleInfoStatisticReport through
 * VehicleInfoStatisticReportService. The routes cover organisation summaries, organisation
 * averages, single-organisation monthly detail and monitor detail within an organisation. Every
 * body is checked by @Validated. The paged routes also call setQueryParam and then
 * checkQueryParam, the single-organisation detail route calls only checkQueryParam, and
 * orgCompositeDetailAvgStatistic calls neither.
 */
package com.zw.dataservice.controller.location.report;

import com.zw.dataservice.dto.location.report.vehicleinfostatistic.MonitorLocCompositeDetailDTO;
import com.zw.dataservice.dto.location.report.vehicleinfostatistic.OrgLocationCompositeAvgDTO;
import com.zw.dataservice.dto.location.report.vehicleinfostatistic.OrgLocationCompositeDetailDTO;
import com.zw.dataservice.dto.location.report.vehicleinfostatistic.OrgLocationCompositeStatisticDTO;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.org.OrgSingleMonthQueryParam;
import com.zw.dataservice.param.query.org.PageOrgMonthQueryParam;
import com.zw.dataservice.param.query.org.PageSingleOrgMonthDateQueryParam;
import com.zw.dataservice.param.query.org.SingleOrgSingleMonthQueryParam;
import com.zw.dataservice.service.location.report.VehicleInfoStatisticReportService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * VehicleInfoStatisticReportService的web接口
 */
@RestController
@RequestMapping("/vehicleInfoStatisticReport")
public class VehicleInfoStatisticReportController {

    /**
     * Injected once; apart from this reference the controller holds no state.
     */
    private final VehicleInfoStatisticReportService vehicleInfoStatisticReportService;

    public VehicleInfoStatisticReportController(VehicleInfoStatisticReportService vehicleInfoStatisticReportService) {
        this.vehicleInfoStatisticReportService = vehicleInfoStatisticReportService;
    }

    @PostMapping("/listOrgMonitorOnlineCompositeStatistic")
    public PageResultBean<OrgLocationCompositeStatisticDTO> listOrgMonitorOnlineCompositeStatistic(@RequestBody @Validated PageOrgMonthQueryParam orgMonthQueryParam) throws Exception {
        // setQueryParam comes before checkQueryParam so the check runs against the prepared
        // parameter.
        orgMonthQueryParam.setQueryParam();
        orgMonthQueryParam.checkQueryParam();
        return vehicleInfoStatisticReportService.listOrgMonitorOnlineCompositeStatistic(orgMonthQueryParam);
    }

    @PostMapping("/orgCompositeDetailAvgStatistic")
    public List<OrgLocationCompositeAvgDTO> orgCompositeDetailAvgStatistic(@RequestBody @Validated OrgSingleMonthQueryParam orgSingleMonthQueryParam) throws Exception {
        // The body reaches the service after annotation validation alone, since no check method is
        // called on it here.
        return vehicleInfoStatisticReportService.orgCompositeDetailAvgStatistic(orgSingleMonthQueryParam);
    }

    @PostMapping("/singleOrgMonthCompositeDetail")
    public List<OrgLocationCompositeDetailDTO> singleOrgMonthCompositeDetail(@RequestBody @Validated SingleOrgSingleMonthQueryParam singleOrgSingleMonthQueryParam) throws Exception {
        // Non-paged single-organisation query: only checkQueryParam runs before delegating, and a
        // list is returned.
        singleOrgSingleMonthQueryParam.checkQueryParam();
        return vehicleInfoStatisticReportService.singleOrgMonthCompositeDetail(singleOrgSingleMonthQueryParam);
    }

    @PostMapping("/orgMonthMonitorCompositeDetail")
    public PageResultBean<MonitorLocCompositeDetailDTO> orgMonthMonitorCompositeDetail(@RequestBody @Validated PageSingleOrgMonthDateQueryParam pageSingleOrgMonthDateQueryParam) throws Exception {
        pageSingleOrgMonthDateQueryParam.setQueryParam();
        // Paged monitor detail keeps the same set-then-check order as the organisation list route.
        pageSingleOrgMonthDateQueryParam.checkQueryParam();
        return vehicleInfoStatisticReportService.orgMonthMonitorCompositeDetail(pageSingleOrgMonthDateQueryParam);
    }
}
