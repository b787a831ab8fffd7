/*
 * Builds the "0010"/0x51 command frame from "a|b|c|hex" with an optional fifth field, and turns a
 * reply into status text plus, for four-byte replies, a 16-bit number. The body is two parsed
 * bytes, the bytes GetReverseU16 makes from the third field, a two-byte length of the decoded hex
 * data, that data, and then any optional entries. Nothing is caught, so parse errors reach the
 * caller unchanged.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Frame_0010_51 extends BaseFrame {

    public Frame_0010_51() {
    }

    public Frame_0010_51(String Param) {
        _CW = new ControlWord();
        _CW._CW_8_11 = "0010";
        _CW._CW_MID = 0x51;
        ArrayList<Byte> listData = new ArrayList<Byte>();
        String[] arr_Param = Param.split("[|]", -1);
        // With fewer than four fields the body stays empty, because the optional block below also
        // needs exactly five fields.
        if (arr_Param.length >= 4) {
            listData.add(Byte.parseByte(arr_Param[0]));
            listData.add(Byte.parseByte(arr_Param[1]));
            listData.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16(arr_Param[2])));
            byte[] tempData = Helper_String.hexStringToBytes(arr_Param[3]);
            // The length written is that of the decoded byte array, not of the hex text.
            listData.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16((short) tempData.length)));
            listData.addAll(Helper_String.BytesToArraylist(tempData));//Data
        }
        if (arr_Param.length == 5) {
            // Entries are written in the map's iteration order; flag 1 carries a two-byte length
            // before its value, flag 2 only its value, and any other key is left out.
            HashMap<Byte, byte[]> dic_Data = GetOptionalParam(arr_Param[4]);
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
     *
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>() {
        {
            put((byte) 0x00, "0|OK");
            put((byte) 0x01, "1|The antenna pore parameter error");
            put((byte) 0x02, "2|Select read parameter error");
            put((byte) 0x03, "3|Write parameter error");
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
        // A one-byte reply is just the status; a four-byte reply adds the U16 read from offset 2,
        // so status 0 gives "0|OK|" followed by that number, and an unknown status reads as "null"
        // in the joined string.
        if (_Data.length == 1) {
            return DIC_RESPONSE_CODE.get(_Data[0]);
        } else if (_Data.length == 4) {
            return DIC_RESPONSE_CODE.get(_Data[0])
                    + "|" + Helper_String.GetU16ByBytes(_Data, 2);
        } else {
            // Any other reply length falls back to BaseFrame's reading.
            return super.GetReturnData();
        }

    }
}
