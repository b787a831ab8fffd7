/*
 * Builds the "0100"/0x01 frame that carries one numbered block of data and reads the reply as
 * index and status, in the same way as frame 0100_00 but with message id 0x01.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_Protocol;
import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;

public class Frame_0100_01 extends BaseFrame {
    public Frame_0100_01() {
    }

    /**
     * Same body as frame 0100_00: U32 index, U16 length, data. Errors, such as over 1000
     * bytes, are rethrown to the caller.
     */
    public Frame_0100_01(long dataIndex, byte[] data) {
        try {
            if (data.length > 1000) {
                // The checked Exception is caught below and turned into a RuntimeException, so
                // callers get the same kind of error as from frame 0100_00.
                throw new Exception("Overflow！");
            }
            _CW = new ControlWord();
            _CW._CW_8_11 = "0100";
            _CW._CW_MID = 0x01;
            ArrayList<Byte> listData = new ArrayList<Byte>();
            listData.addAll(Helper_String.BytesToArraylist(
                    Helper_Protocol.ReverseLongToU32Bytes(dataIndex)));//dataIndex
            listData.addAll(Helper_String.BytesToArraylist(
                    Helper_Protocol.ReverseIntToU16Bytes(data.length)));//data.length
            listData.addAll(Helper_String.BytesToArraylist(data));//Data
            _Data = Helper_String.ArraylisttoBytes(listData);
            // For example, any index with 10 data bytes gives a body of 4 + 2 + 10 = 16 bytes.
            _Data_Len = _Data.length;
        } catch (Exception ex) {
            throw new RuntimeException("Frame_0100_01(),Error！" + ex.getMessage());
        }
    }

    @Override
    public String GetReturnData() {
        int dataIndex = 0;
        String rt = "";
        try {
            dataIndex = Helper_String.GetU32ByBytes(_Data, 0);
            // Gives "index|status" with the fifth byte as a signed decimal; any failure, such as a
            // body under five bytes, returns an empty string.
            rt = dataIndex + "|" + _Data[4];
        } catch (Exception ex) {
            rt = "";
        }
        return rt;
    }
}
