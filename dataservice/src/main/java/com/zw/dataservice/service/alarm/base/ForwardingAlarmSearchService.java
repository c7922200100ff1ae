/*
 * Declares queries for forwarded alarm records. One is a plain list lookup driven by a basic alarm
 * search parameter. The other is a paged version 1.1 lookup that takes a T809 forward-alarm query
 * and returns a PageResultBean.
 */
package com.zw.dataservice.service.alarm.base;

import com.zw.dataservice.dto.alarm.ForwardingAlarmHandleInfoDTO;
import com.zw.dataservice.dto.alarm.v1.V1p1ForwardingAlarmHandleInfoDTO;
import com.zw.dataservice.param.alarm.BasicAlarmSearchParam;
import com.zw.dataservice.param.alarm.t809.T809ForwardAlarmQueryParam;
import com.zw.dataservice.param.page.PageResultBean;

import java.util.List;

public interface ForwardingAlarmSearchService {

	List<ForwardingAlarmHandleInfoDTO> getForwardingAlarmList(BasicAlarmSearchParam searchParam) throws Exception;

    /**
	 * 从hbase 中获取报警转发表
	 * @param searchParam
	 * @return
	 * @throws Exception
	 */
	PageResultBean<V1p1ForwardingAlarmHandleInfoDTO> listV1p1ForwardingAlarmList(T809ForwardAlarmQueryParam searchParam) throws Exception;
}
