/*
 * Builds printed receipts for the terminal printer in two stages. reset creates the step list, and
 * addPaymentReceipt and addTextReceipt each append one Printer.Step. Each step captures the shop
 * name, time and cashier fields when it is added, but reads header, tail and feed settings from
 * the PosOpt table only when it runs. print wraps all queued steps in one Printer.Progress, starts
 * it, and empties the list when the job finishes, crashes or fails to start, so the same list is
 * refilled for the next receipt.
 */
package com.sytadex.top.hsj.core;

import android.text.TextUtils;

import com.landicorp.android.eptapi.device.Printer;
import com.landicorp.android.eptapi.exception.RequestException;
import com.sytadex.top.hsj.bean.db.PosOpt;
import com.sytadex.top.hsj.bean.db.TShopItemBean;
import com.sytadex.top.hsj.dao.PosOptDao;
import com.sytadex.top.hsj.dao.TShopItemBeanDao;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.ConvertUtil;
import com.sytadex.top.hsj.util.SafeParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReceiptPrinter {
    /**
     * Null until reset is first called, and both add methods do nothing while it is null; print
     * clears the list rather than setting it back to null, so reset is needed only once.
     */
    private List<Printer.Step> steps;

    /**
     * Replaced on every print call; it only groups the queued steps into one job.
     */
    private Printer.Progress progress;

    /**
     * Discards any steps that were queued but not yet printed.
     */
    public void reset() {
        steps = new ArrayList<>();
    }

    /**
     * Returns false without queuing anything when reset has never been called, and true once the
     * step is added; nothing prints until a later print call.
     */
    public boolean addPaymentReceipt(final double amount, final String memberNo, final String refundVoucher,
                                     final double balance, final String payType) {
        if (steps == null) {
            return false;
        }
        // The shop name is looked up by the stored "shopCode" app value; when no row matches, the
        // title line is printed empty.
        TShopItemBean tShopItem = AppUtil.getDaoSession().getTShopItemBeanDao()
                .queryBuilder().where(TShopItemBeanDao.Properties.ShopCode.eq(AppUtil.getAppValue("shopCode", ""))).unique();
        String shopName = "";
        if (tShopItem != null) {
            shopName = tShopItem.getShopName();
        }
        final String finalShopName = shopName;
        // Taken at queue time, so a receipt printed later still shows when it was added.
        final String nowDatetime = new Date().toLocaleString();
        final String userName = "收款员:" + AppUtil.getAppValue("userName", "0");
        final String userCode = "编号# : " + AppUtil.getAppValue("userCode", "0");
        final String LsNo = "流水号:" + AppUtil.getAppValue("LsNo", "0");

        // The step reads the final locals captured above, so changes to the app values after this
        // call do not alter this receipt.
        steps.add(new Printer.Step() {
            // 重写doPrint，在其中定义打印的内容
            @Override
            public void doPrint(Printer printer) {
                printer.setAutoTrunc(false);//打印过程中是否自动切纸
                Printer.Format format = new Printer.Format();//打印内容格式
                // The shop title is printed at double scale in both character sets, then the same
                // Format object is set back to single scale for the body.
                format.setAscScale(Printer.Format.ASC_SC2x2);
                format.setAscSize(Printer.Format.ASC_DOT24x12);
                format.setHzScale(Printer.Format.HZ_SC2x2);
                format.setHzSize(Printer.Format.HZ_DOT24x24);
                printer.setFormat(format);

                printer.printText(Printer.Alignment.CENTER, finalShopName + "\n");
                format.setAscScale(Printer.Format.ASC_SC1x1);
                format.setAscSize(Printer.Format.ASC_DOT24x12);
                format.setHzScale(Printer.Format.HZ_SC1x1);
                format.setHzSize(Printer.Format.HZ_DOT24x24);
                printer.setFormat(format);

                Printer.Alignment align = Printer.Alignment.LEFT;
                // These options are queried when the step runs, not when it is queued, so edits
                // made in between take effect.
                PosOpt posOpt = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("HEADFEED")).unique();
                PosOpt headCount = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("HeadLineCount")).unique();
                if (posOpt != null) {
                    String optValue = posOpt.getOptValue();
                    // An empty HEADFEED value is treated as zero blank lines before the header.
                    if(TextUtils.isEmpty(optValue)){
                        optValue = "0";
                    }
                    for (int i = 0; i < SafeParser.parseInt(optValue); i++) {
                        printer.printText(align, "\n");
                    }
                }
                if (headCount != null) {
                    String optValue = headCount.getOptValue();
                    // HeadLineCount gives how many header rows to look for, keyed HEAD1, HEAD2 and
                    // so on; e.g. a count of 2 prints HEAD1 then HEAD2, and a missing row is
                    // skipped without stopping the loop.
                    for (int i = 1; i <= SafeParser.parseInt(optValue); i++) {
                        PosOpt head = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("HEAD" + i)).unique();
                        if (head != null) {
                            String optValue1 = head.getOptValue();
                            // Each stored header value goes through ConvertUtil.safeSubstring with
                            // start argument 3 and its own length, the same treatment the tail
                            // rows get.
                            printer.printText(align, ConvertUtil.safeSubstring(3, optValue1.length(), optValue1) + "\n");
                        }
                    }
                }

                // The body follows the header in a fixed order: time, cashier name, cashier code,
                // serial number, then the member, amount, voucher and balance fields.
                printer.printText(align, nowDatetime + "\n");
                printer.printText(align, userName + "\n");
                printer.printText(align, userCode + "\n");
                printer.printText(align, LsNo + "\n");
                printer.printText(align, "会员号:" + memberNo + "\n");
                printer.printText(align, "金额:" + ConvertUtil.toStr(amount) + "\n");
                printer.printText(align, "退款凭证:" + refundVoucher + "\n");
                printer.printText(align, "卡余额:" + ConvertUtil.toStr(balance) + "\n");

                // FEEDLINE is fetched here but used only after the tail rows, as the blank-line
                // feed at the very end.
                PosOpt posFeedLine = AppUtil.getDaoSession().getPosOptDao().queryBuilder()
                        .where(PosOptDao.Properties.OptName.eq("FEEDLINE")).unique();
                PosOpt tailCount = AppUtil.getDaoSession().getPosOptDao().queryBuilder()
                        .where(PosOptDao.Properties.OptName.eq("TailLineCount")).unique();
                if (tailCount != null) {
                    String optValue = tailCount.getOptValue();
                    // Tail rows use the keys Tail1, Tail2 and so on, counted by TailLineCount, and
                    // a missing row is skipped as in the header.
                    for (int i = 1; i <= SafeParser.parseInt(optValue); i++) {
                        PosOpt tail = AppUtil.getDaoSession().getPosOptDao().queryBuilder()
                                .where(PosOptDao.Properties.OptName.eq("Tail" + i)).unique();
                        if (tail != null) {
                            String optValue1 = tail.getOptValue();
                            printer.printText(align, ConvertUtil.safeSubstring(3, optValue1.length(), optValue1) + "\n");
                        }
                    }
                }
                if (posFeedLine != null) {
                    String optValue = posFeedLine.getOptValue();
                    if(TextUtils.isEmpty(optValue)){
                        optValue = "0";
                    }
                    for (int i = 0; i < SafeParser.parseInt(optValue); i++) {
                        printer.printText(align, "\n");
                    }
                }
                // One extra blank line always ends the receipt, even when FEEDLINE is absent or
                // zero.
                printer.printText(align, "\n");
            }
        });
        return true;
    }

    /**
     * Uses the same layout as addPaymentReceipt, but the body after the serial number is the
     * caller's list; when reset has never been called it returns silently instead of reporting
     * false.
     */
    public void addTextReceipt(final List<String> texts) {
        if (steps == null) {
            return;
        }
        TShopItemBean tShopItem = AppUtil.getDaoSession().getTShopItemBeanDao()
                .queryBuilder().where(TShopItemBeanDao.Properties.ShopCode.eq(AppUtil.getAppValue("shopCode", ""))).unique();
        String shopName = "";
        if (tShopItem != null) {
            shopName = tShopItem.getShopName();
        }
        final String finalShopName = shopName;
        final String nowDatetime = new Date().toLocaleString();
        final String userName = "收款员:" + AppUtil.getAppValue("userName", "0");
        final String userCode = "编号# : " + AppUtil.getAppValue("userCode", "0");
        final String LsNo = "流水号:" + AppUtil.getAppValue("LsNo", "0");

        steps.add(new Printer.Step() {
            // 重写doPrint，在其中定义打印的内容
            @Override
            public void doPrint(Printer printer) {
                printer.setAutoTrunc(false);//打印过程中是否自动切纸
                Printer.Format format = new Printer.Format();//打印内容格式
                format.setAscScale(Printer.Format.ASC_SC2x2);
                format.setAscSize(Printer.Format.ASC_DOT24x12);
                format.setHzScale(Printer.Format.HZ_SC2x2);
                format.setHzSize(Printer.Format.HZ_DOT24x24);
                printer.setFormat(format);

                printer.printText(Printer.Alignment.CENTER, finalShopName + "\n");
                format.setAscScale(Printer.Format.ASC_SC1x1);
                format.setAscSize(Printer.Format.ASC_DOT24x12);
                format.setHzScale(Printer.Format.HZ_SC1x1);
                format.setHzSize(Printer.Format.HZ_DOT24x24);
                printer.setFormat(format);

                Printer.Alignment align = Printer.Alignment.LEFT;
                PosOpt posOpt = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("HEADFEED")).unique();
                PosOpt headCount = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("HeadLineCount")).unique();
                if (posOpt != null) {
                    String optValue = posOpt.getOptValue();
                    if(TextUtils.isEmpty(optValue)){
                        optValue = "0";
                    }
                    for (int i = 0; i < SafeParser.parseInt(optValue); i++) {
                        printer.printText(align, "\n");
                    }
                }
                if (headCount != null) {
                    String optValue = headCount.getOptValue();
                    for (int i = 1; i <= SafeParser.parseInt(optValue); i++) {
                        PosOpt head = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("HEAD" + i)).unique();
                        if (head != null) {
                            String optValue1 = head.getOptValue();
                            printer.printText(align, ConvertUtil.safeSubstring(3, optValue1.length(), optValue1) + "\n");
                        }
                    }
                }

                printer.printText(align, nowDatetime + "\n");
                printer.printText(align, userName + "\n");
                printer.printText(align, userCode + "\n");
                printer.printText(align, LsNo + "\n");
                // Each entry is printed as given with no newline added, so callers supply their
                // own line breaks; an empty list prints nothing between the serial number and the
                // tail.
                for (int i = 0; i < texts.size(); i++) {
                    printer.printText(align, texts.get(i));
                }
                PosOpt posFeedLine = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("FEEDLINE")).unique();
                PosOpt tailCount = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("TailLineCount")).unique();
                if (tailCount != null) {
                    String optValue = tailCount.getOptValue();
                    for (int i = 1; i <= SafeParser.parseInt(optValue); i++) {
                        PosOpt tail = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("Tail" + i)).unique();
                        if (tail != null) {
                            String optValue1 = tail.getOptValue();
                            printer.printText(align, ConvertUtil.safeSubstring(3, optValue1.length(), optValue1) + "\n");
                        }
                    }
                }
                if (posFeedLine != null) {
                    String optValue = posFeedLine.getOptValue();
                    if(TextUtils.isEmpty(optValue)){
                        optValue = "0";
                    }
                    for (int i = 0; i < SafeParser.parseInt(optValue); i++) {
                        printer.printText(align, "\n");
                    }
                }
                printer.printText(align, "\n");
            }
        });
    }

    /**
     * Queues every step into a new Progress and starts it; results arrive only through the
     * callbacks below, so this method returns before printing is done.
     */
    public void print() {
        progress = new Printer.Progress() {
            // The progress itself prints nothing; all content comes from the added steps.
            @Override
            public void doPrint(Printer printer) {
            }

            // 打印机进度监听，打印结束之后会执行对应的处理
            @Override
            public void onFinish(int code) {
                // The list is cleared here for any result code, so steps added after start but
                // before finish are dropped as well; code 0 is logged as success and any other
                // code as failure.
                steps.clear();
                if (code == 0) {
                    System.out.println("打印成功1");
                } else {
                    System.out.println("打印失败=" + code);
                }
            }

            @Override
            public void onCrash() {
                // A crash also empties the queue, so nothing is retried on the next print.
                steps.clear();
            }
        };

        // 追加打印步骤
        for (Printer.Step step : steps) {
            progress.addStep(step);
        }
        // 开始打印，打印的效果将回调监听的方法
        try {
            progress.start();
        } catch (RequestException e1) {
            // A start() failure is only logged and is not reported to the caller; its steps are
            // dropped as after a crash.
            e1.printStackTrace();
            steps.clear();
        }
    }
}
