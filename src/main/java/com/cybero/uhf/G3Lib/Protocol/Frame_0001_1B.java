package com.cybero.uhf.G3Lib.Protocol;

/**
 * Builds an empty-payload request under group 0001, message 0x1B, and reports the first reply byte
 * as a signed decimal, so 0xFE gives "-2".
 */
public class Frame_0001_1B extends BaseFrame
{
	public Frame_0001_1B()
	{
		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x1B;
			_Data_Len = 0;
		} catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_1B(),Error！" + ex.getMessage());
		}
	}

	@Override
	public String GetReturnData()
	{
		return Byte.toString(_Data[0]);
	}
}
