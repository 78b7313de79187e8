package com.sytadex.top.hsj.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sytadex.top.hsj.bean.db.kgtUser;

import org.greenrobot.a.a_2;
import org.greenrobot.a.b.c;
import org.greenrobot.a.d.a;
import org.greenrobot.a.g;

/**
 * Maps kgtUser to the "kgtuser" table. Like the shop table it has no primary key column, which is
 * why the key type is Void.
 */
public class kgtUserDao extends a_2<kgtUser, Void> {

    public static final String TABLENAME = "kgtuser";

    /**
     * Properties of entity kgtUser.
     */
    public static class Properties {
        /**
         * The property name here is lowercase "pid" while the column is "Pid", and the accessors
         * are getPid and setPid. Positions follow the createTable order, and each bind slot is the
         * position plus one: IsDel is 16 here and is bound to slot 17.
         */
        public final static g Pid = new g(0, int.class, "pid", false, "Pid");
        public final static g UserCode = new g(1, String.class, "UserCode", false, "UserCode");
        public final static g BarCode = new g(2, String.class, "BarCode", false, "BarCode");
        public final static g UserName = new g(3, String.class, "UserName", false, "UserName");
        public final static g UserPwd = new g(4, String.class, "UserPwd", false, "UserPwd");
        public final static g EditDateTime = new g(5, String.class, "EditDateTime", false, "EditDateTime");
        /**
         * Pid and HDscRate are the only int properties and the only NOT NULL columns. Every other
         * column is nullable TEXT.
         */
        public final static g HDscRate = new g(6, int.class, "HDscRate", false, "HDscRate");
        public final static g IsCashier = new g(7, String.class, "IsCashier", false, "IsCashier");
        public final static g IsClerk = new g(8, String.class, "IsClerk", false, "IsClerk");
        public final static g Statues = new g(9, String.class, "Statues", false, "Statues");
        public final static g IsStationCtrl = new g(10, String.class, "IsStationCtrl", false, "IsStationCtrl");
        public final static g UserMemo = new g(11, String.class, "UserMemo", false, "UserMemo");
        public final static g OPriceRight = new g(12, String.class, "OPriceRight", false, "OPriceRight");
        public final static g PriceRight = new g(13, String.class, "PriceRight", false, "PriceRight");
        public final static g VPriceRight = new g(14, String.class, "VPriceRight", false, "VPriceRight");
        public final static g PSPriceRight = new g(15, String.class, "PSPriceRight", false, "PSPriceRight");
        public final static g IsDel = new g(16, String.class, "IsDel", false, "IsDel");
    }


    public kgtUserDao(a config) {
        super(config);
    }

    public kgtUserDao(a config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.a.b.a db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order fixes the cursor indexes in readEntity and the bind slots in both
        // bindValues overloads. Reordering a column means changing all of them together with
        // Properties.
        db.a("CREATE TABLE " + constraint + "\"kgtuser\" (" +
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
    public static void dropTable(org.greenrobot.a.b.a db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"kgtuser\"";
        db.a(sql);
    }

    @Override
    protected final void bindValues(c stmt, kgtUser entity) {
        // This overload uses the same slot order as the SQLiteStatement overload below, so keep
        // the two in step.
        stmt.d();
        // Pid is an int, so slot 1 is always bound and never left NULL.
        stmt.a(1, entity.getPid());

        String UserCode = entity.getUserCode();
        if (UserCode != null) {
            stmt.a(2, UserCode);
        }

        String BarCode = entity.getBarCode();
        if (BarCode != null) {
            stmt.a(3, BarCode);
        }

        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.a(4, UserName);
        }

        String UserPwd = entity.getUserPwd();
        if (UserPwd != null) {
            stmt.a(5, UserPwd);
        }

        String EditDateTime = entity.getEditDateTime();
        if (EditDateTime != null) {
            stmt.a(6, EditDateTime);
        }
        // HDscRate is also an int, so slot 7 is bound unconditionally.
        stmt.a(7, entity.getHDscRate());

        String IsCashier = entity.getIsCashier();
        if (IsCashier != null) {
            stmt.a(8, IsCashier);
        }

        String IsClerk = entity.getIsClerk();
        if (IsClerk != null) {
            stmt.a(9, IsClerk);
        }

        String Statues = entity.getStatues();
        if (Statues != null) {
            stmt.a(10, Statues);
        }

        String IsStationCtrl = entity.getIsStationCtrl();
        if (IsStationCtrl != null) {
            stmt.a(11, IsStationCtrl);
        }

        String UserMemo = entity.getUserMemo();
        if (UserMemo != null) {
            stmt.a(12, UserMemo);
        }

        String OPriceRight = entity.getOPriceRight();
        if (OPriceRight != null) {
            stmt.a(13, OPriceRight);
        }

        String PriceRight = entity.getPriceRight();
        if (PriceRight != null) {
            stmt.a(14, PriceRight);
        }

        String VPriceRight = entity.getVPriceRight();
        if (VPriceRight != null) {
            stmt.a(15, VPriceRight);
        }

        String PSPriceRight = entity.getPSPriceRight();
        if (PSPriceRight != null) {
            stmt.a(16, PSPriceRight);
        }

        String IsDel = entity.getIsDel();
        if (IsDel != null) {
            stmt.a(17, IsDel);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, kgtUser entity) {
        // Clearing resets every slot to NULL. Without it, a String that is null on this entity
        // would keep the value bound for the previous entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPid());

        // A null String is skipped, so its column is stored as NULL.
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
        // The table has no key column, so there is nothing to read.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public kgtUser readEntity(Cursor cursor, int offset) {
        // The index at the offset holds Pid, and the rest follow in table order. With an offset of
        // 0, IsDel is read at index 16.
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
        // Every field is overwritten, so afterwards the instance reflects the cursor row, with
        // null Strings wherever a column is NULL.
        entity.setPid(cursor.getInt(offset + 0));
        entity.setUserCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBarCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserPwd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEditDateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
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
        // No key exists, so an entity cannot be identified by key, and the row id from an insert
        // is not kept on it.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(kgtUser entity) {
        // This always returns false because kgtUser carries no key field.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
