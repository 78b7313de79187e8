/*
 * Maps tUserShop entities, each a pair of UserCode and ShopCode strings, to and from the tUserShop
 * table through greenDAO. Both columns are nullable TEXT with no key or uniqueness constraint, so
 * the same pair may be stored more than once and rows are found only by their column values.
 * Property ordinals 0 and 1 match the CREATE TABLE order, the bind indexes 1 and 2, and the cursor
 * positions offset+0 and offset+1.
 */
package com.sytadex.top.hsj.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sytadex.top.hsj.bean.db.tUserShop;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * Void as the key type means entities carry no key; the overrides below confirm this by returning
 * null or false.
 */
public class tUserShopDao extends AbstractDao<tUserShop, Void> {

    public static final String TABLENAME = "tUserShop";

    /**
     * Properties of entity tUserShop.<br/>
     * Used for referencing column names.
    */
    public static class Properties {
        public final static Property UserCode = new Property(0, String.class, "UserCode", false, "UserCode");
        public final static Property ShopCode = new Property(1, String.class, "ShopCode", false, "ShopCode");
    }


    public tUserShopDao(DaoConfig config) {
        super(config);
    }
    
    public tUserShopDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "tUserShop" (...), so
        // repeated calls leave an existing table alone.
        db.execSQL("CREATE TABLE " + constraint + "\"tUserShop\" (" +
                "\"UserCode\" TEXT," + // 0: UserCode
                "\"ShopCode\" TEXT);"); // 1: ShopCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tUserShop\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, tUserShop entity) {
        // Clearing matters when the statement is reused: a null code is skipped, so it stays NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String UserCode = entity.getUserCode();
        if (UserCode != null) {
            stmt.bindString(1, UserCode);
        }
 
        String ShopCode = entity.getShopCode();
        if (ShopCode != null) {
            stmt.bindString(2, ShopCode);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, tUserShop entity) {
        // Mirrors the DatabaseStatement overload, and both must bind the same indexes.
        stmt.clearBindings();
 
        String UserCode = entity.getUserCode();
        if (UserCode != null) {
            stmt.bindString(1, UserCode);
        }
 
        String ShopCode = entity.getShopCode();
        if (ShopCode != null) {
            stmt.bindString(2, ShopCode);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public tUserShop readEntity(Cursor cursor, int offset) {
        // With offset 3, UserCode is read from column 3 and ShopCode from column 4; a NULL in
        // either column comes back as null.
        tUserShop entity = new tUserShop(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // UserCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // ShopCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, tUserShop entity, int offset) {
        entity.setUserCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setShopCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(tUserShop entity, long rowId) {
        // The insert's row id is discarded, as there is no key property to receive it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(tUserShop entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(tUserShop entity) {
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
