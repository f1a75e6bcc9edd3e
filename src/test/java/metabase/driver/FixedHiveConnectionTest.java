package metabase.driver;

import static org.junit.jupiter.api.Assertions.*;

import clojure.lang.AFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import hiveserver.HiveServer;
import java.io.StringWriter;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.apache.hive.service.cli.thrift.TProtocolVersion;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FixedHiveConnectionTest {

    /**
     * Namespace whose vars, such as "-getHoldability" and "-init", hold the functions that the
     * connection's methods call; boundFunctionsReplaceMethods looks them up here.
     */
    private static final String NS = "metabase.driver.FixedHiveConnection";

    private static HiveServer server;
    private static String url;

    @BeforeAll
    static void startServer() throws Exception {
        server = new HiveServer(0);
        server.start();
        url = "jdbc:hive2://localhost:" + server.port() + "/default;auth=noSasl";
    }

    @AfterAll
    static void stopServer() {
        server.stop();
    }

    /**
     * Every call opens a new session on the server, and so gets a fresh H2 database.
     */
    private static FixedHiveConnection connect() throws SQLException {
        return new FixedHiveConnection(url, new Properties());
    }

    @Test
    void opensConnection() throws Exception {
        try (FixedHiveConnection conn = connect()) {
            assertFalse(conn.isClosed());
        }
        // A port that was free a moment ago and has no listener once its socket is closed, so
        // connecting to it is refused.
        int refused;
        try (ServerSocket socket = new ServerSocket(0)) {
            refused = socket.getLocalPort();
        }
        SQLException e = assertThrows(SQLException.class,
                () -> new FixedHiveConnection("jdbc:hive2://localhost:" + refused + "/default;auth=noSasl", new Properties()));
        // The test expects a refused transport to surface as an SQLException whose message starts
        // with this prefix.
        assertTrue(e.getMessage().startsWith("Could not open client transport"), e.getMessage());
    }

    @Test
    void runsStatements() throws Exception {
        try (FixedHiveConnection conn = connect(); Statement stmt = conn.createStatement()) {
            stmt.execute("CREATE TABLE people (id INT, name VARCHAR(20), score DOUBLE)");
            stmt.execute("INSERT INTO people VALUES (1, 'Ada', 9.5), (2, 'Alan', 8.0)");
            // A forward-only, read-only statement is accepted; the scroll-sensitive request
            // further down must throw.
            try (Statement forward = conn.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                 ResultSet rs = forward.executeQuery("SELECT id, name, score FROM people ORDER BY id")) {
                // Types make a round trip: H2 INTEGER goes out as Hive INT and returns as
                // Types.INTEGER, while VARCHAR(20) goes out as Hive STRING and still reads back as
                // Types.VARCHAR.
                assertEquals(Types.INTEGER, rs.getMetaData().getColumnType(1));
                assertEquals(Types.VARCHAR, rs.getMetaData().getColumnType(2));
                assertEquals(Types.DOUBLE, rs.getMetaData().getColumnType(3));
                assertTrue(rs.next());
                assertEquals(List.of(1, "Ada", 9.5), List.of(rs.getInt(1), rs.getString(2), rs.getDouble(3)));
                assertTrue(rs.next());
                assertEquals(List.of(2, "Alan", 8.0), List.of(rs.getInt(1), rs.getString(2), rs.getDouble(3)));
                // Exactly two rows, in the order given by ORDER BY id.
                assertFalse(rs.next());
            }
            assertThrows(SQLException.class,
                    () -> conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY));
            SQLException e = assertThrows(SQLException.class, () -> stmt.executeQuery("SELECT * FROM missing"));
            assertTrue(e.getMessage().contains("\"missing\" not found"), e.getMessage());
            assertEquals("42S02", e.getSQLState());
        }
    }

    @Test
    void runsPreparedStatements() throws Exception {
        try (FixedHiveConnection conn = connect()) {
            conn.createStatement().execute("CREATE TABLE cities (name VARCHAR(20), population INT)");
            try (PreparedStatement insert = conn.prepareStatement("INSERT INTO cities VALUES (?, ?)")) {
                insert.setString(1, "Oslo");
                insert.setInt(2, 700);
                // Binding setString and setInt fills the two placeholders, so this inserts
                // ('Oslo', 700).
                insert.execute();
            }
            try (PreparedStatement select = conn.prepareStatement("SELECT population FROM cities WHERE name = ?")) {
                select.setString(1, "Oslo");
                ResultSet rs = select.executeQuery();
                assertTrue(rs.next());
                assertEquals(700, rs.getInt(1));
                assertFalse(rs.next());
            }
        }
    }

    @Test
    void readsMetaData() throws Exception {
        try (FixedHiveConnection conn = connect()) {
            conn.createStatement().execute("CREATE TABLE orders (id INT, total DECIMAL(10, 2))");
            DatabaseMetaData meta = conn.getMetaData();
            assertEquals("H2", meta.getDatabaseProductName());
            // "%" matches every table in "default"; because the session is fresh, orders is the
            // only one.
            try (ResultSet tables = meta.getTables(null, "default", "%", null)) {
                assertTrue(tables.next());
                assertEquals("orders", tables.getString("TABLE_NAME"));
                assertFalse(tables.next());
            }
            List<String> columns = new ArrayList<>();
            try (ResultSet rs = meta.getColumns(null, "default", "orders", null)) {
                while (rs.next()) {
                    columns.add(rs.getString("COLUMN_NAME"));
                }
            }
            // Columns must come back in declaration order.
            assertEquals(List.of("id", "total"), columns);
        }
    }

    @Test
    void setsSchema() throws Exception {
        try (FixedHiveConnection conn = connect()) {
            assertEquals("default", conn.getSchema());
            conn.createStatement().execute("CREATE SCHEMA sales");
            conn.setSchema("sales");
            assertEquals("sales", conn.getSchema());
            // An empty schema name must be rejected rather than switching to no schema.
            assertThrows(SQLException.class, () -> conn.setSchema(""));
        }
    }

    @Test
    void answersSessionSettingsAsHiveConnection() throws Exception {
        try (FixedHiveConnection conn = connect()) {
            // The test expects these answers to match Hive's own connection: autocommit on, no
            // transaction support, not read-only and no warnings.
            assertTrue(conn.getAutoCommit());
            assertEquals(Connection.TRANSACTION_NONE, conn.getTransactionIsolation());
            assertFalse(conn.isReadOnly());
            assertNull(conn.getWarnings());
        }
    }

    @Test
    void closes() throws Exception {
        FixedHiveConnection conn = connect();
        conn.close();
        assertTrue(conn.isClosed());
        // Once closed, the connection must refuse to create statements.
        assertThrows(SQLException.class, conn::createStatement);
    }

    @Test
    void handlesDelegationTokens() throws Exception {
        try (FixedHiveConnection conn = connect()) {
            String token = conn.getDelegationToken("alice", "bob");
            assertNotEquals(token, conn.getDelegationToken("alice", "bob"));
            conn.renewDelegationToken(token);
            conn.cancelDelegationToken(token);
            // After cancelling, the server no longer knows the token, so renewing it fails.
            assertThrows(SQLException.class, () -> conn.renewDelegationToken(token));
        }
    }

    @Test
    void returnsNegotiatedProtocol() throws Exception {
        try (FixedHiveConnection conn = connect()) {
            assertEquals(TProtocolVersion.HIVE_CLI_SERVICE_PROTOCOL_V8, conn.getProtocol());
        }
    }

    @Test
    void mainPrintsRowsOrUsage() {
        StringWriter out = new StringWriter();
        // Binds Clojure's *out* to the writer, so anything main prints is captured; the binding is
        // popped in finally so it does not leak onto this thread for other tests.
        Var.pushThreadBindings(RT.map(RT.OUT, out));
        try {
            FixedHiveConnection.main(new String[] {url, "CREATE TABLE t (id INT, name VARCHAR(10))",
                    "INSERT INTO t VALUES (1, 'a'), (2, 'b')", "SELECT id, name FROM t ORDER BY id"});
            // Called with no arguments, main prints a usage line instead of running anything.
            FixedHiveConnection.main(new String[0]);
        } finally {
            Var.popThreadBindings();
        }
        List<String> lines = out.toString().lines().toList();
        // Only the SELECT prints, one tab-separated line per row; CREATE and INSERT print nothing,
        // so the output is two rows and one usage line, three lines in all.
        assertEquals(List.of("1\ta", "2\tb"), lines.subList(0, 2));
        assertTrue(lines.get(2).startsWith("Usage:"), lines.get(2));
        assertEquals(3, lines.size());
    }

    @Test
    void boundFunctionsReplaceMethods() throws Exception {
        Var holdability = RT.var(NS, "-getHoldability");
        Var prepareString = RT.var(NS, "-prepareStatement-String");
        Var prepare = RT.var(NS, "-prepareStatement");
        Var init = RT.var(NS, "-init");
        // Var roots are global, so the original functions are saved here and bound back in
        // finally, even if an assertion fails.
        Object[] saved = {holdability.getRawRoot(), prepareString.getRawRoot(), prepare.getRawRoot(), init.getRawRoot()};
        try (FixedHiveConnection conn = connect()) {
            // The open connection calls whatever the var holds at call time, so rebinding changes
            // its behaviour at once; the function's Long 2 comes back as the int 2.
            holdability.bindRoot(new AFn() {
                public Object invoke(Object c) {
                    return 2L;
                }
            });
            assertEquals(2, conn.getHoldability());
            SQLException failure = new SQLException("bound");
            holdability.bindRoot(new AFn() {
                public Object invoke(Object c) {
                    // sneakyThrow lets the checked SQLException leave invoke; assertSame shows it
                    // reaches the caller as the same object, not wrapped.
                    throw Util.sneakyThrow(failure);
                }
            });
            assertSame(failure, assertThrows(SQLException.class, conn::getHoldability));
            // With a null root the method falls back to throwing "Method not supported".
            holdability.bindRoot(null);
            assertEquals("Method not supported", assertThrows(SQLException.class, conn::getHoldability).getMessage());

            List<List<Object>> calls = new ArrayList<>();
            // The one-argument prepareStatement calls the var named with its parameter type, while
            // the overload with generated keys calls the shared var; the recorded calls prove each
            // overload went to its own var with the connection first.
            prepareString.bindRoot(new AFn() {
                public Object invoke(Object c, Object sql) {
                    calls.add(List.of("specific", c, sql));
                    return null;
                }
            });
            prepare.bindRoot(new AFn() {
                public Object invoke(Object c, Object sql, Object keys) {
                    calls.add(List.of("shared", c, sql, keys));
                    return null;
                }
            });
            assertNull(conn.prepareStatement("SELECT 1"));
            assertNull(conn.prepareStatement("SELECT 2", Statement.RETURN_GENERATED_KEYS));
            assertEquals(List.of(List.of("specific", conn, "SELECT 1"),
                    List.of("shared", conn, "SELECT 2", Statement.RETURN_GENERATED_KEYS)), calls);

            // Without an -init function the constructor throws an UnsupportedOperationException
            // that names the var; the connection that is already open is unaffected.
            init.unbindRoot();
            UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class, FixedHiveConnectionTest::connect);
            assertTrue(e.getMessage().contains("-init"), e.getMessage());
        } finally {
            holdability.bindRoot(saved[0]);
            prepareString.bindRoot(saved[1]);
            prepare.bindRoot(saved[2]);
            init.bindRoot(saved[3]);
        }
    }
}
