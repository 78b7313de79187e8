/*
 * Shared printing front end that prints a payment receipt or free text lines on the printer that
 * matches the device model. Each print call plays a tone, reads the copy count from the PosOpt row
 * named "PrintBillCount", prints that many copies, and then advances the serial number through
 * SerialNumber.nextLsNo once. init must run before either print method because it creates the beep
 * player and the printer objects they use. APOS A8 gets a new ReceiptPrinter for each copy instead
 * of a stored one.
 */
package com.sytadex.top.hsj.printer;

import android.content.Context;

import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.bean.db.PosOpt;
import com.sytadex.top.hsj.core.ReceiptPrinter;
import com.sytadex.top.hsj.core.ReceiptPrinter2;
import com.sytadex.top.hsj.dao.PosOptDao;
import com.sytadex.top.hsj.scanner.BeepPlayer;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.AppUtils;
import com.sytadex.top.hsj.util.SafeParser;
import com.sytadex.top.hsj.util.SerialNumber;
import com.sytadex.top.hsj.core.WoyouPrinter;

import java.util.List;

public class PrintManager {

    /**
     * Read once when the singleton is created; each later branch compares this fixed value.
     */
    private String deviceModel = AppUtils.getDeviceModel();
    private WoyouPrinter linePrinter;
    private ReceiptPrinter2 a90Printer;
    private BeepPlayer beepPlayer;

    private static PrintManager instance;
    private PrintManager(){}
    public static PrintManager getInstance() {

        if (instance == null) {
            instance = new PrintManager();
        }

        return instance;
    }

    /**
     * Must run before printBill or printLines, which play sound 0 through beepPlayer without a null
     * check. Only P1, P1N, P1_4G and A90 get a printer object here.
     */
    public void init(Context context) {

        beepPlayer = new BeepPlayer(context, 3);
        beepPlayer.loadSound(0, R.raw.success);

        if ("P1".equals(deviceModel) || "P1N".equals(deviceModel) || "P1_4G".equals(deviceModel)) {
            linePrinter = WoyouPrinter.getInstance(context);
        } else if ("A90".equals(deviceModel)) {
            a90Printer = ReceiptPrinter2.getInstance();
        }
    }

    public void printBill(double amount, String memberNo, String refundVoucher, double balance, String payType) {

        // play tip tone first
        beepPlayer.playSound(0, 0);

        // Copies default to 1 when there is no PrintBillCount row. With a value of "2" the loop
        // prints two copies; with 0 or a negative value the loop body never runs and nothing
        // prints.
        int count = 1;// print count
        PosOpt posOpt = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("PrintBillCount")).unique();
        if (posOpt != null) {
            count = SafeParser.parseInt(posOpt.getOptValue());
        }
        // A count of 20 or more prints nothing at all but still advances the serial number before
        // returning, so the numbering stays the same as after a normal print.
        if (count >= 20) {
            SerialNumber.nextLsNo();
            return;
        }

        // A model outside the three branches runs the loop without printing, and the serial number
        // still advances afterward.
        for (int i = 0; i < count; i++) {
            if ("P1".equals(deviceModel) || "P1N".equals(deviceModel) || "P1_4G".equals(deviceModel)) {
                linePrinter.printReceipt(amount, memberNo, refundVoucher, balance, payType);
            } else if ("A90".equals(deviceModel)) {
                a90Printer.printPaymentReceipt(amount, memberNo, refundVoucher, balance, payType);
            } else if ("APOS A8".equals(deviceModel)) {
                // Each copy builds, resets and fills a new ReceiptPrinter, and prints it only if
                // addPaymentReceipt returned true; a failed copy is skipped without stopping the
                // other copies.
                ReceiptPrinter apos = new ReceiptPrinter();
                apos.reset();
                boolean ok = apos.addPaymentReceipt(amount, memberNo, refundVoucher, balance, payType);
                if (ok) {
                    apos.print();
                }
            }
        }

        // Called exactly once per printBill call, whatever the number of copies or the device
        // model.
        SerialNumber.nextLsNo();
    }

    /**
     * Follows the same tone, copy-count, 20-copy limit and serial-number steps as printBill, but
     * passes the given lines through unchanged.
     */
    public void printLines(List<String> lines) {

        // play tip tone first
        beepPlayer.playSound(0, 0);

        int count = 1;// print count
        PosOpt posOpt = AppUtil.getDaoSession().getPosOptDao().queryBuilder().where(PosOptDao.Properties.OptName.eq("PrintBillCount")).unique();
        if (posOpt != null) {
            count = SafeParser.parseInt(posOpt.getOptValue());
        }
        if (count >= 20) {
            SerialNumber.nextLsNo();
            return;
        }

        for (int i = 0; i < count; i++) {
            if ("P1".equals(deviceModel) || "P1N".equals(deviceModel) || "P1_4G".equals(deviceModel)) {
                linePrinter.printLines(lines);
            } else if ("A90".equals(deviceModel)) {
                a90Printer.printLines(lines);
            } else if ("APOS A8".equals(deviceModel)) {
                // Unlike printBill, the A8 branch prints without checking a result from
                // addTextReceipt.
                ReceiptPrinter apos = new ReceiptPrinter();
                apos.reset();
                apos.addTextReceipt(lines);
                apos.print();
            }
        }

        SerialNumber.nextLsNo();
    }
}
