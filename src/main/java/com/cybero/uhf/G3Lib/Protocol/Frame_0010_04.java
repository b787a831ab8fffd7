/*
 * Requests a one-byte setting under group 0010, message 0x04, with no payload, and reports the
 * reply byte as an unsigned number.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.MyLog;

public class Frame_0010_04 extends BaseFrame
{
	public Frame_0010_04()
	{
		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0010";
			_CW._CW_MID = 0x4;
			_Data_Len = 0;
		} catch (Exception ex)
		{
			MyLog.P("Debug", "Frame_0001_04(),Error！" + ex.getMessage());
		}
	}

	public Frame_0010_04(byte[] data)
	{
		super(data);
	}

	@Override
	public String GetReturnData()
	{
		// Masking with 0xFF makes 0xC8 read as 200 rather than -56.
		return (_Data[0] & 0xFF) + "";
	}
}
