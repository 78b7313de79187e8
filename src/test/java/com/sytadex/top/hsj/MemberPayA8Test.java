/*
 * Pays 20 from card 8800002, which has no password, by presenting it to the A8 reader. It then
 * checks the backend balance, the local rows shared with MemberPayTest and the receipt lines.
 */
package com.sytadex.top.hsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** J4 member-card pay on a Landi APOS A8: a card presented to its reader pays. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MemberPayA8Test {

    @Test
    public void presentedCardPays() {
        // waitFor(1) gives the reader time to pick up the presented card before the balance field
        // is read.
        Till till = RegisterLoginTest.loggedIn("APOS A8", "01").tap("activity_memberfun_pay").type("activity_pay_num", "20").card("8800002", null).waitFor(1);
        assertEquals("100.0", till.text("activity_cardmoney_et"));
        till.tap("activity_member_pay");
        assertEquals("支付成功!", till.toast());
        // The 100 the card held, less the 20 paid, leaves 80 at the backend.
        assertEquals(80, MemberPayTest.balance("8800002"), 0);
        assertEquals(List.of("T 01 20.0 8800002", "T 20.0"), MemberPayTest.rows());
        assertTrue(till.printed().containsAll(List.of("会员号:8800002", "金额:20.0", "卡余额:80.0")));
    }
}
