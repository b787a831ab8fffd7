/*
 * Builds the "0010"/0x50 command frame from "a|b" or "a|b|items" and maps the reply's first byte
 * to text. Every constructor refills the shared static response table, so the table is filled once
 * any instance has been made, and adding the same six keys again just overwrites them. In the
 * items part, entries are split on "&" and each entry on ","; a flag of 1 gets a two-byte length
 * ahead of its value, and any other flag is followed directly by its value bytes.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0010_50 extends BaseFrame {

    public Frame_0010_50() {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|The antenna pore parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x02, "2|Select read parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x03, "3|TID read parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x04, "4|Userdata read parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x05, "5|Other parameter error");
    }

    public Frame_0010_50(String param) {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|The antenna pore parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x02, "2|Select read parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x03, "3|TID read parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x04, "4|Userdata read parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x05, "5|Other parameter error");
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x50;

            ArrayList<Byte> listData = new ArrayList<Byte>();

            // The -1 limit keeps empty trailing fields, so a trailing pipe still counts as a
            // field; fewer than two fields make the next lines throw, and the error is rethrown
            // with the frame prefix.
            String[] arrParam = param.split("[|]", -1);
            listData.add(Byte.parseByte(arrParam[0]));
            listData.add(Byte.parseByte(arrParam[1]));
            // The items part is read only when there are exactly three fields; a fourth or later
            // field is ignored.
            if (arrParam.length == 3) {
                String[] varParams = arrParam[2].split("[&]", -1);
                for (String item : varParams) {
                    String[] tempItem = item.split("[,]", -1);
                    // Each entry needs a comma, since an entry without one throws when tempItem[1]
                    // is read.
                    if (tempItem[0].equals("1")) {
                        listData.add(Byte.parseByte(tempItem[0]));
                        // Prefix the hex value with its byte length (U16, reversed)
                        int iLen = tempItem[1].length() / 2;
                        // For "1,E2003412" the value is 4 bytes, so iLen is 4, and the hex of the
                        // bytes GetReverseU16 returns for 4 is put in front of the value so both
                        // are decoded together.
                        tempItem[1] = ByteToString(Helper_String.GetReverseU16((short) iLen)) + tempItem[1];
                        listData.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(tempItem[1])));
                    } else {
                        listData.add(Byte.parseByte(tempItem[0]));
                        listData.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(tempItem[1])));
                    }
                }
            }
            _Data = Helper_String.ArraylisttoBytes(listData);
            _Data_Len = _Data.length;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0010_50(),Error！" + ex.getMessage());
        }
    }

    /**
     * Response code
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<Byte, String>();

    @Override
    public String GetReturnData() {
        // The byte key is boxed to Byte to match the table's key type; codes 0 to 5 have text and
        // any other code gives null.
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }

    /**
     * Writes each byte as two uppercase hex digits; Formatter treats a negative byte as unsigned,
     * so -1 becomes "FF", and an empty array gives "".
     */
    public static String ByteToString(byte[] vArrData) {
        String ByteString = "";
        for (int i = 0; i < vArrData.length; i++) {
            ByteString += String.format("%02X", vArrData[i]);
        }
        return ByteString;
    }
}
