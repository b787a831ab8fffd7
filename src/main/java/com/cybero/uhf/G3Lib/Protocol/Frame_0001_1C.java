/*
 * Builds an empty-payload request under group 0001, message 0x1C, and translates the first reply
 * byte through a two-entry table of OK and clear failure.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_1C extends BaseFrame
{
	public static HashMap<Byte, String>	DIC_RESPONSE_CODE	= new HashMap<Byte, String>();

	public Frame_0001_1C()
	{
		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x1C;

			// The list is left empty, so no payload bytes are added before conversion.
			ArrayList<Byte> listData = new ArrayList<Byte>();

			_Data = Helper_String.ArraylisttoBytes(listData);
			_Data_Len = _Data.length;
		} catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_17(),Error！" + ex.getMessage());
		}
	}

	static
	{
		DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
		DIC_RESPONSE_CODE.put((byte) 0x01, "1|Clear failure");
	}

	@Override
	public String GetReturnData()
	{
		// A reply byte other than 0x00 or 0x01 has no table entry and comes back as null.
		return DIC_RESPONSE_CODE.get(_Data[0]);
	}
}
