/*
 * Stores kgtUser objects as rows of the SQLite table kgtuser through greenDAO's AbstractDao, with
 * no primary key. Four things share one seventeen-column order: the Properties ordinals, the
 * createTable column list, the 1-based parameters in both bindValues methods and the cursor
 * offsets in both readEntity methods. Adding, removing or moving a field means editing all four
 * together. Entities are written by binding their fields into a prepared statement and read back
 * by pulling cursor columns into a new or existing kgtUser. The key methods report that no key
 * exists.
 */
package com.sytadex.top.hsj.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sytadex.top.hsj.bean.db.kgtUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * Void as the key type means rows are never identified by a key value. readKey and getKey give
 * null and hasKey gives false.
 */
public class kgtUserDao extends AbstractDao<kgtUser, Void> {

    /**
     * The same lowercase table name is repeated as a literal in createTable and dropTable, so a
     * rename has to change all three.
     */
    public static final String TABLENAME = "kgtuser";

    /**
     * Properties of entity kgtUser.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, the Java type, the Java property name, a primary-key
         * flag and the column name. Here the Java name is pid while the column is Pid, so queries
         * must use the column name. Pid is ordinal 0, so it is read at offset+0 and bound at
         * parameter 1. Its flag is false, so despite the name it is not a key.
         */
        public final static Property Pid = new Property(0, int.class, "pid", false, "Pid");
        public final static Property UserCode = new Property(1, String.class, "UserCode", false, "UserCode");
        public final static Property BarCode = new Property(2, String.class, "BarCode", false, "BarCode");
        public final static Property UserName = new Property(3, String.class, "UserName", false, "UserName");
        public final static Property UserPwd = new Property(4, String.class, "UserPwd", false, "UserPwd");
        public final static Property EditDateTime = new Property(5, String.class, "EditDateTime", false, "EditDateTime");
        /**
         * HDscRate and Pid are the only int properties. Every other property is a String stored in
         * a nullable TEXT column.
         */
        public final static Property HDscRate = new Property(6, int.class, "HDscRate", false, "HDscRate");
        public final static Property IsCashier = new Property(7, String.class, "IsCashier", false, "IsCashier");
        public final static Property IsClerk = new Property(8, String.class, "IsClerk", false, "IsClerk");
        /**
         * The Java and column names here are both Statues, and the getter and setter use the same
         * spelling.
         */
        public final static Property Statues = new Property(9, String.class, "Statues", false, "Statues");
        public final static Property IsStationCtrl = new Property(10, String.class, "IsStationCtrl", false, "IsStationCtrl");
        public final static Property UserMemo = new Property(11, String.class, "UserMemo", false, "UserMemo");
        public final static Property OPriceRight = new Property(12, String.class, "OPriceRight", false, "OPriceRight");
        public final static Property PriceRight = new Property(13, String.class, "PriceRight", false, "PriceRight");
        public final static Property VPriceRight = new Property(14, String.class, "VPriceRight", false, "VPriceRight");
        public final static Property PSPriceRight = new Property(15, String.class, "PSPriceRight", false, "PSPriceRight");
        /**
         * IsDel is ordinal 16, the last column, bound at parameter 17.
         */
        public final static Property IsDel = new Property(16, String.class, "IsDel", false, "IsDel");
    }


    /**
     * This constructor takes no DaoSession. The two-argument form below also passes the session to
     * the base class.
     */
    public kgtUserDao(DaoConfig config) {
        super(config);
    }

    public kgtUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true yields CREATE TABLE IF NOT EXISTS "kgtuser" (...), which
        // is harmless if the table already exists. With false, the statement fails when the table
        // is present.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The two int fields become INTEGER NOT NULL columns and the fifteen String fields become
        // nullable TEXT. No column is declared a primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"kgtuser\" (" +
                "\"Pid\" INTEGER NOT NULL ," + // 0: pid
                "\"UserCode\" TEXT," + // 1: UserCode
                "\"BarCode\" TEXT," + // 2: BarCode
                "\"UserName\" TEXT," + // 3: UserName
                "\"UserPwd\" TEXT," + // 4: UserPwd
                "\"EditDateTime\" TEXT," + // 5: EditDateTime
                "\"HDscRate\" INTEGER NOT NULL ," + // 6: HDscRate
                "\"IsCashier\" TEXT," + // 7: IsCashier
                "\"IsClerk\" TEXT," + // 8: IsClerk
                "\"Statues\" TEXT," + // 9: Statues
                "\"IsStationCtrl\" TEXT," + // 10: IsStationCtrl
                "\"UserMemo\" TEXT," + // 11: UserMemo
                "\"OPriceRight\" TEXT," + // 12: OPriceRight
                "\"PriceRight\" TEXT," + // 13: PriceRight
                "\"VPriceRight\" TEXT," + // 14: VPriceRight
                "\"PSPriceRight\" TEXT," + // 15: PSPriceRight
                "\"IsDel\" TEXT);"); // 16: IsDel
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error through execSQL if kgtuser is absent. With
        // true, a missing table is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kgtuser\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, kgtUser entity) {
        // Clearing first matters because statements can be reused. Without it, a null string
        // skipped below would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        // Pid is a primitive int, so it is always bound and widened to long. The first parameter
        // is never left NULL, which the NOT NULL column requires.
        stmt.bindLong(1, entity.getPid());

        // Each String field is bound only when non-null. A skipped parameter stays NULL after
        // clearBindings, which matches the nullable TEXT column.
        String UserCode = entity.getUserCode();
        if (UserCode != null) {
            stmt.bindString(2, UserCode);
        }

        String BarCode = entity.getBarCode();
        if (BarCode != null) {
            stmt.bindString(3, BarCode);
        }

        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(4, UserName);
        }

        String UserPwd = entity.getUserPwd();
        if (UserPwd != null) {
            stmt.bindString(5, UserPwd);
        }

        String EditDateTime = entity.getEditDateTime();
        if (EditDateTime != null) {
            stmt.bindString(6, EditDateTime);
        }
        // HDscRate is the second primitive column, at ordinal 6 and parameter 7, and it is bound
        // without a null check.
        stmt.bindLong(7, entity.getHDscRate());

        String IsCashier = entity.getIsCashier();
        if (IsCashier != null) {
            stmt.bindString(8, IsCashier);
        }

        String IsClerk = entity.getIsClerk();
        if (IsClerk != null) {
            stmt.bindString(9, IsClerk);
        }

        String Statues = entity.getStatues();
        if (Statues != null) {
            stmt.bindString(10, Statues);
        }

        String IsStationCtrl = entity.getIsStationCtrl();
        if (IsStationCtrl != null) {
            stmt.bindString(11, IsStationCtrl);
        }

        String UserMemo = entity.getUserMemo();
        if (UserMemo != null) {
            stmt.bindString(12, UserMemo);
        }

        String OPriceRight = entity.getOPriceRight();
        if (OPriceRight != null) {
            stmt.bindString(13, OPriceRight);
        }

        String PriceRight = entity.getPriceRight();
        if (PriceRight != null) {
            stmt.bindString(14, PriceRight);
        }

        String VPriceRight = entity.getVPriceRight();
        if (VPriceRight != null) {
            stmt.bindString(15, VPriceRight);
        }

        String PSPriceRight = entity.getPSPriceRight();
        if (PSPriceRight != null) {
            stmt.bindString(16, PSPriceRight);
        }

        String IsDel = entity.getIsDel();
        if (IsDel != null) {
            // Parameter 17 is the last one, IsDel's ordinal 16 plus one. It must equal the column
            // count in createTable.
            stmt.bindString(17, IsDel);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, kgtUser entity) {
        // This performs the same bindings as the DatabaseStatement version, but on an Android
        // SQLiteStatement. Any schema change has to be mirrored in both methods.
        stmt.clearBindings();
        // Pid goes to parameter 1 unconditionally, as in the other bindValues.
        stmt.bindLong(1, entity.getPid());

        String UserCode = entity.getUserCode();
        if (UserCode != null) {
            stmt.bindString(2, UserCode);
        }

        String BarCode = entity.getBarCode();
        if (BarCode != null) {
            stmt.bindString(3, BarCode);
        }

        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(4, UserName);
        }

        String UserPwd = entity.getUserPwd();
        if (UserPwd != null) {
            stmt.bindString(5, UserPwd);
        }

        String EditDateTime = entity.getEditDateTime();
        if (EditDateTime != null) {
            stmt.bindString(6, EditDateTime);
        }
        stmt.bindLong(7, entity.getHDscRate());

        String IsCashier = entity.getIsCashier();
        if (IsCashier != null) {
            stmt.bindString(8, IsCashier);
        }

        String IsClerk = entity.getIsClerk();
        if (IsClerk != null) {
            stmt.bindString(9, IsClerk);
        }

        String Statues = entity.getStatues();
        if (Statues != null) {
            stmt.bindString(10, Statues);
        }

        String IsStationCtrl = entity.getIsStationCtrl();
        if (IsStationCtrl != null) {
            stmt.bindString(11, IsStationCtrl);
        }

        String UserMemo = entity.getUserMemo();
        if (UserMemo != null) {
            stmt.bindString(12, UserMemo);
        }

        String OPriceRight = entity.getOPriceRight();
        if (OPriceRight != null) {
            stmt.bindString(13, OPriceRight);
        }

        String PriceRight = entity.getPriceRight();
        if (PriceRight != null) {
            stmt.bindString(14, PriceRight);
        }

        String VPriceRight = entity.getVPriceRight();
        if (VPriceRight != null) {
            stmt.bindString(15, VPriceRight);
        }

        String PSPriceRight = entity.getPSPriceRight();
        if (PSPriceRight != null) {
            stmt.bindString(16, PSPriceRight);
        }

        String IsDel = entity.getIsDel();
        if (IsDel != null) {
            stmt.bindString(17, IsDel);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the base class always gets null as the key.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public kgtUser readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start. For example, with offset
        // 0 UserName comes from column 3 and HDscRate from column 6, and with offset 10 they come
        // from columns 13 and 16. Arguments are positional, so their order must follow the kgtUser
        // constructor's parameters.
        kgtUser entity = new kgtUser(
                cursor.getInt(offset + 0), // pid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // UserCode
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BarCode
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // UserName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // UserPwd
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // EditDateTime
                cursor.getInt(offset + 6), // HDscRate
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // IsCashier
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // IsClerk
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Statues
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // IsStationCtrl
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // UserMemo
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // OPriceRight
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // PriceRight
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // VPriceRight
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // PSPriceRight
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // IsDel
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, kgtUser entity, int offset) {
        // This overwrites every field of an existing kgtUser in place. Pid is read with getInt and
        // no isNull check, since its column is NOT NULL.
        entity.setPid(cursor.getInt(offset + 0));
        // TEXT columns go through isNull first so that a stored NULL becomes a Java null.
        entity.setUserCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBarCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserPwd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEditDateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // There is no isNull check for HDscRate because its INTEGER column is declared NOT NULL.
        entity.setHDscRate(cursor.getInt(offset + 6));
        entity.setIsCashier(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsClerk(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatues(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsStationCtrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUserMemo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOPriceRight(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPriceRight(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVPriceRight(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPSPriceRight(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // IsDel at offset+16 is the last column read. A NULL there leaves the field null.
        entity.setIsDel(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(kgtUser entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(kgtUser entity) {
        // There is no key to extract, so null is returned for every entity, and
        // updateKeyAfterInsert likewise ignores the rowId.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(kgtUser entity) {
        // Returning false for every entity tells the base class that no kgtUser carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true reports to the base class that kgtUser entities may be updated.
        return true;
    }

}
