/*
 * Binds to the Woyou print service and prints receipts whose header and tail come from
 * configuration rows in the PosOpt table. The constructor starts and binds the service once for
 * the singleton, and the binding callback stores the IWoyouService proxy that both print methods
 * need. printReceipt and printLines send the same sequence: the shop name, HEADFEED blank lines,
 * HEAD rows, then the cashier, code, date and serial number. Next comes each method's own body,
 * then the Tail rows and FEEDLINE blank lines. Every call passes the same callback, whose methods
 * ignore what the service sends back.
 */
package com.sytadex.top.hsj.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.sytadex.top.hsj.bean.db.PosOpt;
import com.sytadex.top.hsj.bean.db.TShopItemBean;
import com.sytadex.top.hsj.dao.PosOptDao;
import com.sytadex.top.hsj.dao.TShopItemBeanDao;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.ConvertUtil;
import com.sytadex.top.hsj.util.SafeParser;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.Date;
import java.util.List;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class WoyouPrinter {
    private static WoyouPrinter instance;

    /**
     * The context is used only on the first call; later calls return the existing object whatever
     * context they pass.
     */
    public static WoyouPrinter getInstance(Context con) {
        if (instance == null) {
            instance = new WoyouPrinter(con);
        }
        return instance;
    }

    public WoyouPrinter(Context con) {
        context = con;
        // 连接服务
        Intent intent = new Intent();
        // Package and action together point the intent at the print service; starting it before
        // binding means its lifetime does not rest on this binding alone.
        intent.setPackage("woyou.aidlservice.jiuiv5");
        intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
        context.startService(intent);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private Context context;
    private IWoyouService service;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Printing must wait for a reconnect, because service is null until onServiceConnected
            // runs again.
            service = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Until this runs, service is null, so print calls made right after construction meet
            // a null proxy.
            WoyouPrinter.this.service = IWoyouService.Stub.a(service);
        }
    };

    //回调函数
    ICallback callback = new ICallback.Stub() {

        // All three methods are empty, so whatever the service passes back is dropped.
        @Override
        public void a(int i, String s) throws RemoteException {

        }

        @Override
        public void a(String s) throws RemoteException {

        }

        @Override
        public void a(boolean b) throws RemoteException {

        }

    };

    public void disconnect(){
        if (context != null) {
            // Unbinds only; the singleton stays, so a later getInstance returns this same object
            // without binding again.
            context.unbindService(serviceConnection);
        }
    }

    /**
     * payType must not be null, since it is compared with equals; the member, balance and refund
     * lines are optional. A RemoteException stops printing at the failing call, and the lines
     * already sent stay sent.
     */
    public void printReceipt(double money, String vip, String refundPwd, double balance, String payType) {
        try {
            QueryBuilder<TShopItemBean> shopQuery = AppUtil.getDaoSession().getTShopItemBeanDao().queryBuilder();
            WhereCondition shopCodeCondition = TShopItemBeanDao.Properties.ShopCode.eq(AppUtil.getAppValue("shopCode", ""));
            // unique() gives null when no shop row matches the stored shopCode, and the name line
            // then prints empty.
            TShopItemBean tShopItemBean = shopQuery.where(shopCodeCondition).unique();
            String shopName = tShopItemBean != null ? tShopItemBean.getShopName() : "";
            String tDate = new Date().toLocaleString();
            // The shop name line alone is sent between the 35F/1 calls and the 28F/0 calls; every
            // later line follows the second pair.
            service.a(35F, callback);
            service.b(1, callback);
            service.b(shopName + "\n", callback);
            service.a(28F, callback);
            service.b(0, callback);
            PosOptDao dao = AppUtil.getDaoSession().getPosOptDao();
            PosOpt headFeedLine = dao.queryBuilder().where(PosOptDao.Properties.OptName.eq("HEADFEED")).unique();
            if (headFeedLine != null) {
                String feedEmptyLine = headFeedLine.getOptValue();
                // An empty HEADFEED value feeds no blank lines.
                if (TextUtils.isEmpty(feedEmptyLine))
                    feedEmptyLine = "0";
                // A HEADFEED of 2 sends two newline calls; zero or a negative count sends none.
                int feedEmptyLineNum = SafeParser.parseInt(feedEmptyLine);
                for (int i = 0; i < feedEmptyLineNum; i++) {
                    service.b("\n", callback);
                }
            }
            PosOpt posOptHeadLine = dao.queryBuilder().where(PosOptDao.Properties.OptName.eq("HeadLineCount")).unique();
            if (posOptHeadLine != null) {
                String headLineCount = posOptHeadLine.getOptValue();
                int num = SafeParser.parseInt(headLineCount);
                // A HeadLineCount of 3 prints rows HEAD1, HEAD2 and HEAD3 in order and skips any
                // missing row. Each value goes through safeSubstring from index 3 to its length
                // and gets a newline added.
                for (int i = 1; i <= num; i++) {
                    PosOpt headLineStr = dao.queryBuilder().where(PosOptDao.Properties.OptName.eq("HEAD" + i)).unique();
                    if (headLineStr != null) {
                        String head = headLineStr.getOptValue();
                        head = ConvertUtil.safeSubstring(3, head.length(), head);
                        service.b(head + "\n", callback);
                    }

                }
            }
            // Missing app values print as 0.
            String userName = "收款员:" + AppUtil.getAppValue("userName", "0");
            String userCode = "编号# : " + AppUtil.getAppValue("userCode", "0");
            String sn = "流水号:" + AppUtil.getAppValue("LsNo", "0");

            service.b(userName + "\n", callback);
            service.b(userCode + "\n", callback);
            service.b(tDate + "\n", callback);
            service.b(sn + "\n", callback);
            //如果有会员号
            if (!TextUtils.isEmpty(vip)) {
                vip = "会员号:" + vip + "\n";
                service.b(vip, callback);
            }
            // money is concatenated as a double, so 12.5 prints as 12.5 and 12 prints as 12.0.
            String moneyStr = "金额:" + money + "\n";
            service.b(moneyStr, callback);
            // A balance of exactly zero omits the line entirely.
            if (balance != 0) {
                moneyStr = "卡余额:" + balance + "\n";
                service.b(moneyStr, callback);
            }
            // The refund line needs payType exactly "T" and a non-empty refundPwd.
            if (payType.equals("T") && !TextUtils.isEmpty(refundPwd)) {
                refundPwd = "退货凭证:" + refundPwd + "\n";
                service.b(refundPwd, callback);
            }
            // FEEDLINE is read here but used only after the tail rows.
            PosOpt feedLinePos = dao.queryBuilder().where(PosOptDao.Properties.OptName.eq("FEEDLINE")).unique();
            PosOpt posOptTailLine = dao.queryBuilder().where(PosOptDao.Properties.OptName.eq("TailLineCount")).unique();
            if (posOptTailLine != null) {
                String tailLineCount = posOptTailLine.getOptValue();
                int num = SafeParser.parseInt(tailLineCount);
                for (int i = 1; i <= num; i++) {
                    PosOpt tailLineStr = dao.queryBuilder().where(PosOptDao.Properties.OptName.eq("Tail" + i)).unique();
                    if (tailLineStr != null) {
                        String tail = tailLineStr.getOptValue();
                        tail = ConvertUtil.safeSubstring(3, tail.length(), tail);
                        // Unlike head rows, tail values are sent without an added newline.
                        service.b(tail, callback);
                    }
                }
            }
            if (feedLinePos != null) {
                String feedEmptyLine = feedLinePos.getOptValue();
                // An empty FEEDLINE returns early; as this is the last step, nothing is fed, which
                // ends the same way as an empty HEADFEED.
                if (TextUtils.isEmpty(feedEmptyLine))
                    return;
                int feedEmptyLineNum = SafeParser.parseInt(feedEmptyLine);
                for (int i = 0; i < feedEmptyLineNum; i++) {
                    service.b("\n", callback);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same header and tail layout as printReceipt, with printList in place of the member, amount
     * and refund lines. A missing shop row prints an empty name line.
     */
    public void printLines(List<String> printList) {
        String tDate;
        // The shop lookup runs outside the try, before any print call.
        QueryBuilder<TShopItemBean> shopQuery = AppUtil.getDaoSession().getTShopItemBeanDao().queryBuilder();
        WhereCondition shopCodeCondition = TShopItemBeanDao.Properties.ShopCode.eq(AppUtil.getAppValue("shopCode", ""));
        TShopItemBean tShopItemBean = shopQuery.where(shopCodeCondition).unique();
        String shopName = tShopItemBean != null ? tShopItemBean.getShopName() : "";
        tDate = new Date().toLocaleString();
        try {
            // Everything from here to the serial number line matches printReceipt call for call.
            service.a(35F, callback);
            service.b(1, callback);
            service.b(shopName + "\n", callback);
            service.a(28F, callback);
            service.b(0, callback);
            PosOptDao dao = AppUtil.getDaoSession().getPosOptDao();
            PosOpt headFeedLine = dao.queryBuilder().where(PosOptDao.Properties.OptName.eq("HEADFEED")).unique();
            if (headFeedLine != null) {
                String feedEmptyLine = headFeedLine.getOptValue();
                // An empty HEADFEED value feeds no blank lines, as in printReceipt.
                if (TextUtils.isEmpty(feedEmptyLine)) feedEmptyLine = "0";
                int feedEmptyLineNum = SafeParser.parseInt(feedEmptyLine);
                for (int i = 0; i < feedEmptyLineNum; i++) {
                    service.b("\n", callback);
                }
            }
            PosOpt posOptHeadLine = dao.queryBuilder().where(PosOptDao.Properties.OptName.eq("HeadLineCount")).unique();
            if (posOptHeadLine != null) {
                String headLineCount = posOptHeadLine.getOptValue();
                int num = SafeParser.parseInt(headLineCount);
                for (int i = 1; i <= num; i++) {
                    PosOpt headLineStr = dao.queryBuilder().where(PosOptDao.Properties.OptName.eq("HEAD" + i)).unique();
                    if (headLineStr != null) {
                        String head = headLineStr.getOptValue();
                        head = ConvertUtil.safeSubstring(3, head.length(), head);
                        service.b(head + "\n", callback);
                    }

                }
            }
            String userName = "收款员:" + AppUtil.getAppValue("userName", "0");
            String userCode = "编号# : " + AppUtil.getAppValue("userCode", "0");
            String sn = "流水号:" + AppUtil.getAppValue("LsNo", "0");

            service.b(userName + "\n", callback);
            service.b(userCode + "\n", callback);
            service.b(tDate + "\n", callback);
            service.b(sn + "\n", callback);
            // printList must not be null. Each entry is sent as given with no newline added, and
            // an empty list goes straight to the tail rows.
            for (int i = 0; i < printList.size(); i++) {
                service.b(printList.get(i), callback);
            }
            // As in printReceipt, FEEDLINE is fetched before the tail rows and used after them.
            PosOpt feedLinePos = dao.queryBuilder().where(PosOptDao.Properties.OptName.eq("FEEDLINE")).unique();
            PosOpt posOptTailLine = dao.queryBuilder().where(PosOptDao.Properties.OptName.eq("TailLineCount")).unique();
            if (posOptTailLine != null) {
                String tailLineCount = posOptTailLine.getOptValue();
                int num = SafeParser.parseInt(tailLineCount);
                for (int i = 1; i <= num; i++) {
                    PosOpt tailLineStr = dao.queryBuilder().where(PosOptDao.Properties.OptName.eq("Tail" + i)).unique();
                    if (tailLineStr != null) {
                        String tail = tailLineStr.getOptValue();
                        tail = ConvertUtil.safeSubstring(3, tail.length(), tail);
                        service.b(tail, callback);
                    }
                }
            }
            if (feedLinePos != null) {
                String feedEmptyLine = feedLinePos.getOptValue();
                // An empty FEEDLINE ends the method with nothing fed.
                if (TextUtils.isEmpty(feedEmptyLine)) return;
                int feedEmptyLineNum = SafeParser.parseInt(feedEmptyLine);
                for (int i = 0; i < feedEmptyLineNum; i++) {
                    service.b("\n", callback);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
