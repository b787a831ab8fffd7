/*
 * Builds the set-IP request, MID 4, from three '|'-separated dotted addresses, twelve bytes in
 * all, and maps the reply code to text.
 */
package com.cybero.uhf.G3Lib.Protocol;


import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * 设置IP信息
 *
 */
public class Frame_0001_04 extends BaseFrame {
	public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
		{
			put(0x00, "0|OK");
			put(0x01, "1|Reader IP parameter error");
		}
	};

	public Frame_0001_04() {
	}

	public Frame_0001_04(String param) {
		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 4;
			ByteBuffer listData = ByteBuffer.allocate(256);
			int dataLen = 0;
			String[] arrParam = param.split("\\|");
			if (arrParam.length == 3) {
				for (String item : arrParam) {
					String[] byteParam = item.split("\\.");
					if (byteParam.length == 4) {
						for (String bItem : byteParam) {
							byte byteValue = (byte)(int)Integer.valueOf(bItem);
							listData.put(byteValue);
							dataLen++;
						}
					} else {
						// A part without four fields is an error, rethrown to the caller.
						throw new Exception("01");
					}
				}
			}
			_Data = new byte[dataLen];
			System.arraycopy(listData.array(), 0, _Data, 0, _Data.length);

			_Data_Len = _Data.length;
		} catch (Exception ex) {
			throw new RuntimeException("Frame_0001_04()," + "Error！" +  ex.getMessage());
		}
	}

	/**
	 * The code is read signed, so a byte above 0x7F looks up a negative key and gets null.
	 */
	@Override
	public String GetReturnData() {
		int index = _Data[0];
		return DIC_RESPONSE_CODE.get(index);
	}
}
