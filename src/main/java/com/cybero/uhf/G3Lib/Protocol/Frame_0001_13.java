/*
 * Splits a "-"-separated text into pieces, hex-decodes each one with Helper_String, and
 * concatenates the results into the request. The reply's first byte is mapped to a "code|text"
 * string.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/// <summary>
/// 写 MAC 参数（以“-”分隔的十六进制字节）
/// </summary>
public class Frame_0001_13 extends BaseFrame {
	
	
	public Frame_0001_13()
	{

	}
	
	/// <summary>
	/// Constructor
	/// </summary>
	public Frame_0001_13(String param)
	{
		try{
			this._CW = new ControlWord();
			this._CW._CW_8_11="0001";
			this._CW._CW_MID=19;
			ArrayList<Byte> listData = new ArrayList<Byte>();
			// String.split drops trailing empty pieces, so "0A-1B-" yields two pieces. The pieces'
			// bytes are appended in input order.
			String[] strParam = param.split("-");			
			for (String item : strParam)
			{
				listData.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(item)));		
			}	
			this._Data = Helper_String.ArraylisttoBytes(listData);
			this._Data_Len = this._Data.length;
		}
		catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_13(),Error！" + ex.getMessage());
		}
	}	
	    
	public static HashMap<Byte,String> DIC_RESPONSE_CODE = new HashMap<Byte,String>();
	static {
		DIC_RESPONSE_CODE.put((byte)(0),"0|OK");
		DIC_RESPONSE_CODE.put((byte)(1),"1|MAC parameter error"); 
	}
    
	/*
	 *  当前命令返回码；	
		0 ：OK；	
		1 ：MAC 参数错误。	
	 */
	@Override
	public String GetReturnData()
	{
		// The first reply byte is looked up as a Byte key, and codes other than 0 or 1 yield null.
		return DIC_RESPONSE_CODE.get(this._Data[0]);
	}
	
}
