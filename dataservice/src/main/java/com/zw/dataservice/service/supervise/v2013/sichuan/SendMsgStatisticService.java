package com.zw.dataservice.service.supervise.v2013.sichuan;

import com.zw.dataservice.domain.supervise.v2013.sichuan.SendMsgDetailDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.SendMsgQueryParam;
import com.zw.dataservice.dto.supervise.v2013.sichuan.SendMsgDetailBO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.SendMsgStatisticDTO;

import java.util.List;

/**
 * Send-message records for monitored objects: storing one record or a batch, summarising counts
 * per monitor over a date range, and listing the records themselves. Times are passed as strings,
 * and several monitor ids are passed as one string.
 */
public interface SendMsgStatisticService {

    /**
     * @Description: 保存单条下发信息
     * @param param  终端
     * @throws Exception
     * @return void
     */
    void saveSendMsgDetail(SendMsgDetailDO param) throws Exception;


    /**
     * @Description: 批量插入下发信息
     * @param detailList
     * @throws Exception
     * @return void
     */
    void batchSendMsgDetail(String detailList) throws Exception;

    /**
     * @Description: 根据车辆集合和时间段查询下发统计汇总信息
     * @param monitorIds  车辆Id
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @throws Exception
     * @return java.util.List<com.zw.dataservice.dto.supervise.v2013.sichuan.SendMsgStatisticDTO>
     */
    List<SendMsgStatisticDTO> listSendMsgStatistic(String monitorIds, String startTime, String endTime) throws Exception;

    /**
     * @Description: 根据终端多少集合  时间段 开始时间  结束时间 查询下发的详细信息
     * @param param  查询需要的参数
     * @throws Exception
     * @return java.util.List<com.zw.dataservice.dto.supervise.v2013.sichuan.SendMsgDetailBO>
     */
     List<SendMsgDetailBO> getSendMsgDetailByParam(SendMsgQueryParam param) throws Exception;
}
