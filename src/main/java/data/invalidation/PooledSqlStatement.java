/*
 * Reusable holder for SQL text and its arguments, pooled by capacity in a static TreeMap. obtain
 * takes the smallest pooled statement that fits, or makes a new one. The bind methods record a
 * type code and value per 1-based index, bindTo replays them onto a SqliteHandle, and release puts
 * the statement back in the pool.
 */
package data.invalidation;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import sqlite.SqlQuery;
import sqlite.framework.SqliteHandle;

public final class PooledSqlStatement implements SqlQuery, Closeable {

    public static final TreeMap POOL = new TreeMap();

    public volatile String sql;
    public final int capacity;
    public int argCount;

    public final int[] bindingTypes;
    public final long[] longValues;
    public final double[] doubleValues;
    public final String[] stringValues;
    public final byte[][] blobValues;

    public PooledSqlStatement(int capacity) {
        // One extra slot because argument indexes start at 1; slot 0 is never read.
        int dim = capacity + 1;
        this.capacity = capacity;
        this.bindingTypes = new int[dim];
        this.longValues = new long[dim];
        this.doubleValues = new double[dim];
        this.stringValues = new String[dim];
        this.blobValues = new byte[dim][];
    }

    public static PooledSqlStatement obtain(int argCount, String sql) {
        TreeMap pool = POOL;
        synchronized (pool) {
            // ceilingEntry picks the smallest capacity not below argCount. For example, with
            // capacities 2 and 5 pooled, obtain(3, sql) takes the 5 and bindTo then binds only
            // indexes 1 to 3.
            Map.Entry entry = pool.ceilingEntry(argCount);
            if (entry != null) {
                // Taken out under the lock, so no other obtain returns it until release.
                pool.remove(entry.getKey());

                PooledSqlStatement cached = (PooledSqlStatement) entry.getValue();
                cached.sql = sql;
                // Type codes from the previous use are kept, so each index up to argCount needs
                // binding again.
                cached.argCount = argCount;
                return cached;
            }
        }

        PooledSqlStatement created = new PooledSqlStatement(argCount);
        created.sql = sql;
        created.argCount = argCount;
        return created;
    }

    @Override
    public final void bindTo(SqliteHandle binder) {
        for (int i = 1; i <= this.argCount; i++) {
            int type = this.bindingTypes[i];
            // Codes are 1 null, 2 long, 3 double, 4 string and 5 blob; an index still at 0 binds
            // nothing.
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            if (type == 5) {
                                binder.bindBlob(i, this.blobValues[i]);
                            }
                        } else {
                            binder.bindString(i, this.stringValues[i]);
                        }
                    } else {
                        ((SQLiteProgram) binder.delegate).bindDouble(i, this.doubleValues[i]);
                    }
                } else {
                    binder.bindLong(i, this.longValues[i]);
                }
            } else {
                binder.bindNull(i);
            }
        }
    }

    @Override
    public final void close() {
        // No-op
    }

    @Override
    public final String getSql() {
        return this.sql;
    }

    public final void bindLong(int index, long value) {
        this.bindingTypes[index] = 2;
        this.longValues[index] = value;
    }

    public final void bindNull(int index) {
        this.bindingTypes[index] = 1;
    }

    public final void bindString(int index, String value) {
        this.bindingTypes[index] = 4;
        this.stringValues[index] = value;
    }

    public final void release() {
        TreeMap pool = POOL;
        synchronized (pool) {
            // The key is capacity, so a pooled statement of the same capacity is replaced by this
            // one.
            pool.put(this.capacity, this);

            int size = pool.size();
            // Above fifteen entries the pool is cut to ten, dropping the largest capacities first.
            // For example, 16 entries gives diff 6 and six removals.
            if (size > 15) {
                int diff = size - 10;
                Iterator iterator = pool.descendingKeySet().iterator();
                while (true) {
                    int temp = diff - 1;
                    if (diff <= 0) {
                        break;
                    }
                    iterator.next();
                    iterator.remove();
                    diff = temp;
                }
            }
        }
    }
}
