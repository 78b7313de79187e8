/*
 * Walks the app on the P1 model from registration and log-in through every menu screen, the pay
 * and card-issue flows and the settings. At each stop it checks that the expected activity is on
 * top and that every view with an id in its layout is on screen with the same class. shows(String)
 * takes the layout from BaseActivity.getLayoutId, or the scanner's finder layout for anything
 * else. shows(int) inflates the layout again, and ids walks that copy, looking up each id through
 * Till.view, which searches the showing dialog before the activity.
 */
package com.sytadex.top.hsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytadex.top.hsj.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Every screen and dialog opens from the start with its layout: a walk from registration and
 * log-in through each menu button, the screens behind them and the settings (on P1, where the
 * scanner shows its own camera screen).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ScreensTest {
    /**
     * Set at the start of the test; every helper acts on it.
     */
    private Till till;

    /** The top screen is this one and shows each view of its layout, of the layout's class. */
    private void shows(String screen) {
        Activity top = till.top();
        // The failure message is the screen dump, so a mismatch shows what was actually on top.
        assertEquals(till.screen(), screen, top.getClass().getSimpleName());
        // Here the only top activity not derived from BaseActivity is the camera scanner, whose
        // views come from the finder layout.
        shows(top instanceof BaseActivity ? ((BaseActivity) top).getLayoutId() : R.layout.ac_sunmi_scan_finder);
    }

    /** The showing dialog, or else the top screen, shows each view of this layout. */
    private void shows(int layout) {
        // The inflated copy is used only for its ids and classes; requiring at least one id
        // catches a layout that checked nothing.
        assertTrue(till.screen(), ids(LayoutInflater.from(till.top()).inflate(layout, null)) > 0);
    }

    private int ids(View v) {
        int n = 0;
        if (v.getId() != View.NO_ID) {
            // Till.view throws when the id is not on screen, and the class must match exactly, so
            // an EditText in the layout must be an EditText on screen.
            assertEquals(v.getClass(), till.view(till.app.getResources().getResourceEntryName(v.getId())).getClass());
            n++;
        }
        // Recurses into every child, so the count includes ids at all depths.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) n += ids(((ViewGroup) v).getChildAt(i));
        return n;
    }

    private void opens(String button, String screen) {
        till.tap(button);
        shows(screen);
    }

    @Test
    public void eachScreenOpensWithItsLayout() {
        till = Till.start("P1");
        shows("MainActivity");
        till.type("register_et", Till.backend.url()).tap("register_line");
        opens("register_ok", "LoginActivity");
        till.type("edit_code", "001").type("edit_pw", "123456");
        opens("button_login", "MemberFunctionActivity");
        String[][] menu = {{"activity_memberfun_pay", "MemberPayActivity"}, {"activity_memberfun_recharge", "MemberRecharge"},
                {"activity_memberfun_return", "MemberReturnActivity"}, {"zfb_pay", "ZFBPayActivity"}, {"zfb_return", "ZFBReturnActivity"},
                {"wx_pay", "WXPayActivity"}, {"miya_pay", "MYPayActivity"}, {"miya_retpay", "MYRetPayActivity"},
                {"hui_pay", "HuiPayActivity"}, {"hui_retpay", "HuiRetPayActivity"}};
        for (String[] m : menu) {
            opens(m[0], m[1]);
            till.back();
        }

        opens("activity_memberfun_pay", "MemberPayActivity");
        opens("activity_member_code", "ScannerMainActivity");
        till.back().type("activity_member_code", "8800001").type("activity_pay_num", "1").tap("activity_member_pay").tap("activity_member_pay");
        // The password dialog is showing, so its ids are found in the dialog before the activity.
        shows(R.layout.dialog_inputpwd);
        // Back on the dialog closes it, and the back that follows leaves the pay screen.
        till.dialog().onBackPressed();
        till.back();

        opens("member_sendcard", "MemberSendCard");
        till.type("activity_member_phone", "13800000000").type("activity_sendcard_name", "周六");
        opens("send_card_butok", "SelectMemberCardActivity");
        till.type("select_card_et_num", "9900001");
        opens("select_card_but", "ShowSendCardInfoActivity");
        till.back().back();

        opens("member_system_set", "SystemSetActivity");
        String[][] settings = {{"activity_addr_set", "SetUrlActivity"}, {"activity_getsp_content", "GetSPActivity"},
                {"activity_about_app", "AboutAppActivity"}, {"activity_money_set", "SetFixedMoneyActivity"}};
        for (String[] s : settings) {
            opens(s[0], s[1]);
            till.back();
        }
        // This button opens a dialog, not an activity, so only the dialog's layout is checked.
        till.tap("activity_start_log");
        shows(R.layout.dialog_super_pwd);
    }
}
