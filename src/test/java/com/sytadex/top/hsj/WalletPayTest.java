/*
 * Exercises the wallet pay screens against the test backend: an Alipay payment by scanned code and
 * its partial refund, a WeChat payment, and the rejections for amounts over 9999, refused codes
 * and an unknown trade. Each test logs in on a P1N till and drives the screens by view name. It
 * then checks three outputs: the requests the backend recorded, the sale rows stored in the
 * database, read through sums and assertSum, and the printed receipt text.
 */
package com.sytadex.top.hsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sytadex.top.hsj.bean.db.SumBean;
import com.sytadex.top.hsj.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** J8 Alipay pay, J9 Alipay refund and J10 WeChat pay through the shop backend, on a P1N (its scans go through CaptureActivity). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletPayTest {

    /**
     * The tests treat index 0 as the first stored sale and index 1 as the refund that follows it.
     */
    static List<SumBean> sums() {
        return AppUtil.getDaoSession().getSumBeanDao().loadAll();
    }

    /**
     * Total is compared within 0.001, so a stored 8.8 matches despite rounding. In these tests
     * flag T marks a payment and R a refund, and the pay code tells Alipay (0J) from WeChat (0L).
     */
    static void assertSum(SumBean sum, double total, String flag, String payCode) {
        assertEquals(total, sum.getTotal(), 0.001);
        assertEquals(flag, sum.getTradeFlag());
        assertEquals(payCode, sum.getPayCode());
    }

    @Test
    public void alipayPayScannedThenRefunded() {
        Till till = RegisterLoginTest.loggedIn("P1N", "01").tap("zfb_pay");
        // The barcode is queued for the scanner activity, and tapping the code field opens that
        // activity, so the field is filled with the scanned value.
        till.barcode("280000000000000001").tap("zfb_pay_code");
        assertEquals("280000000000000001", till.text("zfb_pay_code"));
        assertEquals("付款成功!", till.type("zfb_pay_money", "12.5").tap("activity_pay_ok").toast());
        JsonObject pay = Till.backend.records("zfbpay").get(0);
        assertEquals("280000000000000001", pay.get("BarCode").getAsString());
        assertEquals("12.5", pay.get("Total").getAsString());
        // The backend's trade number is kept because the receipt prints it as the refund voucher
        // and the refund below is keyed on it.
        String tradeNo = pay.get("TradeNO").getAsString();
        assertSum(sums().get(0), 12.5, "T", "0J");
        assertTrue(till.printed().contains("金额:12.5"));
        assertTrue(till.printed().contains("退货凭证:" + tradeNo));
        // After a successful payment the code field shows the placeholder text again.
        assertEquals("(付款码)", till.text("zfb_pay_code"));

        till.back().tap("zfb_return").type("activity_zfb_return_code", tradeNo).type("zfb_return_money", "2");
        assertEquals("退款成功!", till.tap("activity_zfb_return_ok").toast());
        assertEquals(tradeNo, Till.backend.records("zfbretpay").get(0).get("QueryFormNO").getAsString());
        // Refunding 2 of the 12.5 payment is partial: the backend records 2 as refunded, and the
        // new sum row holds -2, printed as -2.0.
        assertEquals(2, Till.backend.records("zfbpay").get(0).get("Refunded").getAsDouble(), 0.001);
        assertSum(sums().get(1), -2, "R", "0J");
        assertTrue(till.printed().contains("金额:-2.0"));
    }

    @Test
    public void wechatPayScanned() {
        Till till = RegisterLoginTest.loggedIn("P1N", "01").tap("wx_pay");
        till.barcode("130000000000000001").tap("wx_pay_code").type("wx_pay_money", "8.8");
        assertEquals("支付成功!", till.tap("activity_wx_payok").toast());
        assertEquals("130000000000000001", Till.backend.records("weixinpay").get(0).get("BarCode").getAsString());
        assertSum(sums().get(0), 8.8, "T", "0L");
        assertTrue(till.printed().contains("金额:8.8"));
    }

    /** The 9999 cap on each screen; a refused Alipay payment offers a retry, a refused WeChat one or refund shows the backend's reason. */
    @Test
    public void capsRetriesAndRefusals() {
        // The backend refuses this code, which the retry dialog below shows.
        Till till = RegisterLoginTest.loggedIn("P1N", "01").tap("zfb_pay").type("zfb_pay_code", "990000000000000001");
        // 9999.01 is just over the cap, so the pay screen rejects it before any request and with
        // no dialog, showing the same message as the refund screen.
        assertEquals("退款金额不能大于9999", till.type("zfb_pay_money", "9999.01").tap("activity_pay_ok").toast());
        assertNull(till.dialog());
        till.type("zfb_pay_money", "3").tap("activity_pay_ok");
        assertTrue(till.screen().contains("支付失败,客户确认支付后点击确定重新请求!"));
        // 确定 asks the backend again; 返回 gives up.
        till.answer("确定");
        assertTrue(till.screen().contains("支付失败,客户确认支付后点击确定重新请求!"));
        assertNull(till.answer("返回").dialog());

        till.back().tap("zfb_return").type("activity_zfb_return_code", "20000101000001");
        assertEquals("退款金额不能大于9999", till.type("zfb_return_money", "10000").tap("activity_zfb_return_ok").toast());
        // Once the amount is under the cap the request is sent, and the backend refuses the
        // unknown trade number.
        assertEquals("原交易不存在!", till.type("zfb_return_money", "1").tap("activity_zfb_return_ok").toast());

        till.back().tap("wx_pay").type("wx_pay_code", "330000000000000001");
        assertEquals("退款金额不能大于9999", till.type("wx_pay_money", "10000").tap("activity_wx_payok").toast());
        assertEquals("付款码无效!", till.type("wx_pay_money", "1").tap("activity_wx_payok").toast());
        // None of the refused attempts leaves a backend payment record, a stored sale or a
        // receipt.
        assertTrue(Till.backend.records("zfbpay").isEmpty() && Till.backend.records("weixinpay").isEmpty());
        assertTrue(sums().isEmpty() && till.printed().isEmpty());
    }
}
