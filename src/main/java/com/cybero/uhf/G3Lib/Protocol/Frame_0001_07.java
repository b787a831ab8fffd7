/*
 * Builds the set-work-mode request, MID 7, from a '|'-separated text parameter and maps the
 * one-byte reply to text.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 设置工作模式
 *
 */
public class Frame_0001_07 extends BaseFrame {
	public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

	static {
		DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
		DIC_RESPONSE_CODE.put((byte) 0x01, "1|Reader IP parameter error");
	}

	public Frame_0001_07() {
	}

	public Frame_0001_07(String param) {
		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 7;
			ArrayList<Byte> listData = new ArrayList<Byte>();

			// The -1 limit keeps empty trailing parts, so "0|" still counts as two parts.
			String[] strParam = param.split("[|]", -1);
			// The first part is a decimal mode byte, and when it stands alone it is the whole
			// data.
			if (strParam.length == 1) {
				listData.add(Byte.parseByte(strParam[0]));
			} else if (strParam.length == 2) {
				listData.add(Byte.parseByte(strParam[0]));
				// Mode "0" writes tag 0x01 and the second comma field of part two through
				// GetReverseU16. The first field is ignored, and a missing second field throws.
				if (strParam[0].equals("0")) {
					String[] varParam = strParam[1].split("[,]", -1);
					listData.add((byte) 0x01);
					listData.addAll(Helper_String
							.BytesToArraylist(Helper_String.GetReverseU16(varParam[1])));
				} else if (strParam[0].equals("1")) {
					String[] varParam = strParam[1].split("[&]", -1);
					for (String item : varParam) {
						String[] strItem = item.split("[,]", -1);
						if (strItem[0].trim().equals("2")) {
							listData.add((byte) 0x02);
							for (String ipItem : strItem[1].split("[.]", -1)) {
								byte byteValue = (byte)(int)Integer.valueOf(ipItem);
								listData.add(byteValue);
							}
						} else if (strItem[0].trim().equals("3")) {
							listData.add((byte) 0x03);
							listData.addAll(Helper_String.BytesToArraylist(
									Helper_String.GetReverseU16(strItem[1])));
						}
					}
				} else {
					// Any other mode text, including "00", which parses as 0, throws "01".
					throw new RuntimeException("01");
				}
			} else {
				// More than two parts throws "00".
				throw new RuntimeException("00");
			}
			_Data = Helper_String.ArraylisttoBytes(listData);
			_Data_Len = _Data.length;
		} catch (RuntimeException ex) {
			throw new RuntimeException("Frame_0001_07(),Error！" + ex.getMessage());
		}
	}

	/**
	 * An unknown reply code yields null.
	 */
	@Override
	public String GetReturnData() {
		return DIC_RESPONSE_CODE.get(_Data[0]);
	}
}
