// Stand-in for the Phoenix/HBase cluster, for local runs and tests: not the real cluster, but an
// in-process HBase mini cluster with Phoenix, on 127.0.0.1 with ZooKeeper on port 2181 and znode
// parent /hbase-unsecure, as the program's settings expect. Every start is an empty database.
package stubs.phoenixhbase;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hbase.HBaseCommonTestingUtility;
import org.apache.hadoop.hbase.HBaseTestingUtility;

/**
 * Starts ZooKeeper (127.0.0.1:2181) and HBase (1 master, 1 region server) on the local file
 * system, opens one Phoenix connection so that the SYSTEM tables exist, runs the statements of the
 * schema file given as first argument, prints {@code READY} and blocks until the process is ended
 * (SIGTERM shuts the cluster down through a shutdown hook).
 *
 * <p>Usage: {@code PhoenixHbaseStandIn <schema.sql> [data dir]}
 */
public final class PhoenixHbaseStandIn {

    static final String HOST = "127.0.0.1";

    static final int ZK_PORT = 2181;

    static final String ZNODE_PARENT = "/hbase-unsecure";

    static final String JDBC_URL = "jdbc:phoenix:" + HOST + ":" + ZK_PORT + ":" + ZNODE_PARENT;

    private PhoenixHbaseStandIn() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: PhoenixHbaseStandIn <schema.sql> [data dir]");
            System.exit(2);
        }
        Path schema = Paths.get(args[0]);
        List<String> statements = splitStatements(new String(Files.readAllBytes(schema), StandardCharsets.UTF_8));
        String dataDir = args.length > 1 ? args[1] : "target/phoenix-data";

        // A taken ZooKeeper port makes the mini cluster move to another one and the master die
        // later with "port out of range:-1": fail at once instead.
        checkPortFree(HOST, ZK_PORT);

        System.setProperty(HBaseCommonTestingUtility.BASE_TEST_DIRECTORY_KEY, Paths.get(dataDir).toAbsolutePath().toString());
        HBaseTestingUtility util = new HBaseTestingUtility();
        configure(util.getConfiguration());

        CountDownLatch stopped = new CountDownLatch(1);
        List<Connection> open = new ArrayList<>();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            System.out.println("stopping");
            for (Connection c : open) {
                try {
                    c.close();
                } catch (SQLException e) {
                    // closing anyway
                }
            }
            try {
                util.shutdownMiniCluster();
            } catch (IOException e) {
                e.printStackTrace();
            }
            util.cleanupTestDir();
            System.out.println("stopped");
            stopped.countDown();
        }, "standin-shutdown"));

        util.startMiniZKCluster(1, ZK_PORT);
        util.startMiniHBaseCluster(1, 1);

        // One connection inside the server first: it creates the SYSTEM tables before clients come.
        Connection connection = DriverManager.getConnection(JDBC_URL);
        open.add(connection);
        try (Statement st = connection.createStatement()) {
            for (String sql : statements) {
                st.execute(sql);
            }
        }
        connection.commit();
        System.out.println("schema: " + statements.size() + " statement(s) from " + schema);
        System.out.println("READY " + JDBC_URL);
        System.out.flush();

        stopped.await();
    }

    /**
     * Settings of the cluster: everything on 127.0.0.1, no web UIs, Phoenix's WAL codec (indexes),
     * the program's znode parent.
     */
    static void configure(Configuration conf) {
        conf.set("fs.defaultFS", "file:///");
        conf.set("hbase.zookeeper.quorum", HOST);
        conf.setInt("hbase.zookeeper.property.clientPort", ZK_PORT);
        conf.set("zookeeper.znode.parent", ZNODE_PARENT);
        conf.set("hbase.master.hostname", HOST);
        conf.set("hbase.unsafe.regionserver.hostname", HOST);
        conf.set("hbase.master.ipc.address", HOST);
        conf.set("hbase.regionserver.ipc.address", HOST);
        conf.setInt("hbase.master.info.port", -1);
        conf.setInt("hbase.regionserver.info.port", -1);
        conf.set("hbase.regionserver.wal.codec", "org.apache.hadoop.hbase.regionserver.wal.IndexedWALEditCodec");
    }

    /**
     * Statements of a schema file: lines starting with {@code --} are comments, statements end
     * with {@code ;}, blank ones are skipped.
     */
    static List<String> splitStatements(String text) {
        StringBuilder sql = new StringBuilder();
        for (String line : text.split("\r?\n")) {
            if (!line.trim().startsWith("--")) {
                sql.append(line).append('\n');
            }
        }
        List<String> statements = new ArrayList<>();
        for (String part : sql.toString().split(";")) {
            if (!part.trim().isEmpty()) {
                statements.add(part.trim());
            }
        }
        return statements;
    }

    private static void checkPortFree(String host, int port) {
        try (ServerSocket socket = new ServerSocket()) {
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(host, port));
        } catch (IOException e) {
            System.err.println("port " + host + ":" + port + " is taken (" + e.getMessage() + "): stop what uses it first");
            System.exit(1);
        }
    }
}
