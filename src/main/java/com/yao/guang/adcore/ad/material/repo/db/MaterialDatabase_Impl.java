/*
 * Defines the material table for Room and gives access to it. createOpenHelper builds a helper
 * whose delegate creates the table and Room's master table on first open, checks the table's
 * columns on every open, and starts invalidation tracking once the database is open. The
 * invalidation tracker watches only this one table. clearAllTables empties that table inside a
 * transaction. materialDao builds the DAO once, on first call, and shares it among threads.
 */
package com.yao.guang.adcore.ad.material.repo.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.MaterialDao;
import unnamed.MaterialInfoDaoImpl;

/** MaterialDatabase as Room builds it: the table's schema, its check on open, and the DAO (MaterialInfoDaoImpl). */
public final class MaterialDatabase_Impl extends MaterialDatabase {
    /**
     * Passed to RoomOpenHelper as both the identity hash and the legacy hash, and written into the
     * master table when the tables are created; Room compares the stored hash with this one on
     * open to detect a schema that differs.
     */
    private static final String IDENTITY = "8b2d6f0e4a1c9e7b3d5f2a6c0e8b4d17";
    /**
     * Volatile, so the double-checked lazy set in materialDao hands other threads a fully built
     * DAO.
     */
    private volatile MaterialDao materialDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The version 1 here matches the version in MaterialDatabase's @Database annotation.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // These columns must match onValidateSchema and MaterialInfo's fields; insertTime
                // and insertDayInYear are NOT NULL because they are primitive longs in the entity.
                db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`sessionId` TEXT, `sourceId` TEXT, `requestId` TEXT, `placementId` TEXT, "
                        + "`insertTime` INTEGER NOT NULL, `insertDayInYear` INTEGER NOT NULL)");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                // Records IDENTITY so later opens can check it against the schema compiled into
                // this class.
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `" + TABLE + "`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // The database is kept before the tracker starts, so the tracker works on the open
                // connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>();
                // Only id has primary-key position 1 (the others have 0), and only id, insertTime
                // and insertDayInYear are marked not null, as in the CREATE statement.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("sourceId", new TableInfo.Column("sourceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("requestId", new TableInfo.Column("requestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("placementId", new TableInfo.Column("placementId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("insertDayInYear", new TableInfo.Column("insertDayInYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected, so an extra index on the table on disk
                // makes equals fail.
                TableInfo expected = new TableInfo(TABLE, columns, new HashSet<>(), new HashSet<>());
                TableInfo found = TableInfo.read(db, TABLE);
                // On a mismatch the result carries the table name with both the expected and the
                // found layout, to show which columns differ.
                return expected.equals(found) ? new RoomOpenHelper.ValidationResult(true, null)
                        : new RoomOpenHelper.ValidationResult(false, TABLE + "\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, IDENTITY, IDENTITY);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(helper).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or view tables; only this table's changes are tracked.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLE);
    }

    @Override
    public void clearAllTables() {
        // Clearing must run off the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `" + TABLE + "`");
            setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is closed even if the DELETE
            // throws; without setTransactionSuccessful the delete rolls back.
            endTransaction();
        }
    }

    @Override
    public MaterialDao materialDao() {
        if (materialDao == null) {
            synchronized (this) {
                if (materialDao == null) materialDao = new MaterialInfoDaoImpl(this);
            }
        }
        return materialDao;
    }
}
