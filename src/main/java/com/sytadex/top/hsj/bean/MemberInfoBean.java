/*
 * Holds a reply made of a numeric code, a message, a row count and a list of member rows, where
 * each row is a flat set of card, balance and flag values. Nothing here computes or checks
 * anything: each setter stores its argument as given, and each getter returns the stored value. A
 * list passed in therefore stays shared with whoever passed it. Fields keep Java defaults (0, 0.0
 * or null) until they are set.
 */
package com.sytadex.top.hsj.bean;

import java.util.List;

public class MemberInfoBean {

    /**
     * Starts at 0 when never set, so a bean whose code was never filled reads the same as one
     * explicitly set to 0.
     */
    private int retcode;
    private String msg;
    /**
     * Kept apart from TblRow and never derived from it, so setting the list leaves this count
     * unchanged; a list of 3 rows can sit beside a count of 0 unless whoever fills the bean sets
     * both.
     */
    private int tblRowCount;
    /**
     * Null until setTblRow runs, so code that iterates it must handle null first.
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
     * Returns the stored list itself, so adding or removing rows through the result changes what
     * the bean holds.
     */
    public List<TblRowBean> getTblRow() {
        return TblRow;
    }

    public void setTblRow(List<TblRowBean> TblRow) {
        this.TblRow = TblRow;
    }

    /**
     * Static nested type, so rows can be built without an outer instance; it is a distinct type
     * from the same-named row classes in the other beans, even where fields match.
     */
    public static class TblRowBean {

        private int VipCardNo;
        private String VipName;
        private String CardFaceNo;
        private int VipInfoNo;
        /**
         * Unlike its neighbours, this field name starts in lower case while its accessors read
         * getBirthday and setBirthday; only lookups by field name see the difference.
         */
        private String birthday;
        private String ValidDate;
        /**
         * This and DscRate are double while BasePrice is a String, so arithmetic mixing them needs
         * a parse first; Double.parseDouble throws NumberFormatException on non-numeric text.
         */
        private double BalanceTotal;
        private double JfBal;
        private String CardTypeCode;
        private String CardTypeName;
        /**
         * The Is* flags are Strings, not booleans, and the bean fixes no allowed values, so a test
         * on them compares whatever text the filler chose.
         */
        private String IsSave;
        private String IsLend;
        private String IsJf;
        private String IsDsc;
        private String BasePrice;
        private double DscRate;
        private String IsPre;
        private String IsFix;
        /**
         * Last row field; MemberInformationBean2's row type has every field above but not this
         * one.
         */
        private String pwd;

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

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }
    }
}
