/*
 * Reads the first two bytes of an array as a signed big-endian short.
 */
package com.cybero.uhf.G3Lib.Helper;

/**
 * 字节转换
 */
public class Helper_Byte {

	/**
	 * 两字节转 short，高字节在前
	 */
	public static short byte2Short(byte[] b) {
		return (short) Helper_Protocol.U16BytesToInt(b, 0);
	}
}
