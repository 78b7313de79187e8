/*
 * Sets up the database schema for the ten entity DAOs and hands out sessions over it. The static
 * createAllTables and dropAllTables call each DAO's table statement in one fixed order. OpenHelper
 * runs the create path when the database file is new, and DevOpenHelper drops and recreates when
 * the stored version differs from SCHEMA_VERSION. A DaoMaster registers each DAO class with the
 * base class so it holds one config per DAO, and each newSession call passes that shared config
 * map to a DaoSession, which copies what it needs.
 */
package com.sytadex.top.hsj.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both open helpers and to the base class; raising it makes an existing database
     * file go through onUpgrade on its next open, so a table layout change only reaches existing
     * files after this number is bumped.
     */
    public static final int SCHEMA_VERSION = 4;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DetailBeanDao.createTable(db, ifNotExists);
        KGtoptBeanDao.createTable(db, ifNotExists);
        kgtUserDao.createTable(db, ifNotExists);
        PayInfoBeanDao.createTable(db, ifNotExists);
        PosOptDao.createTable(db, ifNotExists);
        SumBeanDao.createTable(db, ifNotExists);
        tRoleRightDao.createTable(db, ifNotExists);
        TShopItemBeanDao.createTable(db, ifNotExists);
        tUserRoleDao.createTable(db, ifNotExists);
        tUserShopDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        DetailBeanDao.dropTable(db, ifExists);
        KGtoptBeanDao.dropTable(db, ifExists);
        kgtUserDao.dropTable(db, ifExists);
        PayInfoBeanDao.dropTable(db, ifExists);
        PosOptDao.dropTable(db, ifExists);
        SumBeanDao.dropTable(db, ifExists);
        tRoleRightDao.dropTable(db, ifExists);
        TShopItemBeanDao.dropTable(db, ifExists);
        tUserRoleDao.dropTable(db, ifExists);
        tUserShopDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false, so CREATE TABLE runs without IF NOT EXISTS and fails if a table is
            // already there; this path suits a fresh file only.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Recreates through the same onCreate, so the tables come back empty with the current
            // layout; dropping with true first keeps the drop from failing on a table that never
            // existed.
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO class that DaoSession looks up in daoConfigMap must be registered here, or its
        // lookup there returns null and the session constructor fails.
        registerDaoClass(DetailBeanDao.class);
        registerDaoClass(KGtoptBeanDao.class);
        registerDaoClass(kgtUserDao.class);
        registerDaoClass(PayInfoBeanDao.class);
        registerDaoClass(PosOptDao.class);
        registerDaoClass(SumBeanDao.class);
        registerDaoClass(tRoleRightDao.class);
        registerDaoClass(TShopItemBeanDao.class);
        registerDaoClass(tUserRoleDao.class);
        registerDaoClass(tUserShopDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

}
