/*
 * Gets a card's number through a Sunmi reader, either from search callbacks or by reading one
 * block directly. init stores the context and fetches the service object, and connect passes the
 * context to it and marks initialized. reader must be set by the caller before startRead or
 * readBlock. startRead passes listener to the reader, and the listener posts each card's trimmed b
 * value as a MagCardBean on the default EventBus. readBlock passes a key built from the VipICRWPwd
 * option and then reads the block as a string.
 */
package com.sytadex.top.hsj.core;

import android.content.Context;
import android.os.RemoteException;

import com.sytadex.top.hsj.bean.MagCardBean;
import com.sytadex.top.hsj.bean.db.KGtoptBean;
import com.sytadex.top.hsj.dao.KGtoptBeanDao;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.ByteUtil;
import com.sytadex.top.hsj.util.ConvertUtil;
import com.sytadex.top.hsj.util.StringCodec;

import org.greenrobot.eventbus.EventBus;

public class SunmiIcCardReader {
    private sunmi.a.a service;
    private Context context;
    public com.sunmi.a.a.a.d.b reader;
    private boolean initialized;

    public sunmi.a.a init(Context context) {
        this.context = context;
        service = sunmi.a.a.a();
        return service;
    }

    /**
     * Shared by every readBlock call; blockIndex is overwritten on each call, which is why
     * readBlock is synchronized.
     */
    int keyType = 0;
    int blockIndex = 1;

    public void startRead() {
        try {
            reader.a(7, listener, 60);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    com.sunmi.a.a.a.d.a listener = new com.sunmi.a.a.a.d.a.a_2() {
        @Override
        public void a() {
            System.out.println("onStartReadCard");
        }

        @Override
        public void a(com.sunmi.a.a.a.a.a cardData) {
            MagCardBean bean = new MagCardBean();
            bean.setCardNo(cardData.b.trim());
            EventBus.getDefault().post(bean);
        }

        @Override
        public void a(int i) {
        }

        @Override
        public void b() {
        }

        @Override
        public void b(com.sunmi.a.a.a.a.a cardData) {
        }

        @Override
        public void c(com.sunmi.a.a.a.a.a cardData) {
        }
    };

    public synchronized String readBlock(int sector, int block) {
        //block=0表示第一个块
        if ((sector >= 0 && sector < 16) && (block >= 0 && block < 4)) {
            // Absolute block number: sector 2, block 1 gives 2 * 4 + 1 = 9.
            blockIndex = sector * 4 + block;
            String cardNo = "";
            KGtoptBean tOPTBean = AppUtil.getDaoSession().getKGtoptBeanDao().queryBuilder()
                    .where(KGtoptBeanDao.Properties.OptName.eq("VipICRWPwd")).unique();
            String hexKey = StringCodec.encode(tOPTBean != null ? tOPTBean.getOptValue() : "", true);
            while (hexKey.length() < 12) hexKey += "F";
            try {
                //读卡密码，至少12位，不足补“F”
                byte[] key = ConvertUtil.hexToByteBuffer(hexKey, 6);
                // Only a non-zero result stops here. Any exception in this step is printed, and
                // the block read below still runs.
                int result = reader.a(keyType, blockIndex, key);
                if (result != 0) {
                    return cardNo;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                byte[] blockBytes = new byte[16];//用来存放读出来的卡号
                // A zero return converts all 16 bytes to text; any other result or a
                // RemoteException falls through to the empty string.
                int iret = reader.a(blockIndex, blockBytes);
                if (iret == 0) {
                    return ByteUtil.bytesToString(blockBytes);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public void connect(Context context) {
        // service must come from init first, or this call finds it null.
        service.a(context);
        initialized = true;
    }

    byte[] defaultKey = {0, 0, 0, 0, 0, 0};
}
