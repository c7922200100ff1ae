/*
 * Provides two POST searches over forwarded alarms via ForwardingAlarmSearchService. One returns a
 * plain list driven by a BasicAlarmSearchParam body. The other returns a paged v1p1 list driven by
 * a T809ForwardAlarmQueryParam body.
 */
package com.zw.dataservice.controller.alarm.base;

import com.zw.dataservice.dto.alarm.ForwardingAlarmHandleInfoDTO;
import com.zw.dataservice.dto.alarm.v1.V1p1ForwardingAlarmHandleInfoDTO;
import com.zw.dataservice.param.alarm.BasicAlarmSearchParam;
import com.zw.dataservice.param.alarm.t809.T809ForwardAlarmQueryParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.service.alarm.base.ForwardingAlarmSearchService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * ForwardingAlarmSearchService的web接口
 */
@RestController
@RequestMapping("/forwardingAlarmSearch")
public class ForwardingAlarmSearchController {

    private final ForwardingAlarmSearchService forwardingAlarmSearchService;

    public ForwardingAlarmSearchController(ForwardingAlarmSearchService forwardingAlarmSearchService) {
        this.forwardingAlarmSearchService = forwardingAlarmSearchService;
    }

    @PostMapping("/getForwardingAlarmList")
    public List<ForwardingAlarmHandleInfoDTO> getForwardingAlarmList(@RequestBody @Validated BasicAlarmSearchParam searchParam) throws Exception {
        return forwardingAlarmSearchService.getForwardingAlarmList(searchParam);
    }

    /**
     * setQueryParam is called before checkQueryParam, so the check sees the prepared parameter.
     * The check method on this type is checkQueryParam, not checkParam, so a new call here must
     * use that name.
     */
    @PostMapping("/listV1p1ForwardingAlarmList")
    public PageResultBean<V1p1ForwardingAlarmHandleInfoDTO> listV1p1ForwardingAlarmList(@RequestBody @Validated T809ForwardAlarmQueryParam searchParam) throws Exception {
        searchParam.setQueryParam();
        searchParam.checkQueryParam();
        return forwardingAlarmSearchService.listV1p1ForwardingAlarmList(searchParam);
    }
}
