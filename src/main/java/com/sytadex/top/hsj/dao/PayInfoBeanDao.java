/*
 * Maps PayInfoBean objects to rows of the thirteen-column payInfo table. createTable fixes the
 * column order, and the Properties ordinals, the bindValues parameter indexes and the readEntity
 * cursor offsets all follow that same order, so a column added or moved must change all four
 * together. Three columns, pid, ExchgRate and GatherRate, are int and NOT NULL and are always
 * written and read as numbers; the other ten are nullable text. As with kgtopt, no column is a
 * primary key and the key hooks report none.
 */
package com.sytadex.top.hsj.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sytadex.top.hsj.bean.db.PayInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class PayInfoBeanDao extends AbstractDao<PayInfoBean, Void> {

    public static final String TABLENAME = "payInfo";

    public static class Properties {
        /**
         * Ordinal 0 here is cursor offset 0 and statement parameter 1; the shift by one holds for
         * every property, e.g. PayMemo is ordinal 12 and parameter 13.
         */
        public final static Property Pid = new Property(0, int.class, "pid", false, "pid");
        public final static Property PayCode = new Property(1, String.class, "PayCode", false, "PayCode");
        public final static Property PayName = new Property(2, String.class, "PayName", false, "PayName");
        public final static Property ExchgRate = new Property(3, int.class, "ExchgRate", false, "ExchgRate");
        public final static Property IsChange = new Property(4, String.class, "IsChange", false, "IsChange");
        public final static Property IsGetCode = new Property(5, String.class, "IsGetCode", false, "IsGetCode");
        public final static Property ChangeCode = new Property(6, String.class, "ChangeCode", false, "ChangeCode");
        public final static Property GatherRate = new Property(7, int.class, "GatherRate", false, "GatherRate");
        public final static Property NoDsc = new Property(8, String.class, "NoDsc", false, "NoDsc");
        public final static Property IsDel = new Property(9, String.class, "IsDel", false, "IsDel");
        public final static Property IsSystem = new Property(10, String.class, "IsSystem", false, "IsSystem");
        public final static Property ShortCut = new Property(11, String.class, "ShortCut", false, "ShortCut");
        public final static Property PayMemo = new Property(12, String.class, "PayMemo", false, "PayMemo");
    }


    public PayInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public PayInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three NOT NULL columns match the bean's int fields, which cannot hold null, so an
        // insert always has a value for them.
        db.execSQL("CREATE TABLE " + constraint + "\"payInfo\" (" + //
                "\"pid\" INTEGER NOT NULL ," + // 0: pid
                "\"PayCode\" TEXT," + // 1: PayCode
                "\"PayName\" TEXT," + // 2: PayName
                "\"ExchgRate\" INTEGER NOT NULL ," + // 3: ExchgRate
                "\"IsChange\" TEXT," + // 4: IsChange
                "\"IsGetCode\" TEXT," + // 5: IsGetCode
                "\"ChangeCode\" TEXT," + // 6: ChangeCode
                "\"GatherRate\" INTEGER NOT NULL ," + // 7: GatherRate
                "\"NoDsc\" TEXT," + // 8: NoDsc
                "\"IsDel\" TEXT," + // 9: IsDel
                "\"IsSystem\" TEXT," + // 10: IsSystem
                "\"ShortCut\" TEXT," + // 11: ShortCut
                "\"PayMemo\" TEXT);"); // 12: PayMemo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"payInfo\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PayInfoBean entity) {
        stmt.clearBindings();
        // The int fields are bound unconditionally with bindLong, widening int to long; there is
        // no null case to skip, so a pid of 0 is stored as 0, not NULL.
        stmt.bindLong(1, entity.getPid());
 
        // Each text field is bound only when non-null; an unbound parameter stays NULL after
        // clearBindings above, so a null PayCode ends up as a NULL cell.
        String PayCode = entity.getPayCode();
        if (PayCode != null) {
            stmt.bindString(2, PayCode);
        }
 
        String PayName = entity.getPayName();
        if (PayName != null) {
            stmt.bindString(3, PayName);
        }
        // ExchgRate sits between text fields, so moving it would shift every later parameter index
        // in both overloads.
        stmt.bindLong(4, entity.getExchgRate());
 
        String IsChange = entity.getIsChange();
        if (IsChange != null) {
            stmt.bindString(5, IsChange);
        }
 
        String IsGetCode = entity.getIsGetCode();
        if (IsGetCode != null) {
            stmt.bindString(6, IsGetCode);
        }
 
        String ChangeCode = entity.getChangeCode();
        if (ChangeCode != null) {
            stmt.bindString(7, ChangeCode);
        }
        // GatherRate is parameter 8 for ordinal 7 and, like ExchgRate, is always bound.
        stmt.bindLong(8, entity.getGatherRate());
 
        String NoDsc = entity.getNoDsc();
        if (NoDsc != null) {
            stmt.bindString(9, NoDsc);
        }
 
        String IsDel = entity.getIsDel();
        if (IsDel != null) {
            stmt.bindString(10, IsDel);
        }
 
        String IsSystem = entity.getIsSystem();
        if (IsSystem != null) {
            stmt.bindString(11, IsSystem);
        }
 
        String ShortCut = entity.getShortCut();
        if (ShortCut != null) {
            stmt.bindString(12, ShortCut);
        }
 
        String PayMemo = entity.getPayMemo();
        if (PayMemo != null) {
            stmt.bindString(13, PayMemo);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PayInfoBean entity) {
        // Mirrors the DatabaseStatement overload line for line against a raw Android statement; a
        // change to one must be made to the other or the two write paths store different rows.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPid());
 
        String PayCode = entity.getPayCode();
        if (PayCode != null) {
            stmt.bindString(2, PayCode);
        }
 
        String PayName = entity.getPayName();
        if (PayName != null) {
            stmt.bindString(3, PayName);
        }
        stmt.bindLong(4, entity.getExchgRate());
 
        String IsChange = entity.getIsChange();
        if (IsChange != null) {
            stmt.bindString(5, IsChange);
        }
 
        String IsGetCode = entity.getIsGetCode();
        if (IsGetCode != null) {
            stmt.bindString(6, IsGetCode);
        }
 
        String ChangeCode = entity.getChangeCode();
        if (ChangeCode != null) {
            stmt.bindString(7, ChangeCode);
        }
        stmt.bindLong(8, entity.getGatherRate());
 
        String NoDsc = entity.getNoDsc();
        if (NoDsc != null) {
            stmt.bindString(9, NoDsc);
        }
 
        String IsDel = entity.getIsDel();
        if (IsDel != null) {
            stmt.bindString(10, IsDel);
        }
 
        String IsSystem = entity.getIsSystem();
        if (IsSystem != null) {
            stmt.bindString(11, IsSystem);
        }
 
        String ShortCut = entity.getShortCut();
        if (ShortCut != null) {
            stmt.bindString(12, ShortCut);
        }
 
        String PayMemo = entity.getPayMemo();
        if (PayMemo != null) {
            stmt.bindString(13, PayMemo);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so the key is null whatever the offset.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public PayInfoBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean from thirteen constructor arguments in column order, so the bean's
        // constructor must take them in that same order; offset shifts where the row starts in the
        // cursor, e.g. with offset 5 PayName comes from column 7.
        PayInfoBean entity = new PayInfoBean( //
            cursor.getInt(offset + 0), // pid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PayCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PayName
            cursor.getInt(offset + 3), // ExchgRate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // IsChange
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // IsGetCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ChangeCode
            cursor.getInt(offset + 7), // GatherRate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // NoDsc
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // IsDel
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // IsSystem
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ShortCut
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // PayMemo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PayInfoBean entity, int offset) {
        // Overwrites every field of an existing bean from the row instead of creating a new one,
        // using the same offsets as the constructor form above.
        entity.setPid(cursor.getInt(offset + 0));
        entity.setPayCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPayName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExchgRate(cursor.getInt(offset + 3));
        entity.setIsChange(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsGetCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChangeCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGatherRate(cursor.getInt(offset + 7));
        entity.setNoDsc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsDel(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsSystem(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShortCut(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPayMemo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(PayInfoBean entity, long rowId) {
        // Discards the SQLite row id, since the bean has no key field to receive it; null is
        // returned.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(PayInfoBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PayInfoBean entity) {
        // Always false, so every bean counts as having no key whatever its pid value.
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
