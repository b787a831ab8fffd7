/*
 * Builds the group 0101, message 0x06 command frame, carrying len then ant as data. Errors are
 * rethrown tagged with the class name.
 */
package com.cybero.uhf.G3Lib.Protocol;

public class Frame_0101_06 extends BaseFrame {

	public Frame_0101_06()
	{
	}

	/**
	 * Payload: the bytes in argument order.
	 */
	public Frame_0101_06(byte len, byte ant)
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11="0101";
			this._CW._CW_MID=0x06;
			this._Data = new byte[] { len, ant };
			this._Data_Len=this._Data.length;
		}
		catch(RuntimeException ex)
		{
			throw new RuntimeException("Frame_0101_06(),Error！"+ex.getMessage());
		}
	}
}
