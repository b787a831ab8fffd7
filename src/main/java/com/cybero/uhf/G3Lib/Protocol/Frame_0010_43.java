/*
 * Builds the "0010"/0x43 command frame from "a|hex|b" and reads the reply body into a status
 * string. The body layout and the staging through a fixed buffer mirror frame 0x42; only the
 * message id and the way the reply is read differ.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_43 extends BaseFrame {

    public Frame_0010_43() {
    }

    public Frame_0010_43(byte[] data) {
        super(data);
    }

    /**
     * Same layout as frame 0x42, "a|hex|b". Any other field count gives an empty body. Values
     * outside -128..127 throw, and the error is rethrown to the caller.
     */
    public Frame_0010_43(String param) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x43;
            ByteBuffer listData = ByteBuffer.allocate(256);
            int dataLen = 0;

            String[] arrParam = param.split("\\|");
            if (arrParam.length == 3) {
                listData.put(Byte.parseByte(arrParam[0]));
                dataLen++;

                listData.put(Helper_String.hexStringToBytes(arrParam[1]));
                // Counting is the same as for 0x42: "5|0011|1" gives a body of 4 bytes.
                dataLen += arrParam[1].length() / 2;

                listData.put(Byte.parseByte(arrParam[2]));
                dataLen++;
            }
            _Data = new byte[dataLen];
            System.arraycopy(listData.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;
        } catch (Exception ex) {
            throw new RuntimeException("Frame_0010_43(),Error！" + ex.getMessage());
        }
    }

    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0, "0|OK");
            put(1, "1|Other error");
        }
    };
    /**
     * Text for a two-valued setting: 0 is Lock and 1 is Unlock, and any other key gets null.
     */
    public static HashMap<Integer, String> DIC_LOCK = new HashMap<Integer, String>() {
        {
            put(0, "Lock");
            put(1, "Unlock");
        }
    };

    @Override
    public String GetReturnData() {
        int index = _Data[0];

        // Masking with 0xff does not change a zero test, so this branch is taken only when the
        // first byte is 0, which returns "0|OK".
        if ((_Data[0] & 0xff) == 0) {
            return DIC_RESPONSE_CODE.get(index);
        } else {
            // Any nonzero first byte yields "0|" plus the third byte as a signed decimal, e.g.
            // body {1, 9, 1} gives "0|1"; a body shorter than three bytes throws here.
            return "0|" + _Data[2] ;
        }
    }
}
