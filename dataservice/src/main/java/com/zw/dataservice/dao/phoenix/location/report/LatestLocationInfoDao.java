/*
 * MyBatis mapper that returns, for a routine query, the position primary keys of the latest
 * locations.
 */
package com.zw.dataservice.dao.phoenix.location.report;

import com.zw.dataservice.domain.location.PositionalPrimaryKey;
import com.zw.dataservice.param.RoutineQueryParam;

import java.util.List;

public interface LatestLocationInfoDao {

    List<PositionalPrimaryKey> getLatestLocationInfo(RoutineQueryParam param);
}
