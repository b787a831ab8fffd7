/*
 * Builds a request under group 0010, message 0x07, that sets a custom antenna port mapping, and
 * maps the first reply byte to one of three status texts. The option string is either a bare port
 * number or "port|id,a-b&id,a-b". Each entry becomes an ID byte, a two-byte count, and that many
 * antenna bytes.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0010_07 extends BaseFrame
{
	public static HashMap<Byte, String>	DIC_RESPONSE_CODE	= new HashMap<Byte, String>();

	public Frame_0010_07()
	{

	}

	static
	{
		DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
		DIC_RESPONSE_CODE.put((byte) 0x01, "1|The antenna port does not exist");
		DIC_RESPONSE_CODE.put((byte) 0x02, "2|Save failure");
	}

	/**
	 * @param option
	 *            天线端口号|自定义ID,天线ID-天线ID&自定义ID,天线ID-天线ID
	 */
	public Frame_0010_07(String option)
	{
		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0010";
			_CW._CW_MID = 0x7;

			ArrayList<Byte> listData = new ArrayList<Byte>();

			// The -1 limit keeps trailing empty parts, so "5|" still splits into two parts.
			String[] array_Param = option.split("[|]", -1);
			if (array_Param.length == 1)
			{
				int temp = Integer.valueOf(array_Param[0]);
				// Values from 128 to 255 are shifted into signed range before parsing, so "200"
				// becomes -56, the same bit pattern 0xC8.
				temp = temp < 128 ? temp : temp - 256;
				listData.add(Byte.parseByte(String.valueOf(temp)));
			} else if (array_Param.length == 2)
			{
				// Only the bare-port form gets that shift; here the port must already be -128 to
				// 127.
				listData.add(Byte.parseByte(array_Param[0]));
				String[] array_Param_Optional = array_Param[1].split("[&]", -1);
				if (array_Param_Optional.length > 0)
				{
					for (String item : array_Param_Optional)
					{
						String[] ID_Param = item.split("[,]", -1);

						// Entries without exactly one comma are skipped silently, including the
						// empty entry that comes from "5|".
						if (ID_Param.length == 2)
						{
							listData.add(Byte.parseByte(ID_Param[0]));
							// The entry "1,2-3" adds 01, the two count bytes for 2, then 02 03.
							String[] array_Optional = ID_Param[1].split("[-]", -1);
							listData.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16((short) array_Optional.length)));
							for (String item_Optional : array_Optional)
								listData.add(Byte.parseByte(item_Optional));
						}
					}
				}
			}

			_Data = Helper_String.ArraylisttoBytes(listData);
			_Data_Len = _Data.length;
		} catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0010_07(),Error！" + ex.getMessage());
		}
	}

	/**
	 * <返回值Data解析>错误码
	 */
	@Override
	public String GetReturnData()
	{
		return DIC_RESPONSE_CODE.get(_Data[0]);
	}
}
