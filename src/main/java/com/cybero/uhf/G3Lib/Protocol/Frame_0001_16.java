/*
 * Builds an empty-payload request under control word group 0001, message 0x16, and formats a
 * two-byte reply.
 */
package com.cybero.uhf.G3Lib.Protocol;

public class Frame_0001_16 extends BaseFrame
{
	public Frame_0001_16()
	{
		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x16;
			_Data_Len = 0;
		} catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_16(),Error！" + ex.getMessage());
		}

	}

	@Override
	public String GetReturnData()
	{
		// Both bytes are read as signed values, so a reply of 0x05 0xFF gives "5|-1".
		return Byte.toString(_Data[0])+"|"+Byte.toString(_Data[1]);
	}
}
