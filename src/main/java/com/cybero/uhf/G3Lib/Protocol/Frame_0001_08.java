/*
 * Builds a request with no data bytes for one reader command and decodes its fixed-layout reply
 * into a "|"-separated string. GetReturnData reads each two-byte field through GetU16ByBytes,
 * which passes the bytes through byteConvert and then ByteArrayToInt, high byte first.
 */
package com.cybero.uhf.G3Lib.Protocol;

public class Frame_0001_08 extends BaseFrame {
	
	public Frame_0001_08()
	{
		try
		{
			// The ControlWord fields "0001" and 8 select the command, and a zero _Data_Len means
			// the request carries no payload.
			this._CW = new ControlWord();
			this._CW._CW_8_11="0001";
			this._CW._CW_MID=8;
		    this._Data_Len=0;					
		}
		catch(RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_08(),Error！"+ex.getMessage());
		}
	}
	
    
	/*
	 * 返回参数（以“|”分隔）:	
	1、字节型 当前操作的返回码；	
	2、U16；	
	3、四个字节，以“.”分隔；	
	4、U16。	
	 */
	@Override
	public String GetReturnData()
	{
		String rt = "";
		rt +=this._Data[0] + "|";
		rt +=this.GetU16ByBytes(_Data,1) + "|";
		// Masking with 0xff prints each byte as 0..255 instead of a negative value.
		rt += (this._Data[3]&0xff)+"." + (this._Data[4]&0xff)+"."+(this._Data[5]&0xff)+"." + (this._Data[6]&0xff)+"|";
		rt += this.GetU16ByBytes(_Data,7);  
		return rt; 
		
	}

	
	public int GetU16ByBytes(byte[] data, int startIndex)
	{
		int rt = Integer.MAX_VALUE;
		try
		{
			byte[] tempByte = new byte[2];			
			// A copy failure, such as fewer than two bytes after startIndex, is rethrown with a
			// fixed message.
			System.arraycopy(data, startIndex, tempByte, 0, 2);
			tempByte=byteConvert(tempByte);
			rt = ByteArrayToInt(tempByte);			
			return rt;
		}
		catch(Exception e)
		{
			throw new RuntimeException("网络字节序转换成U16异常！");
		}	
	}
	
	public byte[] ArrayReverse(byte[] Array)
	{
		byte[] new_array = new byte[Array.length];
		for (int i = 0; i < Array.length; i++)
		{
			new_array[i] = Array[Array.length - i - 1];
		}
		return new_array;
	}

	public  int ByteArrayToInt(byte[] b) 
	{
		// b[0] is the high byte, so {0x01,0x02} gives 258, and the masks keep the result within
		// 0..65535.
		return 		(b[1] )& 0xFF | 
				(b[0] & 0xFF) << 8;
	}
	
	//就地处理数组并返回同一数组，字节值保持不变
	public  byte[] byteConvert(byte[] b)
	{
		byte[] converted=b;
		for(int i=0;i<b.length;i++)
		{
			if(b[i]<0)
			{
				
				converted[i]=(byte) (b[i]&0xFF);		
			}
			else
			{
				converted[i]=b[i];
			}
		}
		return converted;
	}
}
