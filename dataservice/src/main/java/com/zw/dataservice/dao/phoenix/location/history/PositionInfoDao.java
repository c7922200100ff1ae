/*
 * MyBatis mapper for location history. It reads a stored address for a coordinate pair, stores new
 * address records, and lists historic positions for monitors in several result shapes.
 */
package com.zw.dataservice.dao.phoenix.location.history;

import com.zw.dataservice.domain.location.CoordinatesInfoDO;
import com.zw.dataservice.domain.location.PositionalDO;
import com.zw.dataservice.domain.location.query.PositionInfo;
import com.zw.dataservice.domain.location.v1.position.V1p1PositionalDO;
import com.zw.dataservice.param.RoutineQueryParam;
import com.zw.dataservice.param.location.HistoryPositionalQueryParam;
import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PositionInfoDao {

    /**
     * The lookup uses the exact longitude and latitude passed. Both are bound by name because the
     * method has more than one parameter.
     */
    String getAddressByLongitudeAndLatitude(@Param("longitude") Float longitude, @Param("latitude") Float latitude);

    void addAddressInfo(PositionInfo positionInfo);

    List<PositionalDO> getHistoryPositionalData(RoutineQueryParam param);

    /**
     * This method and the next take the same query type and return the same row type, so they
     * differ only in the statement each name binds to.
     */
    List<V1p1PositionalDO> listV1p1HistoryPositional(HistoryPositionalQueryParam param);

    List<V1p1PositionalDO> listV1p1HistoryBasicAndSensorPositional(HistoryPositionalQueryParam param);

    List<CoordinatesInfoDO> listMonitorCoordinatesByTime(SingleMonitorTimeQueryParam paramBean);
}
