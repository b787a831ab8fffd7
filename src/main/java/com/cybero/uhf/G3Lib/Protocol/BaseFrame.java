/*
 * Builds and parses the reader's binary frames: a 0xAA head byte, a two-byte control word, an
 * optional one-byte logical address, a data length, the data, and a two-byte CRC16_8005 over every
 * byte after the head. The byte[] constructor splits a received frame into the public fields, and
 * CheckCRC then recomputes the checksum over the saved span. The Frame_ subclasses set _CW, _Data
 * and _Data_Len in their constructors. GetByteData or GetFreamData serialise those fields, and the
 * subclasses override GetReturnData to render the reply data.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_Protocol;
import com.cybero.uhf.G3Lib.Helper.Helper_String;
import com.cybero.uhf.G3Lib.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public class BaseFrame {

	/**
	 * 帧头
	 */
	public final byte _Head = (byte) 0xAA;

	/**
	 * 控制字
	 */
	public ControlWord _CW = null;

	/**
	 * 逻辑地址
	 */
	public byte _Serial_Mac = 0x00;

	/**
	 * 数据长度
	 */
	public int _Data_Len = 0;

	/**
	 * 数据域
	 */
	public byte[] _Data = null;

	/**
	 * CRC
	 */
	public byte[] _CRC = null;
	/**
	 * Bytes the CRC covers: control word through data, without the head or the CRC. Set by the
	 * parsing constructor and by both builders.
	 */
	public byte[] _CRCData = null;

	/**
	 * The whole frame as passed to the byte[] constructor; the builders do not touch it.
	 */
	public byte[] _FreamData = null;

	private boolean _IsErrorCommandResponse = false;

	/**
	 * 错误字典
	 */
	public static HashMap<Integer, String> ERROR_DICTIONARY = new HashMap<Integer, String>() {
		{
			put(0x00, "Error type");
			put(0x01, "CRC error");
			put(0x02, "error MID");
			put(0x03, "control world error");
			put(0x04, "state error");
			put(0x05, "stack error");
			put(0x06, "message parameter error");
			put(0x07, "frame length error");
			put(0x08, "other error");
		}
	};

	public BaseFrame() {
	}

	/**
	 * Parses the fields in wire order with copyIndex as a cursor. The address byte is read only
	 * when control-word bit 13 is "1", which shifts length and data by one. Example: 10 bytes with
	 * bit 13 clear and length 3 put the control word at 1–2, the length at 3–4, the data at 5–7
	 * and the CRC at 8–9, with _CRCData being bytes 1–7. A short frame is caught and logged,
	 * keeping the fields parsed so far.
	 */
	public BaseFrame(byte[] data) {
		try {
			_FreamData = data;
			_CRCData = new byte[data.length - 3];
			System.arraycopy(data, 1, _CRCData, 0, _CRCData.length);
			byte[] b_CW = new byte[2];
			int copyIndex = 1;
			System.arraycopy(data, copyIndex, b_CW, 0, b_CW.length);
			copyIndex += b_CW.length;
			_CW = new ControlWord(b_CW);
			if (_CW._CW_13.equals("1")) {
				_Serial_Mac = data[copyIndex];
				copyIndex++;
			}
			byte[] tempLen = new byte[2];
			System.arraycopy(data, copyIndex, tempLen, 0, 2);
			_Data_Len = Helper_Protocol.U16BytesToInt(tempLen, 0);
			copyIndex += 2;
			_Data = new byte[_Data_Len];
			System.arraycopy(data, copyIndex, _Data, 0, _Data_Len);
			copyIndex += _Data_Len;
			_CRC = new byte[2];
			System.arraycopy(data, copyIndex, _CRC, 0, 2);
		} catch (Exception ex) {
			MyLog.P("Debug", "解包失败！");
		}
	}

	/**
	 * 获取组合后的发送帧
	 */
	public byte[] GetByteData(boolean is485) {
		byte[] rt = null;
		try {
			int putCount = 0;
			// Fixed 1024-byte buffer. A frame that overflows it before the CRC returns null, and one
			// that overflows only with the CRC returns without it.
			ByteBuffer list_rt = ByteBuffer.allocate(1024);
			list_rt.put(_Head);
			putCount++;
			list_rt.put(_CW.GetBytes());
			putCount += 2;
			if (is485) {
				list_rt.put(_Serial_Mac);
				putCount++;
			}
			byte[] tempLen = Helper_Protocol.ReverseIntToU16Bytes(_Data_Len);
			list_rt.put(tempLen);
			putCount += 2;
			if (_Data != null) {
				list_rt.put(_Data);
				putCount += _Data.length;
			}

			byte[] bArray = new byte[putCount];
			System.arraycopy(list_rt.array(), 0, bArray, 0, bArray.length);
			rt = bArray;
			_CRCData = new byte[rt.length - 1];
			System.arraycopy(rt, 1, _CRCData, 0, _CRCData.length);

			_CRC = Helper_Protocol.CRC16_8005(_CRCData, _CRCData.length);
			list_rt.put(_CRC);
			putCount += 2;

			bArray = new byte[putCount];
			System.arraycopy(list_rt.array(), 0, bArray, 0, bArray.length);

			Helper_String.PrintHexString(bArray);
			rt = bArray;
		} catch (Exception ex) {
			MyLog.P("Debug", "组合发送帧失败！" + ex.getMessage());
		}
		return rt;
	}

	/**
	 * 验证收到的帧CRC
	 */
	public boolean CheckCRC() {
		if (_CRCData == null || _CRC == null) {
			return false;
		}
		byte[] tempCRC = Helper_Protocol.CRC16_8005(_CRCData, _CRCData.length);
		if (Helper_Protocol.EqualsByteArray(tempCRC, _CRC)) {
			return true;
		}
		return false;
	}

	/**
	 * 获取返回数据
	 */
	public String GetReturnData() {
		String rt = "";
		try {
			rt = Helper_String.PrintHexString(_Data);
		} catch (Exception ex) {

		}
		return rt;
	}

	/**
	 * Parses "key,value&key,value", with the key decimal via Byte.parseByte and the value hex text
	 * via hexStringToBytes. Items without exactly two comma fields are skipped, and a repeated key
	 * keeps its last value. Any parse exception makes the whole result null.
	 */
	protected HashMap<Byte, byte[]> GetOptionalParam(String param) {
		HashMap<Byte, byte[]> rt = new HashMap<Byte, byte[]>();

		try {
			String[] arrParam = param.split("\\&");
			for (int i = 0; i < arrParam.length; i++) {
				String[] item = arrParam[i].split(",");
				if (item.length == 2) {
					rt.put(Byte.parseByte(item[0]),
							Helper_String.hexStringToBytes(item[1]));
				}
			}
		} catch (Exception ex) {
			rt = null;
		}

		return rt;
	}

	/**
	 * GetFreamData
	 * 
	 * @return data
	 */
	public final byte[] GetFreamData(boolean is485) {
		byte[] rt = null;
		try {

			ArrayList<Byte> list_rt = new ArrayList<Byte>();
			list_rt.add(_Head);
			list_rt.addAll(Helper_String.BytesToArraylist(_CW.GetBytes()));
			if (is485) {
				list_rt.add(_Serial_Mac);
			}
			byte[] tempLen = Helper_String.IntToBytes(_Data_Len);
			Helper_String.ArrayReverse(tempLen);
			list_rt.addAll(Helper_String.BytesToArraylist(tempLen));
			if (_Data != null) {
				list_rt.addAll(Helper_String.BytesToArraylist(_Data));
			}

			rt = Helper_String.ArraylisttoBytes(list_rt);
			_CRCData = new byte[rt.length - 1];
			System.arraycopy(rt, 1, _CRCData, 0, _CRCData.length);

			_CRC = Helper_Protocol.CRC16_8005(_CRCData, _CRCData.length);
			list_rt.addAll(Helper_String.BytesToArraylist(_CRC));

			rt = Helper_String.ArraylisttoBytes(list_rt);
		} catch (RuntimeException ex) {
			throw new RuntimeException("GetFreamData() Error！");
		}
		return rt;
	}

}
