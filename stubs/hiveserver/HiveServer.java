/*
 * A stand-in for HiveServer2, not the real server: it speaks the HiveServer2 Thrift protocol (binary,
 * no SASL) on 127.0.0.1 and hands the SQL to an in-memory H2 database, one for each session. Hive's
 * "use NAME" and current_database() are turned into their H2 forms, and Hive's database "default"
 * is an H2 schema of that name. The tests start it in-process; by hand it takes the port to listen on
 * (default 10000, 0 for a free one).
 */
package hiveserver;

import java.net.InetSocketAddress;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.hadoop.hive.common.type.HiveDecimal;
import org.apache.hive.service.cli.HandleIdentifier;
import org.apache.hive.service.cli.HiveSQLException;
import org.apache.hive.service.cli.OperationHandle;
import org.apache.hive.service.cli.OperationType;
import org.apache.hive.service.cli.RowSet;
import org.apache.hive.service.cli.RowSetFactory;
import org.apache.hive.service.cli.SessionHandle;
import org.apache.hive.service.cli.TableSchema;
import org.apache.hive.service.cli.Type;
import org.apache.hive.service.cli.thrift.*;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TThreadPoolServer;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TTransportException;

public class HiveServer implements TCLIService.Iface {

    private static final Pattern USE = Pattern.compile("(?is)\\s*use\\s+(\\S+)\\s*");
    private static final Pattern CURRENT_DATABASE = Pattern.compile("(?i)current_database\\(\\)");
    private static final TStatus OK = new TStatus(TStatusCode.SUCCESS_STATUS);

    private final Map<HandleIdentifier, Session> sessions = new ConcurrentHashMap<>();
    private final Map<HandleIdentifier, Operation> operations = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final TServerSocket socket;
    private final TServer server;

    private record Session(Connection h2, TProtocolVersion protocol) {}

    // One statement or metadata call: its results and their Hive schema, or the error it ended in.
    private record Operation(Session session, TOperationHandle handle, ResultSet results, TableSchema schema,
                             SQLException error) {}

    private interface Query {
        ResultSet run(Connection h2) throws SQLException;
    }

    public HiveServer(int port) throws TTransportException {
        socket = new TServerSocket(new InetSocketAddress("127.0.0.1", port));
        server = new TThreadPoolServer(new TThreadPoolServer.Args(socket).processor(new TCLIService.Processor<>(this)));
    }

    public int port() {
        return socket.getServerSocket().getLocalPort();
    }

    public void start() {
        Thread thread = new Thread(server::serve, "hiveserver");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        server.stop();
    }

    public static void main(String[] args) throws Exception {
        HiveServer hiveServer = new HiveServer(args.length > 0 ? Integer.parseInt(args[0]) : 10000);
        System.out.println("HiveServer2 stand-in on jdbc:hive2://localhost:" + hiveServer.port() + "/default;auth=noSasl");
        hiveServer.server.serve();
    }

    private static TStatus error(SQLException e) {
        return new HiveSQLException(e.getMessage(), e.getSQLState(), e.getErrorCode(), e).toTStatus();
    }

    private static TStatus status(Operation operation) {
        return operation.error() == null ? OK : error(operation.error());
    }

    private Session session(TSessionHandle handle) {
        return sessions.get(new HandleIdentifier(handle.getSessionId()));
    }

    private Operation operation(TOperationHandle handle) {
        return operations.get(new HandleIdentifier(handle.getOperationId()));
    }

    // Runs the query in the session's database and keeps it, or its error, under a new handle.
    private Operation run(TSessionHandle sessionHandle, OperationType type, Query query) {
        Session session = session(sessionHandle);
        OperationHandle handle = new OperationHandle(type, session.protocol());
        ResultSet results = null;
        TableSchema schema = null;
        SQLException error = null;
        try {
            results = query.run(session.h2());
            if (results != null) {
                schema = schema(results.getMetaData());
            }
        } catch (SQLException e) {
            error = e;
        }
        handle.setHasResultSet(results != null);
        Operation operation = new Operation(session, handle.toTOperationHandle(), results, schema, error);
        operations.put(handle.getHandleIdentifier(), operation);
        return operation;
    }

    private static TableSchema schema(ResultSetMetaData meta) throws SQLException {
        TableSchema schema = new TableSchema();
        for (int column = 1; column <= meta.getColumnCount(); column++) {
            schema.addPrimitiveColumn(meta.getColumnLabel(column), type(meta.getColumnType(column)), null);
        }
        return schema;
    }

    private static Type type(int sqlType) {
        return switch (sqlType) {
            case Types.BOOLEAN, Types.BIT -> Type.BOOLEAN_TYPE;
            case Types.TINYINT -> Type.TINYINT_TYPE;
            case Types.SMALLINT -> Type.SMALLINT_TYPE;
            case Types.INTEGER -> Type.INT_TYPE;
            case Types.BIGINT -> Type.BIGINT_TYPE;
            case Types.REAL -> Type.FLOAT_TYPE;
            case Types.FLOAT, Types.DOUBLE -> Type.DOUBLE_TYPE;
            case Types.DECIMAL, Types.NUMERIC -> Type.DECIMAL_TYPE;
            case Types.DATE -> Type.DATE_TYPE;
            case Types.TIMESTAMP -> Type.TIMESTAMP_TYPE;
            case Types.BINARY, Types.VARBINARY, Types.LONGVARBINARY, Types.BLOB -> Type.BINARY_TYPE;
            default -> Type.STRING_TYPE;
        };
    }

    // The value of the column as the Java type that Hive's row sets take for its Hive type.
    private static Object value(ResultSet results, int column, Type type) throws SQLException {
        Object value = switch (type) {
            case BOOLEAN_TYPE -> results.getBoolean(column);
            case TINYINT_TYPE -> results.getByte(column);
            case SMALLINT_TYPE -> results.getShort(column);
            case INT_TYPE -> results.getInt(column);
            case BIGINT_TYPE -> results.getLong(column);
            case FLOAT_TYPE -> results.getFloat(column);
            case DOUBLE_TYPE -> results.getDouble(column);
            case DECIMAL_TYPE -> results.getBigDecimal(column);
            case DATE_TYPE -> results.getDate(column);
            case TIMESTAMP_TYPE -> results.getTimestamp(column);
            case BINARY_TYPE -> results.getBytes(column);
            default -> results.getString(column);
        };
        if (results.wasNull()) {
            return null;
        }
        return type == Type.DECIMAL_TYPE ? HiveDecimal.create((java.math.BigDecimal) value) : value;
    }

    private void release(Operation operation) throws SQLException {
        operations.remove(new HandleIdentifier(operation.handle().getOperationId()));
        if (operation.results() != null) {
            operation.results().close();
        }
    }

    @Override
    public TOpenSessionResp OpenSession(TOpenSessionReq req) {
        // HiveServer2 answers with the lower of its own and the client's protocol version, but
        // this stub echoes the client's version unchanged, and it ignores the username and
        // password.
        TOpenSessionResp resp = new TOpenSessionResp(OK, req.getClient_protocol());
        try {
            Connection h2 = DriverManager.getConnection("jdbc:h2:mem:;DATABASE_TO_LOWER=TRUE");
            try (Statement statement = h2.createStatement()) {
                statement.execute("CREATE SCHEMA \"default\"");
                h2.setSchema(req.getConfiguration().getOrDefault("use:database", "default"));
            } catch (SQLException e) {
                h2.close();
                throw e;
            }
            SessionHandle handle = new SessionHandle(req.getClient_protocol());
            sessions.put(handle.getHandleIdentifier(), new Session(h2, req.getClient_protocol()));
            resp.setSessionHandle(handle.toTSessionHandle());
        } catch (SQLException e) {
            resp.setStatus(error(e));
        }
        return resp;
    }

    @Override
    public TCloseSessionResp CloseSession(TCloseSessionReq req) {
        Session session = sessions.remove(new HandleIdentifier(req.getSessionHandle().getSessionId()));
        if (session != null) {
            operations.values().removeIf(operation -> operation.session() == session);
            try {
                session.h2().close();
            } catch (SQLException e) {
                return new TCloseSessionResp(error(e));
            }
        }
        return new TCloseSessionResp(OK);
    }

    @Override
    public TGetInfoResp GetInfo(TGetInfoReq req) {
        try {
            DatabaseMetaData meta = session(req.getSessionHandle()).h2().getMetaData();
            return switch (req.getInfoType()) {
                // HiveServer2 reports itself as Apache Hive and answers more info types, such as
                // server name and limits; this stub returns H2's product name and version and
                // fails on any other type.
                case CLI_DBMS_NAME -> new TGetInfoResp(OK, TGetInfoValue.stringValue(meta.getDatabaseProductName()));
                case CLI_DBMS_VER -> new TGetInfoResp(OK, TGetInfoValue.stringValue(meta.getDatabaseProductVersion()));
                default -> throw new SQLException("Unsupported info type " + req.getInfoType(), "HYC00");
            };
        } catch (SQLException e) {
            return new TGetInfoResp(error(e), TGetInfoValue.stringValue(""));
        }
    }

    @Override
    public TExecuteStatementResp ExecuteStatement(TExecuteStatementReq req) {
        // The statement always runs to the end inside this call, and runAsync and confOverlay are
        // ignored, whereas HiveServer2 can return at once and run the statement in the background.
        Matcher use = USE.matcher(req.getStatement());
        Operation operation = run(req.getSessionHandle(), OperationType.EXECUTE_STATEMENT, h2 -> {
            if (use.matches()) {
                h2.setSchema(use.group(1));
                return null;
            }
            Statement statement = h2.createStatement();
            statement.closeOnCompletion();
            if (statement.execute(CURRENT_DATABASE.matcher(req.getStatement()).replaceAll("CURRENT_SCHEMA"))) {
                return statement.getResultSet();
            }
            statement.close();
            return null;
        });
        // A failed statement still gets its handle: GetOperationStatus reports the error.
        TExecuteStatementResp resp = new TExecuteStatementResp(OK);
        resp.setOperationHandle(operation.handle());
        return resp;
    }

    @Override
    public TGetTypeInfoResp GetTypeInfo(TGetTypeInfoReq req) {
        Operation operation = run(req.getSessionHandle(), OperationType.GET_TYPE_INFO, h2 -> h2.getMetaData().getTypeInfo());
        TGetTypeInfoResp resp = new TGetTypeInfoResp(status(operation));
        resp.setOperationHandle(operation.handle());
        return resp;
    }

    @Override
    public TGetCatalogsResp GetCatalogs(TGetCatalogsReq req) {
        Operation operation = run(req.getSessionHandle(), OperationType.GET_CATALOGS, h2 -> h2.getMetaData().getCatalogs());
        TGetCatalogsResp resp = new TGetCatalogsResp(status(operation));
        resp.setOperationHandle(operation.handle());
        return resp;
    }

    @Override
    public TGetSchemasResp GetSchemas(TGetSchemasReq req) {
        Operation operation = run(req.getSessionHandle(), OperationType.GET_SCHEMAS,
                h2 -> h2.getMetaData().getSchemas(req.getCatalogName(), req.getSchemaName()));
        TGetSchemasResp resp = new TGetSchemasResp(status(operation));
        resp.setOperationHandle(operation.handle());
        return resp;
    }

    @Override
    public TGetTablesResp GetTables(TGetTablesReq req) {
        String[] types = req.getTableTypes() == null ? null : req.getTableTypes().toArray(new String[0]);
        Operation operation = run(req.getSessionHandle(), OperationType.GET_TABLES,
                h2 -> h2.getMetaData().getTables(req.getCatalogName(), req.getSchemaName(), req.getTableName(), types));
        TGetTablesResp resp = new TGetTablesResp(status(operation));
        resp.setOperationHandle(operation.handle());
        return resp;
    }

    @Override
    public TGetTableTypesResp GetTableTypes(TGetTableTypesReq req) {
        Operation operation = run(req.getSessionHandle(), OperationType.GET_TABLE_TYPES, h2 -> h2.getMetaData().getTableTypes());
        TGetTableTypesResp resp = new TGetTableTypesResp(status(operation));
        resp.setOperationHandle(operation.handle());
        return resp;
    }

    @Override
    public TGetColumnsResp GetColumns(TGetColumnsReq req) {
        Operation operation = run(req.getSessionHandle(), OperationType.GET_COLUMNS, h2 -> h2.getMetaData()
                .getColumns(req.getCatalogName(), req.getSchemaName(), req.getTableName(), req.getColumnName()));
        TGetColumnsResp resp = new TGetColumnsResp(status(operation));
        resp.setOperationHandle(operation.handle());
        return resp;
    }

    @Override
    public TGetFunctionsResp GetFunctions(TGetFunctionsReq req) {
        Operation operation = run(req.getSessionHandle(), OperationType.GET_FUNCTIONS,
                h2 -> h2.getMetaData().getFunctions(req.getCatalogName(), req.getSchemaName(), req.getFunctionName()));
        TGetFunctionsResp resp = new TGetFunctionsResp(status(operation));
        resp.setOperationHandle(operation.handle());
        return resp;
    }

    @Override
    public TGetOperationStatusResp GetOperationStatus(TGetOperationStatusReq req) {
        Operation operation = operation(req.getOperationHandle());
        TGetOperationStatusResp resp = new TGetOperationStatusResp(OK);
        if (operation.error() == null) {
            resp.setOperationState(TOperationState.FINISHED_STATE);
        } else {
            resp.setOperationState(TOperationState.ERROR_STATE);
            resp.setErrorMessage(operation.error().getMessage());
            resp.setSqlState(operation.error().getSQLState());
            resp.setErrorCode(operation.error().getErrorCode());
        }
        return resp;
    }

    @Override
    public TCancelOperationResp CancelOperation(TCancelOperationReq req) {
        // Here a cancel closes and forgets the operation, while HiveServer2 marks it cancelled and
        // keeps the handle until it is closed.
        return new TCancelOperationResp(CloseOperation(new TCloseOperationReq(req.getOperationHandle())).getStatus());
    }

    @Override
    public TCloseOperationResp CloseOperation(TCloseOperationReq req) {
        Operation operation = operation(req.getOperationHandle());
        try {
            if (operation != null) {
                release(operation);
            }
            return new TCloseOperationResp(OK);
        } catch (SQLException e) {
            return new TCloseOperationResp(error(e));
        }
    }

    @Override
    public TGetResultSetMetadataResp GetResultSetMetadata(TGetResultSetMetadataReq req) {
        TGetResultSetMetadataResp resp = new TGetResultSetMetadataResp(OK);
        resp.setSchema(operation(req.getOperationHandle()).schema().toTTableSchema());
        return resp;
    }

    @Override
    public TFetchResultsResp FetchResults(TFetchResultsReq req) {
        // The fetch orientation and fetch type are ignored: rows always continue from the cursor,
        // and a request for operation logs gets result rows, where HiveServer2 can return logs or
        // restart from the first row.
        Operation operation = operation(req.getOperationHandle());
        Type[] types = operation.schema().toTypes();
        RowSet rows = RowSetFactory.create(operation.schema(), operation.session().protocol());
        try {
            while (rows.numRows() < req.getMaxRows() && operation.results().next()) {
                Object[] row = new Object[types.length];
                for (int column = 0; column < row.length; column++) {
                    row[column] = value(operation.results(), column + 1, types[column]);
                }
                rows.addRow(row);
            }
        } catch (SQLException e) {
            return new TFetchResultsResp(error(e));
        }
        TFetchResultsResp resp = new TFetchResultsResp(OK);
        resp.setResults(rows.toTRowSet());
        return resp;
    }

    @Override
    public TGetDelegationTokenResp GetDelegationToken(TGetDelegationTokenReq req) {
        // HiveServer2 issues delegation tokens only on a Kerberos-secured server; this stub gives
        // a random UUID to any caller and ignores the owner and renewer.
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        TGetDelegationTokenResp resp = new TGetDelegationTokenResp(OK);
        resp.setDelegationToken(token);
        return resp;
    }

    @Override
    public TCancelDelegationTokenResp CancelDelegationToken(TCancelDelegationTokenReq req) {
        return new TCancelDelegationTokenResp(tokens.remove(req.getDelegationToken()) ? OK : unknownToken());
    }

    @Override
    public TRenewDelegationTokenResp RenewDelegationToken(TRenewDelegationTokenReq req) {
        return new TRenewDelegationTokenResp(tokens.contains(req.getDelegationToken()) ? OK : unknownToken());
    }

    private static TStatus unknownToken() {
        return new HiveSQLException("Unknown or cancelled delegation token").toTStatus();
    }
}
