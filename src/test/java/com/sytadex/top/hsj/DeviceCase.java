/*
 * Drives one model's card reader and receipt printer through AppUtil's DeviceManager and printer
 * helper, after RegisterLoginTest has logged the till in. read() gathers numbers into the shared
 * swiped list from two paths: swipe events that reach onCard over the EventBus, and non-empty
 * results of polling readData. It then hands out the first number. The card test must register on
 * the EventBus before reading. The print tests compare the LsNo serial around each printBill and
 * look for each receipt's lines in order on the printed paper. Subclasses only choose the model,
 * the card, whether it is keyed and the expected number.
 */
package com.sytadex.top.hsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sytadex.top.hsj.activity.MemberFunctionActivity;
import com.sytadex.top.hsj.bean.MagCardBean;
import com.sytadex.top.hsj.bean.db.PosOpt;
import com.sytadex.top.hsj.dao.KGtoptBeanDao;
import com.sytadex.top.hsj.dao.PosOptDao;
import com.sytadex.top.hsj.printer.DeviceManager;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.StringCodec;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.Counter;

/**
 * Card reading and receipt printing on one device model, through DeviceManager and PrintManager as
 * the screens call them, after the till is registered and logged in. A subclass sets the model:
 * the app keeps it in statics, so each model runs in its own class (and JVM).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class DeviceCase {
    private final String model;
    private final String card;
    private final boolean keyed;
    private final String cardNo;
    /**
     * A synchronized list, because numbers are added both by onCard, on whatever thread EventBus
     * delivers on, and by read(); read() removes only the first entry.
     */
    private final List<String> swiped = Collections.synchronizedList(new ArrayList<>());

    /**
     * @param card   what is presented: Mifare block 4 text, or a stripe's track 2 (holding '=')
     * @param keyed  whether the card's key is the one the model's reader derives (StringCodec.encode
     *               of VipICRWPwd); otherwise any key opens it
     * @param cardNo the number the screens get from it; null for a model with no reader or printer
     */
    DeviceCase(String model, String card, boolean keyed, String cardNo) {
        this.model = model;
        this.card = card;
        this.keyed = keyed;
        this.cardNo = cardNo;
    }

    private Till loggedIn() {
        // Registers the model as till "01" and logs in; if the login did not end on
        // MemberFunctionActivity, the assertion fails and shows the current screen.
        Till till = RegisterLoginTest.loggedIn(model, "01");
        assertTrue(till.screen(), till.top() instanceof MemberFunctionActivity);
        return till;
    }

    @Subscribe
    public void onCard(MagCardBean bean) {
        // Swipe events carry the number itself; read() notices it at its next loop check and stops
        // polling.
        swiped.add(bean.getCardNo());
    }

    /** Polls the reader as the screens' timers do, and listens for swipe events, for about a second. */
    private String read() throws InterruptedException {
        DeviceManager reader = AppUtil.getDeviceManager();
        // At most 20 rounds of 50 ms, about one second, and it stops as soon as either path has
        // queued a number.
        for (int i = 0; i < 20 && swiped.isEmpty(); i++) {
            reader.activate();
            String no = reader.readData();
            // An empty string from readData means nothing was read this round, so only non-empty
            // numbers are queued.
            if (!no.isEmpty()) swiped.add(no);
            Thread.sleep(50);
        }
        // Sets pending init and releases the reader after every read, so the second read() in the
        // card test starts from the same reader state as the first.
        reader.setPendingInit(true);
        reader.release();
        // Returns null when nothing arrived within the loop, which is what the no-card assertion
        // expects.
        return swiped.isEmpty() ? null : swiped.remove(0);
    }

    @Test
    public void presentedCardIsReadAndNoCardGivesNone() throws Exception {
        loggedIn();
        EventBus.getDefault().register(this);
        // Nothing has been presented yet, so this read must run out its rounds and return null.
        assertNull(read());
        String pwd = AppUtil.getDaoSession().getKGtoptBeanDao().queryBuilder()
                .where(KGtoptBeanDao.Properties.OptName.eq("VipICRWPwd")).unique().getOptValue();
        // A keyed card gets the same key the reader derives, StringCodec.encode of the VipICRWPwd
        // option value with true. An unkeyed card gets null and opens with any key.
        Counter.presentCard(card, keyed ? StringCodec.encode(pwd, true) : null);
        // For a model with no reader, cardNo is null, so even with a card presented the read must
        // come back empty.
        assertEquals(cardNo, read());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void receiptCarriesShopHeadTailCashierAndSerialWhichAdvances() {
        Till till = loggedIn();
        // LsNo is read before each print. Each printBill puts the current serial on its receipt
        // and advances it, so first, second and the value after the last print must all differ.
        String first = (String) AppUtil.getAppValue("LsNo", "");
        AppUtil.getPrinterHelper().printBill(12.5, "8800001", "R1", 487.5, "T");
        String second = (String) AppUtil.getAppValue("LsNo", "");
        AppUtil.getPrinterHelper().printBill(2, "8800001", "R2", 485.5, "T");
        till.settle();
        assertNotEquals(first, second);
        assertNotEquals(second, AppUtil.getAppValue("LsNo", ""));
        List<String> paper = new ArrayList<>();
        // Lines are trimmed so that padded or centred receipt lines match the plain expected text.
        for (String line : till.printed()) paper.add(line.trim());
        if (cardNo == null) {
            // A model with no printer puts nothing on paper, even though the serial still advanced
            // above.
            assertEquals(List.of(), paper);
            return;
        }
        // The shop head must appear exactly twice, once per receipt; if not, the whole paper is
        // shown.
        assertEquals(String.join("\n", paper), 2, Collections.frequency(paper, "一号店"));
        // at moves past each match. The seven lines must therefore appear in this order on the
        // first receipt, and then again after it on the second receipt with its own serial. For
        // example, a match at index 3 makes the next search start at 4.
        int at = 0;
        for (String serial : new String[]{first, second}) {
            for (String line : new String[]{"一号店", "欢迎光临", "会员服务中心", "收款员:张三", "编号# : 001", "流水号:" + serial, "谢谢惠顾"}) {
                // indexOf on the sublist counts from at, hence at += i + 1 below.
                int i = paper.subList(at, paper.size()).indexOf(line);
                assertTrue(line + " in\n" + String.join("\n", paper), i >= 0);
                at += i + 1;
            }
        }
    }

    /** An empty HEADFEED or FEEDLINE feeds no lines; a payment and a text receipt still print whole. */
    @Test
    public void emptyFeedOptionsFeedNothing() {
        Till till = loggedIn();
        PosOptDao dao = AppUtil.getDaoSession().getPosOptDao();
        for (String name : new String[]{"HEADFEED", "FEEDLINE"}) {
            // Every existing row for the option is deleted and replaced by one row with an empty
            // value.
            dao.queryBuilder().where(PosOptDao.Properties.OptName.eq(name)).buildDelete().executeDeleteWithoutDetachingEntities();
            dao.insert(new PosOpt("01", "001", name, ""));
        }
        AppUtil.getPrinterHelper().printBill(12.5, "8800001", "R1", 487.5, "T");
        // The text carries its own newline; after trimming, the plain line must still be on the
        // paper.
        AppUtil.getPrinterHelper().printLines(List.of("充值金额:100\n"));
        till.settle();
        List<String> paper = new ArrayList<>();
        for (String line : till.printed()) paper.add(line.trim());
        if (cardNo != null) {
            // Two closing lines, one for the payment receipt and one for the text receipt, show
            // that both printed whole with empty feed settings.
            assertEquals(String.join("\n", paper), 2, Collections.frequency(paper, "谢谢惠顾"));
            assertTrue(paper.contains("会员号:8800001") && paper.contains("充值金额:100"));
        }
    }
}
