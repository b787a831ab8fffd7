/*
 * Builds the get-version request, MID 1, with no data.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_Protocol;
import com.cybero.uhf.G3Lib.Helper.MyLog;

/**
 * 获取版本号
 *
 */
public class Frame_0001_01 extends BaseFrame {
	
	public Frame_0001_01() {
		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 1;
			_Data_Len = 0;
		}catch (Exception ex) {
			MyLog.P("Debug", "Frame_0001_01()," + "Error！" + ex.getMessage());
		}
	}
	
	/**
	 * Renders "V" plus a U16 and two signed bytes, with no space after the V, unlike MID 0.
	 */
	@Override
	public String GetReturnData() {
		String rt = "";
		rt = rt + "V" + Helper_Protocol.U16BytesToInt(_Data, 0) + "." + _Data[2] + "." + _Data[3];
		return rt;
	}
	
	
	
}
