/*
 * Holds a reply with a code, a message and two separate row lists. TblRow has shop records with
 * names, contact text, numeric size and ordering fields and a parent id. TblRow1 has records keyed
 * by PosCode that also name a shop and a store. Both row types carry ShopCode and AidCode, but
 * nothing here links a TblRow1 entry to a TblRow entry; any matching is left to callers. Each
 * accessor stores or returns its field unchanged, and both lists start as null.
 */
package com.sytadex.top.hsj.bean;

import java.util.List;

public class ShopInfoPosCodeBean {

    /**
     * Reads 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int retcode;
    private String msg;
    /**
     * Either list may be null regardless of the other; there is no count field, so sizes come only
     * from the lists.
     */
    private List<TblRowBean> TblRow;
    /**
     * Kept separately from TblRow, with its own nested row type.
     */
    private List<TblRow1Bean> TblRow1;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<TblRowBean> getTblRow() {
        return TblRow;
    }

    public void setTblRow(List<TblRowBean> TblRow) {
        this.TblRow = TblRow;
    }

    /**
     * Returns the stored list, not a copy, so edits through it change the bean.
     */
    public List<TblRow1Bean> getTblRow1() {
        return TblRow1;
    }

    public void setTblRow1(List<TblRow1Bean> TblRow1) {
        this.TblRow1 = TblRow1;
    }

    /**
     * Static nested type, so rows can be built without an outer instance.
     */
    public static class TblRowBean {

        /**
         * Capitalised here, while TblRow1Bean names its field pid; both expose getPid and setPid,
         * so only lookups by field name tell them apart.
         */
        private int Pid;
        private String ShopCode;
        private String ShopName;
        private String AidCode;
        private String LinkMan;
        private String PhoneNo;
        private String FaxNo;
        /**
         * Under the JavaBeans naming rule, getEMail yields the property name EMail, not eMail,
         * because its first two letters are capitals, while getAddress next to it yields address.
         */
        private String EMail;
        private String Address;
        private String ShopMemo;
        /**
         * These int fields read 0 when never set, so a 0 cannot be told apart from a missing
         * value.
         */
        private int ShopSquare;
        private int PersonNum;
        private int ShopLevel;
        private int SortNo;
        /**
         * Plain int with no link to any other row object; the bean builds nothing from it.
         */
        private int FatherNodeId;
        private String SubCode;
        /**
         * Stored as text with no uniqueness check, so two rows may hold the same value.
         */
        private String UniqueCode;

        public int getPid() {
            return Pid;
        }

        public void setPid(int Pid) {
            this.Pid = Pid;
        }

        public String getShopCode() {
            return ShopCode;
        }

        public void setShopCode(String ShopCode) {
            this.ShopCode = ShopCode;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getAidCode() {
            return AidCode;
        }

        public void setAidCode(String AidCode) {
            this.AidCode = AidCode;
        }

        public String getLinkMan() {
            return LinkMan;
        }

        public void setLinkMan(String LinkMan) {
            this.LinkMan = LinkMan;
        }

        public String getPhoneNo() {
            return PhoneNo;
        }

        public void setPhoneNo(String PhoneNo) {
            this.PhoneNo = PhoneNo;
        }

        public String getFaxNo() {
            return FaxNo;
        }

        public void setFaxNo(String FaxNo) {
            this.FaxNo = FaxNo;
        }

        public String getEMail() {
            return EMail;
        }

        public void setEMail(String EMail) {
            this.EMail = EMail;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getShopMemo() {
            return ShopMemo;
        }

        public void setShopMemo(String ShopMemo) {
            this.ShopMemo = ShopMemo;
        }

        public int getShopSquare() {
            return ShopSquare;
        }

        public void setShopSquare(int ShopSquare) {
            this.ShopSquare = ShopSquare;
        }

        public int getPersonNum() {
            return PersonNum;
        }

        public void setPersonNum(int PersonNum) {
            this.PersonNum = PersonNum;
        }

        public int getShopLevel() {
            return ShopLevel;
        }

        public void setShopLevel(int ShopLevel) {
            this.ShopLevel = ShopLevel;
        }

        public int getSortNo() {
            return SortNo;
        }

        public void setSortNo(int SortNo) {
            this.SortNo = SortNo;
        }

        public int getFatherNodeId() {
            return FatherNodeId;
        }

        public void setFatherNodeId(int FatherNodeId) {
            this.FatherNodeId = FatherNodeId;
        }

        public String getSubCode() {
            return SubCode;
        }

        public void setSubCode(String SubCode) {
            this.SubCode = SubCode;
        }

        public String getUniqueCode() {
            return UniqueCode;
        }

        public void setUniqueCode(String UniqueCode) {
            this.UniqueCode = UniqueCode;
        }
    }

    /**
     * Second static row type, held only in TblRow1 and unrelated in type to TblRowBean.
     */
    public static class TblRow1Bean {

        /**
         * Lower-case field name under getPid and setPid, matching TblRowBean's accessors but not
         * its field name.
         */
        private int pid;
        private String PosCode;
        private String ShopCode;
        private String MachName;
        private String AidCode;
        /**
         * StoreCode and StoreName are set separately, and nothing keeps the name in step with the
         * code.
         */
        private String StoreCode;
        private String StoreName;
        /**
         * State and flag fields here are text, and the bean enforces no allowed values.
         */
        private String PosState;
        private String PosMemo;
        private String IsDel;
        private String BindState;
        private String BindMac;
        private String CheckType;
        /**
         * Last field; like the other Strings, it is null until set.
         */
        private String SysGuid;

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getPosCode() {
            return PosCode;
        }

        public void setPosCode(String PosCode) {
            this.PosCode = PosCode;
        }

        public String getShopCode() {
            return ShopCode;
        }

        public void setShopCode(String ShopCode) {
            this.ShopCode = ShopCode;
        }

        public String getMachName() {
            return MachName;
        }

        public void setMachName(String MachName) {
            this.MachName = MachName;
        }

        public String getAidCode() {
            return AidCode;
        }

        public void setAidCode(String AidCode) {
            this.AidCode = AidCode;
        }

        public String getStoreCode() {
            return StoreCode;
        }

        public void setStoreCode(String StoreCode) {
            this.StoreCode = StoreCode;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getPosState() {
            return PosState;
        }

        public void setPosState(String PosState) {
            this.PosState = PosState;
        }

        public String getPosMemo() {
            return PosMemo;
        }

        public void setPosMemo(String PosMemo) {
            this.PosMemo = PosMemo;
        }

        public String getIsDel() {
            return IsDel;
        }

        public void setIsDel(String IsDel) {
            this.IsDel = IsDel;
        }

        public String getBindState() {
            return BindState;
        }

        public void setBindState(String BindState) {
            this.BindState = BindState;
        }

        public String getBindMac() {
            return BindMac;
        }

        public void setBindMac(String BindMac) {
            this.BindMac = BindMac;
        }

        public String getCheckType() {
            return CheckType;
        }

        public void setCheckType(String CheckType) {
            this.CheckType = CheckType;
        }

        /**
         * Returns the string as stored, with no format check.
         */
        public String getSysGuid() {
            return SysGuid;
        }

        public void setSysGuid(String SysGuid) {
            this.SysGuid = SysGuid;
        }
    }
}
