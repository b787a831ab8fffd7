/*
 * Holds the two-byte control word as bit strings and converts it to and from bytes. Byte 0 carries
 * bits 15 down to 8 and byte 1 is the MID; the byte[] constructor splits byte 0, and GetBytes
 * joins the fields back in the same order.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;
import com.cybero.uhf.G3Lib.Helper.MyLog;

/**
 * 控制字
 */
public class ControlWord {
	
	/**
	 * MID
	 */
	public byte _CW_MID = (byte)0xFF;
	
	/**
	 * 8-11
	 */
	public String _CW_8_11 = "0000";
	
	/**
	 * 12
	 */
	public String _CW_12 = "0";
	
	/**
	 * 1：带逻辑地址 0：不带逻辑地址
	 */
	public String _CW_13 = "0";
	
	/**
	 * 14
	 */
	public String _CW_14 = "0";
	
	/**
	 * 15
	 */
	public String _CW_15 = "0";
	
	public ControlWord() {
		
	}
	
	/**
	 * _CW_14 and _CW_15 keep their default "0".
	 */
	public ControlWord(byte mid,String cw_8_11,String cw_12,String cw_13) {
		_CW_MID = mid;
		_CW_8_11 = cw_8_11;
		_CW_12 = cw_12;
		_CW_13 = cw_13;
	}
	
	/**
	 * Example: a byte 0 of 0x21 gives "00100001", so _CW_13 is "1", _CW_8_11 is "0001" and the
	 * rest are "0".
	 */
	public ControlWord(byte[] data) {
		try {
			_CW_MID = data[1];
			String s_CW_b = byte2bits(data[0]);
			s_CW_b = Helper_String.PadRight(s_CW_b, 8, '0');
			_CW_8_11 = s_CW_b.substring(4,4+4);
			_CW_12 = s_CW_b.substring(3,3+1);
			_CW_13 = s_CW_b.substring(2,2+1);
			_CW_14 = s_CW_b.substring(1,1+1);
			_CW_15 = s_CW_b.substring(0,0+1);
		}catch(Exception ex) {
			MyLog.P("Debug", "协议控制字，解析异常！");
		}
	}
	
	public byte[] GetBytes() {
		byte[] rt = new byte[2];
		try {
			String s_CW_B = _CW_15 + _CW_14 + _CW_13 + _CW_12 + _CW_8_11;
			byte b_CW_B = bit2byte(s_CW_B);
			rt[1] = _CW_MID;
			rt[0] = b_CW_B;
		}catch(Exception ex) {
			MyLog.P("Debug", "协议控制字，获取异常！");
		}
		return rt;
	}
	
	/**
	 * OR-ing 256 forces at least nine binary digits so leading zeros survive; for a negative byte,
	 * the sign-extended string is cut to its last eight.
	 */
	private String byte2bits(byte b){
        int z = b;
        z |= 256;
        String str = Integer.toBinaryString(z);
        int len = str.length();
        return str.substring(len - 8, len);
    }
	
	/**
	 * Adds each digit times a power of two from the right, and the compound += narrows to byte, so
	 * "10000000" yields -128.
	 */
	public static byte bit2byte(String bString){ 
        byte result = 0; 
        for(int i=bString.length()-1,j=0;i>=0;i--,j++){ 
            result += (Byte.parseByte(bString.charAt(i)+"") * Math.pow(2, j)); 
        } 
        return result; 
    } 
}
