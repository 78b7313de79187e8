/*
 * Pays by scanned code on the A8 through Till.newland, checks the fields of each request, and
 * checks that no dialog stays open. The second test walks through the checks the screen makes
 * before sending; each one must stop with a toast and send nothing.
 */
package com.sytadex.top.hsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sytadex.top.hsj.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Map;

/** J13 Newland pay through the SDK stand-in to its gateway stand-in, on an APOS A8. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewlandPayTest {

    @Test
    public void newlandPayAnswersAndFreesTheScreen() {
        Till till = RegisterLoginTest.loggedIn("APOS A8", "01").tap("hui_pay");
        // Only the requests after this count belong to this test.
        int paid = Till.newland.payments().size();
        assertEquals("支付成功", till.type("hui_pay_code", "130000000000000001").type("miya_pay_money", "3.5").tap("activity_huipay_ok").toast());
        assertNull(till.dialog());
        Map<String, String> pay = Till.newland.payments().get(paid);
        // A code starting with 13 goes out on the WXPAY channel; the code starting with 28 below
        // goes out on ALIPAY.
        assertEquals("WXPAY", pay.get("payChannel"));
        // 3.5 is sent as 350 hundredths.
        assertEquals("350", pay.get("amount"));
        assertEquals("130000000000000001", pay.get("authCode"));
        // 1.15 is 114.99.. fen as a double: the whole 115 fen are charged.
        assertEquals("支付成功", till.type("hui_pay_code", "280000000000000001").type("miya_pay_money", "1.15").tap("activity_huipay_ok").toast());
        assertEquals("ALIPAY", Till.newland.payments().get(paid + 1).get("payChannel"));
        assertEquals("115", Till.newland.payments().get(paid + 1).get("amount"));
        // The gateway's refusal is shown, and the screen is free again.
        assertEquals("金额错误", till.type("miya_pay_money", "0").tap("activity_huipay_ok").toast());
        assertNull(till.dialog());
        // The refused amount adds no payment, so only the two successful ones are recorded.
        assertEquals(paid + 2, Till.newland.payments().size());
    }

    /** The settings it needs, checked in the code's order, and the code's length. */
    @Test
    public void missingSettingsAndShortCode() {
        Till till = RegisterLoginTest.loggedIn("APOS A8", "01").tap("hui_pay").type("miya_pay_money", "1");
        int paid = Till.newland.payments().size();
        assertEquals("支付条码不能为空!", till.tap("activity_huipay_ok").toast());
        // A one-digit code is refused as not a valid code.
        assertEquals("请输入正确条码", till.type("hui_pay_code", "1").tap("activity_huipay_ok").toast());
        till.type("hui_pay_code", "130000000000000001");
        String[][] settings = {{"devKey", "请配置KEY值!"}, {"organizationNo", "请配置机构号!"}, {"merchantId2", "请配置商户号!"}, {"terminalId", "请配置设备号!"}};
        for (String[] s : settings) {
            // Each setting is blanked in turn and restored after its toast, so every check sees
            // the other settings still filled. The array follows the order in which the screen
            // checks them.
            Object value = AppUtil.getAppValue(s[0], "");
            AppUtil.setAppValue(s[0], "");
            assertEquals(s[1], till.tap("activity_huipay_ok").toast());
            AppUtil.setAppValue(s[0], value);
        }
        assertNull(till.dialog());
        // None of these attempts reached the gateway.
        assertEquals(paid, Till.newland.payments().size());
    }
}
