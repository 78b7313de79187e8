/*
 * Produces serial numbers from a persisted counter and the stored posCode, and saves each result
 * under "LsNo".
 */
package com.sytadex.top.hsj.util;

public class SerialNumber {

    /**
     * Holds only the most recently generated number; every call overwrites it.
     */
    private static String lsNo;

    /**
     * 获取流水号
     * 由 posCode 加上8位序号（不足补0）组成
     */
    public static String nextLsNo() {
        int num  = (int) AppUtil.getAppValue("num", 1);
        String posCode = (String) AppUtil.getAppValue("posCode", "");
        // posCode "P01" with num 42 gives "P0100000042"; numbers wider than eight digits are not
        // cut.
        String lsNum = String.format("%08d", num);

        //限制八位数
        if (num <= 99999999) {
            AppUtil.setAppValue("num", num + 1);
        }
        //拼接流水号
        lsNo = posCode + lsNum;

        //保存流水号
        AppUtil.setAppValue("LsNo", lsNo);
        return lsNo;
    }
}
