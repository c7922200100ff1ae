package com.zw.dataservice.dao.phoenix.supervise.sichuan;

import com.zw.dataservice.domain.supervise.v2013.sichuan.IssueMessageStatsDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.SendMsgDetailDO;
import com.zw.dataservice.param.RoutineQueryParam;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * getSendMsgDetailByParam nests the query object under queryParam, so its fields are reached as
 * queryParam.x. Its Java argument type is bound as sendType, and both Integers are boxed and may
 * arrive null. The other methods bind their single object's properties directly.
 */
public interface SendMsgStatisticDao {

    /***
     * <p>Description 保存接收数据数据明细</p>
     * @MethodName sendMsgDetailSave
     * @param sendMsgDetailDO
     * @return void
     * @Return com.zw.dataservice.domain.supervise.v2013.sichuan.SendMsgDetailDO
     */
    void sendMsgDetailSave(SendMsgDetailDO sendMsgDetailDO);

    /***
     * <p>Description 报表数据接口</p>
     * @MethodName getMonitorSendMsgStatistic
     * @param query
     * @return List<IssueMessageStatsDO>
     * @Return com.zw.dataservice.domain.supervise.v2013.sichuan.IssueMessageStatsDO
     */
    List<IssueMessageStatsDO> getMonitorSendMsgStatistic(BigDataReportQuery query);

    /***
     * <p>Description 查询发送消息明细</p>
     * @MethodName getMonitorSendMsgDetail
     * @param param
     * @return List<SendMsgDetailDO>
     * @Return com.zw.dataservice.domain.supervise.v2013.sichuan.SendMsgDetailDO
     */
    List<SendMsgDetailDO> getMonitorSendMsgDetail(RoutineQueryParam param);

    /**
     * 根据参数查询下发消息明细
     * @param param 查询参数
     * @param type 下发类型
     * @param sendStatus 下发状态
     */
    List<SendMsgDetailDO> getSendMsgDetailByParam(@Param("queryParam") RoutineQueryParam param, @Param("sendType") Integer type, @Param("sendStatus") Integer sendStatus);
}
