/*
 * Builds the group 0101, message 0x01 command frame, carrying mode then time as data. Errors are
 * rethrown tagged with the class name.
 */
package com.cybero.uhf.G3Lib.Protocol;

public class Frame_0101_01 extends BaseFrame {

	public Frame_0101_01()
	{
	}

	/**
	 * Payload: the bytes in argument order.
	 */
	public Frame_0101_01(byte mode, byte time)
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11="0101";
			this._CW._CW_MID=0x01;
			this._Data = new byte[] { mode, time };
			this._Data_Len=this._Data.length;
		}
		catch(RuntimeException ex)
		{
			throw new RuntimeException("Frame_0101_01(),Error！"+ex.getMessage());
		}
	}
}
