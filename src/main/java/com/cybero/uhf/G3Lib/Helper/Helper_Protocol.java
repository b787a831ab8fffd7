/*
 * Packs and unpacks 16- and 32-bit values high byte first, and computes the CRC16 used on frames.
 * The CRC's two bytes come from the same U16 packer.
 */
package com.cybero.uhf.G3Lib.Helper;

/**
 * 协议辅助方法，U16/U32 均为网络字节序（高字节在前）
 */
public class Helper_Protocol {

	/**
	 * CRC16，多项式 0x8005，初值 0，不反转，高字节在前
	 */
	public static byte[] CRC16_8005(byte[] data, int len) {
		int crc = 0;
		for (int i = 0; i < len; i++) {
			crc ^= (data[i] & 0xFF) << 8;
			for (int j = 0; j < 8; j++) {
				// Only bit 15 is tested, and the return cuts the result to its low 16 bits, so
				// bits shifted above bit 15 never matter.
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x8005 : crc << 1;
			}
		}
		return ReverseIntToU16Bytes(crc);
	}

	public static boolean EqualsByteArray(byte[] a, byte[] b) {
		return java.util.Arrays.equals(a, b);
	}

	/**
	 * 返回倒序后的新数组，参数不变
	 */
	public static byte[] Reverse(byte[] data) {
		byte[] rt = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			rt[i] = data[data.length - 1 - i];
		}
		return rt;
	}

	public static byte[] ReverseIntToU16Bytes(int value) {
		// High byte first despite the name: 0x1234 gives {0x12, 0x34}, and bits above 16 are
		// dropped.
		return new byte[] { (byte) (value >> 8), (byte) value };
	}

	public static byte[] ReverseLongToU32Bytes(long value) {
		return new byte[] { (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value };
	}

	public static int U16BytesToInt(byte[] data, int startIndex) {
		// Masking with 0xFF keeps negative bytes unsigned: {0xFF, 0x01} gives 65281.
		return (data[startIndex] & 0xFF) << 8 | (data[startIndex + 1] & 0xFF);
	}

	public static int ReverseU32BytesToInt(byte[] data, int startIndex) {
		return (data[startIndex] & 0xFF) << 24 | (data[startIndex + 1] & 0xFF) << 16
				| (data[startIndex + 2] & 0xFF) << 8 | (data[startIndex + 3] & 0xFF);
	}

	/**
	 * U16 的十六进制字符串，如 32 得 "0020"
	 */
	public static String GetHexStringByUInt16(int value) {
		return Helper_String.PrintHexString(ReverseIntToU16Bytes(value));
	}
}
