/*
 * Carries a reply made of a code, a message, a row count and a list of rows. Each row holds two
 * double values, a reference string and an untyped text value, all stored and returned exactly as
 * given. Unset numbers read 0 and unset references read null.
 */
package com.sytadex.top.hsj.bean;

import java.util.List;

public class MemberPayBean {

    private int retcode;
    private String msg;
    /**
     * Independent of TblRow's size; nothing here keeps the two in step.
     */
    private int tblRowCount;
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

    public List<TblRowBean> getTblRow() {
        return TblRow;
    }

    public void setTblRow(List<TblRowBean> TblRow) {
        this.TblRow = TblRow;
    }

    public static class TblRowBean {

        private double retcurrJF;
        private double retZjf;
        private String ReferenceNo;
        /**
         * Declared Object, so it takes any value; callers must check its runtime type before
         * casting, or a ClassCastException follows.
         */
        private Object retTxt;

        public double getRetcurrJF() {
            return retcurrJF;
        }

        public void setRetcurrJF(double retcurrJF) {
            this.retcurrJF = retcurrJF;
        }

        public double getRetZjf() {
            return retZjf;
        }

        public void setRetZjf(double retZjf) {
            this.retZjf = retZjf;
        }

        public String getReferenceNo() {
            return ReferenceNo;
        }

        public void setReferenceNo(String ReferenceNo) {
            this.ReferenceNo = ReferenceNo;
        }

        public Object getRetTxt() {
            return retTxt;
        }

        public void setRetTxt(Object retTxt) {
            this.retTxt = retTxt;
        }
    }
}
