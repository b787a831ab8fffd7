/*
 * Converts between bytes and hex text, between byte arrays and Byte lists, and between U16 values
 * and byte pairs. It also pads or trims strings by a single character. Every integer helper except
 * IntToBytes delegates to Helper_Protocol and so works high byte first.
 */
package com.cybero.uhf.G3Lib.Helper;

import java.util.ArrayList;

/**
 * 字符串与字节转换，十六进制为大写、每字节两位、无分隔
 */
public class Helper_String {

	public static String PrintHexString(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte item : b) {
			sb.append(PrintHexString(item));
		}
		return sb.toString();
	}

	public static String PrintHexString(byte b) {
		// Masking first makes -1 print as "FF" rather than eight digits.
		return String.format("%02X", b & 0xFF);
	}

	public static String ByteToString(byte[] b) {
		return PrintHexString(b);
	}

	public static String ByteToString(byte b) {
		return PrintHexString(b);
	}

	/**
	 * 十六进制字符串转字节，大小写均可，可带 0x/0X 前缀
	 */
	public static byte[] hexStringToBytes(String hex) {
		if (hex.startsWith("0x") || hex.startsWith("0X")) {
			hex = hex.substring(2);
		}
		// Integer division drops an odd trailing digit, so "ABC" gives the single byte 0xAB. A
		// non-hex pair makes Integer.parseInt throw NumberFormatException.
		byte[] rt = new byte[hex.length() / 2];
		for (int i = 0; i < rt.length; i++) {
			rt[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return rt;
	}

	public static ArrayList<Byte> BytesToArraylist(byte[] b) {
		ArrayList<Byte> rt = new ArrayList<Byte>();
		for (byte item : b) {
			rt.add(item);
		}
		return rt;
	}

	public static byte[] ArraylisttoBytes(ArrayList<Byte> list) {
		byte[] rt = new byte[list.size()];
		for (int i = 0; i < rt.length; i++) {
			rt[i] = list.get(i);
		}
		return rt;
	}

	/**
	 * U16 转两字节，低字节在前
	 */
	public static byte[] IntToBytes(int value) {
		// 0x1234 gives {0x34, 0x12}, the opposite order to GetReverseU16.
		return new byte[] { (byte) value, (byte) (value >> 8) };
	}

	/**
	 * 原地倒序
	 */
	public static byte[] ArrayReverse(byte[] b) {
		// Swaps from both ends toward the middle and returns the same array, so the caller's data
		// changes. An odd length leaves the middle byte in place.
		for (int i = 0; i < b.length / 2; i++) {
			byte temp = b[i];
			b[i] = b[b.length - 1 - i];
			b[b.length - 1 - i] = temp;
		}
		return b;
	}

	public static int ByteArrayToInt(byte[] b) {
		return Helper_Protocol.ReverseU32BytesToInt(b, 0);
	}

	public static int ByteArrayToInt1(byte[] b) {
		return Helper_Protocol.U16BytesToInt(b, 0);
	}

	public static byte[] GetReverseU16(short value) {
		return Helper_Protocol.ReverseIntToU16Bytes(value);
	}

	public static byte[] GetReverseU16(String value) {
		// Parses decimal after trimming, so "65535" wraps to short -1 and gives {0xFF, 0xFF}.
		// Non-numeric text throws.
		return GetReverseU16((short) Integer.parseInt(value.trim()));
	}

	public static short GetU16ByBytes(byte[] data, int startIndex) {
		// The short cast makes values from 0x8000 up negative.
		return (short) Helper_Protocol.U16BytesToInt(data, startIndex);
	}

	public static int GetU32ByBytes(byte[] data, int startIndex) {
		return Helper_Protocol.ReverseU32BytesToInt(data, startIndex);
	}

	public static short bytesToShort(byte[] data, int startIndex) {
		return GetU16ByBytes(data, startIndex);
	}

	public static String PadLeft(String s, int len, char c) {
		StringBuilder sb = new StringBuilder();
		// A string already len or longer comes back unchanged; PadLeft("7", 3, '0') gives "007".
		for (int i = s.length(); i < len; i++) {
			sb.append(c);
		}
		return sb.append(s).toString();
	}

	public static String PadRight(String s, int len, char c) {
		StringBuilder sb = new StringBuilder(s);
		while (sb.length() < len) {
			sb.append(c);
		}
		return sb.toString();
	}

	public static boolean isNullOrEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static String trimEnd(String s, char c) {
		int end = s.length();
		// A string made only of c trims to empty.
		while (end > 0 && s.charAt(end - 1) == c) {
			end--;
		}
		return s.substring(0, end);
	}

	public static String trimStart(String s, char c) {
		int start = 0;
		while (start < s.length() && s.charAt(start) == c) {
			start++;
		}
		return s.substring(start);
	}
}
