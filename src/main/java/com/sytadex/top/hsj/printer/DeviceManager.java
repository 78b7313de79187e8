/*
 * Shared card-reader front end that routes each call to a reader chosen by the device model string
 * read once at construction. configure stores the mode and timeout that readData passes to the P1
 * and A90 readers, so it should run before readData or both values stay 0. activate starts reading
 * or searching, readData returns the trimmed text read, and release stops the search. Models with
 * no matching branch do nothing and read as an empty string.
 */
package com.sytadex.top.hsj.printer;

import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.AppUtils;
import com.sytadex.top.hsj.util.ByteUtil;

/**
 * Device Manager
 */
public class DeviceManager {

    private String deviceModel = AppUtils.getDeviceModel();// runtime device model
    private int mode;// set after configure method invoked
    private int timeout;// set after configure method invoked
    /**
     * Set back to true through setPendingInit to make the next APOS A8 activate run startSearch
     * again; otherwise only the first activate starts the search.
     */
    private boolean pendingInit = true;// init shared resource after first activate method invoked

    private static DeviceManager instance;
    private DeviceManager(){}
    /**
     * Creates the instance on first call; all callers then share one mode, timeout and
     * pendingInit.
     */
    public static DeviceManager getInstance() {

        if (instance == null) {
            instance = new DeviceManager();
        }

        return instance;
    }

    public void configure(int mode, int timeout) {
        this.mode = mode;
        this.timeout = timeout;
    }

    public void setPendingInit(boolean pendingInit) {
        this.pendingInit = pendingInit;
    }

    public void activate() {

        if ("P1".equals(deviceModel)) {
            AppUtil.getP1Reader().startRead();
        } else if ("A90".equals(deviceModel)){
            return;
        } else if ("APOS A8".equals(deviceModel)) {
            if (pendingInit) {
                AppUtil.getA8Reader().startSearch(pendingInit);
                pendingInit = false;// make sure init only after first activate method invoked
            }
        } else if ("P1N".equals(deviceModel) || "P1_4G".equals(deviceModel)) {
            // startSearch() is called only when isBusy() returns false.
            if (!AppUtil.getP1NReader().isBusy()) {
                AppUtil.getP1NReader().startSearch();
            }
        }
    }

    public String readData() {

        if ("P1".equals(deviceModel)) {
            return AppUtil.getP1Reader().readBlock(mode, timeout).trim();
        } else if ("A90".equals(deviceModel)) {
            return AppUtil.getA90Reader().readBlock(mode, timeout).trim();
        } else if ("APOS A8".equals(deviceModel)) {
            String data = "";
            // Block 4 must be authenticated before it can be read; any non-zero result skips the
            // read, so data stays "" and readData returns an empty string.
            int result = AppUtil.getA8Reader().authenticateBlock(4, 1);
            if (result == 0) {
                BytesBuffer scanDataBuf = new BytesBuffer();
                if (AppUtil.getA8Reader().readBlock(4, scanDataBuf) == 0) {
                    byte[] scanData = scanDataBuf.getData();
                    if (scanData == null)
                        return "";
                    data = ByteUtil.bytesToString(scanData);
                }
            }
            return data.trim();
        }

        // Reached by P1N, P1_4G and any other unlisted model, so readData gives those models ""
        // even after activate started a search.
        return "";
    }

    /**
     * Only APOS A8, P1N and P1_4G have anything to stop; release does nothing on P1 and A90.
     */
    public void release() {
        if ("APOS A8".equals(deviceModel)) {
            AppUtil.getA8Reader().stopSearch();
        } else if ("P1N".equals(deviceModel) || "P1_4G".equals(deviceModel)){
            AppUtil.getP1NReader().cancelSearch();
            AppUtil.getP1NReader().stopRead(8);
        }
    }
}
