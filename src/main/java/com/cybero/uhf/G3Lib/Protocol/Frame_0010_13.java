/*
 * Builds a frame with message ID 0x13 from a "|"-separated parameter: a decimal byte, a hex field
 * copied as raw bytes, and optionally a third field passed to GetOptionalParam. Of the optional
 * entries only key 0x01 is kept, and it is written with a two-byte length prefix.
 * DIC_RESPONSE_CODE lists result codes 0..8 as "code|text" strings.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_Protocol;
import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 标签销毁
 */
public class Frame_0010_13 extends BaseFrame {

    /**
     * 结果代码
     * <p>
     * 0x00：OK<br>
     * 0x01：The antenna port parameter is no incorrect（选择天线端口参数错误）<br>
     * 0x02：Select parameter error(选择参数错误)<br>
     * 0x03：CRC check error（CRC校验错误）<br>
     * 0x04：Power shortage(功率不足)<br>
     * 0x05：Kill password error（销毁密码错误）<br>
     * 0x06：Other tag error(其他标签错误)<br>
     * 0x07：Tag lost(标签丢失)<br>
     * 0x08：Instruction error（指令错误）<br>
     * <p/>
     */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0, "0|OK");
            put(1, "1|The antenna port parameter is no incorrect");
            put(2, "2|Select parameter error");
            put(3, "3|CRC check error");
            put(4, "4|Power shortage");
            put(5, "5|Kill password error");
            put(6, "6|Other tag error");
            put(7, "7|Tag lost");
            put(8, "8|Instruction error");
        }
    };

    /**
     * 标签销毁
     */
    public Frame_0010_13() {

    }

    /**
     * 标签销毁
     * <p>
     * 单一数据
     **/
    public Frame_0010_13(String param) {
        try {

            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x13;

            // The payload is capped at 256 bytes. An overflow stops construction and is
            // rethrown to the caller.
            ByteBuffer listData = ByteBuffer.allocate(256);
            int dataLen = 0;

            String[] arr_Param = param.split("\\|");
            // With fewer than two fields nothing is written, so the payload is empty.
            if (arr_Param.length >= 2) {
                listData.put((byte) Integer.parseInt(arr_Param[0]));
                dataLen++;

                listData.put(Helper_String.hexStringToBytes(arr_Param[1]));
                // The count uses the hex string's length divided by two, so "1|00000000" adds one
                // byte plus four, five bytes in all.
                dataLen += (arr_Param[1].length()) / 2;


            }
            // The optional entries are added only when the split gives exactly three parts.
            if (arr_Param.length == 3) {
                HashMap<Byte, byte[]> dic_Data = GetOptionalParam(arr_Param[2]);

                // HashMap iteration order decides the order of the appended entries.
                for (Iterator<Map.Entry<Byte, byte[]>> iter = dic_Data.entrySet().iterator(); iter.hasNext(); ) {
                    Map.Entry<Byte, byte[]> entry = iter.next();

                    // The key is masked, so it compares as 0..255.
                    int swKey = entry.getKey() & 0xFF;
                    byte[] bValue = entry.getValue();

                    // Keys other than 0x01 are skipped. A two-byte value under key 0x01 adds one
                    // key byte, two length bytes and the two value bytes.
                    switch (swKey) {
                        case 0x01:
                            listData.put((byte) 0x01);
                            dataLen++;
                            listData.put(Helper_Protocol.ReverseIntToU16Bytes(bValue.length));
                            dataLen += 2;
                            listData.put(bValue);
                            dataLen += bValue.length;
                            break;
                    }
                }
            }

            // _Data takes exactly dataLen bytes from the front of the 256-byte buffer, so the
            // count must match what was put.
            _Data = new byte[dataLen];
            System.arraycopy(listData.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;

        } catch (Exception ex) {
            throw new RuntimeException("Frame_0010_13(),Error！" + ex.getMessage());
        }
    }
}
