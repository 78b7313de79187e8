/*
 * Prints receipts through PrinterApi, using layout options stored in the PosOpt table. Both
 * methods follow the same sequence. First they set the language, clear the buffer and print the
 * shop name in its own font. Next come the HEADFEED blank lines, then HeadLineCount header lines
 * taken from HEAD1 to HEADn, then the cashier, code and serial fields. After the body come
 * TailLineCount lines from Tail1 to Tailn and the FEEDLINE blank lines, and PrnStart_Api is called
 * last. printPaymentReceipt builds a fixed member payment body, while printLines prints the
 * caller's strings as the body.
 */
package com.sytadex.top.hsj.core;

import android.text.TextUtils;

import com.sytadex.top.hsj.bean.db.PosOpt;
import com.sytadex.top.hsj.bean.db.TShopItemBean;
import com.sytadex.top.hsj.dao.PosOptDao;
import com.sytadex.top.hsj.dao.TShopItemBeanDao;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.ConvertUtil;
import com.sytadex.top.hsj.util.SafeParser;
import com.melmerio.trans.api.PrinterApi;

import java.util.Date;
import java.util.List;

public class ReceiptPrinter2 {

    private static ReceiptPrinter2 instance;

    private ReceiptPrinter2() {
    }

    public static ReceiptPrinter2 getInstance() {
        if (instance == null) {
            instance = new ReceiptPrinter2();
        }
        return instance;
    }

    /**
     * Amount and balance are formatted with ConvertUtil.toStr. memberNo and refundVoucher are
     * concatenated as given, so a null prints as the text null.
     */
    public void printPaymentReceipt(double amount, String memberNo, String refundVoucher, double balance, String payType) {
        TShopItemBean shopItemBean;
        try {
            // The shop is looked up by the stored shopCode; no match leaves the name empty. If
            // several shops share the code, unique() throws, and the catch abandons the receipt.
            shopItemBean = AppUtil.getDaoSession().getTShopItemBeanDao().queryBuilder().where(TShopItemBeanDao.Properties.ShopCode.eq(AppUtil.getAppValue("shopCode", ""))).unique();
            String shopname = "";
            if (shopItemBean != null) {
                shopname = shopItemBean.getShopName();
            }
            Date current = new Date();
            String times = current.toLocaleString();
            String user_name = "收款员:" + AppUtil.getAppValue("userName", "0");
            String user_code = "编号# : " + AppUtil.getAppValue("userCode", "0");
            String LsNo = "流水号:" + AppUtil.getAppValue("LsNo", "0");
            PrinterApi.SetLang_Api(0, 4);
            // The buffer is cleared before the first string is passed, and PrnStart_Api is called
            // only after the last one.
            PrinterApi.PrnClrBuff_Api();
            PrinterApi.PrnFontSet_Api(24, 24, 34);
            PrinterApi.PrnStr_Api(shopname + "\n");
            // The shop name uses the first font setting; every later line uses this one.
            PrinterApi.PrnFontSet_Api(20, 20, 34);
            PosOpt feedLineOpt = null;
            PosOpt lineOpt = null;
            //先查询表头打印几行空格
            PosOpt head0_opt = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("HEADFEED")).unique();
            //再查询表头打印几行
            PosOpt head_count = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("HeadLineCount")).unique();

            // HEADFEED holds the number of blank lines printed before the header. An empty value
            // feeds none.
            String head0 = "";
            if (head0_opt != null) {
                head0 = head0_opt.getOptValue();
                if (TextUtils.isEmpty(head0)) {
                    head0 = "0";
                }
                int head0_rows = SafeParser.parseInt(head0);
                for (int i = 0; i < head0_rows; i++) {
                    PrinterApi.PrnStr_Api("\n");
                }
            }
            String head_count_="";
            if(head_count!=null){
                head_count_=head_count.getOptValue();
                // The count is parsed again on each pass. HEAD1 to HEADn are read in order, and a
                // missing row is skipped without ending the loop. For example, HeadLineCount 3
                // with no HEAD2 row prints HEAD1 and HEAD3.
                for (int i = 1; i <= SafeParser.parseInt(head_count_); i++) {
                    lineOpt = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("HEAD" + i)).unique();
                    if (lineOpt != null) {
                        head0 = lineOpt.getOptValue();
                        // Keeps the value from index 3 to its end, so the first three stored
                        // characters are not printed.
                        head0 = ConvertUtil.safeSubstring(3, head0.length(), head0);
                        PrinterApi.PrnStr_Api(head0 + "\n");
                    }
                }
            }
            // Here the time comes before the cashier name; printLines prints it after the cashier
            // code.
            PrinterApi.PrnStr_Api(times + "\n");
            PrinterApi.PrnStr_Api(user_name + "\n");
            PrinterApi.PrnStr_Api(user_code + "\n");
            PrinterApi.PrnStr_Api(LsNo + "\n");
            String optvalue = "会员号:" + memberNo;
            PrinterApi.PrnStr_Api(optvalue + "\n");
            optvalue = "金额:" + ConvertUtil.toStr(amount);
            PrinterApi.PrnStr_Api(optvalue + "\n");
            optvalue = "退款凭证:" + refundVoucher;
            PrinterApi.PrnStr_Api(optvalue + "\n");
            optvalue = "卡余额:" + ConvertUtil.toStr(balance);
            PrinterApi.PrnStr_Api(optvalue + "\n");
            //打印结束行
            feedLineOpt = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("FEEDLINE")).unique();
            PosOpt tail0_opt = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("TailLineCount")).unique();
            String tail0_rows = "";
            if (tail0_opt != null) {
                tail0_rows = tail0_opt.getOptValue();
                for (int i = 1; i <= SafeParser.parseInt(tail0_rows); i++) {
                    lineOpt = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("Tail" + i)).unique();
                    if (lineOpt != null) {
                        String tails = lineOpt.getOptValue();
                        String line = ConvertUtil.safeSubstring(3, tails.length(), tails);
                        // Tail values get no added newline, unlike header lines, so each stored
                        // Tail value must carry its own line break.
                        PrinterApi.PrnStr_Api(line);
                    }
                }
            }
            String strline = "";
            if (feedLineOpt != null) {
                String rows = feedLineOpt.getOptValue();
                // An empty FEEDLINE value feeds none, just as an empty HEADFEED does.
                if (TextUtils.isEmpty(rows)) {
                    rows = "0";
                }
                for (int i = 0; i < SafeParser.parseInt(rows); i++) {
                    PrinterApi.PrnStr_Api(strline + "\n");
                }
            }
            // The language is set again just before printing starts; printLines has no such call.
            PrinterApi.SetLang_Api(5, 3);
            PrinterApi.PrnStart_Api();
        } catch (Exception e) {
            // Any exception, including a failed database lookup, skips PrnStart_Api, so nothing
            // from this receipt is started.
            e.printStackTrace();
        }
    }

    public void printLines(List<String> printLists) {
        TShopItemBean shopItemBean;
        // These lookups sit outside the try block, so a failing query here propagates to the
        // caller instead of being caught.
        shopItemBean = AppUtil.getDaoSession().getTShopItemBeanDao().queryBuilder().where(TShopItemBeanDao.Properties.ShopCode.eq(AppUtil.getAppValue("shopCode", ""))).unique();
        String shopname = shopItemBean != null ? shopItemBean.getShopName() : "";
        PosOpt feedLineOpt = null;
        PosOpt lineOpt = null;
        Date current = new Date();
        String times = current.toLocaleString();
        String user_name = "收款员:" + AppUtil.getAppValue("userName", "0");
        String user_code = "编号# : " + AppUtil.getAppValue("userCode", "0");
        String LsNo = "流水号:" + AppUtil.getAppValue("LsNo", "0");
        try {
            PrinterApi.SetLang_Api(0, 4);
            PrinterApi.PrnClrBuff_Api();
            PrinterApi.PrnFontSet_Api(24, 24, 34);
            PrinterApi.PrnStr_Api(shopname + "\n");
            PrinterApi.PrnFontSet_Api(20, 20, 34);
            //先查询表头打印几行空格
            PosOpt head0_opt = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("HEADFEED")).unique();
            //再查询表头打印几行
            PosOpt head_count = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("HeadLineCount")).unique();
            String head0 = "";
            if(head0_opt!=null){
                head0 = head0_opt.getOptValue();
                if (TextUtils.isEmpty(head0)) {
                    head0 = "0";
                }
                int head0_rows = SafeParser.parseInt(head0);
                for (int i = 0; i < head0_rows; i++) {
                    PrinterApi.PrnStr_Api("\n");
                }
            }

            String head_count_="";
            if(head_count!=null){
                head_count_=head_count.getOptValue();
                for (int i = 1; i <= SafeParser.parseInt(head_count_); i++) {
                    lineOpt = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("HEAD" + i)).unique();
                    if (lineOpt != null) {
                        head0 = lineOpt.getOptValue();
                        head0 = ConvertUtil.safeSubstring(3, head0.length(), head0);
                        PrinterApi.PrnStr_Api(head0 + "\n");
                    }
                }
            }

            PrinterApi.PrnStr_Api(user_name + "\n");
            PrinterApi.PrnStr_Api(user_code + "\n");
            PrinterApi.PrnStr_Api(times + "\n");
            PrinterApi.PrnStr_Api(LsNo+"\n");
            // Each list entry is printed as given, so callers supply their own line breaks. An
            // empty list prints only the header and footer.
            for (int i = 0; i < printLists.size(); i++) {
                PrinterApi.PrnStr_Api(printLists.get(i));
            }
            String strline = "";
            //打印结束行
            feedLineOpt = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("FEEDLINE")).unique();
            PosOpt tail0_opt = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("TailLineCount")).unique();
            String tail0_rows = "";
            if (tail0_opt != null) {
                tail0_rows = tail0_opt.getOptValue();
                for (int i = 1; i <= SafeParser.parseInt(tail0_rows); i++) {
                    lineOpt = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("Tail" + i)).unique();
                    if (lineOpt != null) {
                        String tails = lineOpt.getOptValue();
                        String line = ConvertUtil.safeSubstring(3, tails.length(), tails);
                        PrinterApi.PrnStr_Api(line);
                    }
                }
            }
            if (feedLineOpt != null) {
                String rows = feedLineOpt.getOptValue();
                if (TextUtils.isEmpty(rows)) {
                    rows = "0";
                }
                for (int i = 0; i < SafeParser.parseInt(rows); i++) {
                    PrinterApi.PrnStr_Api(strline + "\n");
                }
            }
            PrinterApi.PrnStart_Api();
        }catch (Exception e){
            // An exception after the buffer is cleared skips PrnStart_Api, so the receipt is
            // dropped with only the stack trace printed.
            e.printStackTrace();
        }
    }
}
