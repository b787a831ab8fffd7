/*
 * Builds the data-less group 0101, message 0x02 command frame, rethrowing any construction error
 * with the class name.
 */
package com.cybero.uhf.G3Lib.Protocol;

public class Frame_0101_02 extends BaseFrame {

	public Frame_0101_02()
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11="0101";
			this._CW._CW_MID=0x02;
			this._Data_Len=0;
		}
		catch(RuntimeException ex)
		{
			throw new RuntimeException("Frame_0101_02(),Error！"+ex.getMessage());
		}
	}
}
