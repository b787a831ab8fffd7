/*
 * Encodes a "seconds.value" string as two four-byte big-endian integers for the request, and maps
 * the reply's first byte to a "code|text" string. GetReverseS32 builds each field by writing the
 * int low byte first with IntToBytes, then reversing the order with ArrayReverse.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/// <summary>
/// 设置 RTC 的时间
/// </summary>
public class Frame_0001_10 extends BaseFrame {
	
	
	public Frame_0001_10()
	{

	}
	
	/// <summary>
	/// Constructor
	/// </summary>
	public Frame_0001_10(String param)
	{
		try{			
			this._CW = new ControlWord();
			this._CW._CW_8_11="0001";
			this._CW._CW_MID=16;
			ArrayList<Byte>listData = new ArrayList<Byte>();
			// "[.]" matches a literal dot, whereas a bare "." regex would match every character.
			// Any input that does not split into exactly two parts leaves the payload empty.
			String[] arrParam = param.split("[.]",-1);
			if(arrParam.length==2)
			{
				listData.addAll(Helper_String.BytesToArraylist(GetReverseS32(Integer.parseInt(arrParam[0]))));//第一个参数是秒
				// The second part is scaled by 1000 before encoding, so "10.5" writes 10 and 5000.
				// Values above 2147483 overflow the int and wrap.
				listData.addAll(Helper_String.BytesToArraylist(GetReverseS32(Integer.parseInt(arrParam[1])*1000)));//第二个参数乘以1000后写入
			}
			this._Data=Helper_String.ArraylisttoBytes(listData);
			this._Data_Len=this._Data.length;
		}
        
		catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_10(),Error！"+ex.getMessage());
		}


	}
	
	
    public static HashMap<Byte,String> DIC_RESPONSE_CODE = new HashMap<Byte,String>(); 
    static {
    	DIC_RESPONSE_CODE.put((byte)(0),"0|OK");
    	DIC_RESPONSE_CODE.put((byte)(1),"1|RTC error"); 
    }
    
	public static byte[]GetReverseS32(int data)
	{
		// Example: 258 becomes {0x02,0x01,0,0} in IntToBytes, and the reversal gives
		// {0,0,0x01,0x02}.
		byte[] rt = IntToBytes(data);
		rt=ArrayReverse(rt);
		return rt;
	}
    
	public static byte[] IntToBytes(int value) 
	{ 
		byte[] src = new byte[4];  
		src[0] = (byte) (value & 0xFF);           
		src[1] = (byte) ((value & 0xFF00) >> 8);     
		src[2] = (byte) ((value & 0xFF0000) >> 16);   
		// The arithmetic shift carries sign bits into the upper bits, but the byte cast keeps only
		// the low 8 bits, so the result is unaffected.
		src[3] = (byte) ((value & 0xFF000000) >> 24); 
		return src; 
	}
	
	public static byte[] ArrayReverse(byte[] Array)
	{
		byte[] new_array = new byte[Array.length];
		for (int i = 0; i < Array.length; i++)
		{
			new_array[i] = Array[Array.length - i - 1];
		}
		return new_array;
	}
	
	/*
	 *  当前命令返回码：
        0 ：OK；
        1 ：RTC 错误。
	 */
	
	@Override    
	public String GetReturnData()
	{
		return DIC_RESPONSE_CODE.get(this._Data[0]);
	}
}
