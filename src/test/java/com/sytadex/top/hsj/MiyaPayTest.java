/*
 * Pays by scanned code on the A90 through Till.miya and then refunds part of the payment. It
 * checks what the host received, the local sum rows via WalletPayTest, and the receipts. The
 * counts of payments and refunds are taken first, so only the requests made by the test itself are
 * examined. The other two tests remove a setting, one at the backend and one in the local option
 * table, and expect pay and refund to stop with a toast, no open dialog and no sum rows.
 */
package com.sytadex.top.hsj;

import static com.sytadex.top.hsj.WalletPayTest.assertSum;
import static com.sytadex.top.hsj.WalletPayTest.sums;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sytadex.top.hsj.dao.PosOptDao;
import com.sytadex.top.hsj.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Map;

/** J11 Miya pay and J12 Miya refund through BarcodePayClient to the Miya host stand-in, on an A90. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MiyaPayTest {

    @Test
    public void miyaPayScannedThenRefunded() {
        Till till = RegisterLoginTest.loggedIn("A90", "01").tap("miya_pay");
        // Till.miya's lists can already hold requests from other tests, so the indexes below start
        // from these counts.
        int paid = Till.miya.payments().size(), refunded = Till.miya.refunds().size();
        // A code the screen does not accept is refused before any request is sent.
        assertEquals("无效的付款码", till.type("my_paycode", "990000000000000001").type("my_paymoney", "1").tap("my_pay_ok").toast());
        // The scanned code goes into the code field when that field is tapped.
        till.barcode("280000000000000001").tap("my_paycode");
        assertEquals("支付成功", till.type("my_paymoney", "6.5").tap("my_pay_ok").toast());
        Map<String, String> pay = Till.miya.payments().get(paid);
        assertEquals("280000000000000001", pay.get("F1"));
        // The amount is sent in hundredths: 6.5 becomes 650.
        assertEquals("650", pay.get("TOTAL_FEE"));
        // This trade number is what the receipt prints as the refund voucher and what the refund
        // screen takes as its code.
        String no = pay.get("OUT_TRADE_NO");
        assertSum(sums().get(0), 6.5, "T", "Q3");
        assertTrue(till.printed().contains("米雅支付宝支付") && till.printed().contains("金额:6.5") && till.printed().contains("退款凭证:" + no));

        till.back().tap("miya_retpay").type("my_retpaycode", no).type("my_retpaymoney", "2");
        assertEquals("退款成功!", till.tap("my_pay_ok").toast());
        assertEquals("200", Till.miya.refunds().get(refunded).get("TOTAL_FEE"));
        // The refund is stored as an R row with a negative total and the same pay code as the
        // payment.
        assertSum(sums().get(1), -2, "R", "Q3");
        assertTrue(till.printed().contains("金额:-2.0") && till.printed().contains("退款方式:支付宝退款"));
        // A further 5 exceeds the 4.5 left of the 6.5 paid, so it is refused with no refund
        // request and no row.
        assertEquals("退款金额超出可退金额", till.type("my_retpaycode", no).type("my_retpaymoney", "5").tap("my_pay_ok").toast());
        assertEquals(2, sums().size());
        assertEquals(refunded + 1, Till.miya.refunds().size());
    }

    @Test
    public void missingMerchantKeyStopsPayAndRefund() {
        Till till = Till.start("A90");
        // The key option is blanked at the backend before registering, whereas the next test
        // deletes a local option row after login.
        Till.backend.setOption("MiYaKeyCode", "");
        int paid = Till.miya.payments().size(), refunded = Till.miya.refunds().size();
        RegisterLoginTest.register(till, "01").type("edit_code", "001").type("edit_pw", "123456").tap("button_login").tap("miya_pay");
        assertEquals("请配置商户key!", till.type("my_paycode", "280000000000000001").type("my_paymoney", "1").tap("my_pay_ok").toast());
        till.back().back().tap("miya_retpay");
        assertEquals("请配置商户key!", till.type("my_retpaycode", "2026").type("my_retpaymoney", "1").tap("my_pay_ok").toast());
        // No request reached the host, and no row was stored.
        assertTrue(Till.miya.payments().size() == paid && Till.miya.refunds().size() == refunded && sums().isEmpty());
    }

    /** Without a MiYaMerchID row the request can't be built: pay and refund end with a failure. */
    @Test
    public void missingMerchantEndsPayAndRefundWithAFailure() {
        Till till = RegisterLoginTest.loggedIn("A90", "01").tap("miya_pay");
        // The merchant row is deleted from the local option table after login; the pay attempt
        // below then fails instead of showing the missing-key toast.
        AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("MiYaMerchID")).buildDelete().executeDeleteWithoutDetachingEntities();
        assertEquals("支付失败", till.type("my_paycode", "280000000000000001").type("my_paymoney", "1").tap("my_pay_ok").toast());
        // No dialog is left open after the failure, and the same holds for the refund below.
        assertNull(till.dialog());
        till.back().tap("miya_retpay");
        assertEquals("退款失败", till.type("my_retpaycode", "2026").type("my_retpaymoney", "1").tap("my_pay_ok").toast());
        assertNull(till.dialog());
        assertTrue(sums().isEmpty());
    }
}
