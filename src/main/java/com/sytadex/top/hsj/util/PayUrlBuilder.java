/*
 * Builds GET URLs for the payment server by appending a single-quoted JSON-like jsonStr parameter
 * to a base URL. The base URL, POS code and shop code are read once from app settings when the
 * class loads, so later setting changes are not seen unless these fields are reassigned. Each
 * request carries an uppercase MD5 sign over the shop code, POS code and transaction time.
 */
package com.sytadex.top.hsj.util;

/**
 * 支付接口
 */
public class PayUrlBuilder {
    public static String baseUrl = (String) AppUtil.getAppValue("URL", "");
    public static String posCode = (String) AppUtil.getAppValue("posCode", "");
    public static String shopCode = (String) AppUtil.getAppValue("shopCode", "");

    /**
     * 退款
     *
     * @param barCode 支付码
     * @param total   金额
     * @param dateStr 交易时间
     * @return
     */
    public static String buildRefundUrl(String barCode, String total, String dateStr) {
        String tblName = "zfbretpay";
        String commandStr = "R";
        //签名
        String pin = "shopcode=" + shopCode + "&poscode=" + posCode + "&sdatetime=" + dateStr;
        String sign = Md5Util.md5(pin).toUpperCase();
        // RequestNO is the time string with dashes, colons and spaces removed, followed by the
        // stored LsNo. A time in yyyy-MM-dd HH:mm:ss form becomes 14 digits before LsNo.
        return baseUrl + "/Default2.aspx?jsonStr={'TblName':'" + tblName + "','poscode':'" + posCode + "','shopcode':'" + shopCode + "','CommandStr':'" + commandStr + "','sign':'" + sign + "','BarCode':'" + barCode + "','SaleTotal':'" + total + "','Total':'" + total + "','sdatetime':'" + dateStr + "','RequestNO':'" + dateStr.replace("-", "").replace(":", "").replace(" ", "") + AppUtil.getAppValue("LsNo", "") + "','QueryFormNO':'" + barCode + "'}";
    }

    /**
     * 微信支付
     *
     * @param tickNo   支付码
     * @param total    金额
     * @param dateStr  交易时间
     * @return
     */
    public static String buildWeixinPayUrl( String tickNo, String total, String dateStr) {
        String tblName = "weixinpay";
        String commandStr = "T";
        //签名
        String pin = "shopcode=" + shopCode + "&poscode=" + posCode + "&sdatetime=" + dateStr;
        String sign = Md5Util.md5(pin).toUpperCase();
        // Same layout as the refund URL, but with command T, the ticket number as BarCode and an
        // empty QueryFormNO.
        return baseUrl + "/Default2.aspx?jsonStr={'TblName':'" + tblName + "','poscode':'" + posCode + "','shopcode':'" + shopCode + "','CommandStr':'" + commandStr + "','sign':'" + sign + "','BarCode':'" + tickNo + "','SaleTotal':'" + total + "','Total':'" + total + "','sdatetime':'" + dateStr + "','RequestNO':'" + dateStr.replace("-", "").replace(":", "").replace(" ", "") + AppUtil.getAppValue("LsNo", "") + "','QueryFormNO':''}";
    }



}
