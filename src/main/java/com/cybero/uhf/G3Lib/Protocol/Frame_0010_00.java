/*
 * Requests reader capabilities under group 0010, message 0x00, with no payload, and unpacks the
 * reply into five '|'-separated fields. The reply is read as three single bytes, then a two-byte
 * count followed by that many frequency bytes, then a two-byte count followed by that many
 * per-antenna power bytes. Setup errors in the no-argument constructor are logged through MyLog
 * rather than thrown.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_Byte;
import com.cybero.uhf.G3Lib.Helper.MyLog;

public class Frame_0010_00 extends BaseFrame
{
	public Frame_0010_00()
	{
		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0010";
			_CW._CW_MID = 0x0;
			_Data_Len = 0;
		} catch (Exception ex)
		{
			MyLog.P("Debug", "Frame_0010_00(),Error！" + ex.getMessage());
		}
	}

	public Frame_0010_00(byte[] data)
	{
		super(data);
	}

	/**
	 * <返回值Data解析>软件版本号|硬件版本号|固件版本号|读写器支持的频率|各天线支持的最大输出功率
	 */
	@Override
	public String GetReturnData()
	{
		String rt = "";
		int copyIndex = 0;
		//软件版本号
		rt += _Data[copyIndex++] + "|";
		//硬件版本号
		rt += _Data[copyIndex++] + "|";
		//固件版本号
		rt += _Data[copyIndex++] + "|";
		//读写器可工作的频点个数
		byte[] temp_Byte = new byte[2];
		System.arraycopy(_Data, copyIndex, temp_Byte, 0, 2);
		// The count comes from Helper_Byte.byte2Short; with two frequencies the field reads
		// "f1,f2" once the trailing comma is trimmed.
		short len1 = Helper_Byte.byte2Short(temp_Byte);
		copyIndex+=2;
		for (int i = 0; i < len1; i++)
		{
			//读写器支持的频率
			rt += _Data[copyIndex++] + ",";
		}

		// When the count is zero no comma was added, so the field stays empty and the next '|'
		// follows directly.
		if (rt.endsWith(","))
		{
			rt = rt.substring(0, rt.length() - 1);
		}
		rt += "|";

		//读写器天线个数
		System.arraycopy(_Data, copyIndex, temp_Byte, 0, 2);
		short len2 = Helper_Byte.byte2Short(temp_Byte);
		copyIndex+=2;
		for (int i = 0; i < len2; i++)
		{
			//各天线支持的最大输出功率
			rt += _Data[copyIndex++] + ",";
		}

		if (rt.endsWith(","))
		{
			rt = rt.substring(0, rt.length() - 1);
		}

		return rt;
	}
}
