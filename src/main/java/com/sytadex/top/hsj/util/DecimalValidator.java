/*
 * Regex checks on Strings; String.matches requires the whole input to match, not just a substring.
 */
package com.sytadex.top.hsj.util;

public class DecimalValidator {

    //http(s)://主机[:端口][/路径]
    public static boolean isValidUrl(String url) {
        // A port must be digits after a colon, and the path cannot contain whitespace.
        return url.matches("https?://[\\w.-]+(:\\d+)?(/\\S*)?");
    }

    //数字, 小数最多2位
    public static boolean isValidAmount(String amount) {
        return amount.matches("\\d+(\\.\\d{1,2})?");
    }
}
