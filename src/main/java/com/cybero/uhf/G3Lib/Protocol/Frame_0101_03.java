/*
 * Builds the group 0101, message 0x03 command frame with four data bytes: model, antenna count,
 * antenna index and power. Errors are rethrown with the class name.
 */
package com.cybero.uhf.G3Lib.Protocol;

public class Frame_0101_03 extends BaseFrame {

	public Frame_0101_03()
	{
	}

	/**
	 * Payload: the bytes in argument order.
	 */
	public Frame_0101_03(byte model, byte antNum, byte antIndex, byte power)
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11="0101";
			this._CW._CW_MID=0x03;
			this._Data = new byte[] { model, antNum, antIndex, power };
			this._Data_Len=this._Data.length;
		}
		catch(RuntimeException ex)
		{
			throw new RuntimeException("Frame_0101_03(),Error！"+ex.getMessage());
		}
	}
}
