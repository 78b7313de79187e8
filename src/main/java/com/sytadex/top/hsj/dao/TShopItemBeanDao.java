package com.sytadex.top.hsj.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sytadex.top.hsj.bean.db.TShopItemBean;

import org.greenrobot.a.a_2;
import org.greenrobot.a.b.c;
import org.greenrobot.a.d.a;
import org.greenrobot.a.g;

/**
 * Maps TShopItemBean to the "tshopItem" table. The key type is Void because the table has no
 * primary key column, so rows are only ever written and read as whole column sets.
 */
public class TShopItemBeanDao extends a_2<TShopItemBean, Void> {

    public static final String TABLENAME = "tshopItem";

    /**
     * Properties of entity TShopItemBean.
     */
    public static class Properties {
        /**
         * Each first argument is the column's position. It must match the column order in
         * createTable and the cursor offset in readEntity, and it is one less than the bind slot.
         * ShopCode, for example, is 16 here, is read at offset + 16 and is bound to slot 17.
         */
        public final static g UniqueCode = new g(0, String.class, "UniqueCode", false, "UniqueCode");
        public final static g ShopName = new g(1, String.class, "ShopName", false, "ShopName");
        public final static g Address = new g(2, String.class, "Address", false, "Address");
        public final static g LinkMan = new g(3, String.class, "LinkMan", false, "LinkMan");
        /**
         * The int and double properties map to NOT NULL columns, and the String ones map to
         * nullable TEXT columns.
         */
        public final static g FatherNodeId = new g(4, int.class, "FatherNodeId", false, "FatherNodeId");
        public final static g Pid = new g(5, int.class, "Pid", false, "Pid");
        public final static g AidCode = new g(6, String.class, "AidCode", false, "AidCode");
        public final static g EMail = new g(7, String.class, "EMail", false, "EMail");
        public final static g SortNo = new g(8, int.class, "SortNo", false, "SortNo");
        public final static g ShopMemo = new g(9, String.class, "ShopMemo", false, "ShopMemo");
        public final static g PhoneNo = new g(10, String.class, "PhoneNo", false, "PhoneNo");
        public final static g ShopLevel = new g(11, int.class, "ShopLevel", false, "ShopLevel");
        public final static g FaxNo = new g(12, String.class, "FaxNo", false, "FaxNo");
        public final static g ShopSquare = new g(13, double.class, "ShopSquare", false, "ShopSquare");
        public final static g SubCode = new g(14, String.class, "SubCode", false, "SubCode");
        public final static g PersonNum = new g(15, int.class, "PersonNum", false, "PersonNum");
        public final static g ShopCode = new g(16, String.class, "ShopCode", false, "ShopCode");
    }


    public TShopItemBeanDao(a config) {
        super(config);
    }

    public TShopItemBeanDao(a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.a.b.a db, boolean ifNotExists) {
        // With ifNotExists set, this can run on every start without failing once the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.a("CREATE TABLE " + constraint + "\"tshopItem\" (" +
                "\"UniqueCode\" TEXT," + // 0: UniqueCode
                "\"ShopName\" TEXT," + // 1: ShopName
                "\"Address\" TEXT," + // 2: Address
                "\"LinkMan\" TEXT," + // 3: LinkMan
                "\"FatherNodeId\" INTEGER NOT NULL ," + // 4: FatherNodeId
                "\"Pid\" INTEGER NOT NULL ," + // 5: Pid
                "\"AidCode\" TEXT," + // 6: AidCode
                "\"EMail\" TEXT," + // 7: EMail
                "\"SortNo\" INTEGER NOT NULL ," + // 8: SortNo
                "\"ShopMemo\" TEXT," + // 9: ShopMemo
                "\"PhoneNo\" TEXT," + // 10: PhoneNo
                "\"ShopLevel\" INTEGER NOT NULL ," + // 11: ShopLevel
                "\"FaxNo\" TEXT," + // 12: FaxNo
                "\"ShopSquare\" REAL NOT NULL ," + // 13: ShopSquare
                "\"SubCode\" TEXT," + // 14: SubCode
                "\"PersonNum\" INTEGER NOT NULL ," + // 15: PersonNum
                "\"ShopCode\" TEXT);"); // 16: ShopCode
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.a.b.a db, boolean ifExists) {
        // In SQLite, dropping a table that does not exist raises an error unless IF EXISTS is
        // given.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tshopItem\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(c stmt, TShopItemBean entity) {
        // This overload binds the same slots in the same order as the SQLiteStatement overload
        // below, so a column change has to be made in both.
        stmt.d();

        String UniqueCode = entity.getUniqueCode();
        if (UniqueCode != null) {
            stmt.a(1, UniqueCode);
        }

        String ShopName = entity.getShopName();
        if (ShopName != null) {
            stmt.a(2, ShopName);
        }

        String Address = entity.getAddress();
        if (Address != null) {
            stmt.a(3, Address);
        }

        String LinkMan = entity.getLinkMan();
        if (LinkMan != null) {
            stmt.a(4, LinkMan);
        }
        // Primitive values are always bound, because their columns reject NULL.
        stmt.a(5, entity.getFatherNodeId());
        stmt.a(6, entity.getPid());

        String AidCode = entity.getAidCode();
        if (AidCode != null) {
            stmt.a(7, AidCode);
        }

        String EMail = entity.getEMail();
        if (EMail != null) {
            stmt.a(8, EMail);
        }
        stmt.a(9, entity.getSortNo());

        String ShopMemo = entity.getShopMemo();
        if (ShopMemo != null) {
            stmt.a(10, ShopMemo);
        }

        String PhoneNo = entity.getPhoneNo();
        if (PhoneNo != null) {
            stmt.a(11, PhoneNo);
        }
        stmt.a(12, entity.getShopLevel());

        String FaxNo = entity.getFaxNo();
        if (FaxNo != null) {
            stmt.a(13, FaxNo);
        }
        stmt.a(14, entity.getShopSquare());

        String SubCode = entity.getSubCode();
        if (SubCode != null) {
            stmt.a(15, SubCode);
        }
        stmt.a(16, entity.getPersonNum());

        String ShopCode = entity.getShopCode();
        if (ShopCode != null) {
            stmt.a(17, ShopCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TShopItemBean entity) {
        // Clearing first leaves every skipped String slot as NULL. Without it, a reused statement
        // would keep the previous entity's value in any slot that is null for this entity.
        stmt.clearBindings();

        // A null String is left unbound, so the column is stored as NULL.
        String UniqueCode = entity.getUniqueCode();
        if (UniqueCode != null) {
            stmt.bindString(1, UniqueCode);
        }

        String ShopName = entity.getShopName();
        if (ShopName != null) {
            stmt.bindString(2, ShopName);
        }

        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(3, Address);
        }

        String LinkMan = entity.getLinkMan();
        if (LinkMan != null) {
            stmt.bindString(4, LinkMan);
        }
        stmt.bindLong(5, entity.getFatherNodeId());
        stmt.bindLong(6, entity.getPid());

        String AidCode = entity.getAidCode();
        if (AidCode != null) {
            stmt.bindString(7, AidCode);
        }

        String EMail = entity.getEMail();
        if (EMail != null) {
            stmt.bindString(8, EMail);
        }
        stmt.bindLong(9, entity.getSortNo());

        String ShopMemo = entity.getShopMemo();
        if (ShopMemo != null) {
            stmt.bindString(10, ShopMemo);
        }

        String PhoneNo = entity.getPhoneNo();
        if (PhoneNo != null) {
            stmt.bindString(11, PhoneNo);
        }
        stmt.bindLong(12, entity.getShopLevel());

        String FaxNo = entity.getFaxNo();
        if (FaxNo != null) {
            stmt.bindString(13, FaxNo);
        }
        // ShopSquare is the only REAL column, so it is the only value bound as a double.
        stmt.bindDouble(14, entity.getShopSquare());

        String SubCode = entity.getSubCode();
        if (SubCode != null) {
            stmt.bindString(15, SubCode);
        }
        stmt.bindLong(16, entity.getPersonNum());

        String ShopCode = entity.getShopCode();
        if (ShopCode != null) {
            stmt.bindString(17, ShopCode);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public TShopItemBean readEntity(Cursor cursor, int offset) {
        // The offset is the cursor index of UniqueCode, and all 17 columns follow it in table
        // order. With an offset of 3, ShopCode is read at index 19.
        TShopItemBean entity = new TShopItemBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // UniqueCode
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ShopName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Address
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // LinkMan
                cursor.getInt(offset + 4), // FatherNodeId
                cursor.getInt(offset + 5), // Pid
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // AidCode
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // EMail
                cursor.getInt(offset + 8), // SortNo
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ShopMemo
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // PhoneNo
                cursor.getInt(offset + 11), // ShopLevel
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // FaxNo
                cursor.getDouble(offset + 13), // ShopSquare
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // SubCode
                cursor.getInt(offset + 15), // PersonNum
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // ShopCode
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TShopItemBean entity, int offset) {
        // This overwrites every field of the given instance, and sets a String to null wherever
        // its column is NULL.
        entity.setUniqueCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setShopName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLinkMan(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFatherNodeId(cursor.getInt(offset + 4));
        entity.setPid(cursor.getInt(offset + 5));
        entity.setAidCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEMail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSortNo(cursor.getInt(offset + 8));
        entity.setShopMemo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhoneNo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShopLevel(cursor.getInt(offset + 11));
        entity.setFaxNo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setShopSquare(cursor.getDouble(offset + 13));
        entity.setSubCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPersonNum(cursor.getInt(offset + 15));
        entity.setShopCode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(TShopItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(TShopItemBean entity) {
        // With no key, an entity cannot be identified by key, and the row id from an insert is not
        // stored on it.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(TShopItemBean entity) {
        // This always returns false because the entity carries no key field.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
