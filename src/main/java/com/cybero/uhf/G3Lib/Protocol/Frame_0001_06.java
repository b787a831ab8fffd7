/*
 * Builds the get-MAC request, MID 6, with no data.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

/**
 *获取MAC地址
 */
public class Frame_0001_06 extends BaseFrame {

		public Frame_0001_06() {
			try {
				_CW = new ControlWord();
				_CW._CW_8_11 = "0001";
				_CW._CW_MID = 6;
				_Data_Len = 0;
			}catch(RuntimeException ex) {
				throw new RuntimeException("Frame_0001_06(),Error！" + ex.getMessage());
			}
		}
		
		/**
		 * Renders each reply byte with ByteToString and joins them with '-', dropping the trailing
		 * dash.
		 */
		@Override
		public String GetReturnData() {
			String rt = "";
			for(byte item : _Data) {
				rt = rt + Helper_String.ByteToString(item) + "-";
			}
			rt = Helper_String.trimEnd(rt, '-');
			return rt;
		}
}
