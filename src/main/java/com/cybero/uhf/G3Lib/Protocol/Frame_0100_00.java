/*
 * Builds the "0100"/0x00 frame that carries one numbered block of data, and reads the reply as
 * index and status. The body is a four-byte index, a two-byte length and then the data itself.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_Protocol;
import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;

public class Frame_0100_00 extends BaseFrame {
    public Frame_0100_00() {
    }

    public Frame_0100_00(long dataIndex, byte[] data) {
        try {
            // 1000 bytes is the largest block and makes a 1006-byte body; a larger block, or null
            // data, fails and is rethrown as "Frame_0100_00(),Error！" plus the cause's message.
            if (data.length > 1000) {
                throw new RuntimeException("Overflow！");
            }
            _CW = new ControlWord();
            _CW._CW_8_11 = "0100";
            _CW._CW_MID = 0x00;
            ArrayList<Byte> listData = new ArrayList<Byte>();

            listData.addAll(Helper_String.BytesToArraylist(
                    Helper_Protocol.ReverseLongToU32Bytes(dataIndex)));//dataIndex
            listData.addAll(Helper_String.BytesToArraylist(
                    Helper_Protocol.ReverseIntToU16Bytes(data.length)));//data.length
            listData.addAll(Helper_String.BytesToArraylist(data));//Data
            _Data = Helper_String.ArraylisttoBytes(listData);
            _Data_Len = _Data.length;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0100_00(),Error！" + ex.getMessage());
        }
    }

    @Override
    public String GetReturnData() {
        int dataIndex = 0;
        String rt = "";
        try {
            // The reply reads as "index|status" with the fifth byte signed, so index 7 and status
            // 0 give "7|0"; a body under five bytes gives "".
            dataIndex = Helper_String.GetU32ByBytes(_Data, 0);
            rt = dataIndex + "|" + _Data[4];
        } catch (Exception ex) {
            rt = "";
        }
        return rt;
    }
}
