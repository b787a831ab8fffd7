/*
 * Requests the module's version and maker information (MID 0, no data) and decodes the reply.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.io.UnsupportedEncodingException;

/**
 * 获取模块版本及产商信息协议
 */
public class Frame_0001_00 extends BaseFrame {
	
	public Frame_0001_00() {
		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0;
			_Data_Len = 0;
		}catch(RuntimeException ex) {
			throw new RuntimeException("Frame_0001_00(),Error！" + ex.getMessage());
		}
	}
	
	/**
	 * Reads a U16 and two signed bytes as "V a.b.c", then a U16 name length, that many ASCII bytes
	 * and a U32, giving "V a.b.c|name|u32". Short data throws from here.
	 */
	@Override
	public String GetReturnData() {
		String rt = "";
		rt = rt + "V " + Helper_String.GetU16ByBytes(_Data, 0) + "." + _Data[2] + "." + _Data[3];
		int copyIndex = 4;
		short ulen = Helper_String.GetU16ByBytes(_Data, copyIndex);
		copyIndex += 2;
		byte[] v_data = new byte[ulen];
		System.arraycopy(_Data, copyIndex, v_data, 0,v_data.length);
		String readerName = " ";
		try {
			readerName = new String(v_data,"ascii");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		rt = rt + "|" + readerName;
		copyIndex += v_data.length;
		int time = Helper_String.GetU32ByBytes(_Data, copyIndex);
		rt = rt + "|" + time;
		return rt;
	}

}
