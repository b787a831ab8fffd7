/*
 * Builds a request under group 0010, message 0x03, carrying a single frequency band ID byte, and
 * maps the one-byte reply to a code-and-text pair with three known codes.
 */
package com.cybero.uhf.G3Lib.Protocol;


import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_03 extends BaseFrame
{
	public static HashMap<Integer, String>	DIC_RESPONSE_CODE	= new HashMap<Integer, String>()
																{
																	{
																		put(0x00, "0|OK");
																		put(0x01, "1|The frequency band parameter is not supported in hardware of reader");
																		put(0x02, "2|Save failure");
																	}
																};

	public Frame_0010_03()
	{

	}
	
	/**
     * @param param <为频带ID>
     */	
	public Frame_0010_03(String param)
	{
		try
		{
			_CW = new ControlWord();
			_CW._CW_8_11 = "0010";
			_CW._CW_MID = 0x3;
			
			// The band ID must parse as a signed byte, -128 to 127; anything else throws and is
			// rethrown with the class prefix.
			Byte b_param = Byte.parseByte(param);
            ByteBuffer listData = ByteBuffer.allocate(256);
			listData.put(b_param);
            // Only the first byte of the 256-byte buffer was written, so the payload is exactly
            // that one byte.
            _Data = new byte[1];
            System.arraycopy(listData.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;
		} catch (Exception ex)
		{
			throw new RuntimeException("Frame_0010_03(),Error！" + ex.getMessage());
		}
	}

	public Frame_0010_03(byte[] data)
	{
		super(data);
	}

	/**
	 * <返回值Data解析>错误码
	 */
	@Override
	public String GetReturnData()
	{
		// The byte is sign-extended to int to match the Integer keys; codes other than 0, 1 and 2
		// give null.
		int index = _Data[0];
		return DIC_RESPONSE_CODE.get(index);
	}
}
