/*
 * Writes one int as four big-endian bytes and reads a four-byte big-endian int back from the reply
 * as decimal text. GetReverseS32 encodes through IntToBytes and ArrayReverse, and GetS32ByBytes
 * decodes through ByteArrayToInt.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;

public class Frame_0001_12 extends BaseFrame {
	
	public Frame_0001_12()
	{

	}
	
	/// <summary>
	/// Constructor
	/// </summary>
	public Frame_0001_12(int param)
	{
		try{			
			this._CW = new ControlWord();
			this._CW._CW_8_11="0001";
			this._CW._CW_MID=18;
			ArrayList<Byte>listData = new ArrayList<Byte>();
			// Example: 1000 becomes {0,0,0x03,0xE8}. Any int is accepted, and negative values are
			// written as their two's-complement bytes.
			listData.addAll(Helper_String.BytesToArraylist(GetReverseS32(param)));			
			this._Data=Helper_String.ArraylisttoBytes(listData);
			this._Data_Len=this._Data.length;
		}
        
		catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_12(),Error！"+ex.getMessage());
		}


	}
	

	@Override    
	public String GetReturnData()
	{
		String rt = "";
		// Only the first four reply bytes are read, and any extra bytes are ignored.
		rt +=GetS32ByBytes(_Data, 0);		
		return rt;
	}

	public static int GetS32ByBytes(byte[] data, int startIndex)
	{
		int rt =  Integer.MAX_VALUE;
		try
		{
			byte[] tempByte = new byte[4];			
			// A reply shorter than startIndex+4 makes the copy fail, and the failure is rethrown
			// with a fixed message.
			System.arraycopy(data, startIndex, tempByte, 0, 4);
			rt=ByteArrayToInt(tempByte);
		
			return rt;
		}
		catch(Exception e)
		{  
			throw new RuntimeException("网络字节序转换成Int32异常！");
		}	

	}
	
	public static int ByteArrayToInt(byte[] b) 

	{

		return b[3] & 0xFF | 
		(b[2] & 0xFF) << 8 | 
		(b[1] & 0xFF) << 16 | 
		((b[0] & 0xFF) << 24); 

	}
	public static byte[] GetReverseS32(int data)
	{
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
		// The byte cast keeps only the low 8 bits, so the sign-extending shift does not change the
		// top byte.
		src[3] = (byte) ((value & 0xFF000000) >> 24); 
		return src; 
	}
	
	public static byte[] ArrayReverse(byte[] Array)
	{
		byte[] new_array = new byte[Array.length];
		for (int i = 0; i < Array.length; i++)
		{
			// Element i takes element length-1-i, turning the low-byte-first order into
			// high-byte-first.
			new_array[i] = Array[Array.length - i - 1];
		}
		return new_array;
	}
}
