/*
 * Builds a request under group 0001, message 0x1D, whose payload is the given diagnostic bytes in
 * their original order. The no-argument constructor leaves the control word unset.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;

public class Frame_0001_1D extends BaseFrame
{
	public Frame_0001_1D()
	{

	}

	public Frame_0001_1D(byte[] diagnosticCode)
	{
		_CW = new ControlWord();
		_CW._CW_8_11 = "0001";
		_CW._CW_MID = 0x1D;

		ArrayList<Byte> listData = new ArrayList<Byte>();
		listData.addAll(Helper_String.BytesToArraylist(diagnosticCode));

		_Data = Helper_String.ArraylisttoBytes(listData);
		_Data_Len = _Data.length;
	}
}
