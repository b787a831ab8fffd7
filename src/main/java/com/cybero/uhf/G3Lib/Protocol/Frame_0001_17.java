/*
 * Builds a one-byte request under group 0001, message 0x17, and maps the first reply byte to a
 * code-and-text pair through a shared static table.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_17 extends BaseFrame
{
	/**
	 * Keyed by the raw reply byte; any byte other than 0x00 and 0x01 has no entry, so the lookup
	 * returns null.
	 */
	public static HashMap<Byte, String>	DIC_RESPONSE_CODE	= new HashMap<Byte, String>();

	public Frame_0001_17()
	{
	}

	static
	{
		DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
		DIC_RESPONSE_CODE.put((byte) 0x01, "1|Error");
	}

	/**
	 * @param option
	 *            单字节参数值
	 */
	public Frame_0001_17(String option)
	{
		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x17;

			ArrayList<Byte> listData = new ArrayList<Byte>();
			// Byte.parseByte accepts only -128 to 127, so "200" throws and is rethrown with the
			// class prefix.
			listData.add(Byte.parseByte(option));

			_Data = Helper_String.ArraylisttoBytes(listData);
			_Data_Len = _Data.length;

		} catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_17(),Error！" + ex.getMessage());
		}
	}

	@Override
	public String GetReturnData()
	{
		return DIC_RESPONSE_CODE.get(_Data[0]);
	}
}
