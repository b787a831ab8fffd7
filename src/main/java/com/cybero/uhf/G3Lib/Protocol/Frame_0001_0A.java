/*
 * Sends an empty request and turns the reply's byte pairs into "key,value&key,value" text.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

public class Frame_0001_0A extends BaseFrame {
	
	public Frame_0001_0A()
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11="0001";
			this._CW._CW_MID=10;
		    this._Data_Len=0;
		    
		}
		catch(RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_0A(),Error！"+ex.getMessage());
		}
	}
	
    
	/*
	 * 返回参数:	
	   数组结构，第一个表示键值，第二个表示设置的值，多个参数以“&”分隔。
	   比如：11,10&12,11&13,1
	 */
	@Override
	public String GetReturnData()
	{
		String rt = "";
		if (_Data.length > 0)
		{
			int copyIndex = 0;
			// Each pass consumes two bytes, a key and then a value. For example, 11,10,12,11
			// becomes "11,10&12,11&", and the trailing "&" is then trimmed. The bytes print as
			// signed values.
			while (copyIndex < _Data.length)
			{
				rt += _Data[copyIndex++] + ",";
				rt += _Data[copyIndex++] + "&";
			}
			rt = Helper_String.trimEnd(rt, '&');
		}
		return rt;
	
	}
}
