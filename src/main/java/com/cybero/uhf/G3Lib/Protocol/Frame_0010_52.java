/*
 * Builds the "0010"/0x52 command frame from "a|b|c" plus an optional fourth field, and maps the
 * reply's first byte to text. The three fields become one byte each, followed by entries from
 * GetOptionalParam; no exception is caught, so malformed numbers reach the caller unchanged.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Frame_0010_52 extends BaseFrame {

    public Frame_0010_52() {
    }

    public Frame_0010_52(String Param) {
        _CW = new ControlWord();
        _CW._CW_8_11 = "0010";
        _CW._CW_MID = 0x52;
        ArrayList<Byte> listData = new ArrayList<Byte>();
        String[] arr_Param = Param.split("[|]", -1);
        // One or two fields leave the body empty; five or more give only the three bytes, since
        // the optional block needs exactly four fields.
        if (arr_Param.length >= 3) {
            listData.add(Byte.parseByte(arr_Param[0]));
            listData.add(Byte.parseByte(arr_Param[1]));
            listData.add(Byte.parseByte(arr_Param[2]));
        }
        if (arr_Param.length == 4) {
            // Encoding matches frame 0x51: flag 1 with a two-byte length ahead of the value, flag
            // 2 with the bare value, other keys dropped, all in the map's iteration order.
            HashMap<Byte, byte[]> dic_Data = GetOptionalParam(arr_Param[3]);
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
            put((byte) 0x01, "1|The antenna port parameter error");
            put((byte) 0x02, "2|Select parameter error");
            put((byte) 0x03, "3|Lock parameter error");
            put((byte) 0x04, "4|CRC check error");
            put((byte) 0x05, "5|Power shortage");
            put((byte) 0x06, "6|Data area overflow");
            put((byte) 0x07, "7|The data area is locked");
            put((byte) 0x08, "8|Access password error");
            put((byte) 0x09, "9|Insufficient permissions");
            put((byte) 0x0a, "10|Authentication failed");
            put((byte) 0x0b, "11|Other tag error");
            put((byte) 0x0c, "12|Tag lost");
            put((byte) 0x0d, "13|Instruction error");
        }
    };

    @Override
    public String GetReturnData() {
        // Codes 0 to 13 have text; any other first byte gives null, and an empty body throws.
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }
}
