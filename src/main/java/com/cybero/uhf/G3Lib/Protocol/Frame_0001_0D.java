/*
 * Packs "a|b|c" into three request bytes and maps the reply's first byte to a "code|text" string.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/// <summary>
/// 写 Wiegand 数据
/// </summary>
public class Frame_0001_0D extends BaseFrame {
	
	
	public Frame_0001_0D()
	{

	}
	
	/// <summary>
	/// Constructor
	/// </summary>
	public Frame_0001_0D(String param)
	{
		try{
			this._CW = new ControlWord();
			this._CW._CW_8_11="0001";
			this._CW._CW_MID=13;
			ArrayList<Byte> listData = new ArrayList<Byte>();
			String[] arrParam = param.split("[|]",-1);
			// Any field count other than three leaves the payload empty, so no exception is raised
			// for "1|2". A field outside -128..127 throws from parseByte, and the catch rethrows
			// it with the class name.
			if(arrParam.length==3)
			{
				listData.add(Byte.parseByte(arrParam[0]));
				listData.add(Byte.parseByte(arrParam[1]));
				listData.add(Byte.parseByte(arrParam[2]));
			}
        
			this._Data=Helper_String.ArraylisttoBytes(listData);
			this._Data_Len=this._Data.length;
		}
		catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_0D(),Error！" + ex.getMessage());
		}
	}
    
	    
	/**
	 * The keys are Byte, so the boxed _Data[0] in GetReturnData matches them directly, and any
	 * code other than 0..3 returns null.
	 */
	public static HashMap<Byte,String> DIC_RESPONSE_CODE = new HashMap<Byte,String>(); 
	static {
		DIC_RESPONSE_CODE.put((byte)(0),"0|OK");
		DIC_RESPONSE_CODE.put((byte)(1),"1|hardware of reader does not support Wiegand access"); 
		DIC_RESPONSE_CODE.put((byte)(2),"2|The Wiegand communication format does not support in the reader"); 
		DIC_RESPONSE_CODE.put((byte)(3),"3|The data content does not support in the reader"); 
	} 
    
	/*
	 *  当前命令返回码；	
		0 ：OK；	
		1 ：硬件不支持；
		2 ：Wiegand 通信格式不支持；
		3 ：数据内容不支持。
	 */
	@Override    
	public String GetReturnData()
	{
		return DIC_RESPONSE_CODE.get(this._Data[0]);
	}
}
