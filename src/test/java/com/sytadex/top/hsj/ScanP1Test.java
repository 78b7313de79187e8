/*
 * On the P1 model, checks each payment screen's code field. Tapping the field opens
 * ScannerMainActivity, and presenting a barcode fills the field back on the payment screen.
 */
package com.sytadex.top.hsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sytadex.top.hsj.scanner.ScannerMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J16 on a P1: the scan icon opens the camera scanner, whose Sunmi decoder reads the presented barcode into the code field. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ScanP1Test {

    @Test
    public void cameraScanFillsEachPaymentScreensCode() {
        Till till = RegisterLoginTest.loggedIn("P1", "01");
        String[][] screens = {{"zfb_pay", "zfb_pay_code"}, {"zfb_return", "activity_zfb_return_code"}, {"wx_pay", "wx_pay_code"},
                {"miya_pay", "my_paycode"}, {"miya_retpay", "my_retpaycode"}};
        for (String[] s : screens) {
            // The code field takes no click, so Till.tap touches its end icon, which opens the
            // scanner.
            till.tap(s[0]).tap(s[1]);
            assertTrue(till.top() instanceof ScannerMainActivity);
            // Each code ends in the length of the button's id, for example zfb_pay gives 7, so
            // every screen is given a different code.
            String code = "28000000000000000" + s[0].length();
            // barcode hands the scanner's camera a preview frame; text then reads the field on the
            // payment screen that is back on top.
            assertEquals(code, till.barcode(code).text(s[1]));
            // back leaves the payment screen for the menu, ready for the next button.
            till.back();
        }
    }
}
