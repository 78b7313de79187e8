/*
 * Computes the MD5 digest of a string and returns it as 32 lower-case hex characters. md5 passes
 * an empty charset, so the string's bytes come from the platform default encoding. The charset
 * branch in md5Encoded falls back to that encoding when the named charset is unsupported.
 */
package com.sytadex.top.hsj.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /** md5加密 */
    public static String md5(String data){
        return md5Encoded(data, "");
    }

    /** 根据指定字符集进行md5加密 */
    private static String md5Encoded(String data, String charset) {
        // A null input returns null instead of a digest.
        if (data == null) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5"); // 定义加密方式
            if (charset == null || "".equals(charset)) {
                messageDigest.update(data.getBytes()); // 不写的话使用默认值
            }else {
                try {
                    messageDigest.update(data.getBytes(charset)); // 使用指定的字符集加密
                } catch (Exception e) {
                    messageDigest.update(data.getBytes());// 使用默认的字符集加密
                }
            }
            // MD5 always yields 16 bytes, so the hex string below is always 32 characters.
            byte[] bytes = messageDigest.digest(); // 返回的是byte[]，要转化为String 存储比较方便
            return bytesToHex(bytes); // 返回byte转32位的16进制数
        }catch (NoSuchAlgorithmException ex) {
            // MD5 is a required MessageDigest algorithm on Java platforms, so this branch is not
            // expected to run.
            return null;
        }
    }

    /** 将byte转16进制 */
    private static String bytesToHex(byte[] bytes) {
        String md5str = "";
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            // Java bytes are signed, so adding 256 maps -1 to 255 and keeps toHexString from
            // printing "ffffffff".
            if (digital < 0) {
                digital += 256;
            }
            // Values below 16 get a leading zero: 0x0A becomes "0a", keeping two characters per
            // byte.
            if (digital < 16) { // 不足两位补0
                md5str+="0";
            }
            md5str += Integer.toHexString(digital);
        }
        return md5str;
    }

}
