/*
 * Declares two event-list reads and three writes of handling data. Both list methods take string
 * keys plus a map of string parameters and may throw any checked exception. The save methods write
 * handling for a risk event, a deal record with an explicit handling time, or a batch of media
 * keys with a delete flag and user details, and each may throw IOException.
 */
package com.zw.dataservice.service.adas;

import com.zw.dataservice.dto.adas.AdasDealInfo;
import com.zw.dataservice.dto.adas.AdasEventShowDTO;
import com.zw.dataservice.dto.adas.HBaseRiskDeal;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface AdasRiskManageIntelligenceService {

    /**
     * 获取事件list（停车，异常，报警）
     */
    List<AdasEventShowDTO> getEventList(List<String> array, Map<String, String> param) throws Exception;

    /**
     * 获取事件list（停车，异常，报警）
     */
    List<AdasEventShowDTO> v1p1ListRiskEvent(List<String> array, Map<String, String> param) throws Exception;

    /**
     * 报警处理
     */
    void saveRiskEventDealInfos(HBaseRiskDeal dr) throws IOException;

    /**
     * 保存处理信息
     */
    void saveRiskDealInfos(AdasDealInfo dealInfo, long dealTime) throws IOException;

    /**
     * 保存多媒体数据处理信息
     */
    void saveRiskMediaDealInfos(List<byte[]> mediaKeys, Integer deleteFlag, String userName,
                                Integer userId, String orgName) throws IOException;

}
