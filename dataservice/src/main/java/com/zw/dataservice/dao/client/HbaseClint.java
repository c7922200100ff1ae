/*
 * Wraps one HbaseHelper, built at startup from the configured ZooKeeper quorum and namespace, and
 * passes reads, writes and scans through to it. The helper sits in a static field, so every
 * instance and caller shares it, and no method works before initConnection has run. Each write
 * flushes its table right after storing. Some reads catch IOException and return null instead of
 * throwing.
 */
package com.zw.dataservice.dao.client;

import com.zw.db.hbase.util.ConfigData;
import com.zw.db.hbase.util.hbaseClient.HbaseHelper;

import java.io.IOException;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.client.Scan;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * hbase 操作类
 */
@Component
public class HbaseClint {

    private final Logger logger = LoggerFactory.getLogger(HbaseClint.class);

    private ConfigData configData;

    private static HbaseHelper hbaseHelper;

    public HbaseClint(ConfigData configData) {
        this.configData = configData;
    }

    @PostConstruct
    // 初始化连接
    private void initConnection() {
        try {
            // If construction throws, the error is logged and rethrown so startup fails.
            hbaseHelper = new HbaseHelper(this.configData.getZookeeperQuorum(), "/hbase-unsecure", this.configData.getNameSpace());
        } catch (Exception e) {
            logger.error("初始化HBase服务失败！", e);
            throw new IllegalStateException("初始化HBase服务失败！", e);
        }

    }

    /**
     * Unlike getData, this lets an IOException reach the caller.
     */
    public Result[] get(String tableName, List<Get> gets) throws IOException {

        return hbaseHelper.get(tableName, gets);
    }

    /**
     * Returns null rather than an empty array when the read fails, so callers must check for null
     * before indexing.
     */
    public Result[] getData(String tableName, List<Get> gets) {
        Result[] objects1 = null;
        try {
            objects1 = hbaseHelper.get(tableName, gets);

        } catch (IOException e) {
            logger.error("查询" + tableName + "异常", e);
        }
        return objects1;
    }

    public void store(String nameSpace, String tableName, Put put) throws IOException {
        hbaseHelper.store(nameSpace, tableName, put);
        // Each store overload calls flush on the table straight after the store, and flush gets
        // only the table name, even when a namespace was passed.
        hbaseHelper.flush(tableName);
    }

    /**
     * This overload logs an IOException and throws it on, so the caller sees the failed write.
     */
    public void store(String tableName, Put put) throws IOException {
        try {
            hbaseHelper.store(tableName, put);
            hbaseHelper.flush(tableName);
        } catch (IOException e) {
            logger.error("更新" + tableName + "异常", e);
            throw e;
        }
    }

    public void store(String nameSpace, String tableName, List<Put> puts) throws IOException {
        hbaseHelper.store(nameSpace, tableName, puts);
        hbaseHelper.flush(tableName);
    }

    public void store(String tableName, List<Put> puts) throws IOException {
        hbaseHelper.store(tableName, puts);
        hbaseHelper.flush(tableName);
    }

    /**
     * On IOException this logs and returns null, so a null result may mean a failed read.
     */
    public Result get(String tableName, Get get) {
        Result result = null;
        try {
            result = hbaseHelper.get(tableName, get);
        } catch (IOException e) {
            logger.error("查询" + tableName + "异常", e);
        }
        return result;
    }

    public List<Result> scanData(String tableName, Scan scan) {
        return hbaseHelper.scanData(tableName, scan);
    }

}
