/*
 * Builds an empty-payload request under group 0001, message 0x18, and reports the first reply byte
 * as a signed decimal, so 0xFE gives "-2".
 */
package com.cybero.uhf.G3Lib.Protocol;

public class Frame_0001_18 extends BaseFrame
{
	public Frame_0001_18()
	{
		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x18;
			_Data_Len = 0;
		} catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_18(),Error！" + ex.getMessage());
		}

	}

	@Override
	public String GetReturnData()
	{
		return Byte.toString(_Data[0]);
	}
}
