/*
 * Converts hex strings into byte arrays, two characters per byte, high nibble first.
 */
package com.sytadex.top.hsj.util;

/**
 * hex 字符串和 byte 数组转换
 *
 */
public class HexUtil {

	private HexUtil(){

	}
	/**
	 *  16进制转byte数组
	 *
	 * @param  hex 16进制字符串
	 * @return 返回字节数组
	 */
	public static byte[] hexToBytes(String hex) {

		if (hex == null)
			return null;

		// Odd-length input gets an extra byte with "0" appended as its low nibble: "abc" becomes
		// "abc0" and decodes to 0xAB, 0xC0.
		int len = (hex.length() + 1) / 2;
		byte[] buffer = new byte[len];
		if ((hex.length() & 0x1) == 0x1) {
			hex += "0";
		}

		for (int i = 0; i < buffer.length; i++) {
			buffer[i] = (byte) ((hexCharToByte(hex.charAt(i * 2)) << 4) | hexCharToByte(hex.charAt(i * 2 + 1)));
		}

		return buffer;
	}

	/**
	 * 字符转字节
	 */
	public static byte hexCharToByte(char ch) {

		if ((ch <= 'f') && (ch >= 'a'))
			return (byte) ((ch - 'a') + 10);

		if ((ch <= 'F') && (ch >= 'A'))
			return (byte) ((ch - 'A') + 10);

		if ((ch <= '9') && (ch >= '0'))
			return (byte) (ch - '0');

		// Characters outside 0-9, a-f and A-F map to 0.
		return 0;
	}

}
