/*
 * Singleton that connects to the Sunmi pay service, keeps its hardware handle and turns a card
 * found by a search into a MagCardBean posted on the default EventBus. startSearch sets busy and
 * passes listener to the hardware handle. When the listener's card callback gets a non-empty
 * number, it posts that number. When the number is empty, it loads a key from the VipICRWPwd
 * option, reads block 4 and posts the text before the first space. busy is cleared by the
 * listener's last two callbacks or by stopRead, and every hardware call goes through the static
 * hardwareOpt, which only the connection callback in getInstance fills.
 */
package com.sytadex.top.hsj.core;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.sytadex.top.hsj.bean.MagCardBean;
import com.sytadex.top.hsj.bean.db.KGtoptBean;
import com.sytadex.top.hsj.dao.KGtoptBeanDao;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.HexUtil2;
import com.sytadex.top.hsj.util.StringCodec;

import org.greenrobot.eventbus.EventBus;

import sunmi.payservicelib.SunmiPayService;

public class SunmiHardwareManager {
    private static SunmiHardwareManager instance;
    private static com.sunmi.b.b.a.a_2 hardwareOpt;
    private static SunmiPayService payService;
    /**
     * Set by startSearch and cleared by the listener callbacks and by stopRead; isBusy reports it.
     */
    private boolean busy = false;

    private SunmiHardwareManager() {
    }

    /**
     * The instance is created once, but every call reconnects the pay service and reassigns
     * payService; hardwareOpt stays unset until onServiceConnected runs, so the hardware methods
     * must wait for that callback.
     */
    public static SunmiHardwareManager getInstance(Context context) {
        if (instance == null) {
            instance = new SunmiHardwareManager();
        }
        payService = SunmiPayService.getInstance();
        payService.connectPayService(context, new SunmiPayService.ConnCallback() {
            @Override
            public void onServiceConnected() {
                hardwareOpt = payService.mHardwareOpt;
            }

            @Override
            public void onServiceDisconnected() {
            }
        });
        return instance;
    }

    public boolean isBusy() {
        return busy;
    }

    public void startSearch() {
        // Set before the hardware call, so if that call throws RemoteException busy stays true
        // until stopRead.
        busy = true;
        try {
            hardwareOpt.a(9, listener, 60);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    com.sunmi.b.b.a.b listener = new com.sunmi.b.b.a.b.a() {
        @Override
        public void a() {
        }

        @Override
        public void a(com.sunmi.b.b.a.a.a cardInfo) {
            String sn = cardInfo.c;// 拿到卡号
            if (!TextUtils.isEmpty(sn)) {
                MagCardBean bean = new MagCardBean();
                bean.setCardNo(sn);
                EventBus.getDefault().post(bean);
            } else {
                // With no number from the search, it falls back to key type 0 on block 4;
                // readCardData fills the 260-byte buffer and posts the number itself, so nothing
                // more is done with the buffer here.
                int load = loadKey(0, 4);
                if (load == 0) {
                    byte[] bytes = new byte[260];
                    readCardData(4, bytes);
                }
            }
            // Runs after both branches, so busy clears even when the fallback read posts nothing.
            busy = false;
        }

        @Override
        public void a(int i, String s) {
            busy = false;
        }
    };

    public void cancelSearch() {
        try {
            hardwareOpt.a();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The key comes from the VipICRWPwd option; a missing row encodes an empty string, and the hex
     * text is padded with F to 12 digits, so an encoded ABCD becomes ABCDFFFFFFFF. A
     * RemoteException leaves result at 0.
     */
    public int loadKey(int keyType, int blockIndex) {
        byte[] key;
        int result = 0;
        try {
            KGtoptBean tOPTBean = AppUtil.getDaoSession().getKGtoptBeanDao().queryBuilder().where(KGtoptBeanDao.Properties.OptName.eq("VipICRWPwd")).unique();
            String hexKey = StringCodec.encode(tOPTBean != null ? tOPTBean.getOptValue() : "", true);
            //密码不足12位，补“F”
            while (hexKey.length() < 12) {
                hexKey += "F";
            }
            key = HexUtil2.hexToBytes(hexKey);
            result = hardwareOpt.a(keyType, blockIndex, key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (result == 0) {
            return result;
        } else
            return 0;

    }

    /**
     * data is allocated by the caller. On a zero return the block is decoded with the platform
     * charset, the text before the first space is posted as the card number and the whole text is
     * returned, so a block starting "12345 " posts 12345. No space, a non-zero return or a
     * RemoteException returns an empty string and posts nothing.
     */
    public String readCardData(int blockIndex, byte[] data) {
        try {
            int ret = hardwareOpt.a(blockIndex, data);
            if (ret == 0) {
                String block = new String(data);
                int pos = block.indexOf(" ");
                if (pos < 0) return "";
                String cardNo = block.substring(0, pos);
                MagCardBean bean = new MagCardBean();
                bean.setCardNo(cardNo);
                EventBus.getDefault().post(bean);
                return block;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void stopRead(int deviceType) {
        try {
            // Cleared before the hardware call, so busy is reset even if that call throws.
            busy = false;
            hardwareOpt.b(deviceType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
