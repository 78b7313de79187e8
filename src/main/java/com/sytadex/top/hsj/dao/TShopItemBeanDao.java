/*
 * Stores TShopItemBean objects as rows of the SQLite table tshopItem through greenDAO's
 * AbstractDao, with no primary key. Four things share one seventeen-column order: the Properties
 * ordinals, the column list in createTable, the 1-based parameters in both bindValues methods and
 * the cursor offsets in both readEntity methods. Adding, removing or moving a field means changing
 * all four in step. Writes go from an entity through bindValues into a prepared statement. Reads
 * go from a cursor through readEntity, which either builds a new bean or overwrites an existing
 * one, and the key methods report that no key exists.
 */
package com.sytadex.top.hsj.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sytadex.top.hsj.bean.db.TShopItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * Void as the key type means rows are never identified by a key value. readKey and getKey give
 * null and hasKey gives false.
 */
public class TShopItemBeanDao extends AbstractDao<TShopItemBean, Void> {

    /**
     * The same table name is also written out as a literal inside createTable and dropTable, so a
     * rename has to change all three.
     */
    public static final String TABLENAME = "tshopItem";

    /**
     * Properties of entity TShopItemBean.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, the Java type, the Java property name, a primary-key
         * flag and the column name. Ordinal N is read at cursor column offset+N and bound at
         * parameter N+1. Every flag here is false because the table has no key.
         */
        public final static Property UniqueCode = new Property(0, String.class, "UniqueCode", false, "UniqueCode");
        public final static Property ShopName = new Property(1, String.class, "ShopName", false, "ShopName");
        public final static Property Address = new Property(2, String.class, "Address", false, "Address");
        public final static Property LinkMan = new Property(3, String.class, "LinkMan", false, "LinkMan");
        /**
         * The int and double properties map to INTEGER or REAL NOT NULL columns. The String
         * properties map to nullable TEXT columns.
         */
        public final static Property FatherNodeId = new Property(4, int.class, "FatherNodeId", false, "FatherNodeId");
        public final static Property Pid = new Property(5, int.class, "Pid", false, "Pid");
        public final static Property AidCode = new Property(6, String.class, "AidCode", false, "AidCode");
        public final static Property EMail = new Property(7, String.class, "EMail", false, "EMail");
        public final static Property SortNo = new Property(8, int.class, "SortNo", false, "SortNo");
        public final static Property ShopMemo = new Property(9, String.class, "ShopMemo", false, "ShopMemo");
        public final static Property PhoneNo = new Property(10, String.class, "PhoneNo", false, "PhoneNo");
        public final static Property ShopLevel = new Property(11, int.class, "ShopLevel", false, "ShopLevel");
        public final static Property FaxNo = new Property(12, String.class, "FaxNo", false, "FaxNo");
        /**
         * ShopSquare is the only double property, stored as REAL, bound with bindDouble and read
         * with getDouble.
         */
        public final static Property ShopSquare = new Property(13, double.class, "ShopSquare", false, "ShopSquare");
        public final static Property SubCode = new Property(14, String.class, "SubCode", false, "SubCode");
        public final static Property PersonNum = new Property(15, int.class, "PersonNum", false, "PersonNum");
        public final static Property ShopCode = new Property(16, String.class, "ShopCode", false, "ShopCode");
    }


    /**
     * This constructor takes no DaoSession. The two-argument form below also hands the session to
     * the base class.
     */
    public TShopItemBeanDao(DaoConfig config) {
        super(config);
    }

    public TShopItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true gives CREATE TABLE IF NOT EXISTS "tshopItem" (...), so
        // calling it when the table exists is harmless. With false, the statement fails if the
        // table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column types follow the Java field types: String becomes nullable TEXT, int becomes
        // INTEGER NOT NULL and double becomes REAL NOT NULL. No column is declared a primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"tshopItem\" (" +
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
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error through execSQL when the table is absent.
        // With true, a missing table is silently skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tshopItem\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TShopItemBean entity) {
        // Clearing first matters because statements can be reused. Without it, a null field
        // skipped below would keep the value bound for the previous entity instead of becoming
        // NULL.
        stmt.clearBindings();

        // String fields are bound only when they are non-null. An unbound parameter is NULL in
        // SQLite, which matches the nullable TEXT column.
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
        // Primitive getters cannot yield null, so these are bound unconditionally. bindLong widens
        // the int value, which is why they need no null check.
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
        // The REAL column is bound as a double at parameter 14, which is ordinal 13 plus one.
        stmt.bindDouble(14, entity.getShopSquare());

        String SubCode = entity.getSubCode();
        if (SubCode != null) {
            stmt.bindString(15, SubCode);
        }
        stmt.bindLong(16, entity.getPersonNum());

        String ShopCode = entity.getShopCode();
        if (ShopCode != null) {
            // Parameter 17 is the last one, ShopCode's ordinal 16 plus one. It must stay equal to
            // the column count in createTable.
            stmt.bindString(17, ShopCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TShopItemBean entity) {
        // This performs the same bindings as the DatabaseStatement version, but on a plain Android
        // SQLiteStatement. Any column change has to be made in both methods identically.
        stmt.clearBindings();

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
        // There is no key column, so nothing is read from the cursor. The base class always
        // receives null as the key.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public TShopItemBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. For example, with offset
        // 0 ShopName comes from column 1 and PersonNum from column 15, and with offset 5 they come
        // from columns 6 and 20. Arguments are passed positionally, so their order must match the
        // bean constructor's parameter order.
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
        // This overwrites every field of an existing bean instead of allocating a new one. TEXT
        // columns are checked with isNull so a NULL becomes a Java null.
        entity.setUniqueCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setShopName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLinkMan(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // There is no isNull check here because the NOT NULL schema keeps these INTEGER columns
        // populated.
        entity.setFatherNodeId(cursor.getInt(offset + 4));
        entity.setPid(cursor.getInt(offset + 5));
        entity.setAidCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEMail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSortNo(cursor.getInt(offset + 8));
        entity.setShopMemo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhoneNo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShopLevel(cursor.getInt(offset + 11));
        entity.setFaxNo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // ShopSquare is read as a double from the REAL column at offset+13.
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
        // There is no key to extract, so null is returned for every entity, and
        // updateKeyAfterInsert likewise ignores the rowId.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(TShopItemBean entity) {
        // Returning false for every entity tells the base class that none carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true reports to the base class that entities of this type may be updated.
        return true;
    }

}
