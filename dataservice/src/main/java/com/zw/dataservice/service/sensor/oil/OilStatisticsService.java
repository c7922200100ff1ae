/*
 * Declares the two oil-level queries: a paged lookup driven by an OilMileDetailQueryParam, and an
 * unpaged list for one monitor over a time range. Both return OilStatistics records and may throw
 * checked exceptions.
 */
package com.zw.dataservice.service.sensor.oil;

import com.zw.dataservice.domain.sensor.OilStatistics;
import com.zw.dataservice.param.location.OilMileDetailQueryParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;

import java.util.List;

public interface OilStatisticsService {


	/**
	 * 分页获取油量大小信息
	 * @param queryParam
	 * @return
	 * @throws Exception
	 */
	PageResultBean<OilStatistics> pageOilInfo(OilMileDetailQueryParam queryParam) throws Exception;

	/**
	 * 获取油量大小信息
	 * @param queryParam
	 * @return
	 * @throws Exception
	 */
	List<OilStatistics> listOilInfo(SingleMonitorTimeQueryParam queryParam)throws Exception;
}
