/*
 * Reads forwarded alarm middle records, either as full rows from a basic search or as primary keys
 * alone from a forwarding query.
 */
package com.zw.dataservice.dao.phoenix.alarm;

import com.zw.dataservice.domain.alarm.alarmsearch.AlarmForwardInfoMiddleDO;
import com.zw.dataservice.domain.alarm.alarmsearch.AlarmForwardInfoMiddlePrimaryKey;
import com.zw.dataservice.param.alarm.BasicAlarmSearchParam;
import com.zw.dataservice.param.alarm.t809.T809ForwardAlarmQueryParam;

import java.util.List;

public interface ForwardingAlarmSearchDao {

    List<AlarmForwardInfoMiddleDO> find809AlarmsFormMiddle(BasicAlarmSearchParam alarmSearchQueryParam);

    List<AlarmForwardInfoMiddlePrimaryKey> find809AlarmsFormMiddlePrKeyList(T809ForwardAlarmQueryParam queryParam);
}
