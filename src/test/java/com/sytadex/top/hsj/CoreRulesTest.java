/*
 * Robolectric tests of the app's storage and helper rules. They cover option rows in PosOpt, sales
 * rows in the SumBean and DetailBean tables, OptionLoader copying options into app values, the
 * OrderFactory row builders, StringCodec, DecimalValidator, and the serial, money, parse and date
 * helpers. Each test first seeds the app values or rows that the code under test reads. Queries
 * use the DAO Property constants, plus one raw WhereCondition string.
 */
package com.sytadex.top.hsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sytadex.top.hsj.bean.db.DetailBean;
import com.sytadex.top.hsj.bean.db.PayInfoBean;
import com.sytadex.top.hsj.bean.db.PosOpt;
import com.sytadex.top.hsj.bean.db.SumBean;
import com.sytadex.top.hsj.dao.DaoSession;
import com.sytadex.top.hsj.dao.DetailBeanDao;
import com.sytadex.top.hsj.dao.PosOptDao;
import com.sytadex.top.hsj.dao.SumBeanDao;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.DateUtil;
import com.sytadex.top.hsj.util.DecimalValidator;
import com.sytadex.top.hsj.util.MoneyCalc;
import com.sytadex.top.hsj.util.NumberParser;
import com.sytadex.top.hsj.util.OptionLoader;
import com.sytadex.top.hsj.util.OrderFactory;
import com.sytadex.top.hsj.util.SafeParser;
import com.sytadex.top.hsj.util.SerialNumber;
import com.sytadex.top.hsj.util.StringCodec;

import org.greenrobot.greendao.query.WhereCondition;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The rules under the jobs: the database, the options, the order rows, the codecs and the helpers. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * Only option name and value vary between tests; the other two constructor values are fixed.
     */
    private static PosOpt opt(String name, String value) {
        return new PosOpt("P01", "S01", name, value);
    }

    @Test
    public void optionQueriesFindRowsByNameAndByRawCondition() {
        PosOptDao dao = AppUtil.getDaoSession().getPosOptDao();
        dao.insertOrReplaceInTx(Arrays.asList(opt("OTHERFUNCCODE1", "056,058"), opt("OTHERFUNCCODE2", "060"), opt("HEAD1", "欢迎")));
        // unique() expects at most one match, so a duplicate HEAD1 row would make it throw rather
        // than pick one.
        assertEquals("欢迎", dao.queryBuilder().where(PosOptDao.Properties.OptName.eq("HEAD1")).unique().getOptValue());
        // The menu's gate for recharge (058), as MemberFunctionActivity asks it.
        WhereCondition gate = new WhereCondition.StringCondition("optvalue like '%058%' and (optname='OTHERFUNCCODE2' or optname='OTHERFUNCCODE3' or optname='OTHERFUNCCODE1')");
        // LIKE '%058%' matches inside the list "056,058" of OTHERFUNCCODE1, so one row passes,
        // while OTHERFUNCCODE2 holds only "060".
        assertEquals(1, dao.queryBuilder().where(gate).list().size());
        dao.deleteAll();
        assertEquals(0, dao.queryBuilder().where(gate).list().size());
    }

    @Test
    public void salesRowsAreFoundInIdRangeAndByLsNoAndMarkedSent() {
        DaoSession session = AppUtil.getDaoSession();
        // LsNo is set before the rows are built because the detail row is then found by this exact
        // serial.
        AppUtil.setAppValue("LsNo", "P0100000007");
        for (int i = 0; i < 7; i++) {
            session.getSumBeanDao().insert(OrderFactory.createSumBean(10 + i, "8800", "T", "V1"));
        }
        session.getDetailBeanDao().insertInTx(OrderFactory.createDetailBean(12.5, "T"));
        // The upload takes ids lastSyncedId..lastSyncedId+5 at once.
        List<SumBean> batch = session.getSumBeanDao().queryBuilder().where(SumBeanDao.Properties.Id.between(1, 6)).build().list();
        assertEquals(6, batch.size());
        List<DetailBean> details = session.getDetailBeanDao().queryBuilder().where(DetailBeanDao.Properties.LsNo.eq("P0100000007")).list();
        assertEquals(1, details.size());
        DetailBean detail = details.get(0);
        detail.setTransFlag("1");
        session.getDetailBeanDao().update(detail);
        // Clearing the session cache makes the next query read the row from the table instead of
        // returning the same object, so the update must really be stored.
        session.clear();
        DetailBean stored = session.getDetailBeanDao().queryBuilder().where(DetailBeanDao.Properties.LsNo.eq("P0100000007")).unique();
        assertEquals("1", stored.getTransFlag());
        assertEquals(12.5, stored.getTotal(), 0);
        assertEquals("一卡通会员支付", stored.getProdName());
    }

    @Test
    public void optionLoaderCopiesFoundOptionsAndKeepsOthers() {
        AppUtil.setAppValue("terminalId", "OLD");
        AppUtil.getDaoSession().getPosOptDao().insertOrReplaceInTx(Arrays.asList(opt("organizationNo", "ORG01"), opt("devKey", "DK0001")));
        // terminalId has no PosOpt row, so its earlier value "OLD" must survive the load while the
        // two found options are copied.
        OptionLoader.loadOptions();
        assertEquals("ORG01", AppUtil.getAppValue("organizationNo", ""));
        assertEquals("DK0001", AppUtil.getAppValue("devKey", ""));
        assertEquals("OLD", AppUtil.getAppValue("terminalId", ""));
    }

    @Test
    public void orderRowsCarryCashierSerialPayTypeAndOneInnerNo() {
        // userPid becomes the sum row's CashierId, userName the detail row's CashierName, and LsNo
        // the sum row's serial.
        AppUtil.setAppValue("userPid", 3);
        AppUtil.setAppValue("userCode", "001");
        AppUtil.setAppValue("userName", "张三");
        AppUtil.setAppValue("LsNo", "P0100000001");
        // The pay-info row whose first two values are 9 and "V1" is what lets a sum built with
        // "V1" carry PayId 9.
        AppUtil.getDaoSession().getPayInfoBeanDao().insertOrReplaceInTx(Arrays.asList(new PayInfoBean(9, "V1", "会员卡", 1, "0", "0", "", 1, "0", "0", "0", "", "")));
        SumBean sum = OrderFactory.createSumBean(25.5, "8800123", "T", "V1");
        DetailBean detail = OrderFactory.createDetailBean(25.5, "T");
        assertEquals(9, sum.getPayId());
        assertEquals("P0100000001", sum.getLsNo());
        assertEquals(3, sum.getCashierId());
        assertEquals("张三", detail.getCashierName());
        assertEquals(sum.getInnerNo(), detail.getInnerNo());
        assertEquals(25.5, detail.getPrice(), 0);
        // Without the pay type the row keeps no pay id.
        assertEquals(0, OrderFactory.createSumBean(1, "x", "T", "NONE").getPayId());
    }

    @Test
    public void stringCodecRoundTripsPasswordsAndKeys() {
        for (String s : new String[]{"123456", "ab", "A1b2C3d4"}) {
            assertEquals(s, StringCodec.decode(StringCodec.encode(s, true), true));
            assertTrue(StringCodec.encode(s, true).matches("[0-9A-F]+"));
        }
        // Mode false is only checked to be repeatable and sensitive to a one-digit change; it is
        // never decoded.
        assertEquals(StringCodec.encode("123456", false), StringCodec.encode("123456", false));
        assertFalse(StringCodec.encode("123456", false).equals(StringCodec.encode("123457", false)));
        assertEquals("", StringCodec.decode("", true));
    }

    @Test
    public void validatorsAcceptUrlsAndAmountsOfTwoDecimals() {
        assertTrue(DecimalValidator.isValidUrl("http://127.0.0.1:8080"));
        assertTrue(DecimalValidator.isValidUrl("https://pos.example.com/app"));
        assertFalse(DecimalValidator.isValidUrl("127.0.0.1 8080"));
        assertFalse(DecimalValidator.isValidUrl("ftp//x"));
        assertTrue(DecimalValidator.isValidAmount("12.34"));
        assertTrue(DecimalValidator.isValidAmount("12"));
        assertFalse(DecimalValidator.isValidAmount("12.345"));
        assertFalse(DecimalValidator.isValidAmount("abc"));
    }

    @Test
    public void serialNumbersAmountsAndDates() {
        AppUtil.setAppValue("posCode", "P01");
        // With num at 41, nextLsNo returns "P01" plus the counter padded to eight digits, then
        // advances the counter and keeps the latest serial as LsNo.
        AppUtil.setAppValue("num", 41);
        assertEquals("P0100000041", SerialNumber.nextLsNo());
        assertEquals("P0100000042", SerialNumber.nextLsNo());
        assertEquals("P0100000042", AppUtil.getAppValue("LsNo", ""));
        // Zero tolerance means these must round away binary error; plain double addition of 0.1
        // and 0.2 gives 0.30000000000000004.
        assertEquals(0.3, MoneyCalc.add2(0.1, 0.2), 0);
        assertEquals(0.1, MoneyCalc.subtract2(0.3, 0.2), 0);
        assertEquals(3.33, MoneyCalc.multiply2("1.11", "3"), 0);
        assertEquals(0, NumberParser.parseDoubleOrZero("x"), 0);
        assertEquals(0, SafeParser.parseInt(null));
        assertEquals(12, SafeParser.parseInt("12"));
        // Unparsable input yields null. isBeforeToday is checked with one past and one far-future
        // value, so the result does not depend on the current day.
        assertEquals("2016-01-01", DateUtil.formatCompactDate("20160101"));
        assertNull(DateUtil.formatCompactDate("bad"));
        assertTrue(DateUtil.isBeforeToday("2016-08-01"));
        assertFalse(DateUtil.isBeforeToday("2999-01-01"));
        // Only inequality of two consecutive values is checked, not their format.
        String inner = OrderFactory.nextInnerNo();
        assertFalse(inner.equals(OrderFactory.nextInnerNo()));
    }
}
