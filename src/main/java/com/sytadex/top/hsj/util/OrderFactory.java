/*
 * Builds the header (SumBean) and single line item (DetailBean) of a card-payment order, filling
 * cashier and serial fields from app settings read through AppUtil. createSumBean generates a new
 * internal order number and stores it in a static field, and createDetailBean copies that same
 * number. The two must therefore be called in that order for the pair to match. The number is the
 * current time plus a sequence digit from 1 to 8.
 */
package com.sytadex.top.hsj.util;

import com.sytadex.top.hsj.bean.db.DetailBean;
import com.sytadex.top.hsj.bean.db.PayInfoBean;
import com.sytadex.top.hsj.bean.db.SumBean;
import com.sytadex.top.hsj.dao.PayInfoBeanDao;

/**
 * 订单工厂
 */
public class OrderFactory {

    /**
     * Shared by both factory methods. setInnerNo lets a caller impose a number before
     * createDetailBean.
     */
    private static String innerNo;//内部单号
    private static int sequence=1;


    /**
     * 创建主表
     * @param total 金额
     * @param custCode 客户号
     * @param tradeFlag 交易标志
     * @param payCode 支付编号
     * @return
     */
    public static SumBean createSumBean(double total, String custCode, String tradeFlag, String payCode) {
        String now = DateUtil.nowDateTime();
        innerNo = nextInnerNo();

        SumBean bean = new SumBean();
        bean.setId(null);
        bean.setLsNo((String) AppUtil.getAppValue("LsNo", ""));//流水号
        bean.setsDateTime(now);//交易时间
        bean.setCashierId((Integer) AppUtil.getAppValue("userPid", 0));
        bean.setCashierCode((String) AppUtil.getAppValue("userCode", ""));
        bean.setCashierName((String) AppUtil.getAppValue("userName", ""));
        bean.setIno(1);
        bean.setDscTotal(0.0);//优惠
        bean.setTotal(total);//金额
        bean.setTotalPay(total);//付款总额

        bean.setTradeFlag(tradeFlag);
        bean.setCustType("2");
        bean.setCustCode(custCode);

        //支付信息
        PayInfoBean payInfoBean = AppUtil.getDaoSession().getPayInfoBeanDao().queryBuilder().where(PayInfoBeanDao.Properties.PayCode.eq(payCode)).unique();
        if (payInfoBean != null) {
            bean.setPayId(payInfoBean.getPid());
        }

        bean.setPayCode(payCode);
        bean.setOldAmount(total);
        bean.setAmount(total);
        bean.setTendPayCode(custCode);
        bean.setInnerNo(innerNo);

        return bean;

    }

    /**
     * 创建子表
     * @param total 金额
     * @param tradeFlag 交易标志
     * @return
     */
    public static DetailBean createDetailBean(double total, String tradeFlag) {

        DetailBean bean = new DetailBean();
        bean.setId(null);
        bean.setLsNo((String) AppUtil.getAppValue("LsNo", ""));
        bean.setsDateTime(DateUtil.nowDateTime());

        bean.setTradeFlag(tradeFlag);


        bean.setCashierId((Integer) AppUtil.getAppValue("userPid", 0));
        bean.setCashierCode((String) AppUtil.getAppValue("userCode", ""));
        bean.setCashierName((String) AppUtil.getAppValue("userName", ""));

        //会员通支付
        bean.setClerkId(-999);
        bean.setClerkCode("");
        bean.setPid(1);
        bean.setBarCode("");
        bean.setClerkName("");
        bean.setProdCode("1");
        bean.setProdName("一卡通会员支付");
        bean.setDepCode("0");
        bean.setPrice(total);//价格
        bean.setAmount(1.0);//数量
        bean.setDscTotal(0.0);//优惠
        bean.setTotal(total);//总计
        bean.setAutoDscTotal(0.0);//自动折扣
        bean.setHandDsc(0.0);//手动折扣

        bean.setInnerNo(innerNo);//内部单号
        bean.setOrderNo("1");

        return bean;
    }

    public static void setInnerNo(String s) {
        innerNo = s;
    }

    /**
     * 返回下一个内部单号(当前时间+序列)
     * @return
     */
    public static String nextInnerNo() {
        // Removing separators from yyyy-MM-dd HH:mm:ss gives yyyyMMddHHmmss. Dropping the first
        // two characters and the last one leaves 11 digits, yyMMddHHmm plus the tens digit of the
        // seconds, and the sequence digit is then appended.
        String dateTime = DateUtil.nowDateTime().replace(":", "").replace("-", "").replace(" ", "");
        String substring = dateTime.substring(2, dateTime.length()-1);
        substring += sequence ;
        ++sequence;
        // Keeps the suffix a single digit from 1 to 8. Within the same ten-second window, only
        // eight consecutive numbers differ before the ninth repeats the first.
        if (sequence == 9) {//最多循环8次
            sequence = 1;
        }
        return substring;
    }
}
