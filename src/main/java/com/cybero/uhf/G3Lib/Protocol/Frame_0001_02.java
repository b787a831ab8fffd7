/*
 * Builds the set-baud-rate request, MID 2, carrying one code byte, and maps the one-byte reply to
 * text.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 设置串口波特率
 * 
 *
 */
public class Frame_0001_02 extends BaseFrame {
	public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

	static {
		DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
		DIC_RESPONSE_CODE.put((byte) 0x01, "1|Failure,This baud rate is not supported");
	}

	public Frame_0001_02() {
	}

	/**
	 * param is parsed as decimal by Byte.parseByte (-128..127). Other text throws, rewrapped with
	 * the class name.
	 */
	public Frame_0001_02(String param) {
		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 2;
			ArrayList<Byte> listData = new ArrayList<Byte>();
			listData.add(Byte.parseByte(param));
			_Data = Helper_String.ArraylisttoBytes(listData);
			_Data_Len = _Data.length;
		} catch (RuntimeException ex) {
			throw new RuntimeException("Frame_0001_02(),Error！" + ex.getMessage());
		}

	}

	/**
	 * An unknown reply code yields null.
	 */
	@Override
	public String GetReturnData() {
		return DIC_RESPONSE_CODE.get(_Data[0]);
	}
}
