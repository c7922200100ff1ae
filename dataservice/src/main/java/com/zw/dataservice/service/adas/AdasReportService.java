package com.zw.dataservice.service.adas;

import com.zw.dataservice.dto.adas.AdasMedia;
import com.zw.dataservice.dto.adas.AdasRiskDisposeRecordForm;
import com.zw.dataservice.dto.adas.AdasRiskDisposeRecordFormV1;
import com.zw.dataservice.dto.adas.AdasRiskEventAlarmForm;
import com.zw.dataservice.dto.adas.AdasRiskEventAlarmFormV1;
import com.zw.dataservice.dto.adas.AdasRiskReportForm;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Read access to ADAS risk, event, media and dispose-record data. Every id here is passed as raw
 * bytes, except getRiskStatus, which takes a string.
 */
public interface AdasReportService {

    List<AdasRiskDisposeRecordForm> getAdasRiskList(List<byte[]> array);

    /**
     * 根据企业UUID获取待办单
     *@param array  orgIds
     */
    List<AdasRiskDisposeRecordFormV1> getAdasRiskListV1p1(List<byte[]> array);

    List<AdasRiskEventAlarmForm> getAdasRiskEventList(List<byte[]> array);

    /**
     * Takes the same byte-id input as getAdasRiskEventList and returns AdasRiskEventAlarmFormV1
     * records.
     */
    List<AdasRiskEventAlarmFormV1> getAdasRiskEventListV1(List<byte[]> array);

    /**
     * 获取导出报表
     *@param array  riskIds
     */
    List<AdasRiskDisposeRecordForm> getExportData(List<byte[]> array);

    AdasRiskReportForm searchRiskReportFormById(@Param("riskId") byte[] riskId);

    /**
     * Returns one evidence location as a single string. getMediaList is the call for risks with
     * several attachments.
     */
    String getRiskEvidenceUrl(@Param("riskId") byte[] riskId);

    /**
     * 根据MediaId
     *@param mids  mediaIds
     */
    List<Map<String, String>> getMediaByIds(@Param("ids") List<byte[]> mids);

    /**
     * 方法描述: 根据riskId集合获取风险
     *
     * @param riskIds 风险Id
     * @return List<AdasRiskReportForm>
     */
    List<AdasRiskReportForm> getRiskReportsByIds(@Param("riskIds") List<byte[]> riskIds);

    /**
     * 获取某个风险的最近一条处理记录
     * @param riskId riskId
     * @return 风险状态
     */
    String getRiskStatus(String riskId);

    /**
     * 获取风险附件地址（需要多个URL）
     * @param mediaIds mediaIds
     * @return AdasMedia list
     */
    List<AdasMedia> getMediaList(@Param("mediaIds") List<byte[]> mediaIds);

    /**
     * 获取风险处理记录根据风险uuid
     *
     * @param riskId 风险uuid
     * @return riskDisposeRecord
     */
    AdasRiskDisposeRecordForm getRiskDisposeRecordsById(byte[] riskId);

    /**
     * 更新风险事件获取附件状态
     * @param riskId rowKey
     * @param mediaStatus 1:未获取到  2:已获取到, 已获取到，取一次即为删除
     * @return 是否更新成功
     */
    boolean updateEventAttachmentStatus(byte[] riskId, byte mediaStatus);
}
