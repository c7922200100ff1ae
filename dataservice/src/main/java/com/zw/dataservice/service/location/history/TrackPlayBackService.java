package com.zw.dataservice.service.location.history;

import com.zw.dataservice.domain.location.TimeZoneDetailDTO;
import com.zw.dataservice.domain.location.history.MileageStatisticInfo;
import com.zw.dataservice.param.location.TimeZoneQueryParam;

import java.util.List;
import java.util.Map;

/**
 * Time-area search and offline mileage statistics for track playback. Both methods declare a
 * checked Exception that callers must handle.
 */
public interface TrackPlayBackService {

	/**
	 * 车辆时段区域查询
	 *
	 * @param queryParam 查询条件
	 */
	Map<String, List<TimeZoneDetailDTO>> timeAreaSearch(TimeZoneQueryParam queryParam) throws Exception;

	/**
	 * 获取离线里程数据统计
	 *
	 * @param monitorId 监控对象ID
	 * @param startTime 开始时间
	 * @param endTime   结束时间
	 * @param month     月份
	 */
	List<MileageStatisticInfo> getOffLineMileageStatisticData(String monitorId, String startTime, String endTime, String month) throws Exception;

}
