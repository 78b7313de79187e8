/*
 * Holds the same reply shape as MemberInfoBean: a code, a message, a row count and a list of
 * member rows with card, balance and flag values, each stored and returned unchanged by its setter
 * and getter. Its row type matches MemberInfoBean's field for field, except that it has no pwd
 * field. The two row classes are still distinct types, so a list of one cannot be assigned to the
 * other without copying each field. Unset fields keep Java defaults.
 */
package com.sytadex.top.hsj.bean;

import java.util.List;

public class MemberInformationBean2 {

    /**
     * Reads 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int retcode;
    private String msg;
    /**
     * Not tied to TblRow; setting the list leaves this count as it was, so the two agree only if
     * the filler sets both.
     */
    private int tblRowCount;
    /**
     * Null until setTblRow is called.
     */
    private List<TblRowBean> TblRow;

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

    public int getTblRowCount() {
        return tblRowCount;
    }

    public void setTblRowCount(int tblRowCount) {
        this.tblRowCount = tblRowCount;
    }

    /**
     * Hands back the stored list, not a copy, so changes through it are seen by the bean.
     */
    public List<TblRowBean> getTblRow() {
        return TblRow;
    }

    public void setTblRow(List<TblRowBean> TblRow) {
        this.TblRow = TblRow;
    }

    /**
     * Static nested type, separate from MemberInfoBean.TblRowBean despite the same name and nearly
     * the same fields.
     */
    public static class TblRowBean {

        private int VipCardNo;
        private String VipName;
        private String CardFaceNo;
        private int VipInfoNo;
        /**
         * Lower-case field name with capitalised accessors, matching MemberInfoBean's row.
         */
        private String birthday;
        private String ValidDate;
        private double BalanceTotal;
        private double JfBal;
        private String CardTypeCode;
        private String CardTypeName;
        /**
         * The flag fields are plain text with no set of allowed values enforced here.
         */
        private String IsSave;
        private String IsLend;
        private String IsJf;
        private String IsDsc;
        /**
         * Text, unlike the double fields around it, so numeric use needs a parse that can throw
         * NumberFormatException.
         */
        private String BasePrice;
        private double DscRate;
        private String IsPre;
        /**
         * Last row field; copying a MemberInfoBean row into this type drops only pwd.
         */
        private String IsFix;

        public int getVipCardNo() {
            return VipCardNo;
        }

        public void setVipCardNo(int VipCardNo) {
            this.VipCardNo = VipCardNo;
        }

        public String getVipName() {
            return VipName;
        }

        public void setVipName(String VipName) {
            this.VipName = VipName;
        }

        public String getCardFaceNo() {
            return CardFaceNo;
        }

        public void setCardFaceNo(String CardFaceNo) {
            this.CardFaceNo = CardFaceNo;
        }

        public int getVipInfoNo() {
            return VipInfoNo;
        }

        public void setVipInfoNo(int VipInfoNo) {
            this.VipInfoNo = VipInfoNo;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String Birthday) {
            this.birthday = Birthday;
        }

        public String getValidDate() {
            return ValidDate;
        }

        public void setValidDate(String ValidDate) {
            this.ValidDate = ValidDate;
        }

        public double getBalanceTotal() {
            return BalanceTotal;
        }

        public void setBalanceTotal(double BalanceTotal) {
            this.BalanceTotal = BalanceTotal;
        }

        public double getJfBal() {
            return JfBal;
        }

        public void setJfBal(double JfBal) {
            this.JfBal = JfBal;
        }

        public String getCardTypeCode() {
            return CardTypeCode;
        }

        public void setCardTypeCode(String CardTypeCode) {
            this.CardTypeCode = CardTypeCode;
        }

        public String getCardTypeName() {
            return CardTypeName;
        }

        public void setCardTypeName(String CardTypeName) {
            this.CardTypeName = CardTypeName;
        }

        public String getIsSave() {
            return IsSave;
        }

        public void setIsSave(String IsSave) {
            this.IsSave = IsSave;
        }

        public String getIsLend() {
            return IsLend;
        }

        public void setIsLend(String IsLend) {
            this.IsLend = IsLend;
        }

        public String getIsJf() {
            return IsJf;
        }

        public void setIsJf(String IsJf) {
            this.IsJf = IsJf;
        }

        public String getIsDsc() {
            return IsDsc;
        }

        public void setIsDsc(String IsDsc) {
            this.IsDsc = IsDsc;
        }

        public String getBasePrice() {
            return BasePrice;
        }

        public void setBasePrice(String BasePrice) {
            this.BasePrice = BasePrice;
        }

        public double getDscRate() {
            return DscRate;
        }

        public void setDscRate(double DscRate) {
            this.DscRate = DscRate;
        }

        public String getIsPre() {
            return IsPre;
        }

        public void setIsPre(String IsPre) {
            this.IsPre = IsPre;
        }

        public String getIsFix() {
            return IsFix;
        }

        public void setIsFix(String IsFix) {
            this.IsFix = IsFix;
        }
    }
}
