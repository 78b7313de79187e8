/*
 * Drives a logged-in till through two member-card sales and checks that the background upload
 * service posts each sale to the test backend's upsum records and marks every stored sum and
 * detail row as sent. pay rings one sale, await polls a condition while letting the till settle,
 * and allSent rereads the database. The second half stops the service and broadcasts a time tick.
 * It then checks that the service is running again and still uploads a new sale.
 */
package com.sytadex.top.hsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.sytadex.top.hsj.bean.db.DetailBean;
import com.sytadex.top.hsj.bean.db.SumBean;
import com.sytadex.top.hsj.service.UpDataService;
import com.sytadex.top.hsj.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;
import java.util.function.BooleanSupplier;

/** J15 the background sales upload over SOAP, and the TIME_TICK receiver that restarts it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UploadTest {

    /**
     * Pays the given amount with member card 8800001 and PIN 123456, asserts the success toast,
     * then steps back out of the pay screen.
     */
    private static void pay(Till till, String amount) {
        till.tap("activity_memberfun_pay").type("activity_pay_num", amount).card("8800001", null).tap("activity_member_pay");
        assertEquals("支付成功!", till.type("dialog_inputpwd_etpwd", "123456").tap("dialog_inputpwd_ok").toast());
        till.back();
    }

    /** The service uploads on its own 3-second timer: lets real time pass until it has. */
    private static void await(Till till, BooleanSupplier done) {
        // The condition is tested before each settle, so a condition that already holds returns at
        // once; the 30000 ms deadline is checked only while it is still false.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); till.settle()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    private static boolean allSent() {
        // Clearing the session cache makes loadAll read the rows again, so flags written by the
        // service are seen instead of cached entities.
        AppUtil.getDaoSession().clear();
        // A flag other than the string 1, including null, counts as unsent; with no rows at all
        // both loops pass and the result is true.
        for (SumBean s : AppUtil.getDaoSession().getSumBeanDao().loadAll()) if (!"1".equals(s.getTransFlag())) return false;
        for (DetailBean d : AppUtil.getDaoSession().getDetailBeanDao().loadAll()) if (!"1".equals(d.getTransFlag())) return false;
        return true;
    }

    @Test
    public void salesReachTheBackendAndAreMarkedSentAndTheTickRestartsTheService() {
        Till till = RegisterLoginTest.loggedIn("P1N", "01");
        pay(till, "12.5");
        // allSent is true on empty tables, so the backend's record count is required as well.
        await(till, () -> allSent() && Till.backend.records("upsum").size() == 1);
        JsonObject upload = Till.backend.records("upsum").get(0);
        SumBean sale = AppUtil.getDaoSession().getSumBeanDao().loadAll().get(0);
        assertEquals("01", upload.get("poscode").getAsString());
        assertEquals(sale.getLsNo(), upload.getAsJsonArray("sum").get(0).getAsJsonObject().get("LsNo").getAsString());
        assertEquals("01", sale.getPayCode());
        assertEquals(12.5, upload.getAsJsonArray("detail").get(0).getAsJsonObject().get("Total").getAsDouble(), 0);
        assertEquals(2, AppUtil.getAppValue("LastUpData", 1));

        // The system ends the service; the next minute's tick finds it gone and starts it again.
        till.stopService(UpDataService.class);
        assertNull(till.service(UpDataService.class));
        till.app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // settle lets the tick receiver run before the service is looked up again.
        assertNotNull(till.settle().service(UpDataService.class));
        pay(till, "7.5");
        // Waiting for exactly two records also times out if the first sale is uploaded a second
        // time.
        await(till, () -> allSent() && Till.backend.records("upsum").size() == 2);
        List<JsonObject> uploads = Till.backend.records("upsum");
        assertEquals(7.5, uploads.get(1).getAsJsonArray("detail").get(0).getAsJsonObject().get("Total").getAsDouble(), 0);
    }
}
