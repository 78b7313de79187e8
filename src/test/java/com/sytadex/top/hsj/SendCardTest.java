/*
 * Issues member cards through the send-card screens on till 01. customer() shows that phone and
 * name are required, then lists the cards that match 99. The tests pick a card, set its amount and
 * password, and read the result back from the backend's card record, its request records, the
 * printed lines and the rows that MemberPayTest.rows() reports.
 */
package com.sytadex.top.hsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** J7 issue a card: customer details, a card picked from the issuable ones, its password and amount. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SendCardTest {

    private static Till customer() {
        Till till = RegisterLoginTest.loggedIn("P1N", "01").tap("member_sendcard").tap("send_card_butok");
        // The phone is checked before the name, and each refusal keeps the screen where it is.
        assertEquals("电话不能为空", till.toast());
        till.type("activity_member_phone", "13800000000").tap("send_card_butok");
        assertEquals("姓名不能为空", till.toast());
        // Searching 99 fills activity_lv with the issuable cards whose numbers match.
        return till.type("activity_sendcard_name", "周七").tap("send_card_butok").type("select_card_et_num", "99").tap("select_card_but");
    }

    @Test
    public void cardPickedFromTheIssuableOnesIsIssuedWithItsAmountAndPrinted() {
        Till till = customer();
        // Till.textOf joins list rows with " | " and the texts within a row with single spaces.
        assertEquals("9900001 01 储值 积分 记名 | 9900002 03 储值 积分 记名 | 9900003 02 储值 积分 记名", till.text("activity_lv"));
        // pick on a list performs an item click, which fills the card's type and other fields.
        till.pick("activity_lv", "9900001");
        assertEquals("01", till.text("select_card_etType"));
        till.type("select_card_etMoney", "200").type("select_card_etPwd", "1234").type("select_card_et2PWD", "4321").tap("give_card");
        // The password and its confirmation differ, so no card is issued.
        assertEquals("密码输入不一致!", till.toast());
        till.type("select_card_et2PWD", "1234").tap("give_card");
        assertEquals("发卡成功", till.toast());
        JsonObject card = Till.backend.card("9900001");
        // A delta of 0 requires the balance to equal the typed amount exactly.
        assertEquals(200, card.get("BalanceTotal").getAsDouble(), 0);
        assertEquals("周七", card.get("VipName").getAsString());
        assertEquals("81dc9bdb52d04dc20036dbd8313ed055", card.get("pwd").getAsString()); // MD5 of 1234
        assertEquals(List.of("A 00 200.0 ", "A 200.0"), MemberPayTest.rows());
        assertTrue(till.printed().containsAll(List.of("会员发卡", "金额:200", "卡号:9900001", "姓名:周七")));
        assertEquals("MemberFunctionActivity", till.top().getClass().getSimpleName());
    }

    @Test
    public void fixedCardTypeIsCreditedWhatTheBackendReckonsForThePayment() {
        // An empty password is typed, so issuing a card with no password is checked as well.
        Till till = customer().pick("activity_lv", "9900002").type("select_card_etActual", "100").type("select_card_etPwd", "");
        // For card type 03 the money field is filled from the backend's reckoning, 110 for 100
        // paid, rather than typed.
        assertEquals("110", till.text("select_card_etMoney"));
        till.tap("give_card");
        assertEquals("发卡成功", till.toast());
        assertEquals(110, Till.backend.card("9900002").get("BalanceTotal").getAsDouble(), 0);
        // The send record keeps the 100 actually paid, while the card is credited 110.
        assertEquals("100", Till.backend.records("vipcardsendproc").get(0).get("XsTotal").getAsString());
    }
}
