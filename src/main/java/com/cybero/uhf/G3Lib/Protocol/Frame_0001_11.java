/*
 * Sends an empty request and reads two big-endian 32-bit integers from the reply, printing them as
 * "first.second/1000".
 */
package com.cybero.uhf.G3Lib.Protocol;

/// <summary>
/// 读取 RTC 的时间
/// </summary>
public class Frame_0001_11 extends BaseFrame {
	
	public Frame_0001_11()
	{
		try
		{
			this._CW = new ControlWord();
			this._CW._CW_8_11="0001";
			this._CW._CW_MID=17;
		    this._Data_Len=0;
		    
		}
		catch(RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_10(),Error！"+ex.getMessage());
		}
	}
	
	/// <summary>
	/// 接收到的 RTC 时间（秒）
	/// </summary>
	@Override
	public String GetReturnData()
	{
		// The reply needs 8 bytes. For example, 0,0,0x01,0x02,0,0,0x03,0xE8 gives "258.1", because
		// the second value uses integer division and the remainder is dropped.
		return GetS32ByBytes(_Data, 0)+"."+GetS32ByBytes(_Data, 4)/1000;
	}
	
	
	public static int GetS32ByBytes(byte[] data, int startIndex)
	{
		int rt = Integer.MAX_VALUE;
		try
		{
			byte[] tempByte = new byte[4];			
			System.arraycopy(data, startIndex, tempByte, 0, 4);
			rt = ByteArrayToInt(tempByte);
			return rt;
		}
		catch(Exception e)
		{
			throw new RuntimeException("网络字节序转换成Int32异常！");
		}	
	}
	
	public static int ByteArrayToInt(byte[] b) 

	{

		// b[0] is the most significant byte, so the bytes from GetS32ByBytes decode high byte
		// first.
		return b[3] & 0xFF | 
		(b[2] & 0xFF) << 8 | 
		(b[1] & 0xFF) << 16 | 
		((b[0] & 0xFF) << 24); 

	}

}
