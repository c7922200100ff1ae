package com.zw.dataservice.dao.phoenix.monitorScore;

/**
 * 监控对象评分 DAO
 */
public interface MonitorScoreDao {
}
