/*
 * Recharges member cards on the P1N, first by cash and then by scanned wallet payments. It checks
 * the card's name and balance on screen, the backend balance and records, the local rows and the
 * receipt. Each card type's IsPre and IsFix flags decide how the amount received and the amount
 * credited relate, as cards 8800003, 8800002 and 8800001 show in turn. The amount must be
 * confirmed with activity_rechargeOK before the recharge button works.
 */
package com.sytadex.top.hsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sytadex.top.hsj.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** J6 recharge: by cash, and by Alipay, WeChat and Miya with the payment code scanned; the IsPre/IsFix amount rules. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RechargeTest {

    @Test
    public void cashRechargeCreditsTheCardStoresTheRowsAndPrints() {
        Till till = RegisterLoginTest.loggedIn("P1N", "01").tap("activity_memberfun_recharge").card("8800001", null);
        assertEquals("赵一", till.text("activity_member_nametv"));
        assertEquals("500.0", till.text("activity_member_moneytv"));
        // Another number typed over the card's is looked up as the field is left.
        till.type("activity_memberrecharge_cradID", "8800002").type("activity_member_pay_remarket", "");
        assertEquals("钱二", till.text("activity_member_nametv"));
        till.type("activity_memberrecharge_cradID", "8800001").type("activity_member_pay_remarket", "");
        till.type("activity_member_amount_money", "100").tap("activity_but_recharge");
        // Recharging before the amount has been confirmed is refused.
        assertEquals("请点击确定按钮,获取充值金额!", till.toast());
        till.tap("activity_rechargeOK");
        // For this card, the 100 received becomes a recharge of 100.
        assertEquals("100", till.text("activity_member_rechargeNumet"));
        till.tap("activity_but_recharge");
        assertEquals("充值成功!", till.toast());
        // 500 + 100 = 600.
        assertEquals(600, MemberPayTest.balance("8800001"), 0);
        JsonObject deposit = Till.backend.records("VipDepositTotal").get(0);
        assertEquals("现金", deposit.get("PayName").getAsString());
        assertEquals("100", deposit.get("CardTotal").getAsString());
        // A recharge is stored with flag A, pay code 00 for cash and a null customer code.
        assertEquals(List.of("A 00 100.0 null", "A 100.0"), MemberPayTest.rows());
        assertEquals(1, AppUtil.getDaoSession().getSumBeanDao().loadAll().get(0).getPayId());
        assertTrue(till.printed().containsAll(List.of("卡余额:600", "实收金额:100", "充值金额:100", "充值方式:现金")));
    }

    @Test
    public void scannedWalletRechargesFollowTheCardTypeRules() {
        // IsPre 1, IsFix 1: the backend turns the 100 received into the 110 credited.
        Till till = RegisterLoginTest.loggedIn("P1N", "01").tap("activity_memberfun_recharge").card("8800003", null)
                .type("activity_member_amount_money", "100").tap("activity_rechargeOK");
        assertEquals("110", till.text("activity_member_rechargeNumet"));
        // The wallet is chosen by its spinner label, and the scanned payment code is used when
        // recharging.
        till.pick("activity_member_spinner", "支付宝API").barcode("280000000000000001").tap("activity_but_recharge");
        assertEquals("充值成功!", till.toast());
        // The 50 held plus the 110 credited gives 160, and the zfbpay record's Total is that
        // credited 110.
        assertEquals(160, MemberPayTest.balance("8800003"), 0);
        assertEquals("110", Till.backend.records("zfbpay").get(0).get("Total").getAsString());

        // IsPre 0: what is received is the recharge amount, and can't be changed.
        till.back().tap("activity_memberfun_recharge").card("8800002", null).type("activity_member_rechargeNumet", "30").tap("activity_rechargeOK");
        assertEquals("30", till.text("activity_member_amount_money"));
        // The received field is disabled because it follows the recharge amount.
        assertFalse(till.view("activity_member_amount_money").isEnabled());
        till.pick("activity_member_spinner", "微信API").barcode("130000000000000001").tap("activity_but_recharge");
        assertEquals("充值成功!", till.toast());
        // 100 + 30 = 130.
        assertEquals(130, MemberPayTest.balance("8800002"), 0);

        // IsPre 1, IsFix 0: the amount received alone becomes the recharge amount.
        till.back().tap("activity_memberfun_recharge").card("8800001", null).type("activity_member_amount_money", "40").tap("activity_rechargeOK");
        assertEquals("40", till.text("activity_member_rechargeNumet"));
        till.pick("activity_member_spinner", "米雅支付").barcode("130000000000000002").tap("activity_but_recharge");
        assertEquals("充值成功!", till.toast());
        // 500 + 40 = 540.
        assertEquals(540, MemberPayTest.balance("8800001"), 0);
        // Each wallet stores its own pay code: 0J, 0L and Q1, in the order the recharges were
        // made.
        assertEquals(List.of("A 0J 100.0 null", "A 0L 30.0 null", "A Q1 40.0 null", "A 100.0", "A 30.0", "A 40.0"), MemberPayTest.rows());
        assertTrue(till.printed().containsAll(List.of("卡余额:160", "充值金额:110", "充值方式:支付宝API", "卡余额:130", "充值方式:微信API", "卡余额:540", "充值方式:米雅支付")));

        // The scanned payment code is gone with the recharge screen: member pay doesn't take it for a card.
        till.back().tap("activity_memberfun_pay");
        // The card field shows its hint and no toast appears, so the scanned code was neither kept
        // nor looked up as a card.
        assertEquals("(卡号)", till.text("activity_member_code"));
        assertNull(till.toast());
    }
}
