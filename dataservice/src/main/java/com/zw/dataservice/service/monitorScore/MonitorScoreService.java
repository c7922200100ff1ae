package com.zw.dataservice.service.monitorScore;

import com.zw.dataservice.domain.monitorScore.MonitorAlarmInfo;

import java.util.List;
import java.util.Map;

/**
 * Builds alarm display records from HBase rows fetched by row key.
 */
public interface MonitorScoreService {

    /**
     * 设置hbase 报警相关信息
     *
     * @param eventMaps 事件数据
     * @param page 报警数据
     * */
    List<MonitorAlarmInfo> buildRiskEventInfoFromHbase(Map<String, String> eventMaps, List<byte[]> page);
}
