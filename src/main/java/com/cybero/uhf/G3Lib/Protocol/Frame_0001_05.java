/*
 * Builds the get-IP request, MID 5, and renders the reply bytes as dotted addresses.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

/**
 * 获取IP地址
 *
 */
public class Frame_0001_05 extends BaseFrame {
	
	public Frame_0001_05() {
		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 5;
			_Data_Len = 0;
		}catch(RuntimeException ex) {
			throw new RuntimeException("Frame_0001_05(),Error！" + ex.getMessage());
		}
	}
	
	@Override
	public String GetReturnData() {
		String rt = "";
		int index = 0;
		for(byte item : _Data) {
			// Every 4 bytes start a new '|'-separated address; bytes print unsigned, 0..255.
			if(index % 4 == 0 && index != 0) {
				rt = Helper_String.trimEnd(rt, '.') + "|";
			}
			rt = rt + (item & 0xFF) + ".";
			index++;
		}
		rt = Helper_String.trimEnd(rt, '.');
		return rt;
	}
}
