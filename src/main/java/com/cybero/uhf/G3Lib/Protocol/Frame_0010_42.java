/*
 * Builds the command frame whose control word carries group "0010" and message id 0x42 from a
 * pipe-delimited string, and turns a reply body into text from its first byte. The string
 * constructor stages bytes in a fixed buffer and copies only the counted prefix into _Data, while
 * the byte-array constructor hands received bytes to BaseFrame.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_42 extends BaseFrame {

    public Frame_0010_42() {
    }

    public Frame_0010_42(byte[] data) {
        super(data);
    }

    /**
     * Parameter is "a|hex|b": two decimal bytes around a hex run. Any other field count gives an
     * empty body. Parse errors are rethrown to the caller.
     */
    public Frame_0010_42(String param) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x42;
            // The staging buffer holds 256 bytes; a longer body overflows it, and that error is
            // rethrown with the frame prefix.
            ByteBuffer listData = ByteBuffer.allocate(256);
            int dataLen = 0;
            String[] arrParam = param.split("\\|");
            if (arrParam.length == 3) {
                listData.put(Byte.parseByte(arrParam[0]));
                dataLen++;

                listData.put(Helper_String.hexStringToBytes(arrParam[1]));
                // dataLen counts two hex characters per byte, so "1|A1B2|0" gives 1 + 2 + 1 = 4.
                dataLen += arrParam[1].length() / 2;

                listData.put(Byte.parseByte(arrParam[2]));
                dataLen++;
            }
            _Data = new byte[dataLen];
            System.arraycopy(listData.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;
        } catch (Exception ex) {
            throw new RuntimeException("Frame_0010_42(),Error！" + ex.getMessage());
        }
    }

    /**
     * Response code
     */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0, "0|OK");
            put(1, "1|Other error");
        }
    };

    @Override
    public String GetReturnData() {
        // The status byte is sign-extended to int; only 0 and 1 have text, any other value gives
        // null, and an empty body throws here.
        int index = _Data[0];
        return DIC_RESPONSE_CODE.get(index);
    }
}
