/*
 * Requests working port settings under group 0010, message 0x02, with no payload, and renders the
 * reply as pairs of signed byte values in the "a,b&a,b" shape that Frame_0010_01 accepts.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.MyLog;

public class Frame_0010_02 extends BaseFrame
{
	public Frame_0010_02()
	{
		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0010";
			_CW._CW_MID = 0x2;
			_Data_Len = 0;
		} catch (Exception ex)
		{
			MyLog.P("Debug", "Frame_0001_02(),Error！" + ex.getMessage());
		}
	}

	public Frame_0010_02(byte[] data)
	{
		super(data);
	}

	/**
	 * <返回值Data解析>工作端口信息
	 */
	@Override
	public String GetReturnData()
	{
		String rt = "";
		for (int i = 0; i < _Data.length; i += 2)
		{
			// Two bytes are read per step, so the payload must have an even length; an odd length
			// throws on the last pair.
			rt += _Data[i] + "," + _Data[i + 1] + "&";
		}
		if (rt.endsWith("&"))
		{
			rt = rt.substring(0, rt.length() - 1);
		}
		return rt;
	}

}
