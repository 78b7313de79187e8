/*
 * Parses text to a double and returns 0 when parsing fails or the input is null, so bad input and
 * "0" look the same.
 */
package com.sytadex.top.hsj.util;

public class NumberParser {

    //字符转成double
    public static double parseDoubleOrZero(String str) {
        double amount = 0;
        try {
            amount = Double.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amount;
    }
}
