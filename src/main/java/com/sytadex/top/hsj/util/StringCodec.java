/*
 * Reversibly scrambles a string. encode XORs each character with a running mask and pads an odd
 * length with the final mask. It then pairs the first and last characters inward and packs each
 * pair into three characters with encodePair; it can also hex-encode the result. decode undoes
 * these steps in reverse order: optional hex decoding, decodeTriplet on each three-character
 * group, restoring the original order, then XOR with the same running mask.
 */
package com.sytadex.top.hsj.util;

import android.text.TextUtils;

public class StringCodec {

    private static String toHex(String arg) {
        // Each byte becomes two upper-case hex digits: 'A' (0x41) gives "41".
        char[] baseHex = "0123456789ABCDEF".toCharArray();
        StringBuilder builder = new StringBuilder("");

        // Uses the platform default charset, while hexToString decodes with UTF-8.
        byte[] bs = arg.getBytes();
        int bit;

        for (int i = 0; i < bs.length; ++i) {
            bit = (bs[i] & 0x0F0) >> 4;
            // 向右移4位

            builder.append(baseHex[bit]);
            bit = bs[i] & 0x0F;
            builder.append(baseHex[bit]);
        }

        return builder.toString();
    }

    // 将两个字符编码为三个可打印字符
    private static String encodePair(char n1, char n2) {
        // 13 bits are split across three characters: n1 gives 5 bits, n2's top 2 bits join n1's
        // low 3 in the middle character, and n2's low 6 bits fill the last. For 'A' (65) and 'B'
        // (66): b1=8, b2=1, b3=1, b4=2, giving ":2*".
        Integer b1 = n1 / 8;
        Integer b2 = n1 % 8;
        Integer b3 = n2 / 64;
        Integer b4 = n2 % 64;
        // For inputs below 256, the three characters fall in 50-81, 45-76 and 40-103, all
        // printable ASCII.
        String c1 = "" + (char) (b1 + '2');
        String c2 = c1 + (char) (b2 * 4 + b3 + '-');
        String c3 = c2 + (char) (b4 + '(');
        return c3;
    }

    // 将三个字符还原为两个字符，不足三位时补齐
    private static String decodeTriplet(String argStr) {
        // Missing characters are padded with the offset characters, which decode to zero values;
        // decode itself always passes three characters.
        int l = argStr.length();

        switch (l) {
            case 0:
                argStr += "" + '2' + '-' + '(';
                break;
            case 1:
                argStr += "" + '-' + '(';
                break;
            case 2:
                argStr += '(';
        }

        char p1 = argStr.charAt(0);
        char p2 = argStr.charAt(1);
        char p3 = argStr.charAt(2);
        // Reverses encodePair: ":2*" gives t1=5, t2=1, t3=1, so d1=(58-50)*8+1=65 'A' and
        // d2=1*64+2=66 'B'.
        int t1 = p2 - '-';
        int t2 = t1 / 4;
        int t3 = t1 % 4;
        char d1 = (char) ((p1 - '2') * 8 + t2);
        char d2 = (char) (t3 * 64 + (p3 - '('));
        return "" + d1 + d2;
    }

    public static String encode(String argStr, Boolean isHex) {
        char[] argArray = argStr.toCharArray();
        // decode starts from the same mask of 28, and both sides must update it identically.
        int mask = 28;
        String step1Out = "";

        for (char arg : argArray) { // 依序对每个字符与mask异或，再由原字符更新mask
            int out = arg ^ mask;
            step1Out += (char) out;
            // The mask advances by the original character, which decode recovers before updating:
            // 'A' gives 65^28=93 and the next mask (65+28)%256=93.
            mask = (arg + mask) % 256;
        }

        // Even length is needed so that every character has a partner in the pairing step.
        step1Out = (step1Out.length() % 2 == 0) ? step1Out : step1Out + (char) mask; // 长度为奇数时结尾补一位

        int n = step1Out.length();
        int outLen = n / 2;
        String outStr = "";

        // Pairs run from the outside in: "abcd" is packed as (a,d) then (b,c).
        for (int i = 0; i <= outLen - 1; ++i) { // 头尾成对取字符，交给encodePair()编码
            char c1 = step1Out.charAt(i);
            char c2 = step1Out.charAt(n - i - 1);
            outStr += encodePair(c1, c2);
        }

        return isHex ? toHex(outStr) : outStr;
    }


    private static String trimTrailingZeros(String argStr) {
        Integer l = argStr.length();

        // Only '0' characters are removed; a string made only of zeros becomes empty.
        while (l - 1 >= 0 && argStr.charAt(l - 1) == '0') { // 去除结尾的0
            --l;
        }

        return argStr.substring(0, l);
    }

    private static String hexToString(String hex) {
        // An odd trailing hex digit is ignored, and a pair that fails to parse leaves that byte as
        // 0.
        byte[] bs = new byte[hex.length() / 2];
        for (int i = 0; i < bs.length; i++) {
            try {
                bs[i] = (byte) (0xff & Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            hex = new String(bs, "utf-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return hex;
    }

    public static String decode(String argStrHex, boolean isStringNeedTransfer) {
        String argStr = argStrHex;
        // With isStringNeedTransfer the input is read as hex text of UTF-8 bytes, matching
        // encode's isHex output.
        if (isStringNeedTransfer) argStr = hexToString(argStr);
        if (TextUtils.isEmpty(argStr)) return "";

        if (argStr.substring(0, 2) == "11") {
            return argStr.substring(2, 255);
        } else {
            String step1Out = "";
            // Only whole groups of three are decoded; one or two leftover characters are ignored.
            int l1 = argStr.length() / 3;

            for (Integer i = 0; i <= l1 - 1; ++i) {
                step1Out += decodeTriplet(argStr.substring(i * 3, i * 3 + 3));
            }

            Integer l2 = step1Out.length();

            String firstPart = "";
            String secondPart = "";

            // After decoding, "abcd" comes back as "adbc": even positions give the front half
            // "ab", odd positions give the back half "dc".
            for (Integer i = 0; i <= l2 / 2 - 1; ++i) { // 头部取偶数位，尾部取奇数位
                firstPart += step1Out.charAt(i * 2);
                secondPart += step1Out.charAt(i * 2 + 1);
            }

            // Appending the back half in reverse ("cd") restores "abcd".
            for (Integer i = secondPart.length(); i - 1 >= 0; --i) { // 尾部倒序追加至头部
                firstPart += secondPart.charAt(i - 1);
            }

            String secondStepOut = "";
            int mask = 28;


            for (Integer i = 0; i <= firstPart.length() - 1; ++i) { // 按序每个字符取出与掩码异或，再由结果求下一个掩码
                int arg = firstPart.charAt(i);
                int r = arg ^ mask;
                secondStepOut += (char) r;
                // The mask advances by the recovered character r, matching encode's use of the
                // original character.
                mask = (r + mask) % 256;
            }

            return trimTrailingZeros(secondStepOut);
        }
    }
}
