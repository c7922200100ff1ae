package com.zw.dataservice.service.location.report;

import com.zw.dataservice.dto.location.report.MileageDetailBO;
import com.zw.dataservice.dto.location.report.MileageStatisticDTO;
import com.zw.dataservice.dto.location.report.monthmile.MonthMileStatisticDTO;
import com.zw.dataservice.dto.location.v1.V1P1MileageStatisticInfoDTO;
import com.zw.dataservice.param.location.DayOfflineMoveQueryParam;
import com.zw.dataservice.param.location.OfflineMoveBatchHandleParam;
import com.zw.dataservice.param.location.OfflineMoveHandleParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.MonitorSingleDayQueryParam;
import com.zw.dataservice.param.query.monitor.MonitorSingleMonthQueryParam;

import java.util.List;

/**
 * @ClassName MileageInfoService 里程报表数据服务
 **/
public interface MileageInfoService {

    /**
     * 获取里程统计数据
     * @param timeRange
     * @param orgIds
     * @param monitorIds
     * @return
     * @throws Exception
     */
    List<MileageStatisticDTO> getMileStatisticInfo(String timeRange, String orgIds, String monitorIds) throws Exception;


    /**
     * 按天区间统计里程信息并返回结果
     * @param monitorId  监控对象id
     * @param startTimeStr 开始时间
     * @param endTimeStr 结束时间
     * @return
     */
    List<MileageDetailBO> getDailyMileInfo(String monitorId, String startTimeStr, String endTimeStr) throws Exception;


    /**
     * 根据时间区间及监控对象ID获取里程详情 包含GPS模式
     * @param mileageStatisticQueryParam 查询参数
     * @return
     * @throws Exception
     */
    List<MonthMileStatisticDTO> listMonitorMonthEveryDayGpsMile(MonitorSingleMonthQueryParam mileageStatisticQueryParam) throws Exception;


    /**
     * 获取每日里程统计信息
     * @param monitorId 监控对象ID
     * @param monthStr 月份字符串
     * @return
     * @throws Exception
     */
    List<V1P1MileageStatisticInfoDTO> listMonitorMonthEveryDayMile(String monitorId, String monthStr) throws Exception;


    /**
     * 获取监控对象日统计
     * @param param 查询参数
     * @return
     * @throws Exception
     */
    List<V1P1MileageStatisticInfoDTO> listMonitorDateMile(MonitorSingleDayQueryParam param) throws Exception;

    /**
     * 获取离线移动故障信息
     * @param param 查询参数
     * @return
     * @throws Exception
     */
    PageResultBean listMonitorDayOfflineMoveInfo(DayOfflineMoveQueryParam  param) throws Exception;

    /**
     * 处理离线移动故障
     * @param param 处理参数
     * @throws Exception
     */
    void handleOfflineMoveInfo(OfflineMoveHandleParam param) throws Exception;

    /**
     * 批量处理离线移动故障
     * @param param 处理参数
     * @throws Exception
     */
    void batchHandleOfflineMoveInfo(OfflineMoveBatchHandleParam param)throws Exception;

}
