/*
 * Declares a lookup of driver score events from a list of binary keys.
 */
package com.zw.dataservice.service.adas;

import com.zw.dataservice.dto.adas.AdasDriverScoreEventDto;

import java.util.List;

public interface AdasDriverScoreService {
    List<AdasDriverScoreEventDto> getDriverEventByIds(List<byte[]> eventIds);
}
