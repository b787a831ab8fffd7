/*
 * Builds the "0010"/0x53 command frame from one byte field and an optional second field of flagged
 * entries, and maps the reply's first byte to text. Parse errors are not caught here.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Frame_0010_53 extends BaseFrame {

    public Frame_0010_53() {
    }

    public Frame_0010_53(String Param) {
        _CW = new ControlWord();
        _CW._CW_8_11 = "0010";
        _CW._CW_MID = 0x53;
        ArrayList<Byte> listData = new ArrayList<Byte>();
        String[] arr_Param = Param.split("[|]", -1);
        // split always returns at least one element, so this holds even for an empty string, where
        // parseByte("") then throws; three or more fields give just the first byte.
        if (arr_Param.length >= 1) {
            listData.add(Byte.parseByte(arr_Param[0]));
        }
        if (arr_Param.length == 2) {
            // Flag 1 entries get a two-byte length before the value, flag 2 entries go in bare,
            // and other keys are dropped.
            HashMap<Byte, byte[]> dic_Data = GetOptionalParam(arr_Param[1]);
            Iterator<Map.Entry<Byte, byte[]>> iter = dic_Data.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<Byte, byte[]> entry = iter.next();
                if (entry.getKey().equals((byte) 1)) {
                    listData.add((byte) 1);//Flag-1
                    listData.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16((short) entry.getValue().length)));
                    listData.addAll(Helper_String.BytesToArraylist(entry.getValue()));
                }
                else if (entry.getKey().equals((byte) 2)) {
                    listData.add((byte) 2);//Flag-2
                    listData.addAll(Helper_String.BytesToArraylist(entry.getValue()));
                }
            }
        }
        _Data = Helper_String.ArraylisttoBytes(listData);
        _Data_Len = _Data.length;
    }

    /**
     * Response code
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>() {
        {
            put((byte) 0x00, "0|OK");
            put((byte) 0x01, "1|The antenna pore parameter error");
            put((byte) 0x02, "2|Select read parameter error");
            put((byte) 0x03, "3|CRC check error");
            put((byte) 0x04, "4|Power shortage");
            put((byte) 0x05, "5|Kill password error");
            put((byte) 0x06, "6|Insufficient permissions");
            put((byte) 0x07, "7|Authentication failed");
            put((byte) 0x08, "8|Other tag error");
            put((byte) 0x09, "9|Tag lost");
            put((byte) 0x0a, "10|Instruction error");
        }
    };

    @Override
    public String GetReturnData() {
        // Codes 0 to 10 have text; any other first byte gives null, and an empty body throws.
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }
}
