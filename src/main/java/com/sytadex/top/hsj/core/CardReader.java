/*
 * Drives a contactless reader and a magnetic stripe reader at once. startSearch arms both readers;
 * a stripe swipe becomes a MagCardBean posted on the EventBus default bus, and a contactless card
 * passing the reader is typed and activated so that its MifareDriver is kept in an instance field.
 * authenticateBlock and readBlock work only through that stored driver and return -1 until an
 * activation succeeds, and again after stopSearch clears it. A caller therefore starts the search,
 * waits for a card to be activated, authenticates a block with the stored key option, then reads
 * it.
 */
package com.sytadex.top.hsj.core;

import com.landicorp.android.eptapi.card.MifareDriver;
import com.landicorp.android.eptapi.card.RFDriver;
import com.landicorp.android.eptapi.device.MagCardReader;
import com.landicorp.android.eptapi.device.RFCardReader;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.sytadex.top.hsj.bean.MagCardBean;
import com.sytadex.top.hsj.bean.db.KGtoptBean;
import com.sytadex.top.hsj.dao.KGtoptBeanDao;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.HexUtil;
import com.sytadex.top.hsj.util.StringCodec;

import org.greenrobot.eventbus.EventBus;

public class CardReader {

    /**
     * Holds the instance made by the latest getInstance call; each call replaces it.
     */
    private static CardReader instance;

    /**
     * Shared by every instance; getInstance refreshes it before returning, so it is set before
     * startSearch, stopSearch or activateCard use it.
     */
    private static RFCardReader rfReader;

    /**
     * Type name chosen by setCardType from the search callback and handed to activate.
     */
    private String cardType;

    /**
     * Set only by a successful activation callback and cleared by stopSearch; while it is null
     * both block methods return -1.
     */
    private MifareDriver mifareDriver;

    /**
     * Builds a fresh CardReader on every call rather than reusing the stored one, so callers that
     * each call it do not share the stored driver.
     */
    public static CardReader getInstance() {
        instance = new CardReader();
        rfReader = RFCardReader.getInstance();
        return instance;
    }

    private CardReader() {
    }

    public void startSearch(boolean isSwingOrOnline) {
        try {
            // The contactless search is armed first; if it throws, the inner block is skipped and
            // the stripe reader is never armed, while a stripe failure leaves the contactless
            // search running.
            rfReader.searchCard(searchListener);
            // 设置启用磁道
            try {
                MagCardReader.getInstance().enableTrack(7);
                // 启用LRC检查
                MagCardReader.getInstance().setLRCCheckEnabled(true);
                // 开始刷卡
                MagCardReader.getInstance().searchCard(new MagCardReader.OnSearchListener() {
                    @Override
                    public void onFail(int reason) {

                    }

                    @Override
                    public void onCrash() {

                    }

                    @Override
                    public void onCardStriped(boolean[] trackData, String[] trackDataStr) {
                        // Uses the second track string and keeps the text before the first '=',
                        // e.g. "1234=5678" yields "1234"; a track with no '=' is the number whole.
                        String cardNo = parseCardNo(trackDataStr[1]);
                        MagCardBean magCardBean = new MagCardBean();
                        magCardBean.setCardNo(cardNo);
                        // Delivered through the EventBus default bus, so subscribers receive the
                        // card number without holding this object.
                        EventBus.getDefault().post(magCardBean);
                    }
                });
            } catch (RequestException e) {
                e.printStackTrace();
            }

        } catch (RequestException e) {
            e.printStackTrace();
        }
    }

    private String parseCardNo(String trackData) {
        int end = trackData.indexOf("=");
        return end < 0 ? trackData : trackData.substring(0, end);
    }

    public void stopSearch() {
        try {
            // If stopping the contactless search throws, the stripe search is not stopped and the
            // driver is not cleared.
            rfReader.stopSearch();

            MagCardReader.getInstance().stopSearch();

            // Clearing here makes later authenticateBlock and readBlock calls return -1 until the
            // next activation.
            this.mifareDriver = null;
        } catch (RequestException e) {
            e.printStackTrace();
        }

    }

    private void activateCard() {
        try {
            // Uses cardType as set by setCardType just before this call in onCardPass.
            rfReader.activate(this.cardType, new RFCardReader.OnActiveListener() {
                public void onCardActivate(RFDriver rfDriver) {
                    try {
                        // A driver that is not a MifareDriver fails this cast, which is caught and
                        // leaves the previous value in place.
                        mifareDriver = (MifareDriver) rfDriver;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                public void onUnsupport(String technologyType) {
                }

                public void onActivateError(int reason) {
                }

                public void onCrash() {
                }
            });
        } catch (RequestException e) {
            e.printStackTrace();
        }

    }

    /**
     * Created with each instance, so it is ready when startSearch hands it to the reader.
     */
    private RFCardReader.OnSearchListener searchListener = new RFCardReader.OnSearchListener() {
        public void onCrash() {
            System.out.println("onCrash");
        }

        public void onCardPass(int cardType) {
            // The type must be set first because activateCard reads cardType.
            setCardType(cardType);
            activateCard();
        }

        public void onFail(int reason) {
            System.out.println("onFail=" + reason);
        }
    };

    // 设置卡类型
    private void setCardType(int type) {
        // Codes 0 and 3 give "S50", 1 and 4 give "S70", 5 gives "CPU", and 2 or any other code
        // gives "PRO".
        switch(type) {
            case 0:
            case 3:
                cardType = "S50";
                break;
            case 1:
            case 4:
                cardType = "S70";
                break;
            case 2:
                cardType = "PRO";
                break;
            case 5:
                cardType = "CPU";
                break;
            default:
                cardType = "PRO";
        }

    }

    // 认证扇区
    public int authenticateBlock(int block, int keyType) {
        if (mifareDriver == null) {
            return -1;
        }
        // The key comes from the stored option "VipICRWPwd"; when no row matches, the password
        // stays empty.
        KGtoptBean kGtopt = AppUtil.getDaoSession().getKGtoptBeanDao().queryBuilder()
                .where(KGtoptBeanDao.Properties.OptName.eq("VipICRWPwd")).unique();
        String pwd = "";
        if (kGtopt != null) {
            pwd = kGtopt.getOptValue();
        }
        String hexPwd = StringCodec.encode(pwd, true);
        // Pads the hex key on the right with 'F' up to 12 hex digits, which is six bytes; e.g.
        // "3132" becomes "3132FFFFFFFF", and a key already 12 digits or longer is left as it is.
        while (hexPwd.length() < 6 * 2) {
            hexPwd = hexPwd + "F";
        }
        // Stays -1 when the driver call throws; otherwise the driver's own result is returned.
        int result = -1;
        try {
            result = mifareDriver.authBlock(block, keyType, HexUtil.hexToBytes(hexPwd));
        } catch (RequestException e) {
            e.printStackTrace();
        }
        return result;
    }

    // 读取扇区
    public int readBlock(int block, BytesBuffer outputdata) {
        // Fills outputdata through the stored driver; -1 means either no activated card or a
        // thrown request, and any other value is the driver's result passed back.
        if (mifareDriver == null) {
            return -1;
        }
        int result = -1;
        try {
            result = mifareDriver.readBlock(block, outputdata);
        } catch (RequestException e) {
            e.printStackTrace();
        }
        return result;
    }
}
