/*
 * Parses a String into an int, returning 0 for empty input and for any failure.
 */
package com.sytadex.top.hsj.util;

import android.text.TextUtils;

public class SafeParser {
    public static int parseInt(Object num){
        int result = 0;
        try {
            // The argument is cast to String, so a non-String argument throws ClassCastException,
            // which is caught and gives 0, as do "12a" and values outside the int range.
            if (TextUtils.isEmpty((String) num)){
                result =  0;
            }else{
                result =  Integer.valueOf((String) num);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
