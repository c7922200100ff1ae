/*
 * Declares three lookups that return risk dispose records: two take lists of binary media ids, and
 * one takes a single binary risk event id.
 */
package com.zw.dataservice.service.adas;

import com.zw.dataservice.dto.adas.AdasRiskDisposeRecordForm;

import java.util.List;

public interface AdasRiskEvidenceService {
    List<AdasRiskDisposeRecordForm> getEvidenceMediaList(List<byte[]> mediaIds);

    /**
     * 根据风险事件获取证据链信息
     */
    AdasRiskDisposeRecordForm getEvidenceByRiskEventId(byte[] riskEventId);

    /**
     * 根据媒体id查询媒体信息
     */
    List<AdasRiskDisposeRecordForm> queryMediaInfo(List<byte[]> mediaIds);
}
