/*
 * Prints the tag, a full-width colon and the message to standard output, swallowing any exception.
 */
package com.cybero.uhf.G3Lib.Helper;

/**
 * 调试日志，输出到控制台，自身不抛异常
 */
public class MyLog {

	public static void P(String msg) {
		P("Debug", msg);
	}

	public static void P(String tag, String msg) {
		try {
			System.out.println(tag + "：" + msg);
		} catch (Exception ex) {
		}
	}
}
