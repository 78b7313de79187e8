/*
 * Read-only reply holder whose fields have getters only. An absent retcode stays 0, which is not
 * the success value.
 */
package com.sytadex.top.hsj.bean;

/**
 * Gson reply of 'weixinpay'. retcode 1 is success.
 */
public class WXPayBean {

    private int retcode;
    private String msg;
    private double cash_fee;

    public int getRetcode() {
        return retcode;
    }

    public String getMsg() {
        return msg;
    }

    public double getCash_fee() {
        return cash_fee;
    }
}
