/*
 * Builds a frame with message ID 0x10 from a text parameter and decodes the one-byte result code
 * of its reply through DIC_RESPONSE_CODE. The parameter reads "a|b" or "a|b|type,hex&type,hex".
 * The first two fields are decimals truncated to one byte, and each optional entry adds a type
 * byte followed by its hex-decoded value.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_Protocol;
import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * 设置RFID参数
 */
public class Frame_0010_10 extends BaseFrame {
    /**
     * 结果代码
     * <p>
     * 0x00 : OK<br>
     * 0x01：Select Read Parameter Error<br>
     * 0x02：TID Read Parameter Error<br>
     * 0x03：Userdata Read Parameter Error<br>
     * 0x04：Reserve Read Parameter Error<br>
     * 0x05：Save failure<br>
     * <p/>
     */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0, "0|OK");
            put(1, "1|Select Read Parameter Error");
            put(2, "2|TID Read Parameter Error");
            put(3, "3|Userdata Read Parameter Error");
            put(4, "4|Reserve Read Parameter Error");
            put(5, "5|Save failure");
        }
    };

    /**
     * 设置RFID参数
     */
    public Frame_0010_10() {
    }

    /**
     * 设置RFID参数
     */
    public Frame_0010_10(String param) {
        try {

            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x10;

            // The 256-byte cap means that a longer payload overflows, and the exception is
            // rethrown to the caller.
            ByteBuffer listData = ByteBuffer.allocate(256);
            int dataLen = 0;

            String[] arrParam = param.split("\\|");
            listData.put((byte) Integer.parseInt(arrParam[0]));
            dataLen++;

            listData.put((byte) Integer.parseInt(arrParam[1]));
            dataLen++;

            // Entries are read only when the split gives exactly three fields; four or more fields
            // leave them out and send just the first two bytes.
            if (arrParam.length == 3) {

                String[] varParams = arrParam[2].split("\\&");

                for (String var : varParams) {
                    String[] tempItem = var.split(",");
                    // The type is compared as text, so only "1" takes the length-prefixed path,
                    // while "01" is still sent as type byte 1 but without a prefix.
                    if (tempItem[0].equals("1")) {
                        listData.put(Byte.parseByte(tempItem[0]));
                        dataLen++;
                        // 类型1的数据前加上U16长度
                        tempItem[1] = Helper_String.PrintHexString(Helper_Protocol.ReverseIntToU16Bytes(tempItem[1].length() / 2)) + tempItem[1];
                        // For "1,AABB" the length is 4 hex characters / 2 = 2, so the entry
                        // becomes the type byte, the two length bytes from ReverseIntToU16Bytes,
                        // then 0xAA and 0xBB, five bytes in all.
                        byte[] bParam = Helper_String.hexStringToBytes(tempItem[1]);
                        listData.put(bParam);
                        dataLen += bParam.length;
                    } else {
                        listData.put(Byte.parseByte(tempItem[0]));
                        dataLen++;
                        byte[] bParam = Helper_String.hexStringToBytes(tempItem[1]);
                        listData.put(bParam);
                        dataLen += bParam.length;
                    }
                }
            }

            _Data = new byte[dataLen];
            System.arraycopy(listData.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;

        } catch (Exception ex) {
            throw new RuntimeException("Frame_0010_10(),Error！" + ex.getMessage());
        }
    }

    public Frame_0010_10(byte[] data) {
        super(data);
    }

    @Override
    public String GetReturnData() {
        // _Data[0] is widened with its sign, so only codes 0..5 find an entry; any other byte,
        // such as 0x80 (-128), returns null.
        int index = _Data[0];
        return DIC_RESPONSE_CODE.get(index);
    }
}
