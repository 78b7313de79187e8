/*
 * Maps SumBean objects to and from rows of the "sum" table, with 28 columns behind an
 * auto-incremented _id primary key, through the greenDAO base class. Text fields may be NULL,
 * while every int and double field is declared NOT NULL and is always bound. Writes go through the
 * two identical bindValues overloads, reads through readKey and the two readEntity methods, and
 * all of them depend on one shared column order. After an insert, updateKeyAfterInsert writes the
 * new row id back into the entity, and getKey and hasKey then read it.
 */
package com.sytadex.top.hsj.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sytadex.top.hsj.bean.db.SumBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * The key type is Long, matching the nullable id field that maps to the _id column.
 */
public class SumBeanDao extends AbstractDao<SumBean, Long> {

    /**
     * Every SQL statement here quotes this name, so it is read as a table identifier.
     */
    public static final String TABLENAME = "sum";

    /**
     * Properties of entity SumBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property flagged as primary key; its Java name is id but its column
         * name is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LsNo = new Property(1, String.class, "LsNo", false, "LsNo");
        public final static Property SDateTime = new Property(2, String.class, "sDateTime", false, "sDateTime");
        public final static Property TradeFlag = new Property(3, String.class, "TradeFlag", false, "TradeFlag");
        /**
         * An int.class property maps to a primitive field, which is why its column is NOT NULL and
         * is bound without a null check.
         */
        public final static Property CashierId = new Property(4, int.class, "CashierId", false, "CashierId");
        public final static Property CashierCode = new Property(5, String.class, "CashierCode", false, "CashierCode");
        public final static Property Ino = new Property(6, int.class, "ino", false, "ino");
        public final static Property CashierName = new Property(7, String.class, "CashierName", false, "CashierName");
        public final static Property DscTotal = new Property(8, double.class, "DscTotal", false, "DscTotal");
        public final static Property AutoDscTotal = new Property(9, double.class, "AutoDscTotal", false, "AutoDscTotal");
        public final static Property Total = new Property(10, double.class, "Total", false, "Total");
        public final static Property TotalPay = new Property(11, double.class, "TotalPay", false, "TotalPay");
        public final static Property Change = new Property(12, double.class, "Change", false, "Change");
        public final static Property CustType = new Property(13, String.class, "CustType", false, "CustType");
        public final static Property CustCode = new Property(14, String.class, "CustCode", false, "CustCode");
        public final static Property InvCode = new Property(15, String.class, "InvCode", false, "InvCode");
        public final static Property PayId = new Property(16, int.class, "PayId", false, "PayId");
        public final static Property PayCode = new Property(17, String.class, "PayCode", false, "PayCode");
        public final static Property Amount = new Property(18, double.class, "Amount", false, "Amount");
        public final static Property OldAmount = new Property(19, double.class, "OldAmount", false, "OldAmount");
        public final static Property TendPayCode = new Property(20, String.class, "TendPayCode", false, "TendPayCode");
        public final static Property VipTotal = new Property(21, double.class, "VipTotal", false, "VipTotal");
        public final static Property TScore = new Property(22, double.class, "TScore", false, "TScore");
        public final static Property VipSCore = new Property(23, double.class, "VipSCore", false, "VipSCore");
        public final static Property InnerNo = new Property(24, String.class, "InnerNo", false, "InnerNo");
        public final static Property TransFlag = new Property(25, String.class, "TransFlag", false, "TransFlag");
        public final static Property TransDateTime = new Property(26, String.class, "TransDateTime", false, "TransDateTime");
        public final static Property YWDate = new Property(27, String.class, "YWDate", false, "YWDate");
    }


    public SumBeanDao(DaoConfig config) {
        super(config);
    }

    public SumBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Position N in this statement must equal the Property ordinal N above, the bind index N+1
        // and the cursor offset N used when reading.
        db.execSQL("CREATE TABLE " + constraint + "\"sum\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LsNo\" TEXT," + // 1: LsNo
                "\"sDateTime\" TEXT," + // 2: SDateTime
                "\"TradeFlag\" TEXT," + // 3: TradeFlag
                "\"CashierId\" INTEGER NOT NULL ," + // 4: CashierId
                "\"CashierCode\" TEXT," + // 5: CashierCode
                "\"ino\" INTEGER NOT NULL ," + // 6: Ino
                "\"CashierName\" TEXT," + // 7: CashierName
                "\"DscTotal\" REAL NOT NULL ," + // 8: DscTotal
                "\"AutoDscTotal\" REAL NOT NULL ," + // 9: AutoDscTotal
                "\"Total\" REAL NOT NULL ," + // 10: Total
                "\"TotalPay\" REAL NOT NULL ," + // 11: TotalPay
                "\"Change\" REAL NOT NULL ," + // 12: Change
                "\"CustType\" TEXT," + // 13: CustType
                "\"CustCode\" TEXT," + // 14: CustCode
                "\"InvCode\" TEXT," + // 15: InvCode
                "\"PayId\" INTEGER NOT NULL ," + // 16: PayId
                "\"PayCode\" TEXT," + // 17: PayCode
                "\"Amount\" REAL NOT NULL ," + // 18: Amount
                "\"OldAmount\" REAL NOT NULL ," + // 19: OldAmount
                "\"TendPayCode\" TEXT," + // 20: TendPayCode
                "\"VipTotal\" REAL NOT NULL ," + // 21: VipTotal
                "\"TScore\" REAL NOT NULL ," + // 22: TScore
                "\"VipSCore\" REAL NOT NULL ," + // 23: VipSCore
                "\"InnerNo\" TEXT," + // 24: InnerNo
                "\"TransFlag\" TEXT," + // 25: TransFlag
                "\"TransDateTime\" TEXT," + // 26: TransDateTime
                "\"YWDate\" TEXT);"); // 27: YWDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"sum\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SumBean entity) {
        // Clearing first matters because nullable fields are bound only when non-null; an unbound
        // parameter then stays SQL NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next row id for the INTEGER
        // PRIMARY KEY AUTOINCREMENT column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
 
        String LsNo = entity.getLsNo();
        if (LsNo != null) {
            stmt.bindString(2, LsNo);
        }
 
        String SDateTime = entity.getSDateTime();
        if (SDateTime != null) {
            stmt.bindString(3, SDateTime);
        }
 
        String TradeFlag = entity.getTradeFlag();
        if (TradeFlag != null) {
            stmt.bindString(4, TradeFlag);
        }
        // Primitive fields cannot be null, so they are bound unconditionally and satisfy the NOT
        // NULL columns.
        stmt.bindLong(5, entity.getCashierId());
 
        String CashierCode = entity.getCashierCode();
        if (CashierCode != null) {
            stmt.bindString(6, CashierCode);
        }
        stmt.bindLong(7, entity.getIno());
 
        String CashierName = entity.getCashierName();
        if (CashierName != null) {
            stmt.bindString(8, CashierName);
        }
        // The five amount fields go to parameters 9 through 13, one past their ordinals 8 through
        // 12.
        stmt.bindDouble(9, entity.getDscTotal());
        stmt.bindDouble(10, entity.getAutoDscTotal());
        stmt.bindDouble(11, entity.getTotal());
        stmt.bindDouble(12, entity.getTotalPay());
        stmt.bindDouble(13, entity.getChange());
 
        String CustType = entity.getCustType();
        if (CustType != null) {
            stmt.bindString(14, CustType);
        }
 
        String CustCode = entity.getCustCode();
        if (CustCode != null) {
            stmt.bindString(15, CustCode);
        }
 
        String InvCode = entity.getInvCode();
        if (InvCode != null) {
            stmt.bindString(16, InvCode);
        }
        // PayId has ordinal 16, so it binds at parameter 17.
        stmt.bindLong(17, entity.getPayId());
 
        String PayCode = entity.getPayCode();
        if (PayCode != null) {
            stmt.bindString(18, PayCode);
        }
        stmt.bindDouble(19, entity.getAmount());
        stmt.bindDouble(20, entity.getOldAmount());
 
        String TendPayCode = entity.getTendPayCode();
        if (TendPayCode != null) {
            stmt.bindString(21, TendPayCode);
        }
        stmt.bindDouble(22, entity.getVipTotal());
        stmt.bindDouble(23, entity.getTScore());
        stmt.bindDouble(24, entity.getVipSCore());
 
        String InnerNo = entity.getInnerNo();
        if (InnerNo != null) {
            stmt.bindString(25, InnerNo);
        }
 
        String TransFlag = entity.getTransFlag();
        if (TransFlag != null) {
            stmt.bindString(26, TransFlag);
        }
 
        String TransDateTime = entity.getTransDateTime();
        if (TransDateTime != null) {
            stmt.bindString(27, TransDateTime);
        }
 
        // YWDate is the last column, ordinal 27, so it binds at the highest parameter index, 28.
        String YWDate = entity.getYWDate();
        if (YWDate != null) {
            stmt.bindString(28, YWDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SumBean entity) {
        // This Android SQLiteStatement path must match the DatabaseStatement overload index for
        // index; the two can diverge silently if only one is changed.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The Long is auto-unboxed here; the null check above keeps that from throwing.
            stmt.bindLong(1, id);
        }
 
        String LsNo = entity.getLsNo();
        if (LsNo != null) {
            stmt.bindString(2, LsNo);
        }
 
        String SDateTime = entity.getSDateTime();
        if (SDateTime != null) {
            stmt.bindString(3, SDateTime);
        }
 
        String TradeFlag = entity.getTradeFlag();
        if (TradeFlag != null) {
            stmt.bindString(4, TradeFlag);
        }
        stmt.bindLong(5, entity.getCashierId());
 
        String CashierCode = entity.getCashierCode();
        if (CashierCode != null) {
            stmt.bindString(6, CashierCode);
        }
        stmt.bindLong(7, entity.getIno());
 
        String CashierName = entity.getCashierName();
        if (CashierName != null) {
            stmt.bindString(8, CashierName);
        }
        stmt.bindDouble(9, entity.getDscTotal());
        stmt.bindDouble(10, entity.getAutoDscTotal());
        stmt.bindDouble(11, entity.getTotal());
        stmt.bindDouble(12, entity.getTotalPay());
        stmt.bindDouble(13, entity.getChange());
 
        String CustType = entity.getCustType();
        if (CustType != null) {
            stmt.bindString(14, CustType);
        }
 
        String CustCode = entity.getCustCode();
        if (CustCode != null) {
            stmt.bindString(15, CustCode);
        }
 
        String InvCode = entity.getInvCode();
        if (InvCode != null) {
            stmt.bindString(16, InvCode);
        }
        stmt.bindLong(17, entity.getPayId());
 
        String PayCode = entity.getPayCode();
        if (PayCode != null) {
            stmt.bindString(18, PayCode);
        }
        stmt.bindDouble(19, entity.getAmount());
        stmt.bindDouble(20, entity.getOldAmount());
 
        String TendPayCode = entity.getTendPayCode();
        if (TendPayCode != null) {
            stmt.bindString(21, TendPayCode);
        }
        stmt.bindDouble(22, entity.getVipTotal());
        stmt.bindDouble(23, entity.getTScore());
        stmt.bindDouble(24, entity.getVipSCore());
 
        String InnerNo = entity.getInnerNo();
        if (InnerNo != null) {
            stmt.bindString(25, InnerNo);
        }
 
        String TransFlag = entity.getTransFlag();
        if (TransFlag != null) {
            stmt.bindString(26, TransFlag);
        }
 
        String TransDateTime = entity.getTransDateTime();
        if (TransDateTime != null) {
            stmt.bindString(27, TransDateTime);
        }
 
        String YWDate = entity.getYWDate();
        if (YWDate != null) {
            stmt.bindString(28, YWDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the first column of the entity's block is read, so with offset 5 the key comes from
        // cursor column 5; a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SumBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow the column order exactly, because they are
        // positional and several share the same type.
        SumBean entity = new SumBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // LsNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // SDateTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TradeFlag
            cursor.getInt(offset + 4), // CashierId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CashierCode
            cursor.getInt(offset + 6), // Ino
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CashierName
            cursor.getDouble(offset + 8), // DscTotal
            cursor.getDouble(offset + 9), // AutoDscTotal
            cursor.getDouble(offset + 10), // Total
            cursor.getDouble(offset + 11), // TotalPay
            cursor.getDouble(offset + 12), // Change
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // CustType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // CustCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // InvCode
            cursor.getInt(offset + 16), // PayId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // PayCode
            cursor.getDouble(offset + 18), // Amount
            cursor.getDouble(offset + 19), // OldAmount
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // TendPayCode
            cursor.getDouble(offset + 21), // VipTotal
            cursor.getDouble(offset + 22), // TScore
            cursor.getDouble(offset + 23), // VipSCore
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // InnerNo
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // TransFlag
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // TransDateTime
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // YWDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SumBean entity, int offset) {
        // This fills an existing object column by column, with the same offsets and NULL handling
        // as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLsNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSDateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTradeFlag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCashierId(cursor.getInt(offset + 4));
        entity.setCashierCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIno(cursor.getInt(offset + 6));
        entity.setCashierName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDscTotal(cursor.getDouble(offset + 8));
        entity.setAutoDscTotal(cursor.getDouble(offset + 9));
        entity.setTotal(cursor.getDouble(offset + 10));
        entity.setTotalPay(cursor.getDouble(offset + 11));
        entity.setChange(cursor.getDouble(offset + 12));
        entity.setCustType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCustCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setInvCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPayId(cursor.getInt(offset + 16));
        entity.setPayCode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAmount(cursor.getDouble(offset + 18));
        entity.setOldAmount(cursor.getDouble(offset + 19));
        entity.setTendPayCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVipTotal(cursor.getDouble(offset + 21));
        entity.setTScore(cursor.getDouble(offset + 22));
        entity.setVipSCore(cursor.getDouble(offset + 23));
        entity.setInnerNo(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTransFlag(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTransDateTime(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setYWDate(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SumBean entity, long rowId) {
        // Example: an entity inserted with a null id that SQLite stores as row 7 gets id 7 here,
        // and 7 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SumBean entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SumBean entity) {
        // True only once an id is set, either by the caller or after an insert via
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true reports that the entity's fields can be overwritten in place by the
        // readEntity method that takes an existing object.
        return true;
    }
    
}
