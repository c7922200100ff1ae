/*
 * Reads omission-report alarm statistics for a month: per-organisation totals, per-day figures
 * across organisations, and per-day detail for one organisation. Each method declares throws
 * Exception, so callers must catch or propagate a checked exception.
 */
package com.zw.dataservice.dao.phoenix.alarm;

import com.zw.dataservice.domain.alarm.omissionreportalarm.OrgOmissionReportAlarmDO;
import com.zw.dataservice.domain.alarm.omissionreportalarm.OrgOmissionReportAlarmEveryDayDetailDO;
import com.zw.dataservice.param.query.org.OrgSingleMonthQueryParam;
import com.zw.dataservice.param.query.org.SingleOrgSingleMonthQueryParam;

import java.util.List;

public interface OmissionReportAlarmDao {

    List<OrgOmissionReportAlarmDO> statisticOrgMonthNum(OrgSingleMonthQueryParam monthQueryParam) throws Exception;

    List<OrgOmissionReportAlarmEveryDayDetailDO> listOrgDayStatistic(OrgSingleMonthQueryParam monthQueryParam) throws Exception;

    List<OrgOmissionReportAlarmEveryDayDetailDO> listOrgDayDetail(SingleOrgSingleMonthQueryParam monthQueryParam) throws Exception;
}
