/*
 * Sends barcode payments and refunds through BarcodePayClient. Each method reads the gateway host,
 * port, merchant ID and key from the PosOpt table. It fills an order map with the transaction
 * fields and the key, and a base map with connection settings. Both maps go to
 * BarcodePayClient.request, whose returned map goes straight to the callback. That call returns
 * its map directly, so the calling thread waits until it completes. The two methods differ in
 * TRCODE, service type and their own fields.
 */
package com.sytadex.top.hsj.core;

import android.os.Environment;
import android.text.TextUtils;

import com.barcodepay.BarcodePayClient;
import com.sytadex.top.hsj.bean.db.PosOpt;
import com.sytadex.top.hsj.callback.MapCallback;
import com.sytadex.top.hsj.dao.PosOptDao;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.PayUrlBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MiyaPayment {

    public MiyaPayment() {

    }

    /**
     * 主扫条码支付
     *
     * @param authcodeStr 条码
     * @param jno_Str     流水号
     * @param totalfeeStr 金额
     */
    public void payByBarcode(String authcodeStr, String jno_Str, String totalfeeStr, final MapCallback callback) {
        // The callback is called when the request completes, and with F1 "支付失败" when it throws.
        // A missing key returns without calling it.
        try {
            // Directory under external storage, handed to the client as the order's path entry.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/miyajpos/";
            // Each setting is looked up by OptName. unique() gives null when no row matches and
            // throws when several match; a throw here is reported by the catch as a failure.
            PosOpt miya_ip = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("MiYaIP")).unique();
            PosOpt miya_merchid = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("MiYaMerchID")).unique();
            PosOpt miya_key = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("MiYaKeyCode")).unique();
            PosOpt miya_port = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("MiYaPort")).unique();
            Map<String, String> orderInfo = new HashMap<String, String>();
            Map<String, String> baseInfo = new HashMap<String, String>();
            orderInfo.put("VERSION", "1.5");//固定
            orderInfo.put("TRCODE", "1001");//固定
            // A missing MiYaMerchID row throws a NullPointerException here, and the catch then
            // sends the failure map.
            orderInfo.put("SAASID", miya_merchid.getOptValue());
            orderInfo.put("NUMID", PayUrlBuilder.shopCode);
            orderInfo.put("USERID", PayUrlBuilder.posCode);
            // The operator code comes from app values and defaults to an empty string.
            orderInfo.put("OPERATOR_ID", (String) AppUtil.getAppValue("userCode", ""));
            orderInfo.put("PAYMENTPLATFORM", "A");//支付平台
            orderInfo.put("SERVEICETYPE", "A");//服务类型
            orderInfo.put("OUT_TRADE_NO", jno_Str);//流水号
            orderInfo.put("TOTAL_FEE", totalfeeStr);//金额
            orderInfo.put("F1", authcodeStr);//实际扫码参数
            if (miya_key == null) {
                AppUtil.showToast("请配置商户key!");
                return;
            } else {
                String key = miya_key.getOptValue();
                if (TextUtils.isEmpty(key)) {
                    AppUtil.showToast("请配置商户key!");
                    return;
                }
                // The key goes into both maps: as F2 in the order data and as KEY in the
                // connection settings.
                orderInfo.put("F2", key);//签名的关键字
                baseInfo.put("KEY", key);//签名的关键字
            }
            orderInfo.put("path", path);//存储路径
            // The host falls back to a built-in default when the MiYaIP row is missing or its
            // value is empty. The value is used untrimmed here, unlike in refundByBarcode.
            if (miya_ip != null) {
                String host = miya_ip.getOptValue();
                if (!TextUtils.isEmpty(host)) {
                    baseInfo.put("HOST", host);//接口的主机号
                } else {
                    baseInfo.put("HOST", "203.0.113.10");//接口的主机号
                }
            } else {
                baseInfo.put("HOST", "203.0.113.10");//接口的主机号
            }
            // The port likewise defaults to 9191 when the row is missing or its value is empty.
            if (miya_port != null) {
                String port = miya_port.getOptValue();
                if (!TextUtils.isEmpty(port)) {
                    baseInfo.put("PORT", port);//接口的端口号
                } else {
                    baseInfo.put("PORT", "9191");//接口的端口号
                }
            } else {
                baseInfo.put("PORT", "9191");//接口的端口号
            }
            baseInfo.put("TIMEOUT", "60");//接口保持连接时间
            baseInfo.put("SUBJECT", "支付条码");//扫码标记
            baseInfo.put("SAASID", miya_merchid.getOptValue());
            baseInfo.put("NUMID", PayUrlBuilder.shopCode);
            baseInfo.put("USERID", PayUrlBuilder.posCode);
            baseInfo.put("OPERATOR_ID", (String) AppUtil.getAppValue("userCode", ""));
            // Reached only with a non-empty key; the client's result map is passed on without
            // checks.
            callback.onResult(BarcodePayClient.request(orderInfo, baseInfo));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the lookups, map building or request yields a single-entry map
            // with F1 set to the failure text.
            callback.onResult(Collections.singletonMap("F1", "支付失败"));
        }
    }

    /**
     * 退款
     * @param orderNoStr  原订单流水号
     * @param requestNoStr 退款单号
     * @param refundAmountStr 退款金额
     * @param callback
     */
    public void refundByBarcode(String orderNoStr, String requestNoStr, String refundAmountStr, final MapCallback callback) {
        // Same flow as payByBarcode: a missing key returns without calling the callback, and an
        // exception calls it with F1 "退款失败".
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/miyajpos/";
            PosOpt miya_ip = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("MiYaIP")).unique();
            PosOpt miya_merchid = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("MiYaMerchID")).unique();
            PosOpt miya_key = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("MiYaKeyCode")).unique();
            PosOpt miya_port = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("MiYaPort")).unique();
            Map<String, String> orderInfo = new HashMap<String, String>();
            Map<String, String> baseInfo = new HashMap<String, String>();
            orderInfo.put("VERSION", "1.5");//固定
            // TRCODE 1003 with service type C marks the refund, against 1001 with A in
            // payByBarcode.
            orderInfo.put("TRCODE", "1003");//固定
            orderInfo.put("SAASID", miya_merchid.getOptValue());
            orderInfo.put("NUMID", PayUrlBuilder.shopCode);
            orderInfo.put("USERID", PayUrlBuilder.posCode);
            orderInfo.put("OPERATOR_ID", (String) AppUtil.getAppValue("userCode", ""));
            orderInfo.put("PAYMENTPLATFORM", "A");//支付平台
            orderInfo.put("SERVEICETYPE", "C");//服务类型
            orderInfo.put("OUT_TRADE_NO", orderNoStr);//原订单流水号
            orderInfo.put("TOTAL_FEE", refundAmountStr);//退款金额
            // The refund adds OUT_REQUEST_NO and carries no auth code, so the order map has no F1
            // entry.
            orderInfo.put("OUT_REQUEST_NO", requestNoStr);//退款单号
            if (miya_key == null) {
                AppUtil.showToast("请配置商户key!");
                return;
            } else {
                String key = miya_key.getOptValue();
                if (TextUtils.isEmpty(key)) {
                    AppUtil.showToast("请配置商户key!");
                    return;
                }
                orderInfo.put("F2", key);//签名的关键字
                baseInfo.put("KEY", key);//签名的关键字
            }
            orderInfo.put("path", path);//存储路径
            if (miya_ip != null) {
                // The host is trimmed here. A MiYaIP row with a null value throws, and the catch
                // reports it as a refund failure.
                String host = miya_ip.getOptValue().trim();
                if (!TextUtils.isEmpty(host)) {
                    baseInfo.put("HOST", host);//接口的主机号
                } else {
                    baseInfo.put("HOST", "203.0.113.10");//接口的主机号
                }
            } else {
                baseInfo.put("HOST", "203.0.113.10");//接口的主机号
            }
            if (miya_port != null) {
                String port = miya_port.getOptValue();
                if (!TextUtils.isEmpty(port)) {
                    baseInfo.put("PORT", port);//接口的端口号
                } else {
                    baseInfo.put("PORT", "9191");//接口的端口号
                }
            } else {
                baseInfo.put("PORT", "9191");//接口的端口号
            }
            baseInfo.put("TIMEOUT", "60");//接口保持连接时间
            baseInfo.put("SUBJECT", "退款条码");//扫码标记
            // Unlike payment, the base map here carries no NUMID, USERID or OPERATOR_ID.
            baseInfo.put("SAASID", miya_merchid.getOptValue());
            callback.onResult(BarcodePayClient.request(orderInfo, baseInfo));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(Collections.singletonMap("F1", "退款失败"));
        }
    }
}
