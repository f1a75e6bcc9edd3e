package metabase.driver;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLXML;
import java.sql.ShardingKey;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * Connection that sends each overridden JDBC method to a Clojure function in the namespace
 * metabase.driver.FixedHiveConnection. The function is named after the method with a leading dash
 * and receives this connection first, then the method's arguments. When no function is bound, the
 * HiveConnection version runs instead. A bound function therefore replaces the inherited behavior
 * entirely rather than wrapping it.
 */
public class FixedHiveConnection extends org.apache.hive.jdbc.HiveConnection {

    /**
     * internPrivate finds or creates the Var, so it can exist before the namespace is loaded,
     * still unbound. This is why every lookup checks isBound on each call instead of caching the
     * function once.
     */
    private static final Var initVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-init");

    // Calls -init; the first element of its result holds the superclass constructor arguments.
    private static Object initArgs(String url, Properties info) {
        // The Var is read on every construction, so redefining -init affects the next connection
        // without reloading this class.
        Object temp;
        // isBound is true for a root value or a thread binding, and get returns the thread binding
        // when one exists.
        if (initVar.isBound()) {
            temp = initVar.get();
        } else {
            temp = null;
        }
        // Covers both an unbound Var and one bound to nil. In either case no connection can be
        // built, because the superclass needs the arguments that -init supplies.
        if (temp == null) {
            throw new UnsupportedOperationException("metabase.driver.FixedHiveConnection/-init not defined");
        }
        // -init must return an indexed value whose first element is itself indexed, for example
        // [[url props] state]. Elements after the first are dropped, because this class keeps no
        // state field. An empty vector makes nth throw IndexOutOfBoundsException.
        return RT.nth(((IFn)temp).invoke(url, info), 0);
    }

    /**
     * Java requires the superclass constructor call to come first. The -init call therefore runs
     * inside the argument of this(...), and its result is handed on to the private constructor.
     */
    public FixedHiveConnection(String url, Properties info) throws java.sql.SQLException {
        this(initArgs(url, info));
    }

    /**
     * Element 0 must be a String and element 1 a Properties, or a cast throws ClassCastException
     * before the superclass constructor runs. Elements past index 1 are ignored.
     */
    private FixedHiveConnection (Object args) throws java.sql.SQLException {
        super(((String)RT.nth(args, 0)), ((Properties)RT.nth(args, 1)));
    }

    private static final Var mainVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-main");

    /**
     * Passes the command-line arguments to -main as separate arguments. With no arguments, RT.seq
     * yields nil and -main is applied to zero arguments. There is no fallback here: if -main is
     * missing, the program stops with UnsupportedOperationException.
     */
    public static void main(String[] args) {
        Object temp;
        if (mainVar.isBound()) {
            temp = mainVar.get();
        } else {
            temp = null;
        }
        if (temp == null) {
            throw new UnsupportedOperationException("metabase.driver.FixedHiveConnection/-main not defined");
        }
        ((IFn)temp).applyTo(RT.seq(args));
    }

    private static final Var createClobVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-createClob");

    @Override
    public Clob createClob() {
        try {
            Object temp;
            if (createClobVar.isBound()) {
                temp = createClobVar.get();
            } else {
                temp = null;
            }
            // A Var bound to nil is treated like an unbound one, so rebinding to nil restores the
            // inherited behavior.
            if (temp != null) {
                // A nil result passes through as null. A result of any other type than Clob throws
                // ClassCastException, which is rethrown below.
                return ((Clob)((IFn)temp).invoke(this));
            }
            else
            {
                return super.createClob();
            }
        } catch (Throwable t) {
            // Catches everything, including SQLException from the superclass and whatever the
            // function throws, and rethrows it as is. The override declares no checked exceptions,
            // so this is how a SQLException still reaches JDBC callers.
            throw rethrow(t);
        }
    }

    private static final Var getAutoCommitVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-getAutoCommit");

    @Override
    public boolean getAutoCommit() {
        try {
            Object temp;
            if (getAutoCommitVar.isBound()) {
                temp = getAutoCommitVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // The function must return a Boolean. nil gives a NullPointerException and any
                // other type a ClassCastException, and both are rethrown below.
                return ((Boolean)((IFn)temp).invoke(this)).booleanValue();
            }
            else
            {
                return super.getAutoCommit();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var setTypeMapVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setTypeMap");

    @Override
    public void setTypeMap(Map map) {
        try {
            Object temp;
            if (setTypeMapVar.isBound()) {
                temp = setTypeMapVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                ((IFn)temp).invoke(this, map);
            }
            else
            {
                super.setTypeMap(map);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Shared fallback for both setShardingKey overloads. It is called with the connection plus one
     * or two keys.
     */
    private static final Var setShardingKeyVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setShardingKey");

    @Override
    public void setShardingKey(ShardingKey shardingKey) {
        try {
            // Looks first for -setShardingKey-ShardingKey, which is specific to this one-key
            // overload, then for the shared -setShardingKey. That field is declared further down
            // in the class, which is fine: every static field is set during class initialization,
            // before any instance exists.
            Object temp;
            if (setShardingKeyShardingKeyVar.isBound()) {
                temp = setShardingKeyShardingKeyVar.get();
            } else {
                temp = null;
            }
            if (temp == null) {
                if (setShardingKeyVar.isBound()) {
                    temp = setShardingKeyVar.get();
                }
            }
            if (temp != null) {
                ((IFn)temp).invoke(this, shardingKey);
            }
            else
            {
                super.setShardingKey(shardingKey);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var setReadOnlyVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setReadOnly");

    @Override
    public void setReadOnly(boolean readOnly) {
        try {
            Object temp;
            if (setReadOnlyVar.isBound()) {
                temp = setReadOnlyVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                ((IFn)temp).invoke(this, Boolean.valueOf(readOnly));
            }
            else
            {
                super.setReadOnly(readOnly);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var getTransactionIsolationVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-getTransactionIsolation");

    @Override
    public int getTransactionIsolation() {
        try {
            Object temp;
            if (getTransactionIsolationVar.isBound()) {
                temp = getTransactionIsolationVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // Any Number is accepted and narrowed to int. For example, a Long 4294967298 keeps
                // its low 32 bits and becomes 2, and a Double 2.9 becomes 2. nil throws
                // NullPointerException.
                return ((Number)((IFn)temp).invoke(this)).intValue();
            }
            else
            {
                return super.getTransactionIsolation();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Shared fallback for both setSavepoint overloads. It is called with the connection alone, or
     * with the connection and a name.
     */
    private static final Var setSavepointVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setSavepoint");

    /**
     * Shared fallback for both setShardingKeyIfValid overloads. It is called with 3 or 4
     * arguments, the timeout last as an Integer, and must return a Boolean.
     */
    private static final Var setShardingKeyIfValidVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setShardingKeyIfValid");

    private static final Var setShardingKeyIfValidShardingKeyIntVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setShardingKeyIfValid-ShardingKey-int");

    @Override
    public boolean setShardingKeyIfValid(ShardingKey shardingKey, int timeout) {
        try {
            Object temp;
            if (setShardingKeyIfValidShardingKeyIntVar.isBound()) {
                temp = setShardingKeyIfValidShardingKeyIntVar.get();
            } else {
                temp = null;
            }
            if (temp == null) {
                if (setShardingKeyIfValidVar.isBound()) {
                    temp = setShardingKeyIfValidVar.get();
                }
            }
            if (temp != null) {
                // The timeout goes last, boxed to Integer. A nil result throws
                // NullPointerException when unboxed.
                return ((Boolean)((IFn)temp).invoke(this, shardingKey, Integer.valueOf(timeout))).booleanValue();
            }
            else
            {
                return super.setShardingKeyIfValid(shardingKey, timeout);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var nativeSQLVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-nativeSQL");

    @Override
    public String nativeSQL(String sql) {
        try {
            Object temp;
            if (nativeSQLVar.isBound()) {
                temp = nativeSQLVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // The result must be a String or nil.
                return ((String)((IFn)temp).invoke(this, sql));
            }
            else
            {
                return super.nativeSQL(sql);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var clearWarningsVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-clearWarnings");

    @Override
    public void clearWarnings() {
        try {
            Object temp;
            if (clearWarningsVar.isBound()) {
                temp = clearWarningsVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                ((IFn)temp).invoke(this);
            }
            else
            {
                super.clearWarnings();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Shared fallback for all six prepareStatement overloads. It is consulted only when the
     * overload-specific Var is unbound or nil. Its function is called with 2 to 5 arguments. At 3
     * arguments the third may be an Integer, an int array or a String array, so the function must
     * tell them apart by type.
     */
    private static final Var prepareStatementVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-prepareStatement");

    private static final Var toStringVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-toString");

    @Override
    public String toString() {

        // Object.toString declares no checked exceptions, so there is no try block here. Whatever
        // the function throws propagates directly.
        Object temp;
        if (toStringVar.isBound()) {
            temp = toStringVar.get();
        } else {
            temp = null;
        }
        if (temp != null) {
            return ((String)((IFn)temp).invoke(this));
        }
        else
        {
            return super.toString();
        }
    }

    private static final Var getWarningsVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-getWarnings");

    @Override
    public java.sql.SQLWarning getWarnings() {
        try {
            Object temp;
            if (getWarningsVar.isBound()) {
                temp = getWarningsVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // The result must be a SQLWarning or nil, and null means no warnings.
                return ((java.sql.SQLWarning)((IFn)temp).invoke(this));
            }
            else
            {
                return super.getWarnings();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Shared fallback for both setClientInfo overloads. It is called with (connection, name,
     * value) or (connection, properties).
     */
    private static final Var setClientInfoVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setClientInfo");

    /**
     * Shared fallback for both getClientInfo overloads. It must return a String when given a name
     * and a Properties when given only the connection, to match the casts.
     */
    private static final Var getClientInfoVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-getClientInfo");

    private static final Var unwrapVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-unwrap");

    @Override
    public Object unwrap(Class iface) {
        try {
            Object temp;
            if (unwrapVar.isBound()) {
                temp = unwrapVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // The result is returned without a cast, so the caller receives whatever the
                // function returns for iface.
                return ((IFn)temp).invoke(this, iface);
            }
            else
            {
                return super.unwrap(iface);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var getDelegationTokenVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-getDelegationToken");

    @Override
    public String getDelegationToken(String owner, String renewer) {
        try {
            Object temp;
            if (getDelegationTokenVar.isBound()) {
                temp = getDelegationTokenVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // The owner and renewer are passed in that order, and the result must be a String
                // or nil.
                return ((String)((IFn)temp).invoke(this, owner, renewer));
            }
            else
            {
                return super.getDelegationToken(owner, renewer);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var cancelDelegationTokenVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-cancelDelegationToken");

    @Override
    public void cancelDelegationToken(String token) {
        try {
            Object temp;
            if (cancelDelegationTokenVar.isBound()) {
                temp = cancelDelegationTokenVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                ((IFn)temp).invoke(this, token);
            }
            else
            {
                super.cancelDelegationToken(token);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var createNClobVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-createNClob");

    @Override
    public NClob createNClob() {
        try {
            Object temp;
            if (createNClobVar.isBound()) {
                temp = createNClobVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // The result must be an NClob or nil.
                return ((NClob)((IFn)temp).invoke(this));
            }
            else
            {
                return super.createNClob();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var releaseSavepointVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-releaseSavepoint");

    @Override
    public void releaseSavepoint(java.sql.Savepoint savepoint) {
        try {
            Object temp;
            if (releaseSavepointVar.isBound()) {
                temp = releaseSavepointVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                ((IFn)temp).invoke(this, savepoint);
            }
            else
            {
                super.releaseSavepoint(savepoint);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var createSQLXMLVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-createSQLXML");

    @Override
    public SQLXML createSQLXML() {
        try {
            Object temp;
            if (createSQLXMLVar.isBound()) {
                temp = createSQLXMLVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // The result must be a SQLXML or nil.
                return ((SQLXML)((IFn)temp).invoke(this));
            }
            else
            {
                return super.createSQLXML();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var beginRequestVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-beginRequest");

    @Override
    public void beginRequest() {
        try {
            Object temp;
            if (beginRequestVar.isBound()) {
                temp = beginRequestVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                ((IFn)temp).invoke(this);
            }
            else
            {
                super.beginRequest();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var closeVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-close");

    @Override
    public void close() {
        try {
            Object temp;
            if (closeVar.isBound()) {
                temp = closeVar.get();
            } else {
                temp = null;
            }
            // A bound -close replaces the superclass close. The inherited close runs only when
            // nothing is bound.
            if (temp != null) {
                ((IFn)temp).invoke(this);
            }
            else
            {
                super.close();
            }
        } catch (Throwable t) {
            // Any failure while closing, including SQLException, escapes unchecked through
            // rethrow.
            throw rethrow(t);
        }
    }

    /**
     * Shared fallback for the three prepareCall overloads. It is called with 2, 4 or 5 arguments:
     * the connection, the SQL, and zero, two or three boxed ints.
     */
    private static final Var prepareCallVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-prepareCall");

    private static final Var setTransactionIsolationVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setTransactionIsolation");

    @Override
    public void setTransactionIsolation(int level) {
        try {
            Object temp;
            if (setTransactionIsolationVar.isBound()) {
                temp = setTransactionIsolationVar.get();
            } else {
                temp = null;
            }
            // The level is boxed to Integer, and the function sees it unchanged with no range
            // check here.
            if (temp != null) {
                ((IFn)temp).invoke(this, Integer.valueOf(level));
            }
            else
            {
                super.setTransactionIsolation(level);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var commitVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-commit");

    @Override
    public void commit() {
        try {
            Object temp;
            if (commitVar.isBound()) {
                temp = commitVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                ((IFn)temp).invoke(this);
            }
            else
            {
                super.commit();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Shared fallback for the three createStatement overloads. It is called with 1, 3 or 4
     * arguments: the connection plus zero, two or three boxed ints.
     */
    private static final Var createStatementVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-createStatement");

    private static final Var isClosedVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-isClosed");

    @Override
    public boolean isClosed() {
        try {
            Object temp;
            if (isClosedVar.isBound()) {
                temp = isClosedVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // The function must return a Boolean, and nil throws NullPointerException.
                return ((Boolean)((IFn)temp).invoke(this)).booleanValue();
            }
            else
            {
                return super.isClosed();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var createBlobVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-createBlob");

    @Override
    public Blob createBlob() {
        try {
            Object temp;
            if (createBlobVar.isBound()) {
                temp = createBlobVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // The result must be a Blob or nil.
                return ((Blob)((IFn)temp).invoke(this));
            }
            else
            {
                return super.createBlob();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var getCatalogVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-getCatalog");

    @Override
    public String getCatalog() {
        try {
            Object temp;
            if (getCatalogVar.isBound()) {
                temp = getCatalogVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // The result must be a String or nil.
                return ((String)((IFn)temp).invoke(this));
            }
            else
            {
                return super.getCatalog();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var setSchemaVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setSchema");

    @Override
    public void setSchema(String schema) {
        try {
            Object temp;
            if (setSchemaVar.isBound()) {
                temp = setSchemaVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                ((IFn)temp).invoke(this, schema);
            }
            else
            {
                super.setSchema(schema);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var getSchemaVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-getSchema");

    @Override
    public String getSchema() {
        try {
            Object temp;
            if (getSchemaVar.isBound()) {
                temp = getSchemaVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // The result must be a String or nil.
                return ((String)((IFn)temp).invoke(this));
            }
            else
            {
                return super.getSchema();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var getMetaDataVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-getMetaData");

    @Override
    public java.sql.DatabaseMetaData getMetaData() {
        try {
            Object temp;
            if (getMetaDataVar.isBound()) {
                temp = getMetaDataVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // The result must be a DatabaseMetaData or nil.
                return ((java.sql.DatabaseMetaData)((IFn)temp).invoke(this));
            }
            else
            {
                return super.getMetaData();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var isValidVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-isValid");

    @Override
    public boolean isValid(int timeout) {
        try {
            Object temp;
            if (isValidVar.isBound()) {
                temp = isValidVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // The timeout is boxed to Integer, and the result must be a Boolean.
                return ((Boolean)((IFn)temp).invoke(this, Integer.valueOf(timeout))).booleanValue();
            }
            else
            {
                return super.isValid(timeout);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var setCatalogVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setCatalog");

    @Override
    public void setCatalog(String catalog) {
        try {
            Object temp;
            if (setCatalogVar.isBound()) {
                temp = setCatalogVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                ((IFn)temp).invoke(this, catalog);
            }
            else
            {
                super.setCatalog(catalog);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var cloneVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-clone");

    @Override
    public Object clone() {
        try {
            Object temp;
            if (cloneVar.isBound()) {
                temp = cloneVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // The result is returned without a cast. Checked exceptions from super.clone pass
                // through rethrow unchanged.
                return ((IFn)temp).invoke(this);
            }
            else
            {
                return super.clone();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var getProtocolVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-getProtocol");

    @Override
    public org.apache.hive.service.cli.thrift.TProtocolVersion getProtocol() {
        // No try block, so exceptions from the function propagate directly. The result is cast to
        // TProtocolVersion, and nil passes through.
        Object temp;
        if (getProtocolVar.isBound()) {
            temp = getProtocolVar.get();
        } else {
            temp = null;
        }
        if (temp != null) {
            return ((org.apache.hive.service.cli.thrift.TProtocolVersion)((IFn)temp).invoke(this));
        }
        else
        {
            return super.getProtocol();
        }
    }

    private static final Var hashCodeVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-hashCode");

    @Override
    public int hashCode() {

        // No try block. A Number result is narrowed to int as in getTransactionIsolation, and nil
        // throws NullPointerException.
        Object temp;
        if (hashCodeVar.isBound()) {
            temp = hashCodeVar.get();
        } else {
            temp = null;
        }
        if (temp != null) {
            return ((Number)((IFn)temp).invoke(this)).intValue();
        }
        else
        {
            return super.hashCode();
        }
    }

    private static final Var renewDelegationTokenVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-renewDelegationToken");

    @Override
    public void renewDelegationToken(String token) {
        try {
            Object temp;
            if (renewDelegationTokenVar.isBound()) {
                temp = renewDelegationTokenVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                ((IFn)temp).invoke(this, token);
            }
            else
            {
                super.renewDelegationToken(token);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var setHoldabilityVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setHoldability");

    @Override
    public void setHoldability(int holdability) {
        try {
            Object temp;
            if (setHoldabilityVar.isBound()) {
                temp = setHoldabilityVar.get();
            } else {
                temp = null;
            }
            // The holdability is boxed to Integer and passed unchecked.
            if (temp != null) {
                ((IFn)temp).invoke(this, Integer.valueOf(holdability));
            }
            else
            {
                super.setHoldability(holdability);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Shared fallback for both rollback overloads. It is called with the connection alone, or with
     * the connection and a Savepoint.
     */
    private static final Var rollbackVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-rollback");

    private static final Var getTypeMapVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-getTypeMap");

    @Override
    public java.util.Map getTypeMap() {

        try {
            Object temp;
            if (getTypeMapVar.isBound()) {
                temp = getTypeMapVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // The result must be a Map or nil, and no element types are checked.
                return ((java.util.Map)((IFn)temp).invoke(this));
            }
            else
            {
                return super.getTypeMap();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var abortVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-abort");

    @Override
    public void abort(Executor executor) {
        try {
            Object temp;
            if (abortVar.isBound()) {
                temp = abortVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                ((IFn)temp).invoke(this, executor);
            }
            else
            {
                super.abort(executor);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var getHoldabilityVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-getHoldability");

    @Override
    public int getHoldability() {
        try {
            Object temp;
            if (getHoldabilityVar.isBound()) {
                temp = getHoldabilityVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // Narrowed to int like the other int getters, and nil throws NullPointerException.
                return ((Number)((IFn)temp).invoke(this)).intValue();
            }
            else
            {
                return super.getHoldability();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var createStructVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-createStruct");

    @Override
    public Struct createStruct(String typeName, Object[] attributes) {
        try {
            Object temp;
            if (createStructVar.isBound()) {
                temp = createStructVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // The attributes array is passed as the same array object. The result must be a
                // Struct or nil.
                return ((Struct)((IFn)temp).invoke(this, typeName, attributes));
            }
            else
            {
                return super.createStruct(typeName, attributes);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var isReadOnlyVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-isReadOnly");

    @Override
    public boolean isReadOnly() {
        try {
            Object temp;
            if (isReadOnlyVar.isBound()) {
                temp = isReadOnlyVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // The function must return a Boolean, and nil throws NullPointerException.
                return ((Boolean)((IFn)temp).invoke(this)).booleanValue();
            }
            else
            {
                return super.isReadOnly();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var setAutoCommitVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setAutoCommit");

    @Override
    public void setAutoCommit(boolean autoCommit) {
        try {
            Object temp;
            if (setAutoCommitVar.isBound()) {
                temp = setAutoCommitVar.get();
            } else {
                temp = null;
            }
            // The flag is boxed to Boolean before the call. A bound -setAutoCommit fully replaces
            // the superclass setter.
            if (temp != null) {
                ((IFn)temp).invoke(this, Boolean.valueOf(autoCommit));
            }
            else
            {
                super.setAutoCommit(autoCommit);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var equalsVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-equals");

    @Override
    public boolean equals(Object other) {

        // No try block. Binding -equals leaves hashCode on its own Var. Object's contract requires
        // equal connections to have equal hash codes, so both Vars must agree.
        Object temp;
        if (equalsVar.isBound()) {
            temp = equalsVar.get();
        } else {
            temp = null;
        }
        if (temp != null) {
            return ((Boolean)((IFn)temp).invoke(this, other)).booleanValue();
        }
        else
        {
            return super.equals(other);
        }
    }

    private static final Var endRequestVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-endRequest");

    @Override
    public void endRequest() {
        try {
            Object temp;
            if (endRequestVar.isBound()) {
                temp = endRequestVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                ((IFn)temp).invoke(this);
            }
            else
            {
                super.endRequest();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var getNetworkTimeoutVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-getNetworkTimeout");

    @Override
    public int getNetworkTimeout() {
        try {
            Object temp;
            if (getNetworkTimeoutVar.isBound()) {
                temp = getNetworkTimeoutVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // A Number result is narrowed to int, and nil throws NullPointerException.
                return ((Number)((IFn)temp).invoke(this)).intValue();
            }
            else
            {
                return super.getNetworkTimeout();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var isWrapperForVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-isWrapperFor");

    @Override
    public boolean isWrapperFor(Class iface) {
        try {
            Object temp;
            if (isWrapperForVar.isBound()) {
                temp = isWrapperForVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // The function must return a Boolean, and nil throws NullPointerException.
                return ((Boolean)((IFn)temp).invoke(this, iface)).booleanValue();
            }
            else
            {
                return super.isWrapperFor(iface);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var setNetworkTimeoutVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setNetworkTimeout");

    @Override
    public void setNetworkTimeout(Executor executor, int milliseconds) {
        try {
            Object temp;
            if (setNetworkTimeoutVar.isBound()) {
                temp = setNetworkTimeoutVar.get();
            } else {
                temp = null;
            }
            // The executor comes first, then the timeout boxed as Integer, in the same order as
            // the Java parameters.
            if (temp != null) {
                ((IFn)temp).invoke(this, executor, Integer.valueOf(milliseconds));
            }
            else
            {
                super.setNetworkTimeout(executor, milliseconds);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var createArrayOfVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-createArrayOf");

    @Override
    public Array createArrayOf(String typeName, Object[] elements) {
        try {
            Object temp;
            if (createArrayOfVar.isBound()) {
                temp = createArrayOfVar.get();
            } else {
                temp = null;
            }
            if (temp != null) {
                // The elements array is passed as the same array object. The result must be an
                // Array or nil.
                return ((Array)((IFn)temp).invoke(this, typeName, elements));
            }
            else
            {
                return super.createArrayOf(typeName, elements);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var setShardingKeyShardingKeyVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setShardingKey-ShardingKey");

    private static final Var setShardingKeyShardingKeyShardingKeyVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setShardingKey-ShardingKey-ShardingKey");

    @Override
    public void setShardingKey(ShardingKey shardingKey, ShardingKey superShardingKey) {
        try {
            Object temp;
            if (setShardingKeyShardingKeyShardingKeyVar.isBound()) {
                temp = setShardingKeyShardingKeyShardingKeyVar.get();
            } else {
                temp = null;
            }
            // Falls back to the shared -setShardingKey, which is called here with three arguments.
            if (temp == null) {
                if (setShardingKeyVar.isBound()) {
                    temp = setShardingKeyVar.get();
                }
            }
            if (temp != null) {
                ((IFn)temp).invoke(this, shardingKey, superShardingKey);
            }
            else
            {
                super.setShardingKey(shardingKey, superShardingKey);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var setSavepointNoArgVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setSavepoint-void");

    @Override
    public java.sql.Savepoint setSavepoint() {
        try {
            Object temp;
            if (setSavepointNoArgVar.isBound()) {
                temp = setSavepointNoArgVar.get();
            } else {
                temp = null;
            }
            // -setSavepoint-void applies only to this no-argument overload. The shared Var is
            // tried next, with the connection as its only argument.
            if (temp == null) {
                if (setSavepointVar.isBound()) {
                    temp = setSavepointVar.get();
                }
            }
            if (temp != null) {
                return ((java.sql.Savepoint)((IFn)temp).invoke(this));
            }
            else
            {
                return super.setSavepoint();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var setSavepointStringVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setSavepoint-String");

    @Override
    public java.sql.Savepoint setSavepoint(String name) {
        try {
            Object temp;
            if (setSavepointStringVar.isBound()) {
                temp = setSavepointStringVar.get();
            } else {
                temp = null;
            }
            // The shared -setSavepoint is called here with two arguments, the second being the
            // name.
            if (temp == null) {
                if (setSavepointVar.isBound()) {
                    temp = setSavepointVar.get();
                }
            }
            if (temp != null) {
                return ((java.sql.Savepoint)((IFn)temp).invoke(this, name));
            }
            else
            {
                return super.setSavepoint(name);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var setShardingKeyIfValidShardingKeyShardingKeyIntVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setShardingKeyIfValid-ShardingKey-ShardingKey-int");

    @Override
    public boolean setShardingKeyIfValid(ShardingKey shardingKey, ShardingKey superShardingKey, int timeout) {
        try {
            Object temp;
            if (setShardingKeyIfValidShardingKeyShardingKeyIntVar.isBound()) {
                temp = setShardingKeyIfValidShardingKeyShardingKeyIntVar.get();
            } else {
                temp = null;
            }
            // The shared -setShardingKeyIfValid is called here with four arguments.
            if (temp == null) {
                if (setShardingKeyIfValidVar.isBound()) {
                    temp = setShardingKeyIfValidVar.get();
                }
            }
            if (temp != null) {
                return ((Boolean)((IFn)temp).invoke(this, shardingKey, superShardingKey, Integer.valueOf(timeout))).booleanValue();
            }
            else
            {
                return super.setShardingKeyIfValid(shardingKey, superShardingKey, timeout);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var prepareStatementStringIntIntIntVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-prepareStatement-String-int-int-int");

    @Override
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) {
        try {
            Object temp;
            if (prepareStatementStringIntIntIntVar.isBound()) {
                temp = prepareStatementStringIntIntIntVar.get();
            } else {
                temp = null;
            }
            // The shared -prepareStatement is called here with five arguments.
            if (temp == null) {
                if (prepareStatementVar.isBound()) {
                    temp = prepareStatementVar.get();
                }
            }
            if (temp != null) {
                return ((PreparedStatement)((IFn)temp).invoke(this, sql, Integer.valueOf(resultSetType), Integer.valueOf(resultSetConcurrency), Integer.valueOf(resultSetHoldability)));
            }
            else
            {
                return super.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var prepareStatementStringStringArrayVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-prepareStatement-String-String<>");

    @Override
    public PreparedStatement prepareStatement(String sql, String[] columnNames) {
        try {
            Object temp;
            if (prepareStatementStringStringArrayVar.isBound()) {
                temp = prepareStatementStringStringArrayVar.get();
            } else {
                temp = null;
            }
            if (temp == null) {
                if (prepareStatementVar.isBound()) {
                    temp = prepareStatementVar.get();
                }
            }
            if (temp != null) {
                return ((PreparedStatement)((IFn)temp).invoke(this, sql, columnNames));
            }
            else
            {
                return super.prepareStatement(sql, columnNames);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var prepareStatementStringIntArrayVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-prepareStatement-String-int<>");

    @Override
    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) {
        try {
            Object temp;
            if (prepareStatementStringIntArrayVar.isBound()) {
                temp = prepareStatementStringIntArrayVar.get();
            } else {
                temp = null;
            }
            if (temp == null) {
                if (prepareStatementVar.isBound()) {
                    temp = prepareStatementVar.get();
                }
            }
            if (temp != null) {
                return ((PreparedStatement)((IFn)temp).invoke(this, sql, columnIndexes));
            }
            else
            {
                return super.prepareStatement(sql, columnIndexes);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var prepareStatementStringVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-prepareStatement-String");

    @Override
    public PreparedStatement prepareStatement(String sql) {
        try {
            Object temp;
            if (prepareStatementStringVar.isBound()) {
                temp = prepareStatementStringVar.get();
            } else {
                temp = null;
            }
            // The shared -prepareStatement is called here with two arguments.
            if (temp == null) {
                if (prepareStatementVar.isBound()) {
                    temp = prepareStatementVar.get();
                }
            }
            if (temp != null) {
                return ((PreparedStatement)((IFn)temp).invoke(this, sql));
            }
            else
            {
                return super.prepareStatement(sql);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var prepareStatementStringIntVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-prepareStatement-String-int");

    @Override
    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) {
        try {
            Object temp;
            if (prepareStatementStringIntVar.isBound()) {
                temp = prepareStatementStringIntVar.get();
            } else {
                temp = null;
            }
            // The shared -prepareStatement gets a boxed Integer here, with the same argument count
            // as the two array overloads.
            if (temp == null) {
                if (prepareStatementVar.isBound()) {
                    temp = prepareStatementVar.get();
                }
            }
            if (temp != null) {
                return ((PreparedStatement)((IFn)temp).invoke(this, sql, Integer.valueOf(autoGeneratedKeys)));
            }
            else
            {
                return super.prepareStatement(sql, autoGeneratedKeys);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var prepareStatementStringIntIntVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-prepareStatement-String-int-int");

    @Override
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) {
        try {
            Object temp;
            if (prepareStatementStringIntIntVar.isBound()) {
                temp = prepareStatementStringIntIntVar.get();
            } else {
                temp = null;
            }
            // The shared -prepareStatement is called here with four arguments.
            if (temp == null) {
                if (prepareStatementVar.isBound()) {
                    temp = prepareStatementVar.get();
                }
            }
            if (temp != null) {
                return ((PreparedStatement)((IFn)temp).invoke(this, sql, Integer.valueOf(resultSetType), Integer.valueOf(resultSetConcurrency)));
            }
            else
            {
                return super.prepareStatement(sql, resultSetType, resultSetConcurrency);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var setClientInfoStringStringVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setClientInfo-String-String");

    @Override
    public void setClientInfo(String name, String value) {
        try {
            Object temp;
            if (setClientInfoStringStringVar.isBound()) {
                temp = setClientInfoStringStringVar.get();
            } else {
                temp = null;
            }
            // The shared -setClientInfo is called here with three arguments.
            if (temp == null) {
                if (setClientInfoVar.isBound()) {
                    temp = setClientInfoVar.get();
                }
            }
            if (temp != null) {
                ((IFn)temp).invoke(this, name, value);
            }
            else
            {
                super.setClientInfo(name, value);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var setClientInfoPropertiesVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setClientInfo-Properties");

    @Override
    public void setClientInfo(Properties properties) {
        try {
            Object temp;
            if (setClientInfoPropertiesVar.isBound()) {
                temp = setClientInfoPropertiesVar.get();
            } else {
                temp = null;
            }
            // The shared -setClientInfo gets a Properties here, with two arguments.
            if (temp == null) {
                if (setClientInfoVar.isBound()) {
                    temp = setClientInfoVar.get();
                }
            }
            if (temp != null) {
                ((IFn)temp).invoke(this, properties);
            }
            else
            {
                super.setClientInfo(properties);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var getClientInfoStringVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-getClientInfo-String");

    @Override
    public String getClientInfo(String name) {
        try {
            Object temp;
            if (getClientInfoStringVar.isBound()) {
                temp = getClientInfoStringVar.get();
            } else {
                temp = null;
            }
            // The shared -getClientInfo must return a String in this case.
            if (temp == null) {
                if (getClientInfoVar.isBound()) {
                    temp = getClientInfoVar.get();
                }
            }
            if (temp != null) {
                return ((String)((IFn)temp).invoke(this, name));
            }
            else
            {
                return super.getClientInfo(name);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var getClientInfoNoArgVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-getClientInfo-void");

    @Override
    public Properties getClientInfo() {
        try {
            Object temp;
            if (getClientInfoNoArgVar.isBound()) {
                temp = getClientInfoNoArgVar.get();
            } else {
                temp = null;
            }
            // The shared -getClientInfo must return a Properties in this case.
            if (temp == null) {
                if (getClientInfoVar.isBound()) {
                    temp = getClientInfoVar.get();
                }
            }
            if (temp != null) {
                return ((Properties)((IFn)temp).invoke(this));
            }
            else
            {
                return super.getClientInfo();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var prepareCallStringVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-prepareCall-String");

    @Override
    public CallableStatement prepareCall(String sql) {
        try {
            Object temp;
            if (prepareCallStringVar.isBound()) {
                temp = prepareCallStringVar.get();
            } else {
                temp = null;
            }
            // The shared -prepareCall is called here with two arguments.
            if (temp == null) {
                if (prepareCallVar.isBound()) {
                    temp = prepareCallVar.get();
                }
            }
            if (temp != null) {
                return ((CallableStatement)((IFn)temp).invoke(this, sql));
            }
            else
            {
                return super.prepareCall(sql);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var prepareCallStringIntIntIntVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-prepareCall-String-int-int-int");

    @Override
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) {
        try {
            Object temp;
            if (prepareCallStringIntIntIntVar.isBound()) {
                temp = prepareCallStringIntIntIntVar.get();
            } else {
                temp = null;
            }
            // The shared -prepareCall is called here with five arguments.
            if (temp == null) {
                if (prepareCallVar.isBound()) {
                    temp = prepareCallVar.get();
                }
            }
            if (temp != null) {
                return ((CallableStatement)((IFn)temp).invoke(this, sql, Integer.valueOf(resultSetType), Integer.valueOf(resultSetConcurrency), Integer.valueOf(resultSetHoldability)));
            }
            else
            {
                return super.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var prepareCallStringIntIntVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-prepareCall-String-int-int");

    @Override
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) {
        try {
            Object temp;
            if (prepareCallStringIntIntVar.isBound()) {
                temp = prepareCallStringIntIntVar.get();
            } else {
                temp = null;
            }
            // The shared -prepareCall is called here with four arguments.
            if (temp == null) {
                if (prepareCallVar.isBound()) {
                    temp = prepareCallVar.get();
                }
            }
            if (temp != null) {
                return ((CallableStatement)((IFn)temp).invoke(this, sql, Integer.valueOf(resultSetType), Integer.valueOf(resultSetConcurrency)));
            }
            else
            {
                return super.prepareCall(sql, resultSetType, resultSetConcurrency);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var createStatementIntIntVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-createStatement-int-int");

    @Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency) {
        try {
            Object temp;
            if (createStatementIntIntVar.isBound()) {
                temp = createStatementIntIntVar.get();
            } else {
                temp = null;
            }
            // The shared -createStatement is called here with three arguments.
            if (temp == null) {
                if (createStatementVar.isBound()) {
                    temp = createStatementVar.get();
                }
            }
            if (temp != null) {
                return ((Statement)((IFn)temp).invoke(this, Integer.valueOf(resultSetType), Integer.valueOf(resultSetConcurrency)));
            }
            else
            {
                return super.createStatement(resultSetType, resultSetConcurrency);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var createStatementIntIntIntVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-createStatement-int-int-int");

    @Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) {
        try {
            Object temp;
            if (createStatementIntIntIntVar.isBound()) {
                temp = createStatementIntIntIntVar.get();
            } else {
                temp = null;
            }
            // The shared -createStatement is called here with four arguments.
            if (temp == null) {
                if (createStatementVar.isBound()) {
                    temp = createStatementVar.get();
                }
            }
            if (temp != null) {
                return ((Statement)((IFn)temp).invoke(this, Integer.valueOf(resultSetType), Integer.valueOf(resultSetConcurrency), Integer.valueOf(resultSetHoldability)));
            }
            else
            {
                return super.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var createStatementNoArgVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-createStatement-void");

    @Override
    public Statement createStatement() {
        try {
            Object temp;
            if (createStatementNoArgVar.isBound()) {
                temp = createStatementNoArgVar.get();
            } else {
                temp = null;
            }
            // The shared -createStatement is called here with the connection alone.
            if (temp == null) {
                if (createStatementVar.isBound()) {
                    temp = createStatementVar.get();
                }
            }
            if (temp != null) {
                return ((Statement)((IFn)temp).invoke(this));
            }
            else
            {
                return super.createStatement();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var rollbackSavepointVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-rollback-Savepoint");

    @Override
    public void rollback(java.sql.Savepoint savepoint) {
        try {
            Object temp;
            if (rollbackSavepointVar.isBound()) {
                temp = rollbackSavepointVar.get();
            } else {
                temp = null;
            }
            // The shared -rollback is called here with the Savepoint as its second argument.
            if (temp == null) {
                if (rollbackVar.isBound()) {
                    temp = rollbackVar.get();
                }
            }
            if (temp != null) {
                ((IFn)temp).invoke(this, savepoint);
            }
            else
            {
                super.rollback(savepoint);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var rollbackNoArgVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-rollback-void");

    @Override
    public void rollback() {
        try {
            Object temp;
            if (rollbackNoArgVar.isBound()) {
                temp = rollbackNoArgVar.get();
            } else {
                temp = null;
            }
            // The shared -rollback is called here with the connection alone. That is the only
            // thing distinguishing this call from a savepoint rollback.
            if (temp == null) {
                if (rollbackVar.isBound()) {
                    temp = rollbackVar.get();
                }
            }
            if (temp != null) {
                ((IFn)temp).invoke(this);
            }
            else
            {
                super.rollback();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    // Rethrows any throwable, including checked exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged, with its type
        // and stack trace. The RuntimeException return type exists only so callers can write
        // "throw rethrow(t)" and the compiler sees the method end. No value is ever returned.
        throw (T) thrown;
    }
    static {
        // Loads the namespace that defines the dash-named functions. This static block is last,
        // and static initializers run in textual order, so every Var field above already exists.
        // Loading binds the functions into those same Vars. If loading throws, class
        // initialization fails and the class cannot be used; rethrow passes its checked exceptions.
        try {
            Util.loadWithClass("/metabase/driver/FixedHiveConnection", FixedHiveConnection.class);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
