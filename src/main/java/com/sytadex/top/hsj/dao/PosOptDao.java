/*
 * Maps PosOpt objects to and from rows of a four-column text table that has no primary key, using
 * the greenDAO base class for statements and cursors. Each field keeps one fixed position, used as
 * the Property ordinal, the column order in the CREATE statement, the bind index minus one and the
 * cursor offset. Both bindValues overloads and both readEntity methods rely on that shared order.
 * The key methods all report that no key exists, so rows are identified only by their column
 * values.
 */
package com.sytadex.top.hsj.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sytadex.top.hsj.bean.db.PosOpt;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * The key type is Void because no column is declared as primary key.
 */
public class PosOptDao extends AbstractDao<PosOpt, Void> {

    public static final String TABLENAME = "PosOpt";

    /**
     * Properties of entity PosOpt.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position; the fourth is false because no property is a
         * primary key.
         */
        public final static Property PosCode = new Property(0, String.class, "PosCode", false, "PosCode");
        public final static Property ShopCode = new Property(1, String.class, "ShopCode", false, "ShopCode");
        public final static Property OptName = new Property(2, String.class, "OptName", false, "OptName");
        public final static Property OptValue = new Property(3, String.class, "OptValue", false, "OptValue");
    }


    public PosOptDao(DaoConfig config) {
        super(config);
    }

    public PosOptDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "PosOpt", so
        // calling it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PosOpt\" (" + //
                "\"PosCode\" TEXT," + // 0: PosCode
                "\"ShopCode\" TEXT," + // 1: ShopCode
                "\"OptName\" TEXT," + // 2: OptName
                "\"OptValue\" TEXT);"); // 3: OptValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PosOpt\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PosOpt entity) {
        // Bindings from the previous entity are wiped first, so a null field here leaves its
        // parameter as SQL NULL instead of keeping the earlier row's value.
        stmt.clearBindings();

        String PosCode = entity.getPosCode();
        if (PosCode != null) {
            stmt.bindString(1, PosCode);
        }
 
        String ShopCode = entity.getShopCode();
        if (ShopCode != null) {
            stmt.bindString(2, ShopCode);
        }
 
        String OptName = entity.getOptName();
        if (OptName != null) {
            stmt.bindString(3, OptName);
        }
 
        String OptValue = entity.getOptValue();
        if (OptValue != null) {
            stmt.bindString(4, OptValue);
        }
    }

    /**
     * This overload must bind the same indexes as the DatabaseStatement version above, or the two
     * statement paths would write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PosOpt entity) {
        stmt.clearBindings();
 
        String PosCode = entity.getPosCode();
        if (PosCode != null) {
            stmt.bindString(1, PosCode);
        }
 
        String ShopCode = entity.getShopCode();
        if (ShopCode != null) {
            stmt.bindString(2, ShopCode);
        }
 
        String OptName = entity.getOptName();
        if (OptName != null) {
            stmt.bindString(3, OptName);
        }
 
        String OptValue = entity.getOptValue();
        if (OptValue != null) {
            stmt.bindString(4, OptValue);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so null is returned for any cursor and
        // offset.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public PosOpt readEntity(Cursor cursor, int offset) {
        // The offset lets the columns start later in a wider cursor: with offset 3, PosCode comes
        // from column 3 and OptValue from column 6.
        PosOpt entity = new PosOpt( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PosCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ShopCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // OptName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // OptValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PosOpt entity, int offset) {
        // This fills an existing object in the same column order instead of allocating a new one;
        // a NULL column sets the field to null.
        entity.setPosCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setShopCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOptName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOptValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(PosOpt entity, long rowId) {
        // The SQLite row id from an insert is discarded because the entity has no field to hold
        // it.
        return null;
    }
    
    @Override
    public Void getKey(PosOpt entity) {
        return null;
    }

    @Override
    public boolean hasKey(PosOpt entity) {
        // Always false, so no PosOpt is ever treated as already carrying a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true reports that the entity's fields can be overwritten in place by the
        // readEntity method that takes an existing object.
        return true;
    }
    
}
