package com.zw.db.hbase.util;

import lombok.Data;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * HBase 连接配置
 */
@Data
@Component
public class ConfigData {

    /**
     * ZooKeeper 地址，如 127.0.0.1:2181
     */
    @Value("${hbase.zookeeper.quorum}")
    private String zookeeperQuorum;

    /**
     * 表所在的 HBase 命名空间；无 schema 的 Phoenix 表在 default 命名空间
     */
    @Value("${hbase.namespace}")
    private String nameSpace;
}
