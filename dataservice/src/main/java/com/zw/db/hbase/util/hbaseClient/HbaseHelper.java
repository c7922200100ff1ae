/*
 * Keeps one HBase connection, built from a ZooKeeper quorum and znode parent, and serves table
 * reads and buffered writes through it. Each get or scan opens a Table and closes it when the call
 * ends. Writes go to one BufferedMutator per namespace-qualified table, created on first use and
 * cached in a concurrent map shared by all threads. flush finds mutators by bare table name.
 */
package com.zw.db.hbase.util.hbaseClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hbase.HBaseConfiguration;
import org.apache.hadoop.hbase.HConstants;
import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.BufferedMutator;
import org.apache.hadoop.hbase.client.Connection;
import org.apache.hadoop.hbase.client.ConnectionFactory;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.client.ResultScanner;
import org.apache.hadoop.hbase.client.Scan;
import org.apache.hadoop.hbase.client.Table;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 持有一个 HBase 连接，按表读写。
 *
 * <p>写入先进入该表的缓冲（BufferedMutator），调用 flush 后才发送到服务端。
 * 不带命名空间的表名解析到构造时给定的命名空间；命名空间为空时为 HBase 的 default 命名空间。
 */
public class HbaseHelper {

    private static final Logger logger = LoggerFactory.getLogger(HbaseHelper.class);

    private final Connection connection;

    private final String nameSpace;

    /**
     * Keyed by the qualified TableName, so the same table name under two namespaces gets two
     * mutators; entries are only ever added, in getMutator.
     */
    private final Map<TableName, BufferedMutator> mutators = new ConcurrentHashMap<>();

    /**
     * @param zookeeperQuorum ZooKeeper 地址，如 127.0.0.1:2181
     * @param znodeParent     HBase 在 ZooKeeper 中的根节点，如 /hbase-unsecure
     * @param nameSpace       默认命名空间，可为 null
     * @throws IOException 建立连接失败
     */
    public HbaseHelper(String zookeeperQuorum, String znodeParent, String nameSpace) throws IOException {
        Configuration configuration = HBaseConfiguration.create();
        configuration.set(HConstants.ZOOKEEPER_QUORUM, zookeeperQuorum);
        configuration.set(HConstants.ZOOKEEPER_ZNODE_PARENT, znodeParent);
        this.nameSpace = nameSpace;
        // Connection creation can throw IOException, and in that case no helper is constructed.
        this.connection = ConnectionFactory.createConnection(configuration);
        logger.info("连接HBase成功, zookeeper: {}, znode: {}, namespace: {}", zookeeperQuorum, znodeParent, nameSpace);
    }

    public Result[] get(String tableName, List<Get> gets) throws IOException {
        // The returned Result array is in the same order as the gets list.
        try (Table table = connection.getTable(toTableName(nameSpace, tableName))) {
            return table.get(gets);
        }
    }

    public Result get(String tableName, Get get) throws IOException {
        try (Table table = connection.getTable(toTableName(nameSpace, tableName))) {
            return table.get(get);
        }
    }

    public void store(String tableName, Put put) throws IOException {
        // Uses the helper's own namespace; the three-argument overload lets a caller write to
        // another one, where null or empty means HBase's default namespace.
        store(nameSpace, tableName, put);
    }

    public void store(String nameSpace, String tableName, Put put) throws IOException {
        // mutate only queues the Put; it reaches the server on flush, or earlier when the
        // mutator's buffer fills.
        getMutator(toTableName(nameSpace, tableName)).mutate(put);
    }

    public void store(String tableName, List<Put> puts) throws IOException {
        store(nameSpace, tableName, puts);
    }

    public void store(String nameSpace, String tableName, List<Put> puts) throws IOException {
        getMutator(toTableName(nameSpace, tableName)).mutate(puts);
    }

    /**
     * 发送该表名（任一命名空间下）缓冲中的写入
     */
    public void flush(String tableName) throws IOException {
        for (Map.Entry<TableName, BufferedMutator> entry : mutators.entrySet()) {
            // Compares only the qualifier, so flush("track") flushes track in every namespace this
            // helper has written to. A table that has never been written to has no mutator, so
            // nothing happens.
            if (entry.getKey().getQualifierAsString().equals(tableName)) {
                entry.getValue().flush();
            }
        }
    }

    /**
     * 扫描表
     *
     * @return 扫描到的行；扫描失败时记录日志并返回空列表
     */
    public List<Result> scanData(String tableName, Scan scan) {
        List<Result> results = new ArrayList<>();
        // Both resources close in reverse order, the scanner before the table.
        try (Table table = connection.getTable(toTableName(nameSpace, tableName));
             ResultScanner scanner = table.getScanner(scan)) {
            for (Result result : scanner) {
                results.add(result);
            }
        } catch (IOException e) {
            logger.error("扫描" + tableName + "异常", e);
            // Rows read before the error are discarded, so a caller sees the same empty list for a
            // failed scan as for an empty table.
            return new ArrayList<>();
        }
        return results;
    }

    private BufferedMutator getMutator(TableName tableName) throws IOException {
        // Lock-free fast path for tables that already have a mutator.
        BufferedMutator mutator = mutators.get(tableName);
        if (mutator != null) {
            return mutator;
        }
        // The lookup is repeated under the lock, so two threads that both missed for a new table
        // do not each create a mutator; only one is ever cached per table.
        synchronized (mutators) {
            mutator = mutators.get(tableName);
            if (mutator == null) {
                mutator = connection.getBufferedMutator(tableName);
                mutators.put(tableName, mutator);
            }
            return mutator;
        }
    }

    private static TableName toTableName(String nameSpace, String tableName) {
        // Without a namespace, TableName.valueOf still parses a "ns:table" name itself; with one,
        // ("gps", "track") gives gps:track.
        if (nameSpace == null || nameSpace.isEmpty()) {
            return TableName.valueOf(tableName);
        }
        return TableName.valueOf(nameSpace, tableName);
    }
}
