/*
 * Builds the group 0101, message 0x04 command frame, carrying type then antenna count as data.
 * Errors are rethrown tagged with the class name.
 */
package com.cybero.uhf.G3Lib.Protocol;

public class Frame_0101_04 extends BaseFrame {

	public Frame_0101_04()
	{
	}

	/**
	 * Payload: the bytes in argument order.
	 */
	public Frame_0101_04(byte type, byte antNum)
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11="0101";
			this._CW._CW_MID=0x04;
			this._Data = new byte[] { type, antNum };
			this._Data_Len=this._Data.length;
		}
		catch(RuntimeException ex)
		{
			throw new RuntimeException("Frame_0101_04(),Error！"+ex.getMessage());
		}
	}
}
