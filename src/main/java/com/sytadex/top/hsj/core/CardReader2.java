/*
 * Reads a member card: readBlock first tries a contactless M1 block read and, when that read
 * fails, falls back to the magnetic stripe. readBlock stores the absolute block number in the
 * shared blocks field before calling authenticate. authenticate loads the stored card password,
 * pads it to a 6-byte key and authenticates that block once a card answers the check. The RF card
 * is halted and reset after either path. On the magnetic path, formatTrack turns the raw BCD track
 * digits into ASCII text.
 */
package com.sytadex.top.hsj.core;

import android.text.TextUtils;

import com.sytadex.top.hsj.bean.db.KGtoptBean;
import com.sytadex.top.hsj.dao.KGtoptBeanDao;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.ByteUtil;
import com.sytadex.top.hsj.util.ConvertUtil;
import com.sytadex.top.hsj.util.StringCodec;
import com.melmerio.trans.api.Itwell;
import com.melmerio.trans.api.MagCardApi;
import com.melmerio.trans.api.PiccApi;
import com.melmerio.utils.ByteUtils;
import com.melmerio.utils.CommonConvert;

/**
 * 刷卡读取
 */

public class CardReader2  {
    private static CardReader2 instance;
    /**
     * Absolute block number written by readBlock and read by authenticate, so authenticate always
     * targets the block that readBlock set last.
     */
    private int blocks;

    private CardReader2() {
    }

    public static CardReader2 getInstance() {
        if (instance == null) {
            instance = new CardReader2();
        }
        return instance;
    }

    //明文验证
    public  void authenticate() {
        KGtoptBean kgtopbean = AppUtil.getDaoSession().getKGtoptBeanDao().queryBuilder().where(KGtoptBeanDao.Properties.OptName.eq("VipICRWPwd")).unique();
        String key = StringCodec.decode(kgtopbean != null ? kgtopbean.getOptValue() : "", true);
        // Pads the key with F up to 12 hex characters, the 6 bytes that hexToByteBuffer is asked
        // for; a 10-character key gains two F characters. A longer key is not cut here.
        while(key.length() < 12){
            key+="F";
        }
        int piccCheck_Api=0;

        byte[] bytes=new byte[0];
        try {
            // If the conversion throws, bytes stays an empty array and is still passed to
            // M1Authority_Api.
            bytes = ConvertUtil.hexToByteBuffer(key, 6);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        byte[] mCardUid = new byte[100];
        byte[] ATS = new byte[2];
        piccCheck_Api =PiccApi.PiccCheck_Api(77, ATS, mCardUid);
        // Authentication runs only when the card check returns 0; otherwise readBlock relies on
        // the M1ReadBlock_Api result alone.
        if(piccCheck_Api==0) {
            PiccApi.M1Authority_Api(0x41, this.blocks, bytes);
        }
    }

    public String readBlock(int inxNumber,int block){
        // Four blocks per sector: sector 2, block 1 gives 4 * 2 + 1 = 9. It must be set before
        // authenticate runs, because authenticate reads it.
        this.blocks = inxNumber * 4 +block;
        authenticate(); //校验密码
        byte readBlock[] = new byte[16];
        String cardData = "";
        if(PiccApi.M1ReadBlock_Api(this.blocks, readBlock) == 0){// 读取数据成功
            cardData = ByteUtil.bytesToString(readBlock);
            try {
                PiccApi.PiccHalt_Api(); //状态设置为静默
                PiccApi.PiccRest_Api(1, new byte[200]);//关射频场，复位射频卡
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            // A non-zero M1 read result switches to the magnetic stripe, and its text (possibly
            // empty) becomes the result.
            cardData = readMagCard();
            try {
                PiccApi.PiccHalt_Api(); //状态设置为静默
                PiccApi.PiccRest_Api(1, new byte[200]);//关射频场，复位射频卡
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // trim removes leading and trailing characters at or below U+0020, including NUL.
        return cardData.trim() ;
    }

    private String readMagCard() {
        byte[] pucTrkData1 = new byte[256];
        byte[] pucTrkData2 = new byte[500];
        byte[] pucTrkData3 = new byte[200];
        ByteUtils.memset(pucTrkData3, 0, pucTrkData3.length);
        ByteUtils.memset(pucTrkData2, 0, pucTrkData2.length);
        // Track data lands in pucTrkData3. Only a return value of 49 is formatted; any other value
        // leaves the result empty.
        int nRet = MagCardApi.MagRead_Api(pucTrkData3, pucTrkData1);
        String result = "";
        if (49 == nRet) {
            // pucTrkData2 must hold at least 500 bytes, because formatTrack copies 500 bytes into
            // dest.
            CardReader2.formatTrack(pucTrkData3, pucTrkData2);
            result = CommonConvert.BytesToString(pucTrkData2).trim();
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        }
        return result;

    }
    public static void formatTrack(byte[] src, byte[] dest)
    {
        byte[] id1 = new byte[500];
        byte[] id2 = new byte[500];
        byte[] id3 = new byte[200];
        byte[] seperator = new byte[6];
        byte[] seperatorBig = new byte[500];
        ByteUtils.memset(id2, 0, id2.length);
        ByteUtils.memset(id1, 0, id1.length);
        ByteUtils.memset(id3, 0, id3.length);
        ByteUtils.memset(seperator, 0, seperator.length);

        int len3;

        // src[0] is a length byte. When it is zero, the digit buffer holds two newlines instead of
        // track digits.
        if (src[0] != 0)
        {
            // Masked so that the signed Java byte becomes a length from 0 to 255.
            len3 = src[0] & 0xFF;
            ByteUtils.memcpy(id3, ByteUtils.subBytes(src, 1), len3);
            int temp = 0;
            // src[len3] is the last copied data byte, and a low nibble of F marks a padding digit.
            // For example, length 5 ending in 0x3F yields 9 digits, not 10.
            temp = src[len3] & 0x0f;
            if (temp == 0x0f)
                len3 = len3 * 2 - 1;
            else
                len3 = len3 * 2;
            Itwell.FormBcdToAsc(id2, id3, len3);
        }
        else
        {
            ByteUtils.memcpy(id2, "\n\n", 2);
        }

        // Both separator appends use zero-filled buffers, and the second id2 append uses the
        // buffer that was just cleared.
        ByteUtils.strcat(id1, seperator);
        ByteUtils.strcat(id1, id2);
        ByteUtils.memset(id2, 0, id2.length);
        ByteUtils.memset(seperator, 0, seperator.length);
        ByteUtils.strcat(id1, seperator);
        ByteUtils.strcat(id1, id2);
        ByteUtils.memset(id2, 0, id2.length);
        ByteUtils.memset(seperator, 0, seperator.length);
        ByteUtils.strcat(seperatorBig, seperator);
        ByteUtils.strcat(seperatorBig, id1);
        // Copies id1.length, which is 500 bytes, so dest must be at least that long.
        ByteUtils.memcpy(dest, seperatorBig, id1.length);
    }
}
