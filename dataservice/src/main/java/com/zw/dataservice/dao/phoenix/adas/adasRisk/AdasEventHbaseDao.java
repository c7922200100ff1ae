/*
 * Declares MyBatis operations on risk event data keyed by raw byte-array IDs: fetch one event,
 * fetch several, and update a batch.
 */
package com.zw.dataservice.dao.phoenix.adas.adasRisk;

import com.zw.dataservice.dto.adas.AdasEventForm;
import com.zw.dataservice.dto.adas.AdasRiskEventInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AdasEventHbaseDao {
    AdasRiskEventInfo getInfoByEventId(@Param("id") byte[] id);

    List<AdasRiskEventInfo> listEventById(@Param("ids") List<byte[]> ids);

    void updateRiskEvent(@Param("list") List<AdasEventForm> riskEventForms);
}
