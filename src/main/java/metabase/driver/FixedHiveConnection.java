/*
 * Subclasses the Hive JDBC connection so that each overridden method can be replaced at run time
 * by a Clojure function held in a Var of the metabase.driver.FixedHiveConnection namespace, named
 * after the method with a leading dash. A call reads its Var, for overloads first a Var named for
 * that overload and then the shared one, invokes the function with the connection and the
 * arguments, and casts or unboxes its result; with no function it calls the superclass.
 * Construction requires -init, which supplies the URL and properties for the Hive constructor. The
 * closing static block loads the namespace, and rethrow carries checked exceptions out.
 */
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
 * Holds no fields of its own besides the static Vars, so all connection state lives in the Hive
 * superclass; every function receives the connection itself as its first argument and works
 * through it.
 */
public class FixedHiveConnection extends org.apache.hive.jdbc.HiveConnection {

    /**
     * internPrivate creates the Var if it is absent, so the Var exists before the namespace
     * defines -init and stays unbound until then; initArgs turns that unbound state into an
     * UnsupportedOperationException instead of falling back to the superclass.
     */
    private static final Var initVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-init");

    // Calls -init; the first element of its result holds the superclass constructor arguments.
    private static Object initArgs(String url, Properties info) {
        Object fn;
        if (initVar.isBound()) {
            fn = initVar.get();
        } else {
            fn = null;
        }
        // A Var bound to nil lands here too, since fn is null in both cases; unlike the connection
        // methods, construction has no superclass fallback path.
        if (fn == null) {
            throw new UnsupportedOperationException("metabase.driver.FixedHiveConnection/-init not defined");
        }
        // The function gets the URL and properties exactly as the caller passed them. Example: if
        // -init returns [["u" p] s], RT.nth picks ["u" p], which the private constructor splits
        // into URL "u" and properties p; s is dropped, since the class has no field to keep it.
        return RT.nth(((IFn)fn).invoke(url, info), 0);
    }

    /**
     * A constructor must call this or super first, so the -init call sits inside the this(...)
     * argument through a static helper; that lets the function replace the URL or properties
     * before the Hive constructor sees them. Any SQLException from the Hive constructor reaches
     * the caller as declared.
     */
    public FixedHiveConnection(String url, Properties info) throws java.sql.SQLException {
        this(initArgs(url, info));
    }

    /**
     * Expects args to be indexable by RT.nth, with a String at index 0 and a Properties at index
     * 1; another type at either index throws ClassCastException, while a nil there reaches the
     * superclass as null.
     */
    private FixedHiveConnection (Object args) throws java.sql.SQLException {
        super(((String)RT.nth(args, 0)), ((Properties)RT.nth(args, 1)));
    }

    /**
     * Read only by main; it plays no part in how a connection behaves.
     */
    private static final Var mainVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-main");

    /**
     * Applies -main to the command-line arguments as separate arguments; for an empty array RT.seq
     * yields nil, and applyTo then calls the function with no arguments. An unbound or nil -main
     * throws, because this method has no fallback.
     */
    public static void main(String[] args) {
        Object fn;
        if (mainVar.isBound()) {
            fn = mainVar.get();
        } else {
            fn = null;
        }
        if (fn == null) {
            throw new UnsupportedOperationException("metabase.driver.FixedHiveConnection/-main not defined");
        }
        ((IFn)fn).applyTo(RT.seq(args));
    }

    /**
     * Like every method Var below, this one is read on each call and never cached, so redefining
     * -createClob changes existing connections on their next call without reloading the class.
     */
    private static final Var createClobVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-createClob");

    /**
     * The function is called with the connection alone and must return a Clob or nil; any other
     * value fails the cast with ClassCastException, which the catch passes on unchanged.
     */
    @Override
    public Clob createClob() {
        // The superclass method declares SQLException while this override declares none; catching
        // Throwable and handing it to rethrow lets that checked exception, or anything the
        // function throws, leave unwrapped. The same try and catch shape recurs in every override
        // except toString, getProtocol, hashCode and equals.
        try {
            Object fn;
            // isBound is true for a root value or a thread binding, and get prefers the thread
            // binding, so a Clojure binding form can swap the function for one thread only.
            if (createClobVar.isBound()) {
                fn = createClobVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((Clob)((IFn)fn).invoke(this));
            }
            else
            {
                // Reached when the Var is unbound or bound to nil. When a function is present the
                // superclass method is not called at all, so any Hive behaviour the function still
                // wants it must trigger itself.
                return super.createClob();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var getAutoCommitVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-getAutoCommit");

    /**
     * The result is cast to Boolean and unboxed, so the function must return true or false: nil
     * throws NullPointerException, and a truthy value such as a keyword throws ClassCastException.
     */
    @Override
    public boolean getAutoCommit() {
        try {
            Object fn;
            if (getAutoCommitVar.isBound()) {
                fn = getAutoCommitVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((Boolean)((IFn)fn).invoke(this)).booleanValue();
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

    /**
     * The map reaches the function unchanged, and the function's return value is dropped, as in
     * every void method of this class.
     */
    @Override
    public void setTypeMap(Map map) {
        try {
            Object fn;
            if (setTypeMapVar.isBound()) {
                fn = setTypeMapVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                ((IFn)fn).invoke(this, map);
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
     * Shared fallback for both setShardingKey overloads, tried only after the overload's own Var
     * yields nothing.
     */
    private static final Var setShardingKeyVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setShardingKey");

    @Override
    public void setShardingKey(ShardingKey shardingKey) {
        try {
            Object fn;
            // -setShardingKey-ShardingKey is declared near the end of the class; a method may name
            // a static field declared later, and all of them are set during class initialization.
            if (setShardingKeyShardingKeyVar.isBound()) {
                fn = setShardingKeyShardingKeyVar.get();
            } else {
                fn = null;
            }
            // The shared -setShardingKey is called here with the connection and one key, and from
            // the two-key overload with two keys, so a single shared definition must accept both
            // arities or the call throws on the one it lacks.
            if (fn == null) {
                if (setShardingKeyVar.isBound()) {
                    fn = setShardingKeyVar.get();
                }
            }
            if (fn != null) {
                ((IFn)fn).invoke(this, shardingKey);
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
            Object fn;
            if (setReadOnlyVar.isBound()) {
                fn = setReadOnlyVar.get();
            } else {
                fn = null;
            }
            // The primitive flag is boxed with Boolean.valueOf, so the function sees Boolean.TRUE
            // or Boolean.FALSE, which Clojure treats as true and false.
            if (fn != null) {
                ((IFn)fn).invoke(this, Boolean.valueOf(readOnly));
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

    /**
     * The result goes through Number.intValue, so a Clojure long such as 2 becomes int 2; a long
     * outside int range keeps only its low 32 bits, so 4294967298 becomes 2. A nil result throws
     * NullPointerException.
     */
    @Override
    public int getTransactionIsolation() {
        try {
            Object fn;
            if (getTransactionIsolationVar.isBound()) {
                fn = getTransactionIsolationVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((Number)((IFn)fn).invoke(this)).intValue();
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
     * Shared fallback for both setSavepoint overloads, used only after -setSavepoint-void or
     * -setSavepoint-String yields nothing; it is called with no extra argument from one and with
     * the name from the other.
     */
    private static final Var setSavepointVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setSavepoint");

    /**
     * Shared fallback for the two setShardingKeyIfValid overloads; its function gets key and
     * timeout from one, and key, super key and timeout from the other.
     */
    private static final Var setShardingKeyIfValidVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setShardingKeyIfValid");

    /**
     * Tried first by the key-and-timeout overload below, before the shared Var.
     */
    private static final Var setShardingKeyIfValidShardingKeyIntVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setShardingKeyIfValid-ShardingKey-int");

    /**
     * The timeout is boxed as an Integer before the call, and the result must be a Boolean; a nil
     * result throws NullPointerException when unboxed.
     */
    @Override
    public boolean setShardingKeyIfValid(ShardingKey shardingKey, int timeout) {
        try {
            Object fn;
            if (setShardingKeyIfValidShardingKeyIntVar.isBound()) {
                fn = setShardingKeyIfValidShardingKeyIntVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (setShardingKeyIfValidVar.isBound()) {
                    fn = setShardingKeyIfValidVar.get();
                }
            }
            if (fn != null) {
                return ((Boolean)((IFn)fn).invoke(this, shardingKey, Integer.valueOf(timeout))).booleanValue();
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

    /**
     * Returns the function's String as given, nil included; a result of any other type fails the
     * cast.
     */
    @Override
    public String nativeSQL(String sql) {
        try {
            Object fn;
            if (nativeSQLVar.isBound()) {
                fn = nativeSQLVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((String)((IFn)fn).invoke(this, sql));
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

    /**
     * Nothing ties this to getWarnings: each dispatches to its own Var, so a replaced
     * clearWarnings next to the default getWarnings can still report the superclass's old
     * warnings.
     */
    @Override
    public void clearWarnings() {
        try {
            Object fn;
            if (clearWarningsVar.isBound()) {
                fn = clearWarningsVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                ((IFn)fn).invoke(this);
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
     * Shared fallback for all six prepareStatement overloads, which pass it one to four arguments
     * after the connection; the three two-argument forms differ only in the type of the second
     * argument, a String[], an int[] or an Integer, so a shared function must branch on that type.
     */
    private static final Var prepareStatementVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-prepareStatement");

    private static final Var toStringVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-toString");

    /**
     * No try block is needed, since Object.toString declares no checked exception and IFn.invoke
     * declares none either; an exception from the function still propagates as thrown. A
     * non-String result fails the cast.
     */
    @Override
    public String toString() {

        Object fn;
        if (toStringVar.isBound()) {
            fn = toStringVar.get();
        } else {
            fn = null;
        }
        if (fn != null) {
            return ((String)((IFn)fn).invoke(this));
        }
        else
        {
            return super.toString();
        }
    }

    private static final Var getWarningsVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-getWarnings");

    /**
     * A nil result is allowed and, under JDBC, means there are no warnings; a value of any type
     * other than SQLWarning fails the cast.
     */
    @Override
    public java.sql.SQLWarning getWarnings() {
        try {
            Object fn;
            if (getWarningsVar.isBound()) {
                fn = getWarningsVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((java.sql.SQLWarning)((IFn)fn).invoke(this));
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
     * Shared fallback for both setClientInfo overloads; it gets a name and a value from one and a
     * Properties from the other, so it must branch on arity.
     */
    private static final Var setClientInfoVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setClientInfo");

    /**
     * Shared fallback for both getClientInfo overloads; called with a name it must return a
     * String, and with no argument a Properties, or the cast in that overload throws.
     */
    private static final Var getClientInfoVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-getClientInfo");

    private static final Var unwrapVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-unwrap");

    /**
     * The function's result is returned with no cast, so nothing here checks it against iface; a
     * wrong type surfaces only where the caller casts it.
     */
    @Override
    public Object unwrap(Class iface) {
        try {
            Object fn;
            if (unwrapVar.isBound()) {
                fn = unwrapVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((IFn)fn).invoke(this, iface);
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

    /**
     * owner and renewer are passed in that order, and the token String is returned as given, nil
     * included.
     */
    @Override
    public String getDelegationToken(String owner, String renewer) {
        try {
            Object fn;
            if (getDelegationTokenVar.isBound()) {
                fn = getDelegationTokenVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((String)((IFn)fn).invoke(this, owner, renewer));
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

    /**
     * The token is passed as is; renewing and cancelling dispatch to separate Vars, so replacing
     * one leaves the other on the superclass path.
     */
    @Override
    public void cancelDelegationToken(String token) {
        try {
            Object fn;
            if (cancelDelegationTokenVar.isBound()) {
                fn = cancelDelegationTokenVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                ((IFn)fn).invoke(this, token);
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

    /**
     * Same shape as createClob, but the result is cast to NClob, so a Clob that does not implement
     * NClob fails.
     */
    @Override
    public NClob createNClob() {
        try {
            Object fn;
            if (createNClobVar.isBound()) {
                fn = createNClobVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((NClob)((IFn)fn).invoke(this));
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

    /**
     * The savepoint passes to the function unchanged, nil included; no check ties it to an earlier
     * setSavepoint on this connection.
     */
    @Override
    public void releaseSavepoint(java.sql.Savepoint savepoint) {
        try {
            Object fn;
            if (releaseSavepointVar.isBound()) {
                fn = releaseSavepointVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                ((IFn)fn).invoke(this, savepoint);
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
            Object fn;
            if (createSQLXMLVar.isBound()) {
                fn = createSQLXMLVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((SQLXML)((IFn)fn).invoke(this));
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

    /**
     * beginRequest and endRequest dispatch to separate Vars, so replacing one leaves the other
     * calling the superclass.
     */
    @Override
    public void beginRequest() {
        try {
            Object fn;
            if (beginRequestVar.isBound()) {
                fn = beginRequestVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                ((IFn)fn).invoke(this);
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

    /**
     * close and isClosed dispatch to separate Vars; if -close replaces the superclass close,
     * isClosed still reports the superclass state unless -isClosed is also bound.
     */
    @Override
    public void close() {
        try {
            Object fn;
            if (closeVar.isBound()) {
                fn = closeVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                ((IFn)fn).invoke(this);
            }
            else
            {
                super.close();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Shared fallback for the three prepareCall overloads, called with the SQL alone, or with the
     * SQL and two or three ints after it.
     */
    private static final Var prepareCallVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-prepareCall");

    private static final Var setTransactionIsolationVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setTransactionIsolation");

    @Override
    public void setTransactionIsolation(int level) {
        try {
            Object fn;
            if (setTransactionIsolationVar.isBound()) {
                fn = setTransactionIsolationVar.get();
            } else {
                fn = null;
            }
            // The level is boxed with Integer.valueOf, so the function sees an Integer, not a
            // Clojure long.
            if (fn != null) {
                ((IFn)fn).invoke(this, Integer.valueOf(level));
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

    /**
     * -commit has no overload-specific Var, so this method checks only one Var before falling
     * back.
     */
    @Override
    public void commit() {
        try {
            Object fn;
            if (commitVar.isBound()) {
                fn = commitVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                ((IFn)fn).invoke(this);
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
     * Shared fallback for the three createStatement overloads, called with no argument, two ints
     * or three ints after the connection.
     */
    private static final Var createStatementVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-createStatement");

    private static final Var isClosedVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-isClosed");

    /**
     * Result unboxing works as in getAutoCommit: nil or a non-Boolean result throws.
     */
    @Override
    public boolean isClosed() {
        try {
            Object fn;
            if (isClosedVar.isBound()) {
                fn = isClosedVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((Boolean)((IFn)fn).invoke(this)).booleanValue();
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
            Object fn;
            if (createBlobVar.isBound()) {
                fn = createBlobVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((Blob)((IFn)fn).invoke(this));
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
            Object fn;
            if (getCatalogVar.isBound()) {
                fn = getCatalogVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((String)((IFn)fn).invoke(this));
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

    /**
     * setSchema and getSchema dispatch separately, so a replaced setter does not change what the
     * superclass getter returns.
     */
    @Override
    public void setSchema(String schema) {
        try {
            Object fn;
            if (setSchemaVar.isBound()) {
                fn = setSchemaVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                ((IFn)fn).invoke(this, schema);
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
            Object fn;
            if (getSchemaVar.isBound()) {
                fn = getSchemaVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((String)((IFn)fn).invoke(this));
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

    /**
     * The result must implement java.sql.DatabaseMetaData, or the cast throws ClassCastException
     * inside the try and rethrow passes it out unchanged.
     */
    @Override
    public java.sql.DatabaseMetaData getMetaData() {
        try {
            Object fn;
            if (getMetaDataVar.isBound()) {
                fn = getMetaDataVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((java.sql.DatabaseMetaData)((IFn)fn).invoke(this));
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

    /**
     * The timeout is boxed as an Integer and the answer must be a Boolean; under JDBC the timeout
     * is in seconds, with 0 meaning no limit.
     */
    @Override
    public boolean isValid(int timeout) {
        try {
            Object fn;
            if (isValidVar.isBound()) {
                fn = isValidVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((Boolean)((IFn)fn).invoke(this, Integer.valueOf(timeout))).booleanValue();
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
            Object fn;
            if (setCatalogVar.isBound()) {
                fn = setCatalogVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                ((IFn)fn).invoke(this, catalog);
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

    /**
     * The function's result is returned uncast, so it need not be a FixedHiveConnection; any
     * checked exception from super.clone leaves through the catch and rethrow.
     */
    @Override
    public Object clone() {
        try {
            Object fn;
            if (cloneVar.isBound()) {
                fn = cloneVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((IFn)fn).invoke(this);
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

    /**
     * Like toString it has no try block, so the superclass method throws no checked exception; a
     * function's exception propagates as thrown, and a non-TProtocolVersion result fails the cast.
     */
    @Override
    public org.apache.hive.service.cli.thrift.TProtocolVersion getProtocol() {
        Object fn;
        if (getProtocolVar.isBound()) {
            fn = getProtocolVar.get();
        } else {
            fn = null;
        }
        if (fn != null) {
            return ((org.apache.hive.service.cli.thrift.TProtocolVersion)((IFn)fn).invoke(this));
        }
        else
        {
            return super.getProtocol();
        }
    }

    private static final Var hashCodeVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-hashCode");

    /**
     * The result goes through Number.intValue, so a long hash such as 4294967297 is cut to its low
     * 32 bits, giving 1.
     */
    @Override
    public int hashCode() {

        Object fn;
        if (hashCodeVar.isBound()) {
            fn = hashCodeVar.get();
        } else {
            fn = null;
        }
        if (fn != null) {
            return ((Number)((IFn)fn).invoke(this)).intValue();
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
            Object fn;
            if (renewDelegationTokenVar.isBound()) {
                fn = renewDelegationTokenVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                ((IFn)fn).invoke(this, token);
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

    /**
     * The holdability is boxed with Integer.valueOf before the call.
     */
    @Override
    public void setHoldability(int holdability) {
        try {
            Object fn;
            if (setHoldabilityVar.isBound()) {
                fn = setHoldabilityVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                ((IFn)fn).invoke(this, Integer.valueOf(holdability));
            }
            else
            {
                super.setHoldability(holdability);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final Var rollbackVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-rollback");

    private static final Var getTypeMapVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-getTypeMap");

    /**
     * The result is cast to the raw Map type only; its keys and values are not checked.
     */
    @Override
    public java.util.Map getTypeMap() {

        try {
            Object fn;
            if (getTypeMapVar.isBound()) {
                fn = getTypeMapVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((java.util.Map)((IFn)fn).invoke(this));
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

    /**
     * The executor is passed unchanged; whether it is used is up to the function, because the
     * superclass abort is skipped when a function is bound.
     */
    @Override
    public void abort(Executor executor) {
        try {
            Object fn;
            if (abortVar.isBound()) {
                fn = abortVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                ((IFn)fn).invoke(this, executor);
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

    /**
     * Unboxed through Number.intValue, so any Clojure number works; the JDBC values are
     * ResultSet.HOLD_CURSORS_OVER_COMMIT, 1, and CLOSE_CURSORS_AT_COMMIT, 2.
     */
    @Override
    public int getHoldability() {
        try {
            Object fn;
            if (getHoldabilityVar.isBound()) {
                fn = getHoldabilityVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((Number)((IFn)fn).invoke(this)).intValue();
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

    /**
     * attributes is passed as one Object[] argument, not spread, so the function always gets three
     * arguments: the connection, the type name and the array.
     */
    @Override
    public Struct createStruct(String typeName, Object[] attributes) {
        try {
            Object fn;
            if (createStructVar.isBound()) {
                fn = createStructVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((Struct)((IFn)fn).invoke(this, typeName, attributes));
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
            Object fn;
            if (isReadOnlyVar.isBound()) {
                fn = isReadOnlyVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((Boolean)((IFn)fn).invoke(this)).booleanValue();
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
            Object fn;
            if (setAutoCommitVar.isBound()) {
                fn = setAutoCommitVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                ((IFn)fn).invoke(this, Boolean.valueOf(autoCommit));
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

    /**
     * equals and hashCode dispatch to separate Vars, and Java's contract requires equal objects to
     * share a hash code, so redefining one without the other can break that rule for hash-based
     * collections.
     */
    @Override
    public boolean equals(Object other) {

        Object fn;
        if (equalsVar.isBound()) {
            fn = equalsVar.get();
        } else {
            fn = null;
        }
        if (fn != null) {
            // other is passed unchanged, nil included, and the result must be a Boolean.
            return ((Boolean)((IFn)fn).invoke(this, other)).booleanValue();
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
            Object fn;
            if (endRequestVar.isBound()) {
                fn = endRequestVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                ((IFn)fn).invoke(this);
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

    /**
     * Unboxed through Number.intValue; a function returning 30000 yields 30000 milliseconds.
     */
    @Override
    public int getNetworkTimeout() {
        try {
            Object fn;
            if (getNetworkTimeoutVar.isBound()) {
                fn = getNetworkTimeoutVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((Number)((IFn)fn).invoke(this)).intValue();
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

    /**
     * isWrapperFor and unwrap dispatch to separate Vars, so replacing one alone can make them
     * disagree about which interfaces are wrapped.
     */
    @Override
    public boolean isWrapperFor(Class iface) {
        try {
            Object fn;
            if (isWrapperForVar.isBound()) {
                fn = isWrapperForVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((Boolean)((IFn)fn).invoke(this, iface)).booleanValue();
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

    /**
     * The executor comes first and the milliseconds second, boxed as an Integer, matching the JDBC
     * parameter order.
     */
    @Override
    public void setNetworkTimeout(Executor executor, int milliseconds) {
        try {
            Object fn;
            if (setNetworkTimeoutVar.isBound()) {
                fn = setNetworkTimeoutVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                ((IFn)fn).invoke(this, executor, Integer.valueOf(milliseconds));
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

    /**
     * elements is passed as one Object[] argument, not spread, so the function always gets three
     * arguments: the connection, the type name and the array.
     */
    @Override
    public Array createArrayOf(String typeName, Object[] elements) {
        try {
            Object fn;
            if (createArrayOfVar.isBound()) {
                fn = createArrayOfVar.get();
            } else {
                fn = null;
            }
            if (fn != null) {
                return ((Array)((IFn)fn).invoke(this, typeName, elements));
            }
            else
            {
                return super.createArrayOf(typeName, elements);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Tried first by the one-key setShardingKey above, before the shared -setShardingKey.
     */
    private static final Var setShardingKeyShardingKeyVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setShardingKey-ShardingKey");

    /**
     * Tried first by the two-key overload below, before the shared -setShardingKey.
     */
    private static final Var setShardingKeyShardingKeyShardingKeyVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setShardingKey-ShardingKey-ShardingKey");

    /**
     * Called with both keys, the shared fallback receives three arguments in all, one more than
     * from the one-key overload.
     */
    @Override
    public void setShardingKey(ShardingKey shardingKey, ShardingKey superShardingKey) {
        try {
            Object fn;
            if (setShardingKeyShardingKeyShardingKeyVar.isBound()) {
                fn = setShardingKeyShardingKeyShardingKeyVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (setShardingKeyVar.isBound()) {
                    fn = setShardingKeyVar.get();
                }
            }
            if (fn != null) {
                ((IFn)fn).invoke(this, shardingKey, superShardingKey);
            }
            else
            {
                super.setShardingKey(shardingKey, superShardingKey);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The -void suffix names the no-argument overload, which has no parameter types to list.
     */
    private static final Var setSavepointNoArgVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setSavepoint-void");

    /**
     * Whether from the function or the superclass, the Savepoint is cast to java.sql.Savepoint, so
     * a nil result passes through.
     */
    @Override
    public java.sql.Savepoint setSavepoint() {
        try {
            Object fn;
            if (setSavepointNoArgVar.isBound()) {
                fn = setSavepointNoArgVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (setSavepointVar.isBound()) {
                    fn = setSavepointVar.get();
                }
            }
            if (fn != null) {
                return ((java.sql.Savepoint)((IFn)fn).invoke(this));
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

    /**
     * The name is the only extra argument, so a shared -setSavepoint tells this overload from the
     * no-argument one by arity alone.
     */
    @Override
    public java.sql.Savepoint setSavepoint(String name) {
        try {
            Object fn;
            if (setSavepointStringVar.isBound()) {
                fn = setSavepointStringVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (setSavepointVar.isBound()) {
                    fn = setSavepointVar.get();
                }
            }
            if (fn != null) {
                return ((java.sql.Savepoint)((IFn)fn).invoke(this, name));
            }
            else
            {
                return super.setSavepoint(name);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Tried first by the two-key overload of setShardingKeyIfValid below.
     */
    private static final Var setShardingKeyIfValidShardingKeyShardingKeyIntVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-setShardingKeyIfValid-ShardingKey-ShardingKey-int");

    /**
     * The shared fallback gets the key, the super key and the boxed timeout here, one argument
     * more than from the key-and-timeout overload.
     */
    @Override
    public boolean setShardingKeyIfValid(ShardingKey shardingKey, ShardingKey superShardingKey, int timeout) {
        try {
            Object fn;
            if (setShardingKeyIfValidShardingKeyShardingKeyIntVar.isBound()) {
                fn = setShardingKeyIfValidShardingKeyShardingKeyIntVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (setShardingKeyIfValidVar.isBound()) {
                    fn = setShardingKeyIfValidVar.get();
                }
            }
            if (fn != null) {
                return ((Boolean)((IFn)fn).invoke(this, shardingKey, superShardingKey, Integer.valueOf(timeout))).booleanValue();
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

    /**
     * The three ints are boxed as Integers in parameter order: result-set type, concurrency, then
     * holdability.
     */
    @Override
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) {
        try {
            Object fn;
            if (prepareStatementStringIntIntIntVar.isBound()) {
                fn = prepareStatementStringIntIntIntVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (prepareStatementVar.isBound()) {
                    fn = prepareStatementVar.get();
                }
            }
            if (fn != null) {
                return ((PreparedStatement)((IFn)fn).invoke(this, sql, Integer.valueOf(resultSetType), Integer.valueOf(resultSetConcurrency), Integer.valueOf(resultSetHoldability)));
            }
            else
            {
                return super.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Array parameters are written with <> in the Var name, so this overload's own function is
     * -prepareStatement-String-String<>.
     */
    private static final Var prepareStatementStringStringArrayVar = Var.internPrivate("metabase.driver.FixedHiveConnection", "-prepareStatement-String-String<>");

    @Override
    public PreparedStatement prepareStatement(String sql, String[] columnNames) {
        try {
            Object fn;
            if (prepareStatementStringStringArrayVar.isBound()) {
                fn = prepareStatementStringStringArrayVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (prepareStatementVar.isBound()) {
                    fn = prepareStatementVar.get();
                }
            }
            if (fn != null) {
                return ((PreparedStatement)((IFn)fn).invoke(this, sql, columnNames));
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

    /**
     * The int[] reaches the function as a Java int array, not as a Clojure vector.
     */
    @Override
    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) {
        try {
            Object fn;
            if (prepareStatementStringIntArrayVar.isBound()) {
                fn = prepareStatementStringIntArrayVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (prepareStatementVar.isBound()) {
                    fn = prepareStatementVar.get();
                }
            }
            if (fn != null) {
                return ((PreparedStatement)((IFn)fn).invoke(this, sql, columnIndexes));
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

    /**
     * With only the shared -prepareStatement bound, this form passes just the SQL after the
     * connection.
     */
    @Override
    public PreparedStatement prepareStatement(String sql) {
        try {
            Object fn;
            if (prepareStatementStringVar.isBound()) {
                fn = prepareStatementStringVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (prepareStatementVar.isBound()) {
                    fn = prepareStatementVar.get();
                }
            }
            if (fn != null) {
                return ((PreparedStatement)((IFn)fn).invoke(this, sql));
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
            Object fn;
            if (prepareStatementStringIntVar.isBound()) {
                fn = prepareStatementStringIntVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (prepareStatementVar.isBound()) {
                    fn = prepareStatementVar.get();
                }
            }
            if (fn != null) {
                return ((PreparedStatement)((IFn)fn).invoke(this, sql, Integer.valueOf(autoGeneratedKeys)));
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

    /**
     * Three arguments follow the connection here, so a shared function counting arguments cannot
     * mistake this form for any other overload.
     */
    @Override
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) {
        try {
            Object fn;
            if (prepareStatementStringIntIntVar.isBound()) {
                fn = prepareStatementStringIntIntVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (prepareStatementVar.isBound()) {
                    fn = prepareStatementVar.get();
                }
            }
            if (fn != null) {
                return ((PreparedStatement)((IFn)fn).invoke(this, sql, Integer.valueOf(resultSetType), Integer.valueOf(resultSetConcurrency)));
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

    /**
     * name and value are passed in that order, both unchanged.
     */
    @Override
    public void setClientInfo(String name, String value) {
        try {
            Object fn;
            if (setClientInfoStringStringVar.isBound()) {
                fn = setClientInfoStringStringVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (setClientInfoVar.isBound()) {
                    fn = setClientInfoVar.get();
                }
            }
            if (fn != null) {
                ((IFn)fn).invoke(this, name, value);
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

    /**
     * The Properties object is passed as is, so the function sees the caller's own instance.
     */
    @Override
    public void setClientInfo(Properties properties) {
        try {
            Object fn;
            if (setClientInfoPropertiesVar.isBound()) {
                fn = setClientInfoPropertiesVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (setClientInfoVar.isBound()) {
                    fn = setClientInfoVar.get();
                }
            }
            if (fn != null) {
                ((IFn)fn).invoke(this, properties);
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
            Object fn;
            if (getClientInfoStringVar.isBound()) {
                fn = getClientInfoStringVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (getClientInfoVar.isBound()) {
                    fn = getClientInfoVar.get();
                }
            }
            if (fn != null) {
                return ((String)((IFn)fn).invoke(this, name));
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
            Object fn;
            if (getClientInfoNoArgVar.isBound()) {
                fn = getClientInfoNoArgVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (getClientInfoVar.isBound()) {
                    fn = getClientInfoVar.get();
                }
            }
            if (fn != null) {
                return ((Properties)((IFn)fn).invoke(this));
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

    /**
     * The single-argument form; a shared -prepareCall receives only the SQL after the connection.
     */
    @Override
    public CallableStatement prepareCall(String sql) {
        try {
            Object fn;
            if (prepareCallStringVar.isBound()) {
                fn = prepareCallStringVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (prepareCallVar.isBound()) {
                    fn = prepareCallVar.get();
                }
            }
            if (fn != null) {
                return ((CallableStatement)((IFn)fn).invoke(this, sql));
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

    /**
     * The three ints are boxed as Integers in parameter order: result-set type, concurrency, then
     * holdability.
     */
    @Override
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) {
        try {
            Object fn;
            if (prepareCallStringIntIntIntVar.isBound()) {
                fn = prepareCallStringIntIntIntVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (prepareCallVar.isBound()) {
                    fn = prepareCallVar.get();
                }
            }
            if (fn != null) {
                return ((CallableStatement)((IFn)fn).invoke(this, sql, Integer.valueOf(resultSetType), Integer.valueOf(resultSetConcurrency), Integer.valueOf(resultSetHoldability)));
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
            Object fn;
            if (prepareCallStringIntIntVar.isBound()) {
                fn = prepareCallStringIntIntVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (prepareCallVar.isBound()) {
                    fn = prepareCallVar.get();
                }
            }
            if (fn != null) {
                return ((CallableStatement)((IFn)fn).invoke(this, sql, Integer.valueOf(resultSetType), Integer.valueOf(resultSetConcurrency)));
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
            Object fn;
            if (createStatementIntIntVar.isBound()) {
                fn = createStatementIntIntVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (createStatementVar.isBound()) {
                    fn = createStatementVar.get();
                }
            }
            if (fn != null) {
                return ((Statement)((IFn)fn).invoke(this, Integer.valueOf(resultSetType), Integer.valueOf(resultSetConcurrency)));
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
            Object fn;
            if (createStatementIntIntIntVar.isBound()) {
                fn = createStatementIntIntIntVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (createStatementVar.isBound()) {
                    fn = createStatementVar.get();
                }
            }
            if (fn != null) {
                return ((Statement)((IFn)fn).invoke(this, Integer.valueOf(resultSetType), Integer.valueOf(resultSetConcurrency), Integer.valueOf(resultSetHoldability)));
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

    /**
     * The no-argument form passes only the connection, so a shared -createStatement receives one,
     * three or four arguments in all across the three overloads.
     */
    @Override
    public Statement createStatement() {
        try {
            Object fn;
            if (createStatementNoArgVar.isBound()) {
                fn = createStatementNoArgVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (createStatementVar.isBound()) {
                    fn = createStatementVar.get();
                }
            }
            if (fn != null) {
                return ((Statement)((IFn)fn).invoke(this));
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

    /**
     * -rollback-Savepoint is tried first, then the shared -rollback, which the overload below also
     * calls with no extra argument.
     */
    @Override
    public void rollback(java.sql.Savepoint savepoint) {
        try {
            Object fn;
            if (rollbackSavepointVar.isBound()) {
                fn = rollbackSavepointVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (rollbackVar.isBound()) {
                    fn = rollbackVar.get();
                }
            }
            if (fn != null) {
                ((IFn)fn).invoke(this, savepoint);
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

    /**
     * Either -rollback-void or the shared -rollback handles this call; the shared one must
     * therefore accept both one and two arguments.
     */
    @Override
    public void rollback() {
        try {
            Object fn;
            if (rollbackNoArgVar.isBound()) {
                fn = rollbackNoArgVar.get();
            } else {
                fn = null;
            }
            if (fn == null) {
                if (rollbackVar.isBound()) {
                    fn = rollbackVar.get();
                }
            }
            if (fn != null) {
                ((IFn)fn).invoke(this);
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
        // The cast to T is unchecked and erased, so at run time nothing is cast and the original
        // throwable, checked or not, is thrown with its own class and stack trace. Call sites
        // infer T as RuntimeException, so no method must declare it, and writing throw rethrow(t)
        // marks the path as ending for Java's return checks.
        throw (T) thrown;
    }
    static {
        // Loads the namespace that defines the dash-named functions. This static block is last,
        // and static initializers run in textual order, so every Var field above already exists.
        // Loading binds the functions into those same Vars. If loading throws, class
        // initialization fails and the class cannot be used; rethrow passes its checked exceptions.
        try {
            // loadWithClass uses this class's own loader to find the namespace; this runs once,
            // when the class is first initialized, not for each connection.
            Util.loadWithClass("/metabase/driver/FixedHiveConnection", FixedHiveConnection.class);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
