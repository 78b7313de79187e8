/*
 * Maps DetailBean objects to rows of the detail table and back, through the hooks greenDAO's
 * AbstractDao calls during insert, update, load and query. The 45 columns are addressed by
 * position: Properties ordinal n is bound as statement parameter n+1 and read from cursor column
 * offset+n. createTable declares the same columns with matching types. String columns are nullable
 * and are left unbound when null, while int and double fields are NOT NULL and always bound. A
 * column change must be made in Properties, createTable, both bindValues overloads and both
 * readEntity methods together, or values land in the wrong fields.
 */
package com.sytadex.top.hsj.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sytadex.top.hsj.bean.db.DetailBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "detail" (流水明细), keyed like SumBeanDao by the Long id in _id (AUTOINCREMENT).
 */
public class DetailBeanDao extends AbstractDao<DetailBean, Long> {

    /**
     * Must match the quoted name in createTable and dropTable, which repeat it as a literal
     * instead of using this constant.
     */
    public static final String TABLENAME = "detail";

    /**
     * Properties of entity DetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries ordinal, Java type, field name, primary-key flag and column name.
         * Id is the only key, and its column is _id. The ordinal is the position bindValues and
         * readEntity use. Queries such as LsNo.eq or Id.between are built from these constants.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LsNo = new Property(1, String.class, "LsNo", false, "LsNo");
        /**
         * Field name and column name differ in case here (SDateTime, sDateTime), as they do for
         * isSubProd and isMinus below; SQL sees the column name.
         */
        public final static Property SDateTime = new Property(2, String.class, "sDateTime", false, "sDateTime");
        public final static Property TradeFlag = new Property(3, String.class, "TradeFlag", false, "TradeFlag");
        /**
         * CashierId, ClerkId and Pid are primitive ints, which is why createTable marks them NOT
         * NULL and bindValues binds them without a null check.
         */
        public final static Property CashierId = new Property(4, int.class, "CashierId", false, "CashierId");
        public final static Property CashierCode = new Property(5, String.class, "CashierCode", false, "CashierCode");
        public final static Property CashierName = new Property(6, String.class, "CashierName", false, "CashierName");
        public final static Property ClerkId = new Property(7, int.class, "ClerkId", false, "ClerkId");
        public final static Property ClerkCode = new Property(8, String.class, "ClerkCode", false, "ClerkCode");
        public final static Property Pid = new Property(9, int.class, "Pid", false, "Pid");
        public final static Property BarCode = new Property(10, String.class, "BarCode", false, "BarCode");
        public final static Property ClerkName = new Property(11, String.class, "ClerkName", false, "ClerkName");
        public final static Property ProdCode = new Property(12, String.class, "ProdCode", false, "ProdCode");
        public final static Property ProdName = new Property(13, String.class, "ProdName", false, "ProdName");
        public final static Property DepCode = new Property(14, String.class, "DepCode", false, "DepCode");
        /**
         * Price through VipDsc (ordinals 15 to 27) are doubles stored as NOT NULL REAL, and
         * BrandDsc at 32 and GSUsedCountN at 43 follow the same rule.
         */
        public final static Property Price = new Property(15, double.class, "Price", false, "Price");
        public final static Property Amount = new Property(16, double.class, "Amount", false, "Amount");
        public final static Property DscTotal = new Property(17, double.class, "DscTotal", false, "DscTotal");
        public final static Property Total = new Property(18, double.class, "Total", false, "Total");
        public final static Property AutoDscTotal = new Property(19, double.class, "AutoDscTotal", false, "AutoDscTotal");
        public final static Property HandDsc = new Property(20, double.class, "HandDsc", false, "HandDsc");
        public final static Property CxDsc = new Property(21, double.class, "CxDsc", false, "CxDsc");
        public final static Property EvenDsc = new Property(22, double.class, "EvenDsc", false, "EvenDsc");
        public final static Property MljDsc = new Property(23, double.class, "MljDsc", false, "MljDsc");
        public final static Property OverDsc = new Property(24, double.class, "OverDsc", false, "OverDsc");
        public final static Property OtherDsc = new Property(25, double.class, "OtherDsc", false, "OtherDsc");
        public final static Property TranDsc = new Property(26, double.class, "TranDsc", false, "TranDsc");
        public final static Property VipDsc = new Property(27, double.class, "VipDsc", false, "VipDsc");
        public final static Property InnerNo = new Property(28, String.class, "InnerNo", false, "InnerNo");
        public final static Property OrderNo = new Property(29, String.class, "OrderNo", false, "OrderNo");
        public final static Property TransFlag = new Property(30, String.class, "TransFlag", false, "TransFlag");
        public final static Property TransDateTime = new Property(31, String.class, "TransDateTime", false, "TransDateTime");
        public final static Property BrandDsc = new Property(32, double.class, "BrandDsc", false, "BrandDsc");
        public final static Property IsSubProd = new Property(33, String.class, "isSubProd", false, "isSubProd");
        public final static Property IsMinus = new Property(34, String.class, "isMinus", false, "isMinus");
        public final static Property BuyPresentCode = new Property(35, String.class, "BuyPresentCode", false, "BuyPresentCode");
        public final static Property BuyPresentGroupNo = new Property(36, String.class, "BuyPresentGroupNo", false, "BuyPresentGroupNo");
        /**
         * BPUsedCountN is a String stored as nullable TEXT, while GSUsedCountN at 43 is a double
         * stored as NOT NULL REAL, so the two counters differ in type and null handling.
         */
        public final static Property BPUsedCountN = new Property(37, String.class, "BPUsedCountN", false, "BPUsedCountN");
        public final static Property DscFormNo = new Property(38, String.class, "DscFormNo", false, "DscFormNo");
        public final static Property DscMJFormNo = new Property(39, String.class, "DscMJFormNo", false, "DscMJFormNo");
        public final static Property SSID = new Property(40, String.class, "SSID", false, "SSID");
        public final static Property DscMZFormNo = new Property(41, String.class, "DscMZFormNo", false, "DscMZFormNo");
        public final static Property DscGSFormNo = new Property(42, String.class, "DscGSFormNo", false, "DscGSFormNo");
        public final static Property GSUsedCountN = new Property(43, double.class, "GSUsedCountN", false, "GSUsedCountN");
        /**
         * YWDate, ordinal 44, is the last column; a new property would take ordinal 45, bind index
         * 46 and cursor column offset+45.
         */
        public final static Property YWDate = new Property(44, String.class, "YWDate", false, "YWDate");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession passed to the superclass.
     */
    public DetailBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used when the DAO belongs to a DaoSession, as in the test, where session.getDetailBeanDao()
     * serves inserts, updates and queries.
     */
    public DetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement succeeds on a database that already has the table;
        // without it, a second call fails in execSQL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names and types follow the Properties list. Primitive fields get NOT NULL because
        // bindValues always supplies them. With AUTOINCREMENT, SQLite does not hand out again an
        // _id used by a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"detail\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LsNo\" TEXT," + // 1: LsNo
                "\"sDateTime\" TEXT," + // 2: SDateTime
                "\"TradeFlag\" TEXT," + // 3: TradeFlag
                "\"CashierId\" INTEGER NOT NULL ," + // 4: CashierId
                "\"CashierCode\" TEXT," + // 5: CashierCode
                "\"CashierName\" TEXT," + // 6: CashierName
                "\"ClerkId\" INTEGER NOT NULL ," + // 7: ClerkId
                "\"ClerkCode\" TEXT," + // 8: ClerkCode
                "\"Pid\" INTEGER NOT NULL ," + // 9: Pid
                "\"BarCode\" TEXT," + // 10: BarCode
                "\"ClerkName\" TEXT," + // 11: ClerkName
                "\"ProdCode\" TEXT," + // 12: ProdCode
                "\"ProdName\" TEXT," + // 13: ProdName
                "\"DepCode\" TEXT," + // 14: DepCode
                "\"Price\" REAL NOT NULL ," + // 15: Price
                "\"Amount\" REAL NOT NULL ," + // 16: Amount
                "\"DscTotal\" REAL NOT NULL ," + // 17: DscTotal
                "\"Total\" REAL NOT NULL ," + // 18: Total
                "\"AutoDscTotal\" REAL NOT NULL ," + // 19: AutoDscTotal
                "\"HandDsc\" REAL NOT NULL ," + // 20: HandDsc
                "\"CxDsc\" REAL NOT NULL ," + // 21: CxDsc
                "\"EvenDsc\" REAL NOT NULL ," + // 22: EvenDsc
                "\"MljDsc\" REAL NOT NULL ," + // 23: MljDsc
                "\"OverDsc\" REAL NOT NULL ," + // 24: OverDsc
                "\"OtherDsc\" REAL NOT NULL ," + // 25: OtherDsc
                "\"TranDsc\" REAL NOT NULL ," + // 26: TranDsc
                "\"VipDsc\" REAL NOT NULL ," + // 27: VipDsc
                "\"InnerNo\" TEXT," + // 28: InnerNo
                "\"OrderNo\" TEXT," + // 29: OrderNo
                "\"TransFlag\" TEXT," + // 30: TransFlag
                "\"TransDateTime\" TEXT," + // 31: TransDateTime
                "\"BrandDsc\" REAL NOT NULL ," + // 32: BrandDsc
                "\"isSubProd\" TEXT," + // 33: IsSubProd
                "\"isMinus\" TEXT," + // 34: IsMinus
                "\"BuyPresentCode\" TEXT," + // 35: BuyPresentCode
                "\"BuyPresentGroupNo\" TEXT," + // 36: BuyPresentGroupNo
                "\"BPUsedCountN\" TEXT," + // 37: BPUsedCountN
                "\"DscFormNo\" TEXT," + // 38: DscFormNo
                "\"DscMJFormNo\" TEXT," + // 39: DscMJFormNo
                "\"SSID\" TEXT," + // 40: SSID
                "\"DscMZFormNo\" TEXT," + // 41: DscMZFormNo
                "\"DscGSFormNo\" TEXT," + // 42: DscGSFormNo
                "\"GSUsedCountN\" REAL NOT NULL ," + // 43: GSUsedCountN
                "\"YWDate\" TEXT);"); // 44: YWDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a table that does not exist is a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"detail\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement for one entity through greenDAO's DatabaseStatement
     * wrapper. Parameter i takes the field of ordinal i-1, so Price at ordinal 15 goes to index
     * 16.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DetailBean entity) {
        // Clearing first matters because statements are reused across rows; a null string skipped
        // below would otherwise keep the previous row's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so the column is NULL and SQLite assigns a new _id on insert; a
        // set id targets that existing key.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
 
        String LsNo = entity.getLsNo();
        // Every String column follows this pattern: bind only when non-null, and rely on
        // clearBindings to leave the parameter NULL.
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
        // CashierId is a primitive int bound unconditionally; bindLong widens it to long, so no
        // value is lost.
        stmt.bindLong(5, entity.getCashierId());
 
        String CashierCode = entity.getCashierCode();
        if (CashierCode != null) {
            stmt.bindString(6, CashierCode);
        }
 
        String CashierName = entity.getCashierName();
        if (CashierName != null) {
            stmt.bindString(7, CashierName);
        }
        // ClerkId at index 8 sits between two nullable strings; the index follows the ordinal, not
        // the field type.
        stmt.bindLong(8, entity.getClerkId());
 
        String ClerkCode = entity.getClerkCode();
        if (ClerkCode != null) {
            stmt.bindString(9, ClerkCode);
        }
        // Pid, ordinal 9, goes to parameter 10, the last of the three unconditional integer binds.
        stmt.bindLong(10, entity.getPid());
 
        String BarCode = entity.getBarCode();
        if (BarCode != null) {
            stmt.bindString(11, BarCode);
        }
 
        String ClerkName = entity.getClerkName();
        if (ClerkName != null) {
            stmt.bindString(12, ClerkName);
        }
 
        String ProdCode = entity.getProdCode();
        if (ProdCode != null) {
            stmt.bindString(13, ProdCode);
        }
 
        String ProdName = entity.getProdName();
        if (ProdName != null) {
            stmt.bindString(14, ProdName);
        }
 
        String DepCode = entity.getDepCode();
        if (DepCode != null) {
            stmt.bindString(15, DepCode);
        }
        // The thirteen doubles from Price to VipDsc fill parameters 16 to 28 in one run with no
        // null checks, matching their NOT NULL REAL columns.
        stmt.bindDouble(16, entity.getPrice());
        stmt.bindDouble(17, entity.getAmount());
        stmt.bindDouble(18, entity.getDscTotal());
        stmt.bindDouble(19, entity.getTotal());
        stmt.bindDouble(20, entity.getAutoDscTotal());
        stmt.bindDouble(21, entity.getHandDsc());
        stmt.bindDouble(22, entity.getCxDsc());
        stmt.bindDouble(23, entity.getEvenDsc());
        stmt.bindDouble(24, entity.getMljDsc());
        stmt.bindDouble(25, entity.getOverDsc());
        stmt.bindDouble(26, entity.getOtherDsc());
        stmt.bindDouble(27, entity.getTranDsc());
        stmt.bindDouble(28, entity.getVipDsc());
 
        String InnerNo = entity.getInnerNo();
        if (InnerNo != null) {
            // InnerNo, the value the test expects a sum row and its detail row to share, is stored
            // as nullable text at index 29.
            stmt.bindString(29, InnerNo);
        }
 
        String OrderNo = entity.getOrderNo();
        if (OrderNo != null) {
            stmt.bindString(30, OrderNo);
        }
 
        String TransFlag = entity.getTransFlag();
        if (TransFlag != null) {
            // TransFlag at index 31 is the field the test changes to "1" and writes back through
            // update().
            stmt.bindString(31, TransFlag);
        }
 
        String TransDateTime = entity.getTransDateTime();
        if (TransDateTime != null) {
            stmt.bindString(32, TransDateTime);
        }
        // BrandDsc sits among the string columns at ordinal 32 and index 33, another double bound
        // without a null check.
        stmt.bindDouble(33, entity.getBrandDsc());
 
        String IsSubProd = entity.getIsSubProd();
        if (IsSubProd != null) {
            stmt.bindString(34, IsSubProd);
        }
 
        String IsMinus = entity.getIsMinus();
        if (IsMinus != null) {
            stmt.bindString(35, IsMinus);
        }
 
        String BuyPresentCode = entity.getBuyPresentCode();
        if (BuyPresentCode != null) {
            stmt.bindString(36, BuyPresentCode);
        }
 
        String BuyPresentGroupNo = entity.getBuyPresentGroupNo();
        if (BuyPresentGroupNo != null) {
            stmt.bindString(37, BuyPresentGroupNo);
        }
 
        String BPUsedCountN = entity.getBPUsedCountN();
        if (BPUsedCountN != null) {
            stmt.bindString(38, BPUsedCountN);
        }
 
        String DscFormNo = entity.getDscFormNo();
        if (DscFormNo != null) {
            stmt.bindString(39, DscFormNo);
        }
 
        String DscMJFormNo = entity.getDscMJFormNo();
        if (DscMJFormNo != null) {
            stmt.bindString(40, DscMJFormNo);
        }
 
        String SSID = entity.getSSID();
        if (SSID != null) {
            stmt.bindString(41, SSID);
        }
 
        String DscMZFormNo = entity.getDscMZFormNo();
        if (DscMZFormNo != null) {
            stmt.bindString(42, DscMZFormNo);
        }
 
        String DscGSFormNo = entity.getDscGSFormNo();
        if (DscGSFormNo != null) {
            stmt.bindString(43, DscGSFormNo);
        }
        // GSUsedCountN, ordinal 43, is bound at index 44 like the other doubles, with no null
        // check.
        stmt.bindDouble(44, entity.getGSUsedCountN());
 
        String YWDate = entity.getYWDate();
        if (YWDate != null) {
            // Index 45 is the highest parameter, one more than YWDate's ordinal 44, so the
            // statement needs exactly 45 placeholders.
            stmt.bindString(45, YWDate);
        }
    }

    /**
     * Same binding on a raw SQLiteStatement. The two overloads must put the same values at the
     * same indexes, or stored rows would depend on which statement type greenDAO used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DetailBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The Long is auto-unboxed into bindLong's long parameter, where the other overload
            // calls longValue(); the null check keeps null from being unboxed.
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
        // Indexes here repeat the other overload exactly: CashierId 5, ClerkId 8, Pid 10.
        stmt.bindLong(5, entity.getCashierId());
 
        String CashierCode = entity.getCashierCode();
        if (CashierCode != null) {
            stmt.bindString(6, CashierCode);
        }
 
        String CashierName = entity.getCashierName();
        if (CashierName != null) {
            stmt.bindString(7, CashierName);
        }
        stmt.bindLong(8, entity.getClerkId());
 
        String ClerkCode = entity.getClerkCode();
        if (ClerkCode != null) {
            stmt.bindString(9, ClerkCode);
        }
        stmt.bindLong(10, entity.getPid());
 
        String BarCode = entity.getBarCode();
        if (BarCode != null) {
            stmt.bindString(11, BarCode);
        }
 
        String ClerkName = entity.getClerkName();
        if (ClerkName != null) {
            stmt.bindString(12, ClerkName);
        }
 
        String ProdCode = entity.getProdCode();
        if (ProdCode != null) {
            stmt.bindString(13, ProdCode);
        }
 
        String ProdName = entity.getProdName();
        if (ProdName != null) {
            stmt.bindString(14, ProdName);
        }
 
        String DepCode = entity.getDepCode();
        if (DepCode != null) {
            stmt.bindString(15, DepCode);
        }
        // Doubles again fill parameters 16 to 28 in ordinal order, from Price to VipDsc.
        stmt.bindDouble(16, entity.getPrice());
        stmt.bindDouble(17, entity.getAmount());
        stmt.bindDouble(18, entity.getDscTotal());
        stmt.bindDouble(19, entity.getTotal());
        stmt.bindDouble(20, entity.getAutoDscTotal());
        stmt.bindDouble(21, entity.getHandDsc());
        stmt.bindDouble(22, entity.getCxDsc());
        stmt.bindDouble(23, entity.getEvenDsc());
        stmt.bindDouble(24, entity.getMljDsc());
        stmt.bindDouble(25, entity.getOverDsc());
        stmt.bindDouble(26, entity.getOtherDsc());
        stmt.bindDouble(27, entity.getTranDsc());
        stmt.bindDouble(28, entity.getVipDsc());
 
        String InnerNo = entity.getInnerNo();
        if (InnerNo != null) {
            stmt.bindString(29, InnerNo);
        }
 
        String OrderNo = entity.getOrderNo();
        if (OrderNo != null) {
            stmt.bindString(30, OrderNo);
        }
 
        String TransFlag = entity.getTransFlag();
        if (TransFlag != null) {
            stmt.bindString(31, TransFlag);
        }
 
        String TransDateTime = entity.getTransDateTime();
        if (TransDateTime != null) {
            stmt.bindString(32, TransDateTime);
        }
        stmt.bindDouble(33, entity.getBrandDsc());
 
        String IsSubProd = entity.getIsSubProd();
        if (IsSubProd != null) {
            stmt.bindString(34, IsSubProd);
        }
 
        String IsMinus = entity.getIsMinus();
        if (IsMinus != null) {
            stmt.bindString(35, IsMinus);
        }
 
        String BuyPresentCode = entity.getBuyPresentCode();
        if (BuyPresentCode != null) {
            stmt.bindString(36, BuyPresentCode);
        }
 
        String BuyPresentGroupNo = entity.getBuyPresentGroupNo();
        if (BuyPresentGroupNo != null) {
            stmt.bindString(37, BuyPresentGroupNo);
        }
 
        String BPUsedCountN = entity.getBPUsedCountN();
        if (BPUsedCountN != null) {
            stmt.bindString(38, BPUsedCountN);
        }
 
        String DscFormNo = entity.getDscFormNo();
        if (DscFormNo != null) {
            stmt.bindString(39, DscFormNo);
        }
 
        String DscMJFormNo = entity.getDscMJFormNo();
        if (DscMJFormNo != null) {
            stmt.bindString(40, DscMJFormNo);
        }
 
        String SSID = entity.getSSID();
        if (SSID != null) {
            stmt.bindString(41, SSID);
        }
 
        String DscMZFormNo = entity.getDscMZFormNo();
        if (DscMZFormNo != null) {
            stmt.bindString(42, DscMZFormNo);
        }
 
        String DscGSFormNo = entity.getDscGSFormNo();
        if (DscGSFormNo != null) {
            stmt.bindString(43, DscGSFormNo);
        }
        // GSUsedCountN at index 44 and YWDate at 45 close the row, as in the DatabaseStatement
        // overload.
        stmt.bindDouble(44, entity.getGSUsedCountN());
 
        String YWDate = entity.getYWDate();
        if (YWDate != null) {
            stmt.bindString(45, YWDate);
        }
    }

    /**
     * Reads only the primary key from column offset+0, returning null for a NULL _id. The offset
     * lets greenDAO read this entity from a row that starts with other columns.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DetailBean readEntity(Cursor cursor, int offset) {
        // Builds a new DetailBean through its 45-argument constructor, so the argument order must
        // match both the constructor parameters and the ordinals; a shift of one would put, for
        // example, Amount into Price. String columns pass null when NULL, while ints and doubles
        // are read directly.
        DetailBean entity = new DetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // LsNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // SDateTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TradeFlag
            cursor.getInt(offset + 4), // CashierId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CashierCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CashierName
            cursor.getInt(offset + 7), // ClerkId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ClerkCode
            cursor.getInt(offset + 9), // Pid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // BarCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ClerkName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ProdCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ProdName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // DepCode
            cursor.getDouble(offset + 15), // Price
            cursor.getDouble(offset + 16), // Amount
            cursor.getDouble(offset + 17), // DscTotal
            cursor.getDouble(offset + 18), // Total
            cursor.getDouble(offset + 19), // AutoDscTotal
            cursor.getDouble(offset + 20), // HandDsc
            cursor.getDouble(offset + 21), // CxDsc
            cursor.getDouble(offset + 22), // EvenDsc
            cursor.getDouble(offset + 23), // MljDsc
            cursor.getDouble(offset + 24), // OverDsc
            cursor.getDouble(offset + 25), // OtherDsc
            cursor.getDouble(offset + 26), // TranDsc
            cursor.getDouble(offset + 27), // VipDsc
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // InnerNo
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // OrderNo
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // TransFlag
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // TransDateTime
            cursor.getDouble(offset + 32), // BrandDsc
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // IsSubProd
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // IsMinus
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // BuyPresentCode
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // BuyPresentGroupNo
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // BPUsedCountN
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // DscFormNo
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // DscMJFormNo
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // SSID
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // DscMZFormNo
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // DscGSFormNo
            cursor.getDouble(offset + 43), // GSUsedCountN
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44) // YWDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DetailBean entity, int offset) {
        // Refreshes an existing entity in place, overwriting every field including id with the
        // stored values; a NULL string column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLsNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSDateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTradeFlag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The NOT NULL integer and real columns are read with getInt and getDouble and no isNull
        // check, unlike the strings around them.
        entity.setCashierId(cursor.getInt(offset + 4));
        entity.setCashierCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCashierName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClerkId(cursor.getInt(offset + 7));
        entity.setClerkCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPid(cursor.getInt(offset + 9));
        entity.setBarCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setClerkName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProdCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setProdName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDepCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPrice(cursor.getDouble(offset + 15));
        entity.setAmount(cursor.getDouble(offset + 16));
        entity.setDscTotal(cursor.getDouble(offset + 17));
        entity.setTotal(cursor.getDouble(offset + 18));
        entity.setAutoDscTotal(cursor.getDouble(offset + 19));
        entity.setHandDsc(cursor.getDouble(offset + 20));
        entity.setCxDsc(cursor.getDouble(offset + 21));
        entity.setEvenDsc(cursor.getDouble(offset + 22));
        entity.setMljDsc(cursor.getDouble(offset + 23));
        entity.setOverDsc(cursor.getDouble(offset + 24));
        entity.setOtherDsc(cursor.getDouble(offset + 25));
        entity.setTranDsc(cursor.getDouble(offset + 26));
        entity.setVipDsc(cursor.getDouble(offset + 27));
        entity.setInnerNo(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setOrderNo(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTransFlag(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTransDateTime(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setBrandDsc(cursor.getDouble(offset + 32));
        entity.setIsSubProd(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setIsMinus(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setBuyPresentCode(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setBuyPresentGroupNo(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setBPUsedCountN(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setDscFormNo(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setDscMJFormNo(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setSSID(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setDscMZFormNo(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setDscGSFormNo(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        // Cursor column offset+43 must stay a REAL read into a double, matching the bind of
        // GSUsedCountN at parameter 44.
        entity.setGSUsedCountN(cursor.getDouble(offset + 43));
        entity.setYWDate(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DetailBean entity, long rowId) {
        // After an insert greenDAO passes SQLite's row id, which for an INTEGER PRIMARY KEY column
        // is the _id value itself. Storing it on the entity lets a later update() find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields null here instead of throwing.
     */
    @Override
    public Long getKey(DetailBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once an id is set, either by the caller or by updateKeyAfterInsert after an insert.
     */
    @Override
    public boolean hasKey(DetailBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows update() on stored rows; the test relies on it when it sets TransFlag
     * to "1" and writes the row back.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
