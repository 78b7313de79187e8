/*
 * Goes through the settings screens on till 01: address set with its confirmation, stored-value
 * lookup, about, fixed amounts, the log switch and the database export. Each step checks the
 * stored app value or file as well as the toast. The fixed amounts are checked where they are
 * used, on the member pay screen.
 */
package com.sytadex.top.hsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.sytadex.top.hsj.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/**
 * J14 the settings. (J3, the menu opening each screen, is walked in ScreensTest; its 057/058
 * refusal on till 02 is in RegisterLoginTest.)
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsTest {

    @Test
    public void settingsStoreUrlAndAmountsShowValuesAndExportTheDatabase() {
        Till till = RegisterLoginTest.loggedIn("P1N", "01").tap("member_system_set");
        String url = Till.backend.url();
        assertEquals("URL不能为空!", till.tap("activity_addr_set").tap("activity_seturl_ok").toast());
        // Cancelling the confirmation leaves the stored URL unchanged.
        till.type("activity_url_et", "http://127.0.0.1:1").tap("activity_seturl_ok").answer("取消");
        assertEquals(url, AppUtil.getAppValue("URL", ""));
        // Tapping OK again brings the dialog back, and confirming it saves the new address.
        assertEquals("保存成功!", till.tap("activity_seturl_ok").answer("确定").toast());
        assertEquals("http://127.0.0.1:1", AppUtil.getAppValue("URL", ""));

        // The padded key still finds URL, so the screen trims it; the shown text is the value
        // followed by "=".
        till.back().tap("activity_getsp_content").type("activity_sp_key", " URL ").tap("activity_get_sp");
        assertEquals("http://127.0.0.1:1=", till.text("activity_show_text"));
        // An unknown key shows the screen's default text with the same "=" ending.
        assertEquals("wtf=", till.type("activity_sp_key", "NoSuchKey").tap("activity_get_sp").text("activity_show_text"));

        till.back().tap("activity_about_app");
        assertEquals("1.0", till.text("tv_ver"));
        // The shop and till codes shown here come from registration.
        assertEquals("001", till.text("tv_shopCode"));
        assertEquals("01", till.text("tv_posCode"));

        till.back().tap("activity_money_set").type("activity_num1", "10").type("activity_num2", "20");
        assertEquals("保存成功!", till.tap("activity_save_price").toast());
        till.back().back().tap("activity_memberfun_pay");
        // Saved amounts show the prices row on the pay screen, and the first amount also prefills
        // activity_pay_num.
        assertTrue(till.view("prices").isShown());
        assertEquals("10", till.text("price1"));
        assertEquals("20", till.text("price2"));
        assertEquals("10", till.text("activity_pay_num"));
        till.back().tap("member_system_set").tap("activity_money_set");
        assertEquals("清除成功!", till.tap("activity_clear_price").toast());
        till.back().back().tap("activity_memberfun_pay");
        // After clearing, the prices row is hidden and the amounts are empty.
        assertFalse(till.view("prices").isShown());
        assertEquals("", till.text("price1"));

        // The log switch takes the code's own password literal; anything else changes nothing.
        till.back().tap("member_system_set").tap("activity_start_log");
        // A wrong password shows no toast and leaves SaveLog false.
        assertNull(till.type("dialog_super_pwd", "123456").tap("dialog_super_ok").toast());
        assertEquals(false, AppUtil.getAppValue("SaveLog", false));
        assertEquals("开启日志", till.type("dialog_super_pwd", "SUPER_PASSWORD").tap("dialog_super_ok").toast());
        assertEquals(true, AppUtil.getAppValue("SaveLog", false));
        // A second OK on the same dialog turns the log switch back off.
        assertEquals("开启关闭", till.tap("dialog_super_ok").toast());
        assertEquals(false, AppUtil.getAppValue("SaveLog", false));

        assertEquals("流水表导出成功!", till.back().tap("activity_db_get").toast());
        File copy = new File(Environment.getExternalStorageDirectory(), "android_databases/PosBasicItem.db");
        // The exported copy has exactly the length of the app's database file.
        assertEquals(till.app.getDatabasePath("PosBasicItem.db").length(), copy.length());
        assertTrue(copy.length() > 0);
    }
}
