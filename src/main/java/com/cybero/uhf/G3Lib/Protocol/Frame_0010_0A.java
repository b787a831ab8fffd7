/*
 * Requests hopping timing under group 0010, message 0x0A, with no payload, and formats the reply
 * as hop time, '|', then maximum antenna count. Setup errors in the no-argument constructor are
 * logged through MyLog rather than thrown.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;
import com.cybero.uhf.G3Lib.Helper.MyLog;

public class Frame_0010_0A extends BaseFrame
{
	public Frame_0010_0A()
	{
		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0010";
			_CW._CW_MID = 0xA;
			_Data_Len = 0;
		} catch (Exception ex)
		{
			MyLog.P("Debug", "Frame_0010_0A(),Error！" + ex.getMessage());
		}
	}
	
	public Frame_0010_0A(byte[] data)
	{
		super(data);
	}
	
	/**
	 * <返回值Data解析>跳频时间|最大天线数
	 */
	@Override
	public String GetReturnData()
	{
		String rt = "";
		byte[] shortArr = new byte[2];
		System.arraycopy(_Data, 0, shortArr, 0, 2);
		// Helper_String.ByteArrayToInt1 turns the first two bytes into the time value; the third
		// byte is read unsigned, so 0x80 gives 128.
		rt += Helper_String.ByteArrayToInt1(shortArr) + "|";	  //跳频时间
		rt += (_Data[2] & 0xFF) ;  								  //最大天线数
		
		return rt;
	}
}
