/*
 * Small string and number helpers. They build a random digit string, take a substring that returns
 * "-1" when it cannot be taken, and stringify any value. They also turn hex text into a fixed-size
 * byte array, using hexCharValue for each digit, and cut a string into groups of three characters.
 * The methods share no state.
 */
package com.sytadex.top.hsj.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Random;

public class ConvertUtil {


    /**
     * 生成由5个0-99随机数拼接成的数字串
     */
    public static String randomDigits() {
        // Seeded from the current time, so two calls within the same millisecond return the same
        // digits.
        Random random = new Random(System.currentTimeMillis());
        String result = "";
        for (int i = 0; i < 5; i++) {
            // Numbers are not zero-padded, so each piece adds one or two digits: 7, 42, 0, 99, 3
            // give "74209 93" without the space, "7420993", and the result is 5 to 10 characters
            // long.
            result += random.nextInt(100);
        }
        return result;
    }

    /**
     * 防止截取字符串时发生异常
     * @param beginIndex 起始位置
     * @param endIndex 结束位置
     * @param str 待处理字符串
     * @return 截取结果，失败时为"-1"
     */
    public static String safeSubstring(int beginIndex, int endIndex, String str) {
        // An end index past the string's length returns "-1" before substring can throw; a
        // negative beginIndex, or one greater than endIndex, still throws.
        if (endIndex > str.length()) {
            return "-1";
        }

        String result = "-1";
        if (str != null && str.length() > 0) {
            result = str.substring(beginIndex, endIndex);
        }
        return result;

    }
    public static String toStr(Object obj){
        String result = "";
        try {
            // String.valueOf(Object) returns "null" for a null argument, so the result is never
            // null.
            result = String.valueOf(obj);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将16进制字符串转成字节数组（跳过空格）
     * @param value 需要转换的数据
     * @param capacity 转换完成的字节数组长度
     * @return 转换后的字节数组
     * @throws Exception 字符串不是合法的16进制时抛出
     */
    public static byte[] hexToByteBuffer(String value, int capacity) throws Exception {
        // The buffer has a fixed size: more hex pairs than capacity throw BufferOverflowException,
        // and fewer leave zero bytes at the end; byte order has no effect on single-byte puts.
        ByteBuffer buffer = ByteBuffer.allocate(capacity);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Spaces are skipped only where a pair starts, so "0A 1B" gives 0x0A, 0x1B, but a
            // space inside a pair reaches hexCharValue and throws.
            if (chars[i] == ' ') {
                continue;
            }
            // An odd digit left at the end has no partner and throws.
            if ((i + 1) >= chars.length) {
                throw new Exception("failed to convert hex string.");
            }
            // High digit times 16 plus low digit: "7F" gives 7*16+15 = 127, and "FF" gives 255,
            // which the cast stores as -1.
            byte b = (byte) (hexCharValue(chars[i]) * 0x10 + hexCharValue(chars[(i + 1)]));
            buffer.put(b);
            i++;
        }
        // A buffer from ByteBuffer.allocate is heap-backed and writable, so the whole array of
        // length capacity is returned.
        if (buffer.hasArray()) {
            return buffer.array();
        }
        return null;
    }


    /**
     * 将16进制字符 0-F 转换成数值
     * @param c 16进制字符
     * @return 对应的数值
     * @throws Exception 不是16进制字符时抛出
     */
    public static int hexCharValue(char c) throws Exception {
        if ((c >= '0') && (c <= '9')) {
            return c - '0';
        }
        if ((c >= 'a') && (c <= 'f')) {
            return c - 'a' + 10;
        }
        if ((c >= 'A') && (c <= 'F')) {
            return c - 'A' + 10;
        }
        // Any character outside 0-9, a-f and A-F throws.
        throw new Exception("failed to convert hex.");
    }

    /**
     * 将源字符串按每3个字符一组拆分，返回新数组
     * 若总长度不能被3整除，则余下字符为最后一组
     * @param str 需要处理的字符串
     * @return 拆分后的数组
     */
    public static String[] splitByThree(String str) {
        boolean divisible;
        int count;
        // Length 8 gives count 3 and the groups "abc", "def", "gh"; length 9 gives three full
        // groups, and an empty string gives an empty array.
        if (str.length() % 3 == 0) {
            count = str.length() / 3;
            divisible = true;
        } else {
            count = str.length() / 3 + 1;
            divisible = false;
        }

        String[] resultStr = new String[count];
        int i = 0;


        for (; i < resultStr.length; i++) {
            if (!divisible && i == resultStr.length - 1) {
                resultStr[i] = str.substring(i * 3);
            } else {
                int start = i * 3;
                resultStr[i] = str.substring(start, start + 3);
            }
        }

        return resultStr;
    }
}
