/*
 * Refunds member-card payments through the return screen, after first paying so that a real
 * voucher exists. The first test steps through the required fields in the order the screen checks
 * them: card, amount, bill date, voucher. It then tries an unknown voucher and finally makes a
 * valid refund. The second test shows that a 23 code is refunded straight away. Each result is
 * checked against the backend balance and records, the local rows and the receipt.
 */
package com.sytadex.top.hsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/** J5 member-card refund: card, sale date, voucher and amount go back to the card. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MemberReturnTest {

    @Test
    public void refundOfAPaymentGoesBackToTheCardAndEachFieldIsRequired() {
        // back() leaves the pay screen for the member menu, where the refund screen is opened.
        Till till = RegisterLoginTest.loggedIn("P1N", "01").tap("activity_memberfun_pay").type("activity_member_code", "8800001").type("activity_pay_num", "20")
                .tap("activity_member_pay").type("dialog_inputpwd_etpwd", "123456").tap("dialog_inputpwd_ok").back();
        // The voucher is the ReferenceNo the backend recorded for the payment just made.
        String voucher = Till.backend.records("VipCardPay").get(0).get("ReferenceNo").getAsString();
        till.tap("activity_memberfun_return").tap("activity_return_ok");
        assertEquals("请输入会员号!", till.toast());
        till.card("8800001", null).tap("activity_return_ok");
        assertEquals("请输入退款金额!", till.toast());
        till.type("activity_return_money", "5").tap("activity_return_ok");
        assertEquals("请输入账单日期!", till.toast());
        // The bill date is today's, written as yyyyMMdd, to match the payment just made.
        till.type("activity_return_date", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)).tap("activity_return_ok");
        assertEquals("请输入退货凭证!", till.toast());
        // An unknown voucher passes the field checks and the password, and is refused only after
        // them.
        till.type("activity_return_refreNo", "20000101000009").tap("activity_return_ok").type("dialog_inputpwd_etpwd", "123456").tap("dialog_inputpwd_ok");
        assertEquals("退货凭证不存在!", till.toast());
        till.type("activity_return_refreNo", voucher).tap("activity_return_ok").type("dialog_inputpwd_etpwd", "123456").tap("dialog_inputpwd_ok");
        assertEquals("退款成功!", till.toast());
        // 500 - 20 + 5 = 485.
        assertEquals(485, MemberPayTest.balance("8800001"), 0);
        // The refund record names the paid voucher as its RetSerinalNo.
        assertEquals(voucher, Till.backend.records("VipCardPay_Ret").get(0).get("RetSerinalNo").getAsString());
        // Refund rows carry flag R and a negative total, and come after the payment row in each
        // table.
        assertEquals(List.of("T 01 20.0 8800001", "R 01 -5.0 8800001", "T 20.0", "R -5.0"), MemberPayTest.rows());
        assertTrue(till.printed().containsAll(List.of("金额:-5.0", "卡余额:485.0")));
        // Once the refund succeeds, the amount field is emptied, which is why its hint is what the
        // field shows.
        assertEquals("(退款金额)", till.text("activity_return_money")); // emptied, its hint shows
    }

    /** A 23.. code is refunded without a look-up or a password, and recorded under that code. */
    @Test
    public void refundToA23CodeIsRecordedUnderIt() {
        String code = "23000000000000000001";
        Till till = RegisterLoginTest.loggedIn("P1N", "01").tap("activity_memberfun_pay").type("activity_member_code", code).type("activity_pay_num", "6.5")
                .done("activity_member_code").back();
        String voucher = Till.backend.records("VipCardPay").get(0).get("ReferenceNo").getAsString();
        // The card number is typed, not read, and the success toast follows the OK tap directly,
        // with no password dialog in between.
        till.tap("activity_memberfun_return").type("activity_return_card", code).type("activity_return_money", "6.5")
                .type("activity_return_date", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)).type("activity_return_refreNo", voucher).tap("activity_return_ok");
        assertEquals("退款成功!", till.toast());
        assertEquals(List.of("T 01 6.5 " + code, "R 01 -6.5 " + code, "T 6.5", "R -6.5"), MemberPayTest.rows());
    }
}
