/*
 * Drives registration of a till against ShopBackend, the data download that follows, log-in with
 * its refusals, and the update offer, all through a Till that plays the user's taps and typing.
 * register and loggedIn are shared entry points that other test classes use to reach the log-in
 * screen or the menu. Each test begins with Till.start, which resets the backend and ends the
 * previous run's screens and services. The servers are shared by the whole process, so records the
 * backend keeps are per test only because of that reset.
 */
package com.sytadex.top.hsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.sytadex.top.hsj.activity.LoginActivity;
import com.sytadex.top.hsj.activity.MainActivity;
import com.sytadex.top.hsj.activity.MemberFunctionActivity;
import com.sytadex.top.hsj.activity.MemberRecharge;
import com.sytadex.top.hsj.activity.MemberSendCard;
import com.sytadex.top.hsj.dao.DaoSession;
import com.sytadex.top.hsj.dao.PosOptDao;
import com.sytadex.top.hsj.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/** J1 register the till and J2 log in, with the data download and the update check; J3's refusal. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RegisterLoginTest {

    /** Registers shop 001's till {@code pos} from a fresh start and stops at log-in. */
    static Till register(Till till, String pos) {
        // Tapping register_line with the backend's address loads the shop and till lists, so the
        // spinners picked next have items only after this tap.
        till.type("register_et", Till.backend.url()).tap("register_line");
        // The trailing hyphen narrows pick's substring match: the item text must contain "02-",
        // not just "02". Tapping register_ok sends the bind and starts the download.
        return till.pick("register_sp_shopcode", "001").pick("register_sp_pos", pos + "-").tap("register_ok");
    }

    /** Registers and logs in as 001, ending on the menu. */
    static Till loggedIn(String model, String pos) {
        // Logs in as user 001 on the till that register just bound; the tests that use it then tap
        // menu buttons such as member_sendcard.
        return register(Till.start(model), pos).type("edit_code", "001").type("edit_pw", "123456").tap("button_login");
    }

    @Test
    public void registerBindsTheTillDownloadsItsDataAndLogsIn() {
        // Till 02 is the one whose function codes lack both rights, so the same run also checks
        // the menu's refusals further down.
        Till till = register(Till.start("P1N"), "02");
        assertTrue(till.top() instanceof LoginActivity);
        // Exactly one PosShopBind record shows that registration sent a single bind, and the bind
        // carries the till code that was picked.
        List<JsonObject> binds = Till.backend.records("PosShopBind");
        assertEquals(1, binds.size());
        assertEquals("02", binds.get(0).get("poscode").getAsString());
        // After registration, the log-in screen's edit_door field shows the shop that was picked.
        assertEquals("001", till.text("edit_door"));
        DaoSession db = AppUtil.getDaoSession();
        // These counts are the rows the backend serves for shop 001: two users, two shop items and
        // six pay types.
        assertEquals(2, db.getKgtUserDao().count());
        assertEquals(2, db.getTShopItemBeanDao().count());
        assertEquals(6, db.getPayInfoBeanDao().count());
        assertEquals("8866", db.getKGtoptBeanDao().loadAll().get(0).getOptValue());
        assertEquals("003", db.getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("OTHERFUNCCODE1")).unique().getOptValue());

        till.type("edit_code", "001").type("edit_pw", "123456").tap("button_login");
        assertTrue(till.top() instanceof MemberFunctionActivity);
        // Log-in stores the user's name in the app values under userName.
        assertEquals("张三", AppUtil.getAppValue("userName", ""));
        // Till 02 has neither 058 nor 057 among its function codes.
        assertEquals("当前用户没有权限!", till.tap("activity_memberfun_recharge").toast());
        assertEquals("当前用户没有权限!", till.tap("member_sendcard").toast());
        // After a refusal no screen is pushed, so the menu stays on top.
        assertTrue(till.top() instanceof MemberFunctionActivity);
        // The next start of a bound till opens log-in.
        assertTrue(Till.start("P1N").top() instanceof LoginActivity);
    }

    @Test
    public void aDownloadThatLacksARowListKeepsTheStoredRows() {
        Till till = register(Till.start("P1N"), "01");
        // Each withhold names a table and the row list that the backend leaves out of its next
        // answers for that table.
        Till.backend.withhold("kgtuser", "TblRow3");
        Till.backend.withhold("tshopitem", "TblRow2");
        Till.backend.withhold("positem", "TblRow3");
        // Opening log-in again runs the download a second time, now without the withheld lists;
        // settle waits until it has finished.
        till.top().startActivity(new Intent(till.app, LoginActivity.class));
        till.settle();
        DaoSession db = AppUtil.getDaoSession();
        // The counts match the first download, which shows that a missing row list leaves the
        // stored rows in place instead of clearing them.
        assertEquals(2, db.getKgtUserDao().count());
        assertEquals(6, db.getPayInfoBeanDao().count());
        // Till 01's first option row holds both codes, unlike till 02's, so the log-in that
        // follows reaches the full menu.
        assertEquals("057058", db.getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("OTHERFUNCCODE1")).unique().getOptValue());
        till.type("edit_code", "001").type("edit_pw", "123456").tap("button_login");
        assertTrue(till.top() instanceof MemberFunctionActivity);
    }

    /** The 058 and 057 gates: the first row that LIKE matches holds them only across two codes, in a length no multiple of three. */
    @Test
    public void aRightInALaterOptionRowOpensItsScreen() {
        Till till = Till.start("P1N");
        // The options are set before register so that the download after binding carries them.
        Till.backend.setOption("OTHERFUNCCODE2", "1057058");
        Till.backend.setOption("OTHERFUNCCODE3", "057058");
        register(till, "02").type("edit_code", "001").type("edit_pw", "123456").tap("button_login");
        assertTrue(till.tap("activity_memberfun_recharge").top() instanceof MemberRecharge);
        // back returns from MemberRecharge to the menu before the send-card tap.
        assertTrue(till.back().tap("member_sendcard").top() instanceof MemberSendCard);
    }

    /** A download the server answers with 404 fails and leaves no file in the package's place. */
    @Test
    public void aRefusedUpdateDownloadSavesNothing() {
        Till till = Till.start("P1N");
        Till.backend.setVersion(2);
        // setUpdateFile returns the path that was served before, so the finally block can restore
        // it for later tests. A path that does not exist makes the server answer 404.
        Path served = Till.backend.setUpdateFile(Paths.get("target", "no-such-update.apk"));
        try {
            // Answering the upgrade prompt starts the download. The toast is the app's failure
            // message.
            assertEquals("更新失败!", register(till, "01").answer("是").toast());
            assertFalse(new File(Environment.getExternalStorageDirectory(), "安卓vip.apk").exists());
        } finally {
            Till.backend.setUpdateFile(served);
        }
    }

    @Test
    public void registrationChecksTheAddressFirst() {
        Till till = Till.start("P1N");
        // An empty address is refused before its format is checked.
        assertEquals("网址不能为空!", till.tap("register_line").toast());
        assertEquals("地址格式不正确!", till.type("register_et", "not a url").tap("register_line").toast());
        // 确定 before the tills are loaded does nothing.
        till.tap("register_ok");
        assertTrue(till.top() instanceof MainActivity);
        // No bind reached the backend.
        assertEquals(0, Till.backend.records("PosShopBind").size());
    }

    @Test
    public void loginOffersNewerVersionAndRefusesUnknownUserAndWrongPassword() {
        Till till = Till.start("P1N");
        // A server version higher than the app's own makes registration end on the upgrade prompt
        // instead of plain log-in.
        Till.backend.setVersion(2);
        File apk = new File(Environment.getExternalStorageDirectory(), "安卓vip.apk");
        assertTrue(register(till, "01").screen().contains("是否升级？"));
        // Nothing is downloaded until the prompt is answered.
        assertTrue(!apk.exists());
        // The download is kept; the stand-in's unsigned package fails the same-signature check.
        assertEquals("更新失败!", till.answer("是").toast());
        // The file was saved even though the install step failed.
        assertTrue(apk.length() > 0);
        // started() stays empty, so the app launched no activity or service outside its own
        // classes.
        assertTrue(till.started().isEmpty());

        // An empty user name is refused first, before any lookup.
        assertEquals("请输入用户名", till.tap("button_login").toast());
        assertEquals("用户名不存在!", till.type("edit_code", "007").type("edit_pw", "123456").tap("button_login").toast());
        // 009 is a user of shop 002 only, so shop 001's download leaves it out.
        assertEquals("用户名不存在!", till.type("edit_code", "009").tap("button_login").toast());
        // User 002 exists in the download, so this refusal is for the password alone.
        assertEquals("密码错误!", till.type("edit_code", "002").tap("button_login").toast());
        assertTrue(till.top() instanceof LoginActivity);
    }
}
