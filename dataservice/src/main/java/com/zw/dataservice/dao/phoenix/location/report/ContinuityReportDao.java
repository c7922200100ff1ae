/*
 * MyBatis mapper for continuity reports that lists monitor positions in two row shapes, each
 * chosen by its own query type.
 */
package com.zw.dataservice.dao.phoenix.location.report;

import com.zw.dataservice.domain.location.PositionalDO;
import com.zw.dataservice.domain.location.v1.position.V1p1PositionalDO;
import com.zw.dataservice.param.location.ContinuityQueryParam;
import com.zw.dataservice.param.location.v1.V1p1ContinuityQueryParam;

import java.util.List;

public interface ContinuityReportDao {

    List<PositionalDO> getMonitorPositionalInfo(ContinuityQueryParam param);

    List<V1p1PositionalDO> listVp1pPositionalInfo(V1p1ContinuityQueryParam param);
}
