/*
 * Exposes the send-message statistics service over HTTP POST under /sendMsgStatistic. Each handler
 * passes its input to the injected service unchanged and returns the result, so parsing and error
 * handling are left to the service. Two endpoints take a JSON body that Spring validates first,
 * and two take optional parameters that may arrive as null.
 */
package com.zw.dataservice.controller.supervise.v2013.sichuan;

import com.zw.dataservice.domain.supervise.v2013.sichuan.SendMsgDetailDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.SendMsgQueryParam;
import com.zw.dataservice.dto.supervise.v2013.sichuan.SendMsgDetailBO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.SendMsgStatisticDTO;
import com.zw.dataservice.service.supervise.v2013.sichuan.SendMsgStatisticService;

import java.util.List;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * SendMsgStatisticService的web接口
 */
@RestController
@RequestMapping("/sendMsgStatistic")
public class SendMsgStatisticController {

    /**
     * Set once through the constructor, which Spring uses to inject the service.
     */
    private final SendMsgStatisticService sendMsgStatisticService;

    public SendMsgStatisticController(SendMsgStatisticService sendMsgStatisticService) {
        this.sendMsgStatisticService = sendMsgStatisticService;
    }

    @PostMapping("/saveSendMsgDetail")
    public void saveSendMsgDetail(@RequestBody @Validated SendMsgDetailDO param) throws Exception {
        // Because of @Validated, a body that fails bean validation is rejected before this call is
        // reached.
        sendMsgStatisticService.saveSendMsgDetail(param);
    }

    @PostMapping("/batchSendMsgDetail")
    public void batchSendMsgDetail(@RequestParam(required = false) String detailList) throws Exception {
        // detailList is optional and unparsed, so the service receives null when it is absent and
        // does any decoding itself.
        sendMsgStatisticService.batchSendMsgDetail(detailList);
    }

    @PostMapping("/listSendMsgStatistic")
    public List<SendMsgStatisticDTO> listSendMsgStatistic(@RequestParam(required = false) String monitorIds, @RequestParam(required = false) String startTime, @RequestParam(required = false) String endTime) throws Exception {
        // All three filters are optional raw strings, and how they are split or parsed is left to
        // the service.
        return sendMsgStatisticService.listSendMsgStatistic(monitorIds, startTime, endTime);
    }

    @PostMapping("/getSendMsgDetailByParam")
    public List<SendMsgDetailBO> getSendMsgDetailByParam(@RequestBody @Validated SendMsgQueryParam param) throws Exception {
        // Any exception from the service propagates out of the handler, as the throws clause
        // allows.
        return sendMsgStatisticService.getSendMsgDetailByParam(param);
    }
}
