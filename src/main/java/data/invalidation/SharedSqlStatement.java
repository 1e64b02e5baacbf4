/*
 * Hands out a compiled statement for the SQL from createQuery. It reuses one cached statement
 * while that is free and compiles a fresh one when it is taken.
 */
package data.invalidation;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.framework.CompiledStatement;
import sqlite.framework.SqliteHandle;

public abstract class SharedSqlStatement {

    public volatile CompiledStatement cachedStatement;
    public final AtomicBoolean inUse;
    public final BaseDatabase database;

    public SharedSqlStatement(BaseDatabase db) {
        this.inUse = new AtomicBoolean(false);
        this.database = db;
    }

    public final CompiledStatement acquire() {
        this.database.checkAccess();
        // The cached statement is compiled lazily on the first successful claim and kept for later
        // ones.
        if (this.inUse.compareAndSet(false, true)) {
            if (this.cachedStatement == null) {
                String query = this.createQuery();
                BaseDatabase db = this.database;
                db.checkAccess();
                db.checkTransaction();
                SqliteHandle handle = db.openHelper.getWritableDatabase();
                this.cachedStatement = new CompiledStatement(((SQLiteDatabase) handle.delegate).compileStatement(query));
            }
            return this.cachedStatement;
        } else {
            // While the cached statement is in use, each caller gets its own new statement, which
            // is never cached.
            String query = this.createQuery();
            BaseDatabase db = this.database;
            db.checkAccess();
            db.checkTransaction();
            SqliteHandle handle = db.openHelper.getWritableDatabase();
            return new CompiledStatement(((SQLiteDatabase) handle.delegate).compileStatement(query));
        }
    }

    public final void release(CompiledStatement stmt) {
        // Only handing back the cached statement frees it; other statements are ignored here.
        if (stmt == this.cachedStatement) {
            this.inUse.set(false);
        }
    }

    public abstract String createQuery();
}
