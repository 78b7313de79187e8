/*
 * Makes member-card payments on the P1N through the screens and checks three results each time:
 * the backend balance via Till.backend, the local sum and detail rows via rows(), and the printed
 * receipt. rows() and balance() are also used by the A8, refund and recharge tests. Each test logs
 * in afresh, so the rows start empty and the balances start at 500 for 8800001, 100 for 8800002
 * and 200 for the 23 code.
 */
package com.sytadex.top.hsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sytadex.top.hsj.bean.db.DetailBean;
import com.sytadex.top.hsj.bean.db.SumBean;
import com.sytadex.top.hsj.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

/** J4 member-card pay on a P1N: typed, presented and scanned cards, the password, the Done key, part payment, refusals, fixed amounts. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MemberPayTest {

    /** The local sum and detail rows, as "flag paycode total card" and "flag total". */
    static List<String> rows() {
        // Sum rows come first and detail rows after, each in load order. A sum with no customer
        // code shows "null" in the last place, as the recharge rows do.
        List<String> rows = new ArrayList<>();
        for (SumBean s : AppUtil.getDaoSession().getSumBeanDao().loadAll()) rows.add(s.getTradeFlag() + " " + s.getPayCode() + " " + s.getTotal() + " " + s.getCustCode());
        for (DetailBean d : AppUtil.getDaoSession().getDetailBeanDao().loadAll()) rows.add(d.getTradeFlag() + " " + d.getTotal());
        return rows;
    }

    static double balance(String card) {
        // doubleValue turns the backend balance into a double, so assertEquals can compare it with
        // a zero delta.
        return Till.backend.balance(card).doubleValue();
    }

    @Test
    public void typedCardPaysWithItsPasswordStoresTheRowsAndPrints() {
        Till till = RegisterLoginTest.loggedIn("P1N", "01").tap("activity_memberfun_pay").type("activity_member_code", "8800001").type("activity_pay_num", "12.5");
        assertEquals("500.0", till.text("activity_cardmoney_et"));
        // The wrong password is refused with a toast and leaves the balance untouched. The
        // password dialog stays open, so the retry below types into it again.
        till.tap("activity_member_pay").type("dialog_inputpwd_etpwd", "111").tap("dialog_inputpwd_ok");
        assertEquals("密码错误", till.toast());
        assertEquals(500, balance("8800001"), 0);
        till.type("dialog_inputpwd_etpwd", "123456").tap("dialog_inputpwd_ok");
        assertEquals("支付成功!", till.toast());
        // 500 - 12.5 = 487.5, and the screen's balance field shows the same figure.
        assertEquals(487.5, balance("8800001"), 0);
        assertEquals("487.5", till.text("activity_cardmoney_et"));
        assertEquals(List.of("T 01 12.5 8800001", "T 12.5"), rows());
        // The receipt's return voucher must be the ReferenceNo the backend stored with this
        // VipCardPay record.
        String reference = Till.backend.records("VipCardPay").get(0).get("ReferenceNo").getAsString();
        assertTrue(till.printed().containsAll(List.of("会员号:8800001", "金额:12.5", "卡余额:487.5", "退货凭证:" + reference)));
    }

    @Test
    public void presentedOrScannedCardPaysWhatItHoldsAndAmountsAreChecked() {
        // 8800002 has no password: it pays on the tap, and only the 100 it holds.
        Till till = RegisterLoginTest.loggedIn("P1N", "01").tap("activity_memberfun_pay").type("activity_pay_num", "150").card("8800002", null);
        assertEquals("8800002", till.text("activity_member_code"));
        assertEquals("100.0", till.text("activity_cardmoney_et"));
        till.tap("activity_member_pay");
        // The 150 asked exceeds the 100 held, so the whole 100 is taken. The remaining 50 becomes
        // both the unpaid amount and the next amount to pay.
        assertEquals(0, balance("8800002"), 0);
        assertEquals("50.0", till.text("activity_nopay_et"));
        assertEquals("50.0", till.text("activity_pay_num"));
        assertEquals(List.of("T 01 100.0 8800002", "T 100.0"), rows());

        // A scanned code goes into the card field when that field is tapped, and is looked up like
        // a typed number.
        till.barcode("8800001").tap("activity_member_code");
        assertEquals("8800001", till.text("activity_member_code"));
        assertEquals("500.0", till.text("activity_cardmoney_et"));
        // An empty amount is refused before any password is asked for.
        till.type("activity_pay_num", "").tap("activity_member_pay");
        assertEquals("请输入付款金额!", till.toast());
        // 9999 is more than the 500 held. It is refused after the password and changes nothing at
        // the backend, which still records only the earlier payment.
        till.type("activity_pay_num", "9999").tap("activity_member_pay").type("dialog_inputpwd_etpwd", "123456").tap("dialog_inputpwd_ok");
        assertEquals("金额过大!", till.toast());
        assertEquals(500, balance("8800001"), 0);
        assertEquals(1, Till.backend.records("VipCardPay").size());
    }

    @Test
    public void twentyDigitCodeOf23PaysThroughTheDoneKeyWithoutAPassword() {
        // A 20-digit code starting with 23 pays on the Done key of the code field, with no
        // password dialog: 200 - 6.5 = 193.5.
        Till till = RegisterLoginTest.loggedIn("P1N", "01").tap("activity_memberfun_pay").type("activity_member_code", "23000000000000000001").type("activity_pay_num", "6.5")
                .done("activity_member_code");
        assertEquals("支付成功!", till.toast());
        assertEquals(193.5, balance("23000000000000000001"), 0);
        assertEquals(List.of("T 01 6.5 23000000000000000001", "T 6.5"), rows());
    }

    @Test
    public void fixedAmountPaysOnReadingTheCard() {
        // Saves 15 and 30 as fixed amounts in the member settings and goes back to the pay screen,
        // whose amount starts at the first of them.
        Till till = RegisterLoginTest.loggedIn("P1N", "01").tap("member_system_set").tap("activity_money_set").type("activity_num1", "15").type("activity_num2", "30")
                .tap("activity_save_price").back().back().tap("activity_memberfun_pay");
        assertEquals("15", till.text("activity_pay_num"));
        // Picking the second fixed amount and then presenting a card pays at once: 100 - 30 = 70.
        // The chosen 30 stays in the amount field.
        till.tap("price2").card("8800002", null);
        assertEquals("支付成功!", till.toast());
        assertEquals(70, balance("8800002"), 0);
        assertEquals("30", till.text("activity_pay_num"));
        assertEquals(List.of("T 01 30.0 8800002", "T 30.0"), rows());
    }
}
