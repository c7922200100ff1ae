/*
 * Declares lookups for risk reports and media records by byte-array ids, passed singly or as a
 * List. Single-row methods such as getRiskEvidenceUrl give null when no row matches, as MyBatis
 * does for one-object results.
 */
package com.zw.dataservice.dao.phoenix.adas.riskdisposerecord;

import com.zw.dataservice.dto.adas.AdasMedia;
import com.zw.dataservice.dto.adas.AdasRiskReportForm;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface AdasRiskDao {

    /**
     * 根据id查询风险库中的风险信息
     * @param riskId
     * @return
     */
    AdasRiskReportForm searchRiskReportFormById(@Param("riskId") byte[] riskId);

    /**
     * 根据ids查询风险库中的风险信息
     * @param riskIds
     * @return
     */
    List<AdasRiskReportForm> getRiskReportsByIds(@Param("riskIds") List<byte[]> riskIds);

    /**
     * 根据ids查询媒体库中的媒体信息
     * @param uuidList
     * @return
     */
    List<Map<String, String>> getMediaByIds(@Param("ids") List<byte[]> uuidList);


    String getRiskEvidenceUrl(@Param("riskId") byte[] riskId);

    List<AdasMedia> getMediaList(@Param("mediaIds") List<byte[]> mediaIds);


}
