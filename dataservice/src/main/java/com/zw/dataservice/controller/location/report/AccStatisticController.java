/*
 * Exposes AccStatisticService's Acc statistics as POST endpoints under /accStatistic, in paged and
 * unpaged pairs. Each summary or detail query comes in two forms. The paged form's body gets
 * setQueryParam before checkQueryParam and its result is a PageResultBean. The list form only
 * calls checkQueryParam and returns a plain List.
 */
package com.zw.dataservice.controller.location.report;

import com.zw.dataservice.dto.location.report.AccStatisticDTO;
import com.zw.dataservice.dto.location.report.AccStatisticDetailDTO;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.MonitorDateQueryParam;
import com.zw.dataservice.param.query.monitor.MonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorDateQueryParam;
import com.zw.dataservice.param.query.monitor.PageSingleMonitorTimeQueryParam;
import com.zw.dataservice.service.location.report.AccStatisticService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * AccStatisticService的web接口
 */
@RestController
@RequestMapping("/accStatistic")
public class AccStatisticController {

    private final AccStatisticService accStatisticService;

    public AccStatisticController(AccStatisticService accStatisticService) {
        this.accStatisticService = accStatisticService;
    }

    @PostMapping("/pageAccInfo")
    public PageResultBean<AccStatisticDTO> pageAccInfo(@RequestBody @Validated PageMonitorDateQueryParam singleMonthQueryParam) throws Exception {
        // setQueryParam runs first so that the check and the service see the prepared object.
        // Skipping it would hand them the body as bound from the request.
        singleMonthQueryParam.setQueryParam();
        singleMonthQueryParam.checkQueryParam();
        return accStatisticService.pageAccInfo(singleMonthQueryParam);
    }

    @PostMapping("/listAccInfo")
    public List<AccStatisticDTO> listAccInfo(@RequestBody @Validated MonitorDateQueryParam singleMonthQueryParam) throws Exception {
        // Unpaged counterpart of pageAccInfo: it takes a MonitorDateQueryParam and returns the
        // same AccStatisticDTO rows as a List.
        singleMonthQueryParam.checkQueryParam();
        return accStatisticService.listAccInfo(singleMonthQueryParam);
    }

    @PostMapping("/pageAccDetailInfo")
    public PageResultBean<AccStatisticDetailDTO> pageAccDetailInfo(@RequestBody @Validated PageSingleMonitorTimeQueryParam pageDateQueryParam) throws Exception {
        // Returns a detail page for a single monitor's time range, using the same set-then-check
        // order.
        pageDateQueryParam.setQueryParam();
        pageDateQueryParam.checkQueryParam();
        return accStatisticService.pageAccDetailInfo(pageDateQueryParam);
    }

    @PostMapping("/listAccDetailInfo")
    public List<AccStatisticDetailDTO> listAccDetailInfo(@RequestBody @Validated MonitorTimeQueryParam pageDateQueryParam) throws Exception {
        // Returns an unpaged detail list for a MonitorTimeQueryParam, with the same
        // AccStatisticDetailDTO rows as the paged form.
        pageDateQueryParam.checkQueryParam();
        return accStatisticService.listAccDetailInfo(pageDateQueryParam);
    }
}
