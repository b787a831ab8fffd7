/*
 * Builds the get-baud-rate request, MID 3, with no data.
 */
package com.cybero.uhf.G3Lib.Protocol;

/**
 *获取当前串口波特率
 */
public class Frame_0001_03 extends BaseFrame {
	
	public Frame_0001_03() {
		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 3;
			_Data_Len = 0;
		}catch(RuntimeException ex) {
			throw new RuntimeException("Frame_0001_03(),Error！" + ex.getMessage());
		}
	}
	
	/**
	 * Returns the first reply byte as signed decimal text.
	 */
	@Override
	public String GetReturnData() {
		return Byte.toString(_Data[0]);
	}
}
