/*
 * Requests the custom antenna port mapping under group 0010, message 0x08, with no payload, and
 * rebuilds it as "port|id,a-b&id,a-b", the text shape Frame_0010_07 takes. The reply holds an
 * unsigned port byte, then repeated entries. Each entry is an ID byte, a big-endian two-byte
 * count, and that many antenna bytes.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

public class Frame_0010_08 extends BaseFrame
{
	public Frame_0010_08()
	{
		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0010";
			_CW._CW_MID = 0x8;
			_Data_Len = 0;
		} catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0010_08(),Error！" + ex.getMessage());
		}
	}

	/**
	 * <返回值Data解析>
	 * 自定义天线端口序号|天线ID号,天线ID1-......n&天线ID号,天线ID1-......n
	 */
	@Override
	public String GetReturnData()
	{
		String rt = "";
		if (_Data.length >= 1)
		{
			rt = String.valueOf(_Data[0] & 0xFF);// 自定义天线端口序号
		}
		if (_Data.length > 1)
		{
			rt += "|";// end 自定义天线端口序号
			for (int i = 1; i < _Data.length; i++)
			{
				rt += _Data[i] + ",";//天线ID号
				i++;
				// ReverseBytesToU16 reads the count high byte first.
				short len_No = ReverseBytesToU16(_Data, i);//天线数量
				i += 2;
				int j = 0;
				for (; j < len_No; j++)//天线ID1-......n
				{
					rt += _Data[i + j] + "-";
				}
				// This leaves i on the last antenna byte so the loop's i++ lands on the next ID;
				// for example, 05 01 00 02 03 04 gives "5|1,3-4".
				i = i + (j - 1);
				rt = Helper_String.trimEnd(rt, '-');
				rt += "&";
			}
		}
		rt = Helper_String.trimEnd(rt, '&');
		return rt;
	}
	
	public static short ReverseBytesToU16(byte[] data, int startIndex)
	{
		short rt = Short.MAX_VALUE;
		try
		{
			byte[] tempByte = new byte[2];
			System.arraycopy(data, startIndex, tempByte, 0, 2);
			rt = (short)ByteArrayToInt1(tempByte);
		} catch (Exception e)
		{
			throw new RuntimeException("网络字节序转换成U16异常！");
		}
		return rt;
	}

	/**
	 * b[0] is the high byte and b[1] the low byte, so {0x01, 0x02} gives 258.
	 */
	public static int ByteArrayToInt1(byte[] b)
	{
		return 	 b[1] & 0xFF |
				(b[0] & 0xFF) << 8;
	}
}
