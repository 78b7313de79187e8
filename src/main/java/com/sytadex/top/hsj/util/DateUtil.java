/*
 * Date helpers built on SimpleDateFormat and String.format that produce or read strings in
 * yyyy-MM-dd and yyyy-MM-dd HH:mm:ss form, using the device's default time zone.
 */
package com.sytadex.top.hsj.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String todayDate(){
        // %tF is the ISO date conversion, giving the same yyyy-MM-dd pattern that isBeforeToday
        // parses.
        return String.format("%tF",new Date());
    }

    /**
     * 获取当前时间
     * @return "2016-08-05 14:30:40"格式
     */
    public static String nowDateTime(){
        long currentTimeMillis = System.currentTimeMillis();
        // A new formatter is created on each call because SimpleDateFormat instances are not
        // thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(currentTimeMillis));
    }

    /**
     * 格式化:20160101为2016-01-01
     * @param d date为传入的数据。字符型
     */
    public static String formatCompactDate(String d) {
        SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        String str = null;
        // If parsing fails, the message is printed and null is returned.
        try {
            date = format1.parse(d);
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
            str = format2.format(date);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return str;
    }

    /**
     * 判断日期是否在当前时间之前
     * @param s  "2016-08-01"字符
     * @return  true在当前时间之前(含同一天), false在当前时间之后
     */
    public static boolean isBeforeToday(String s) {
        //判断日期时间是否在当前时间之前
        Date today = new Date();
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format1.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The parsed date is midnight at the start of that day, so any later moment today counts
        // as after it. That is why the same day yields true.
        return today.after(date);
    }
}
