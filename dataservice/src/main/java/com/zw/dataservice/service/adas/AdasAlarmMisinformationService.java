/*
 * Declares one query that turns a false-alarm query parameter into a list of per-handler
 * statistics DTOs.
 */
package com.zw.dataservice.service.adas;

import com.zw.dataservice.dto.adas.MisinformationDTO;
import com.zw.dataservice.param.adas.MisinformationAlarmQuery;

import java.util.List;

public interface AdasAlarmMisinformationService {

    /**
     * 查询报警误报（统计信息）
     * @param queryParam 查询条件
     * @return Misinformation
     */
    List<MisinformationDTO> listAdasAlarmMisinformation(MisinformationAlarmQuery queryParam);

}
