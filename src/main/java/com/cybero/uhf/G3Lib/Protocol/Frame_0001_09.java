/*
 * Builds a request from "key,value&key,value" text, with each pair packed as two signed bytes, and
 * maps the reply's first byte to a "code|text" string. The no-argument constructor leaves every
 * field at its default.
 */
package com.cybero.uhf.G3Lib.Protocol;


import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0001_09 extends BaseFrame {
	
	
	public Frame_0001_09()
	{

	}
	
	/// <summary>
	/// Constructor
	/// </summary>
	public Frame_0001_09(String param)
	{
		try{
			 this._CW = new ControlWord();
			 this._CW._CW_8_11="0001";
			 this._CW._CW_MID=9;
			 // The buffer holds at most 128 pairs. Any exception is rethrown to the caller.
			 ByteBuffer listData = ByteBuffer.allocate(256);
			 // dataLen counts only the bytes actually written, so the trimmed copy below holds no
			 // unused buffer space.
			 int dataLen=0;
			 //设置参数，格式：键,值&键,值
			 String[] arrParam = param.split("&");
			 for (String item:arrParam ) 
			 {
				String[] arrItem = item.split(",");
				// A piece without exactly two comma-separated parts is skipped silently. For
				// example, "1,5&bad&2,9" yields {1,5,2,9}. Values outside -128..127 make parseByte
				// throw.
				if(arrItem.length==2)
				{
					listData.put(Byte.parseByte(arrItem[0]));
					listData.put(Byte.parseByte(arrItem[1]));
					dataLen=dataLen+2;
				}
			 }
			 this._Data=new byte[dataLen];
			 System.arraycopy(listData.array(), 0, this._Data, 0, this._Data.length);	
			 this._Data_Len=this._Data.length;
		}
		 catch (Exception ex)
		{
			 throw new RuntimeException("Frame_0001_09(),Error！" + ex.getMessage());
		}

	}
    
	    
    public static HashMap<Integer,String> DIC_RESPONSE_CODE = new HashMap<Integer,String>()
    {{ 
        put(0,"0|OK");
        put(1,"1|The port parameter is not supported in hardware of reader"); 
    }};	
    
	@Override
	public String GetReturnData()
	{
		// The byte widens to a signed int before the lookup, and any code other than 0 or 1
		// returns null.
		int index = _Data[0];
		return DIC_RESPONSE_CODE.get(index);
	}
}
