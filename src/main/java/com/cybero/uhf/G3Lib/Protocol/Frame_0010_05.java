/*
 * Builds a request under group 0010, message 0x05, from "param" or "param|ch1,ch2,...", and maps
 * the first reply byte to one of five status texts. With a channel list, the payload is the
 * parameter byte, a 0x01 marker, a two-byte count from Helper_String.GetReverseU16, then one byte
 * per channel.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0010_05 extends BaseFrame
{
	public static HashMap<Byte, String>	DIC_RESPONSE_CODE	= new HashMap<Byte, String>();

	public Frame_0010_05()
	{

	}

	static
	{
		DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
		DIC_RESPONSE_CODE.put((byte) 0x01, "1|The channel number is not in the current frequency band");
		DIC_RESPONSE_CODE.put((byte) 0x02, "2|Invalid number of frequency points");
		DIC_RESPONSE_CODE.put((byte) 0x03, "3|Other parameter error");
		DIC_RESPONSE_CODE.put((byte) 0x04, "4|Save failure");
	}

	/**
	 * @param option
	 *            参数|信道1,信道2,...,信道n
	 *            {参数,1,信道数,信道1，....,信道n}
	 */
	public Frame_0010_05(String option)
	{
		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0010";
			_CW._CW_MID = 0x5;

			ArrayList<Byte> listData = new ArrayList<Byte>();

			String[] strParam = option.split("\\|");
			listData.add(Byte.parseByte(strParam[0]));
			// Without a '|' only the parameter byte is sent. More than one '|' gives three or more
			// parts, and the channel list is also dropped.
			if (strParam.length == 2)
			{
				// "3|1,5,9" gives three items, so the payload is 03, 01, the two count bytes for
				// 3, then 01 05 09.
				String[] varParam = strParam[1].split(",");
				// False only for a list of bare commas, such as ",", which split turns into no
				// items. Otherwise the 0x01 marker and count precede the channel list.
				if (varParam.length > 0)
				{
					listData.add((byte) 0x01);
					byte[] lenBytes = Helper_String.GetReverseU16((short) varParam.length);
					ArrayList<Byte> lenList = Helper_String.BytesToArraylist(lenBytes);
					listData.addAll(lenList);
				}
				for (String item : varParam)
					listData.add(Byte.parseByte(item));
			}

			_Data = Helper_String.ArraylisttoBytes(listData);
			_Data_Len = _Data.length;
		} catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0010_05(),Error！" + ex.getMessage());
		}
	}

	/**
	 * <返回值Data解析>错误码
	 */
	@Override
	public String GetReturnData()
	{
		// A reply byte that is negative or above 0x04 has no entry and returns null.
		return DIC_RESPONSE_CODE.get(_Data[0]);
	}
}
