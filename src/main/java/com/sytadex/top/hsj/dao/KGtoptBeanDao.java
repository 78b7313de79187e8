/*
 * Maps KGtoptBean objects to rows of kgtopt, a table with two text columns. createTable and
 * dropTable build the table statements, bindValues fills a statement's parameters from a bean for
 * writes, and the two readEntity forms turn a cursor row back into a bean. The table has no key
 * column, so every key hook reports no key.
 */
package com.sytadex.top.hsj.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sytadex.top.hsj.bean.db.KGtoptBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class KGtoptBeanDao extends AbstractDao<KGtoptBean, Void> {

    public static final String TABLENAME = "kgtopt";

    public static class Properties {
        /**
         * The first argument is the column's position: it is the cursor offset readEntity adds to
         * and one less than the parameter index bindValues uses, e.g. OptValue is offset 1 and
         * parameter 2.
         */
        public final static Property OptName = new Property(0, String.class, "OptName", false, "OptName");
        public final static Property OptValue = new Property(1, String.class, "OptValue", false, "OptValue");
    }


    public KGtoptBeanDao(DaoConfig config) {
        super(config);
    }

    public KGtoptBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"kgtopt\" (" + //
                "\"OptName\" TEXT," + // 0: OptName
                "\"OptValue\" TEXT);"); // 1: OptValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kgtopt\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KGtoptBean entity) {
        // Clearing first matters because a statement can be reused across rows: a null field
        // leaves its parameter unbound, and clearing makes it NULL instead of the previous row's
        // value.
        stmt.clearBindings();
 
        String OptName = entity.getOptName();
        if (OptName != null) {
            stmt.bindString(1, OptName);
        }
 
        String OptValue = entity.getOptValue();
        if (OptValue != null) {
            stmt.bindString(2, OptValue);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KGtoptBean entity) {
        // Same binding as the overload above but for a raw Android statement; both must keep the
        // same parameter order.
        stmt.clearBindings();
 
        String OptName = entity.getOptName();
        if (OptName != null) {
            stmt.bindString(1, OptName);
        }
 
        String OptValue = entity.getOptValue();
        if (OptValue != null) {
            stmt.bindString(2, OptValue);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public KGtoptBean readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so a NULL cell becomes a null field; the
        // constructor arguments follow column order.
        KGtoptBean entity = new KGtoptBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // OptName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // OptValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KGtoptBean entity, int offset) {
        entity.setOptName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOptValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(KGtoptBean entity, long rowId) {
        // The row id from the insert is not kept, as the bean has no key field to hold it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(KGtoptBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(KGtoptBean entity) {
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
