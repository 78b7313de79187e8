/*
 * Maps tRoleRight entities to and from a SQLite table of the same name through greenDAO, storing
 * one row per entity with no primary key. The Properties ordinals, the CREATE TABLE column order,
 * the 1-based bind indexes and the cursor offsets all follow one sequence: column n is bound at
 * index n+1 and read at offset+n. Adding or reordering a column therefore means changing all four
 * places together. The key type is Void and each key method returns null or false, so rows are
 * written and queried by column values only, never looked up by key.
 */
package com.sytadex.top.hsj.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sytadex.top.hsj.bean.db.tRoleRight;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * The Void type argument declares that entities have no key, and the overrides at the end of the
 * class supply that answer to the base class.
 */
public class tRoleRightDao extends AbstractDao<tRoleRight, Void> {

    /**
     * Table name as used by the SQL below; it must match the quoted name in the CREATE and DROP
     * strings.
     */
    public static final String TABLENAME = "tRoleRight";

    /**
     * Properties of entity tRoleRight.<br/>
     * Used for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag (false for
         * every column here) and column name; each ordinal must equal the column's position in
         * CREATE TABLE.
         */
        public final static Property Pid = new Property(0, int.class, "Pid", false, "Pid");
        public final static Property RoleCode = new Property(1, String.class, "RoleCode", false, "RoleCode");
        public final static Property FuncCode = new Property(2, String.class, "FuncCode", false, "FuncCode");
        /**
         * IsEnter through IsSpec are all int properties backed by NOT NULL INTEGER columns.
         */
        public final static Property IsEnter = new Property(3, int.class, "IsEnter", false, "IsEnter");
        public final static Property IsAdd = new Property(4, int.class, "IsAdd", false, "IsAdd");
        public final static Property IsEdit = new Property(5, int.class, "IsEdit", false, "IsEdit");
        public final static Property IsDel = new Property(6, int.class, "IsDel", false, "IsDel");
        public final static Property IsQuery = new Property(7, int.class, "IsQuery", false, "IsQuery");
        public final static Property IsPrint = new Property(8, int.class, "IsPrint", false, "IsPrint");
        public final static Property IsPrnSet = new Property(9, int.class, "IsPrnSet", false, "IsPrnSet");
        public final static Property IsExport = new Property(10, int.class, "IsExport", false, "IsExport");
        public final static Property IsCheck = new Property(11, int.class, "IsCheck", false, "IsCheck");
        public final static Property IsWrite = new Property(12, int.class, "IsWrite", false, "IsWrite");
        public final static Property IsSpec = new Property(13, int.class, "IsSpec", false, "IsSpec");
    }


    public tRoleRightDao(DaoConfig config) {
        super(config);
    }
    
    public tRoleRightDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "tRoleRight" (...),
        // so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Pid is NOT NULL but carries no PRIMARY KEY or UNIQUE constraint, so several rows may
        // share a Pid or the same RoleCode and FuncCode pair.
        db.execSQL("CREATE TABLE " + constraint + "\"tRoleRight\" (" +
                "\"Pid\" INTEGER NOT NULL ," + // 0: Pid
                "\"RoleCode\" TEXT," + // 1: RoleCode
                "\"FuncCode\" TEXT," + // 2: FuncCode
                "\"IsEnter\" INTEGER NOT NULL ," + // 3: IsEnter
                "\"IsAdd\" INTEGER NOT NULL ," + // 4: IsAdd
                "\"IsEdit\" INTEGER NOT NULL ," + // 5: IsEdit
                "\"IsDel\" INTEGER NOT NULL ," + // 6: IsDel
                "\"IsQuery\" INTEGER NOT NULL ," + // 7: IsQuery
                "\"IsPrint\" INTEGER NOT NULL ," + // 8: IsPrint
                "\"IsPrnSet\" INTEGER NOT NULL ," + // 9: IsPrnSet
                "\"IsExport\" INTEGER NOT NULL ," + // 10: IsExport
                "\"IsCheck\" INTEGER NOT NULL ," + // 11: IsCheck
                "\"IsWrite\" INTEGER NOT NULL ," + // 12: IsWrite
                "\"IsSpec\" INTEGER NOT NULL );"); // 13: IsSpec
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tRoleRight\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, tRoleRight entity) {
        // Clearing first matters when the statement is reused: a null RoleCode or FuncCode is left
        // unbound and so stored as NULL, whereas without the clear it would keep the previous
        // entity's string.
        stmt.clearBindings();
        // Bind indexes sit one above the property ordinal, so Pid (ordinal 0) goes to parameter 1
        // and IsSpec (ordinal 13) to parameter 14.
        stmt.bindLong(1, entity.getPid());
 
        String RoleCode = entity.getRoleCode();
        if (RoleCode != null) {
            stmt.bindString(2, RoleCode);
        }
 
        String FuncCode = entity.getFuncCode();
        if (FuncCode != null) {
            stmt.bindString(3, FuncCode);
        }
        // The int values are widened to long for binding and are never skipped, matching their NOT
        // NULL columns.
        stmt.bindLong(4, entity.getIsEnter());
        stmt.bindLong(5, entity.getIsAdd());
        stmt.bindLong(6, entity.getIsEdit());
        stmt.bindLong(7, entity.getIsDel());
        stmt.bindLong(8, entity.getIsQuery());
        stmt.bindLong(9, entity.getIsPrint());
        stmt.bindLong(10, entity.getIsPrnSet());
        stmt.bindLong(11, entity.getIsExport());
        stmt.bindLong(12, entity.getIsCheck());
        stmt.bindLong(13, entity.getIsWrite());
        stmt.bindLong(14, entity.getIsSpec());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, tRoleRight entity) {
        // Same binding as the DatabaseStatement overload, but on Android's SQLiteStatement; the
        // two must stay identical or rows would differ depending on which path wrote them.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPid());
 
        String RoleCode = entity.getRoleCode();
        if (RoleCode != null) {
            stmt.bindString(2, RoleCode);
        }
 
        String FuncCode = entity.getFuncCode();
        if (FuncCode != null) {
            stmt.bindString(3, FuncCode);
        }
        stmt.bindLong(4, entity.getIsEnter());
        stmt.bindLong(5, entity.getIsAdd());
        stmt.bindLong(6, entity.getIsEdit());
        stmt.bindLong(7, entity.getIsDel());
        stmt.bindLong(8, entity.getIsQuery());
        stmt.bindLong(9, entity.getIsPrint());
        stmt.bindLong(10, entity.getIsPrnSet());
        stmt.bindLong(11, entity.getIsExport());
        stmt.bindLong(12, entity.getIsCheck());
        stmt.bindLong(13, entity.getIsWrite());
        stmt.bindLong(14, entity.getIsSpec());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public tRoleRight readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row: with offset 0 Pid is
        // column 0 and IsSpec column 13, with offset 4 they are columns 4 and 17.
        tRoleRight entity = new tRoleRight(
            cursor.getInt(offset + 0), // Pid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // RoleCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // FuncCode
            cursor.getInt(offset + 3), // IsEnter
            cursor.getInt(offset + 4), // IsAdd
            cursor.getInt(offset + 5), // IsEdit
            cursor.getInt(offset + 6), // IsDel
            cursor.getInt(offset + 7), // IsQuery
            cursor.getInt(offset + 8), // IsPrint
            cursor.getInt(offset + 9), // IsPrnSet
            cursor.getInt(offset + 10), // IsExport
            cursor.getInt(offset + 11), // IsCheck
            cursor.getInt(offset + 12), // IsWrite
            cursor.getInt(offset + 13) // IsSpec
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, tRoleRight entity, int offset) {
        // Fills an existing instance in place, using the same offsets as the constructor form;
        // every field is overwritten, so nothing from the entity's earlier state survives.
        entity.setPid(cursor.getInt(offset + 0));
        entity.setRoleCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFuncCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsEnter(cursor.getInt(offset + 3));
        entity.setIsAdd(cursor.getInt(offset + 4));
        entity.setIsEdit(cursor.getInt(offset + 5));
        entity.setIsDel(cursor.getInt(offset + 6));
        entity.setIsQuery(cursor.getInt(offset + 7));
        entity.setIsPrint(cursor.getInt(offset + 8));
        entity.setIsPrnSet(cursor.getInt(offset + 9));
        entity.setIsExport(cursor.getInt(offset + 10));
        entity.setIsCheck(cursor.getInt(offset + 11));
        entity.setIsWrite(cursor.getInt(offset + 12));
        entity.setIsSpec(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(tRoleRight entity, long rowId) {
        // The SQLite row id from the insert is discarded, because the entity has no property to
        // hold it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(tRoleRight entity) {
        // Together with hasKey returning false, this tells the base class that no entity carries a
        // key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(tRoleRight entity) {
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports to the base class that entities of this DAO may be updated.
        return true;
    }
    
}
