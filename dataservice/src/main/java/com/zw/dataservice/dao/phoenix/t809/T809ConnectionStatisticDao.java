/*
 * Declares two MyBatis mapper queries over platform connection records, one returning monthly
 * statistics and one returning per-date details.
 */
package com.zw.dataservice.dao.phoenix.t809;

import com.zw.dataservice.domain.t809.T809PlatformConnectionDetailDO;
import com.zw.dataservice.domain.t809.T809PlatformConnectionMonthStatisticDO;
import com.zw.dataservice.param.location.T809PlatformDateQueryParam;
import com.zw.dataservice.param.location.T809PlatformMonthQueryParam;

import java.util.List;

/**
 * Both methods declare throws Exception, so every caller must catch or rethrow it.
 */
public interface T809ConnectionStatisticDao {

    List<T809PlatformConnectionMonthStatisticDO> listT809ConnectionInfoMonthStatistic(T809PlatformMonthQueryParam param) throws Exception;

    List<T809PlatformConnectionDetailDO> listT809ConnectionInfoDateStatistic(T809PlatformDateQueryParam param) throws Exception;
}
