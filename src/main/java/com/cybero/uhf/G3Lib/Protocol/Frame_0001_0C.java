/*
 * Sends a one-byte request and decodes a variable-length reply whose byte string is sized by a U16
 * read from the reply itself.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;

public class Frame_0001_0C extends BaseFrame {
	
	public Frame_0001_0C()
	{
		
	}
	
	public Frame_0001_0C(String param)
	{
		try
		{			
		    this._CW = new ControlWord();
		    this._CW._CW_8_11="0001";
		    this._CW._CW_MID=12;
		    ArrayList<Byte> listData= new ArrayList<Byte>();
		    // The whole parameter must parse as one byte in -128..127, or the constructor throws.
		    listData.add(Byte.parseByte(param));
		    this._Data=Helper_String.ArraylisttoBytes(listData);
		    this._Data_Len=this._Data.length;
		    
		}
		catch(RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_0C(),Error！"+ex.getMessage());
		}
	}
	
    
	/*	返回参数（以“|”分隔）：	
		1、当前命令返回码；
		2、字节字符串（长度由 U16 给出）；
		3、字节型；
		4、U16；
		5、可选的字节型。
	*/ 
	@Override
	public String GetReturnData()
	{
		String rt = "";
		int dataindex = 0;
		rt += this._Data[dataindex] + "|";//1、当前命令返回码；
		dataindex++;
		
		// Reply layout: code, U16 length n, n bytes, one byte, a U16, then an optional byte. With
		// n=3, the bytes sit at 3..5, the single byte at 6, the U16 at 7..8, and the optional byte
		// at 9.
		short ulen = Helper_String.GetU16ByBytes(this._Data,dataindex);
		dataindex += 2;
		
		byte[] cmdByte = new byte[ulen];
		System.arraycopy(this._Data, dataindex, cmdByte, 0, cmdByte.length);
		dataindex += ulen;
		
		rt += Helper_String.ByteToString(cmdByte) + "|";
		
		rt += this._Data[dataindex] + "|";
		dataindex++;
		
		// 4+ulen equals dataindex at this point (1+2+ulen+1), the offset just after the single
		// byte.
		rt += Helper_String.GetU16ByBytes(this._Data,4+ulen);
		dataindex += 2;
		
		// The last byte is appended only when the reply is longer than the fixed part.
		if(dataindex<this._Data.length)
		{
		    rt +="|"+this._Data[dataindex];
		}
		
		return rt;
	}
}
