package com.zw.dataservice.dao.phoenix.adas.riskdisposerecord;

import org.apache.ibatis.annotations.Param;

/**
 * @Description 风险信息处理记录
 */
public interface AdasRiskDisposeRecordHBaseDao {

    /**
     * 修改风险库中风险处理状态
     * @param dealName
     * @param status
     * @param riskId
     * @param dealTime
     */
    boolean dealRisk( @Param("dealName") String dealName, @Param("status") Integer status,  @Param("riskId") byte[] riskId, @Param("dealTime") long dealTime);

    /**
     * 修改风险事件中关联的风险状态
     * @param dealer
     * @param status
     * @param riskEventId
     * @param dealTime
     * @return
     */
    boolean updateRiskStatusInEvent(@Param("dealer") String dealer,@Param("status") Integer status, @Param("riskEventId")byte[] riskEventId,@Param("dealTime")long dealTime);

    /**
     * 获取风险状态
     * @param rowKeyBytes
     * @return
     */
    String getRiskStatus(@Param("riskId") byte[] rowKeyBytes);

    /**
     * 刷新事件处理表中是否有证据状态
     * @param rowKeyBytes
     * @param evidenceStatus 1:已上传
     * @return
     */
    boolean updateEventAttachmentStatus(@Param("riskEventId")byte[] rowKeyBytes,@Param("attachmentStatus") byte evidenceStatus);
}
