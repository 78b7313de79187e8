/*
 * Adds, subtracts and multiplies money amounts through BigDecimal and rounds each result to two
 * decimal places, half up.
 */
package com.sytadex.top.hsj.util;

import java.math.BigDecimal;

//金额计算
public class MoneyCalc {
	//加
	public static synchronized double add2(double a1, double a2) {
		// Building from String.valueOf uses the double's shortest decimal text, so 0.1 + 0.2 gives
		// 0.3 and not 0.30000000000000004.
		BigDecimal bg1 = new BigDecimal(String.valueOf(a1));
		BigDecimal bg2 = new BigDecimal(String.valueOf(a2));
		return bg1.add(bg2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	//减
	public static synchronized double subtract2(double a1, double a2){
		BigDecimal bg1 = new BigDecimal(String.valueOf(a1));
		BigDecimal bg2 = new BigDecimal(String.valueOf(a2));
		return bg1.subtract(bg2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	//乘
	public static synchronized double multiply2(String a1,String a2){
		BigDecimal bg1 = new BigDecimal(a1);
		BigDecimal bg2 = new BigDecimal(a2);
		return bg1.multiply(bg2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

}
