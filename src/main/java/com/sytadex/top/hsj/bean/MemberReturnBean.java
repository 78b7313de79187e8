/*
 * Has the same reply and row layout as MemberPayBean, but without a row count and with ReferenceNo
 * typed as Object instead of String. Values pass through the setters and getters unchanged.
 */
package com.sytadex.top.hsj.bean;

import java.util.List;

public class MemberReturnBean {

    private int retcode;
    private String msg;
    /**
     * With no count field, the only size is TblRow.size(), which throws NullPointerException while
     * the list is still null.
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

    public List<TblRowBean> getTblRow() {
        return TblRow;
    }

    public void setTblRow(List<TblRowBean> TblRow) {
        this.TblRow = TblRow;
    }

    public static class TblRowBean {

        private double retcurrJF;
        private double retZjf;
        /**
         * Object here where MemberPayBean uses String, so reading it as text needs a cast or
         * String.valueOf, and String.valueOf of a null Object gives the text "null".
         */
        private Object ReferenceNo;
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

        public Object getReferenceNo() {
            return ReferenceNo;
        }

        public void setReferenceNo(Object ReferenceNo) {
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
