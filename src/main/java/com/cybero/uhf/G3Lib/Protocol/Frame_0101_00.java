/*
 * Builds the command frame with control-word group 0101 and message 0x00, whose data is the
 * antenna port then the frequency number. Construction errors are rethrown with the class name
 * prepended.
 */
package com.cybero.uhf.G3Lib.Protocol;

public class Frame_0101_00 extends BaseFrame {

	public Frame_0101_00()
	{
	}

	/**
	 * Payload: the bytes in argument order.
	 */
	public Frame_0101_00(byte antenna_Port, byte frequency_Number)
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11="0101";
			this._CW._CW_MID=0x00;
			this._Data = new byte[] { antenna_Port, frequency_Number };
			this._Data_Len=this._Data.length;
		}
		catch(RuntimeException ex)
		{
			throw new RuntimeException("Frame_0101_00(),Error！"+ex.getMessage());
		}
	}
}
