/*
 * Declares lookups for risk evidence, media files and risk event records. The evidence queries
 * take String ids, and the rest take ids as byte arrays, either singly or in lists. MyBatis hands
 * each @Param value to the statement as its key, so those names must match what the statement
 * reads.
 */
package com.zw.dataservice.dao.phoenix.adas.riskEvidence;

import com.zw.dataservice.domain.alarm.T809InfoCheckAck;
import com.zw.dataservice.domain.alarm.WarnMsgFileInfo;
import com.zw.dataservice.dto.adas.AdasRiskDisposeRecordForm;
import com.zw.dataservice.dto.adas.AdasRiskHbaseBean;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AdasRiskEvidenceHbDao {

    List<AdasRiskDisposeRecordForm> queryRiskEvidence(@Param("ids") String[] ids);


    List<String> queryBrands(@Param("ids") List<byte[]> uuidList);

    List<AdasRiskDisposeRecordForm> queryDeviceRiskEvidence(@Param("ids") String[] ids);

    AdasRiskDisposeRecordForm queryDeviceRiskEvidenceByRiskEventId(@Param("id") byte[] uuid);

    List<AdasRiskDisposeRecordForm> queryMediaInfo(@Param("ids") List<byte[]> uuidList);
    AdasRiskHbaseBean getHbaseRiskbyId(@Param("id") byte[] id);

    List<WarnMsgFileInfo> getMediaInfo(@Param("mediaIds")List<byte[]> medias);

    T809InfoCheckAck getRiskEventInfo(@Param("riskEventId")byte[] riskEventId);


}
