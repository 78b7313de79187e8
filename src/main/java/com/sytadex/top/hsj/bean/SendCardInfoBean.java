/*
 * Holds a reply made of a code, a message, a row count, one date string for the whole reply, and a
 * list of card rows. Each row carries identifiers, type code and name, money and point amounts,
 * text flags and two per-row date strings. Accessors store and return values unchanged, and the
 * count is never derived from the list. Unset fields keep Java defaults.
 */
package com.sytadex.top.hsj.bean;

import java.util.List;

public class SendCardInfoBean {

    private int retcode;
    private String msg;
    private int tblRowCount;
    /**
     * One date for the whole reply, apart from each row's RegDate and EndDate; all three stay text
     * with no parsing, so comparing them as dates needs a parse with a known format first.
     */
    private String CurrDate;
    /**
     * Null until set, and not checked against tblRowCount.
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

    public String getCurrDate() {
        return CurrDate;
    }

    public void setCurrDate(String CurrDate) {
        this.CurrDate = CurrDate;
    }

    public List<TblRowBean> getTblRow() {
        return TblRow;
    }

    public void setTblRow(List<TblRowBean> TblRow) {
        this.TblRow = TblRow;
    }

    /**
     * Static nested type, separate from the member row types elsewhere even though several field
     * names match.
     */
    public static class TblRowBean {

        private int VipCardNo;
        private String CardFaceNo;
        private String CardTypeCode;
        private String CardTypeName;
        /**
         * The amount fields in this row are double and read 0.0 when never set, so an unset amount
         * looks like a zero amount.
         */
        private double ParValue;
        private String IsSave;
        /**
         * Flags are held as text, and nothing here limits them to particular values.
         */
        private String IsWrited;
        private String IsNamed;
        private String IsJf;
        private String IsLend;
        private double PresentJf;
        private String IsPre;
        private String RegDate;
        /**
         * Spelled with a lower-case first letter, unlike IsFix in the member row types, while its
         * accessors are getIsFix and setIsFix; only lookups by field name see the difference.
         */
        private String isFix;
        private String EndDate;
        private double CardCost;
        private double YjMoney;
        /**
         * Last row field; like the other doubles, it stays 0.0 unless setParRmbValue is called.
         */
        private double ParRmbValue;

        public int getVipCardNo() {
            return VipCardNo;
        }

        public void setVipCardNo(int VipCardNo) {
            this.VipCardNo = VipCardNo;
        }

        public String getCardFaceNo() {
            return CardFaceNo;
        }

        public void setCardFaceNo(String CardFaceNo) {
            this.CardFaceNo = CardFaceNo;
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

        public double getParValue() {
            return ParValue;
        }

        public void setParValue(double ParValue) {
            this.ParValue = ParValue;
        }

        public String getIsSave() {
            return IsSave;
        }

        public void setIsSave(String IsSave) {
            this.IsSave = IsSave;
        }

        public String getIsWrited() {
            return IsWrited;
        }

        public void setIsWrited(String IsWrited) {
            this.IsWrited = IsWrited;
        }

        public String getIsNamed() {
            return IsNamed;
        }

        public void setIsNamed(String IsNamed) {
            this.IsNamed = IsNamed;
        }

        public String getIsJf() {
            return IsJf;
        }

        public void setIsJf(String IsJf) {
            this.IsJf = IsJf;
        }

        public String getIsLend() {
            return IsLend;
        }

        public void setIsLend(String IsLend) {
            this.IsLend = IsLend;
        }

        public double getPresentJf() {
            return PresentJf;
        }

        public void setPresentJf(double PresentJf) {
            this.PresentJf = PresentJf;
        }

        public String getRegDate() {
            return RegDate;
        }

        public void setRegDate(String RegDate) {
            this.RegDate = RegDate;
        }

        public String getIsPre() {
            return IsPre;
        }

        public void setIsPre(String IsPre) {
            this.IsPre = IsPre;
        }

        /**
         * Reads the lower-case isFix field under a capitalised accessor name, so code using
         * getters treats it like the other beans' IsFix.
         */
        public String getIsFix() {
            return isFix;
        }

        public void setIsFix(String isFix) {
            this.isFix = isFix;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public double getCardCost() {
            return CardCost;
        }

        public void setCardCost(double CardCost) {
            this.CardCost = CardCost;
        }

        public double getYjMoney() {
            return YjMoney;
        }

        public void setYjMoney(double YjMoney) {
            this.YjMoney = YjMoney;
        }

        public double getParRmbValue() {
            return ParRmbValue;
        }

        public void setParRmbValue(double ParRmbValue) {
            this.ParRmbValue = ParRmbValue;
        }
    }
}
