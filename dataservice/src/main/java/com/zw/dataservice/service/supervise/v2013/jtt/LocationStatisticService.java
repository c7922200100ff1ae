/*
 * Declares six location statistics queries for the 2013 supervision reports. Five take a monitor
 * id string: location statistics, break details, offline-move details and monitor statistics add a
 * start and end time, and last location info takes the ids alone. Exception-location statistics
 * takes a single parameter object.
 */
package com.zw.dataservice.service.supervise.v2013.jtt;

import com.zw.dataservice.domain.supervise.v2013.sichuan.ExceptionLocationParam;
import com.zw.dataservice.dto.supervise.v2013.sichuan.BreakDetailBO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.ExceptionLocationStatisticDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.LastLocationInfoDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.LocationStatisticDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.MonitorStatisticBO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.OfflineMoveDetailBO;

import java.util.List;

public interface LocationStatisticService {
    List<LocationStatisticDTO> listLocationStatistic(String monitorIds, String startTime, String endTime) throws Exception;

    /**
     * Unlike the other string-based queries, this one has no time range.
     */
    List<LastLocationInfoDTO> listLastLocationInfo(String monitorIds) throws Exception;

    List<BreakDetailBO> listBreakDetail(String monitorIds, String startTime, String endTime) throws Exception;

    List<OfflineMoveDetailBO> listOfflineMoveDetail(String monitorIds, String startTime, String endTime) throws Exception;

    List<MonitorStatisticBO> listMonitorStatistic(String monitorIds, String startTime, String endTime) throws Exception;

    List<ExceptionLocationStatisticDTO> listExceptionLocationStatistic(ExceptionLocationParam queryParam) throws Exception;
}
