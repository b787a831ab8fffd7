/*
 * Sends a request with no payload and leaves reply decoding to BaseFrame.
 */
package com.cybero.uhf.G3Lib.Protocol;

public class Frame_0001_0F extends BaseFrame {
	
	public Frame_0001_0F()
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11="0001";
			this._CW._CW_MID=15;
		    this._Data_Len=0;
		    
		}
		catch(RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_0F(),Error！"+ex.getMessage());
		}
	}
	
    
	@Override
	public String GetReturnData()
	{
		return super.GetReturnData();
		
	}
}
