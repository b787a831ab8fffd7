/*
 * Requests the channel list under group 0010, message 0x06, with no payload. The reply is
 * formatted as its first byte, then '|', then every byte from index 3 on as comma-separated signed
 * values.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

public class Frame_0010_06 extends BaseFrame
{
	public Frame_0010_06()
	{
		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0010";
			_CW._CW_MID = 0x6;
			_Data_Len = 0;
		} catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0010_06(),Error！" + ex.getMessage());
		}
	}

	/**
	 * <返回值Data解析>Data[0]|信道1,...,信道n
	 */
	@Override
	public String GetReturnData()
	{
		String rt = _Data[0] + "|";
		Helper_String.GetU16ByBytes(_Data, 1); //频点个数，结果未使用
		// Starting at 3 skips the first byte and the two count bytes, so a reply of 02 00 02 05 09
		// gives "2|5,9".
		for (int i = 3; i < _Data.length; i++)
		{
			rt += Byte.toString(_Data[i]) + ",";
		}
		rt = Helper_String.trimEnd(rt, ',');
		return rt;
	}
}
