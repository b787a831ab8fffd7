/*
 * Sends an empty request and prints the reply's first three bytes joined by "|".
 */
package com.cybero.uhf.G3Lib.Protocol;

public class Frame_0001_0E extends BaseFrame {
	
	public Frame_0001_0E()
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11="0001";
			this._CW._CW_MID=14;
		    this._Data_Len=0;
		    
		}
		catch(RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_0E(),Error！"+ex.getMessage());
		}
	}
	
    
	/*
	 * 返回参数:	
		三个字节型值，以“|”分隔。
	 */
	@Override
	public String GetReturnData()
	{
		String rt = "";
		// An empty reply gives "". A reply with one or two bytes throws on the missing index.
		if (_Data.length > 0)
		{
			rt += this._Data[0] + "|" + this._Data[1] + "|" + this._Data[2];
		}
		return rt;
		
	}
}
