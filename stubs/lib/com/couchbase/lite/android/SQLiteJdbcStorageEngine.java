// Part of the AndroidContext stand-in: Couchbase Lite's SQLiteStorageEngine over sqlite-jdbc, with
// Android's database semantics (nested transactions, cursors, insert/update/delete helpers) and the
// collations JSON, JSON_RAW, JSON_ASCII and REVID that Couchbase Lite's SQL names.
package com.couchbase.lite.android;

import com.couchbase.lite.Manager;
import com.couchbase.lite.internal.database.ContentValues;
import com.couchbase.lite.storage.Cursor;
import com.couchbase.lite.storage.SQLException;
import com.couchbase.lite.storage.SQLiteStorageEngine;
import com.couchbase.lite.support.security.SymmetricKey;

import org.sqlite.Collation;
import org.sqlite.SQLiteConfig;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.Collator;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs Couchbase Lite's storage calls on one sqlite-jdbc connection, guarded by a reentrant lock
 * that a transaction holds from begin to end, and reads every query result into memory. Unlike
 * Android's SQLiteDatabase, beginTransaction starts sqlite-jdbc's default deferred transaction
 * rather than an exclusive one. The nullColumnHack argument is ignored, so inserting empty values
 * fails instead of adding a row of NULLs. setTransactionSuccessful may also be called twice in one
 * level without the IllegalStateException that Android throws.
 */
class SQLiteJdbcStorageEngine implements SQLiteStorageEngine {
    private static final String[] CONFLICT = {"", " OR ROLLBACK", " OR ABORT", " OR FAIL", " OR IGNORE", " OR REPLACE"};
    private final ReentrantLock lock = new ReentrantLock();
    private final ArrayDeque<Boolean> levels = new ArrayDeque<Boolean>();
    private Connection conn;
    private boolean all_ok;

    @Override
    public boolean open(String path, SymmetricKey key) throws SQLException {
        try {
            SQLiteConfig config = new SQLiteConfig();
            config.setBusyTimeout(10000);
            conn = config.createConnection("jdbc:sqlite:" + path);
            final Collator collator = Collator.getInstance(Locale.US);
            Collation.create(conn, "JSON", new Collation() {
                protected int xCompare(String a, String b) {
                    return compare(parse(a), parse(b), collator);
                }
            });
            Collation.create(conn, "JSON_ASCII", new Collation() {
                protected int xCompare(String a, String b) {
                    return compare(parse(a), parse(b), null);
                }
            });
            Collation.create(conn, "JSON_RAW", new Collation() {
                protected int xCompare(String a, String b) {
                    return a.compareTo(b);
                }
            });
            Collation.create(conn, "REVID", new Collation() {
                protected int xCompare(String a, String b) {
                    int c = Long.compare(generation(a), generation(b));
                    return c != 0 ? c : a.substring(a.indexOf('-') + 1).compareTo(b.substring(b.indexOf('-') + 1));
                }
            });
            return true;
        } catch (java.sql.SQLException e) {
            throw new SQLException(e);
        }
    }

    private static long generation(String revid) {
        int dash = revid.indexOf('-');
        try {
            return Long.parseLong(dash < 0 ? revid : revid.substring(0, dash));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Object parse(String json) {
        try {
            return Manager.getObjectMapper().readValue(json, Object.class);
        } catch (Exception e) {
            return json;
        }
    }

    private static int rank(Object o) {
        if (o == null) return 0;
        if (o instanceof Boolean) return (Boolean) o ? 2 : 1;
        if (o instanceof Number) return 3;
        if (o instanceof String) return 4;
        if (o instanceof List) return 5;
        return 6;
    }

    /** JSON order: null, false, true, numbers, strings, arrays, objects; strings by collator or code point. */
    private static int compare(Object a, Object b, Collator collator) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0 || a == null || a instanceof Boolean) return c;
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return collator != null ? collator.compare(a, b) : ((String) a).compareTo((String) b);
        Iterator<?> x, y;
        if (a instanceof List) {
            x = ((List<?>) a).iterator();
            y = ((List<?>) b).iterator();
        } else {
            x = ((Map<?, ?>) a).entrySet().iterator();
            y = ((Map<?, ?>) b).entrySet().iterator();
        }
        while (x.hasNext() && y.hasNext()) {
            Object p = x.next(), q = y.next();
            if (p instanceof Map.Entry) {
                c = compare(((Map.Entry<?, ?>) p).getKey(), ((Map.Entry<?, ?>) q).getKey(), collator);
                if (c == 0) c = compare(((Map.Entry<?, ?>) p).getValue(), ((Map.Entry<?, ?>) q).getValue(), collator);
            } else {
                c = compare(p, q, collator);
            }
            if (c != 0) return c;
        }
        return Boolean.compare(x.hasNext(), y.hasNext());
    }

    @Override
    public int getVersion() {
        Cursor cursor = rawQuery("PRAGMA user_version", null);
        cursor.moveToNext();
        return cursor.getInt(0);
    }

    @Override
    public void setVersion(int version) {
        execSQL("PRAGMA user_version = " + version);
    }

    @Override
    public boolean isOpen() {
        return conn != null;
    }

    /** Transactions nest as on Android: the outermost end commits only if every level succeeded. */
    @Override
    public void beginTransaction() {
        lock.lock();
        try {
            if (levels.isEmpty()) {
                conn.setAutoCommit(false);
                all_ok = true;
            }
            levels.push(false);
        } catch (java.sql.SQLException e) {
            lock.unlock();
            throw new SQLException(e);
        }
    }

    @Override
    public void setTransactionSuccessful() {
        levels.pop();
        levels.push(true);
    }

    @Override
    public void endTransaction() {
        try {
            // With no open transaction, pop throws NoSuchElementException and the unlock in
            // finally throws IllegalMonitorStateException, where Android throws
            // IllegalStateException.
            all_ok &= levels.pop();
            if (levels.isEmpty()) {
                if (all_ok) conn.commit();
                else conn.rollback();
                conn.setAutoCommit(true);
            }
        } catch (java.sql.SQLException e) {
            throw new SQLException(e);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void execSQL(String sql) throws SQLException {
        lock.lock();
        try (Statement statement = conn.createStatement()) {
            statement.executeUpdate(sql);
        } catch (java.sql.SQLException e) {
            throw new SQLException(e.getErrorCode(), e);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void execSQL(String sql, Object[] args) throws SQLException {
        run(sql, args);
    }

    private int run(String sql, Object[] args) {
        lock.lock();
        try (PreparedStatement statement = conn.prepareStatement(sql)) {
            bind(statement, args);
            statement.execute();
            return statement.getUpdateCount();
        } catch (java.sql.SQLException e) {
            throw new SQLException(e.getErrorCode(), e);
        } finally {
            lock.unlock();
        }
    }

    private static void bind(PreparedStatement statement, Object[] args) throws java.sql.SQLException {
        for (int i = 0; args != null && i < args.length; i++) {
            Object arg = args[i];
            statement.setObject(i + 1, arg instanceof Boolean ? ((Boolean) arg ? 1 : 0) : arg);
        }
    }

    /** Reads every row at once, so no statement stays open between calls. */
    @Override
    public Cursor rawQuery(String sql, String[] args) {
        lock.lock();
        try (PreparedStatement statement = conn.prepareStatement(sql)) {
            bind(statement, args);
            List<Object[]> rows = new ArrayList<Object[]>();
            if (statement.execute()) {
                ResultSet rs = statement.getResultSet();
                int columns = rs.getMetaData().getColumnCount();
                while (rs.next()) {
                    Object[] row = new Object[columns];
                    for (int c = 0; c < columns; c++) row[c] = rs.getObject(c + 1);
                    rows.add(row);
                }
            }
            return new RowCursor(rows);
        } catch (java.sql.SQLException e) {
            throw new SQLException(e.getErrorCode(), e);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public long insert(String table, String nullColumnHack, ContentValues values) {
        return insertWithOnConflict(table, nullColumnHack, values, CONFLICT_NONE);
    }

    @Override
    public long insertOrThrow(String table, String nullColumnHack, ContentValues values) throws SQLException {
        return insertRow(table, values, CONFLICT_NONE);
    }

    @Override
    public long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflict) {
        try {
            return insertRow(table, values, conflict);
        } catch (SQLException e) {
            return -1;
        }
    }

    private long insertRow(String table, ContentValues values, int conflict) {
        StringBuilder columns = new StringBuilder(), marks = new StringBuilder();
        List<Object> args = new ArrayList<Object>();
        for (Map.Entry<String, Object> entry : values.valueSet()) {
            columns.append(columns.length() > 0 ? "," : "").append(entry.getKey());
            marks.append(marks.length() > 0 ? ",?" : "?");
            args.add(entry.getValue());
        }
        lock.lock();
        try {
            if (run("INSERT" + CONFLICT[conflict] + " INTO " + table + " (" + columns + ") VALUES (" + marks + ")", args.toArray()) < 1)
                return -1;
            Cursor cursor = rawQuery("SELECT last_insert_rowid()", null);
            cursor.moveToNext();
            return cursor.getLong(0);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        StringBuilder sets = new StringBuilder();
        List<Object> args = new ArrayList<Object>();
        for (Map.Entry<String, Object> entry : values.valueSet()) {
            sets.append(sets.length() > 0 ? "," : "").append(entry.getKey()).append("=?");
            args.add(entry.getValue());
        }
        for (int i = 0; whereArgs != null && i < whereArgs.length; i++) args.add(whereArgs[i]);
        return run("UPDATE " + table + " SET " + sets + (whereClause != null ? " WHERE " + whereClause : ""), args.toArray());
    }

    @Override
    public int delete(String table, String whereClause, String[] whereArgs) {
        return run("DELETE FROM " + table + (whereClause != null ? " WHERE " + whereClause : ""), whereArgs);
    }

    @Override
    public void close() {
        try {
            if (conn != null) conn.close();
        } catch (java.sql.SQLException e) {
            throw new SQLException(e);
        } finally {
            conn = null;
        }
    }

    @Override
    public boolean supportEncryption() {
        return false;
    }

    @Override
    public byte[] derivePBKDF2SHA256Key(String password, byte[] salt, int rounds) {
        return null;
    }

    /** Android-style cursor over rows already read: 0-based columns, NULL reads as 0 for numbers. */
    private static class RowCursor implements Cursor {
        private final List<Object[]> rows;
        private int position = -1;

        RowCursor(List<Object[]> rows) {
            this.rows = rows;
        }

        public boolean moveToNext() {
            if (position < rows.size()) position++;
            return position < rows.size();
        }

        public boolean isAfterLast() {
            return position >= rows.size();
        }

        private Object value(int column) {
            return rows.get(position)[column];
        }

        public String getString(int column) {
            Object v = value(column);
            return v == null ? null : v instanceof byte[] ? new String((byte[]) v, StandardCharsets.UTF_8) : v.toString();
        }

        public int getInt(int column) {
            return (int) getLong(column);
        }

        public long getLong(int column) {
            Object v = value(column);
            if (v == null) return 0;
            if (v instanceof Number) return ((Number) v).longValue();
            try {
                return Long.parseLong(getString(column).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public byte[] getBlob(int column) {
            Object v = value(column);
            return v == null || v instanceof byte[] ? (byte[]) v : v.toString().getBytes(StandardCharsets.UTF_8);
        }

        public boolean isNull(int column) {
            return value(column) == null;
        }

        public void close() {
        }
    }
}
