package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * 标签数据区读取
 */
public class Frame_0010_40 extends BaseFrame {
    /**
     * 结果代码
     * <p>
     * 0x00：OK<br>
     * 0x01：The antenna port parameter error（天线端口参数错误）<br>
     * 0x02：Read content parameter error（读取内容参数错误）<br>
     * 0x03：Usserdata read parameter error（UserData读取参数错误）<br>
     * 0x04：Other error（其他错误）<br>
     * <p/>
     */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0, "0|OK");
            put(1, "1|The antenna port parameter error");
            put(2, "2|Read content parameter error");
            put(3, "3|Usserdata read parameter error");
            put(4, "4|Other error");
        }
    };

    /**
     * 标签数据区读取
     */
    public Frame_0010_40() {

    }

    /**
     * 标签数据区读取
     * <p>
     **/
    public Frame_0010_40(String param) {
        try {

            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x40;

            // The payload is capped at 256 bytes. An overflow stops construction and is
            // rethrown to the caller.
            ByteBuffer listData = ByteBuffer.allocate(256);
            int dataLen = 0;

            // The first three fields are required decimals, each truncated to one byte. Fewer than
            // three fields throws, and the error is rethrown to the caller.
            String[] arrParam = param.split("\\|");

            listData.put((byte) Integer.parseInt(arrParam[0]));
            dataLen++;

            listData.put((byte) Integer.parseInt(arrParam[1]));
            dataLen++;

            listData.put((byte) Integer.parseInt(arrParam[2]));
            dataLen++;

            if (arrParam.length == 4) {
                // The item list is sent only when the third field is 0. Otherwise the fourth field
                // is ignored.
                if ((Integer.parseInt(arrParam[2]) & 0xFF) == 0) {
                    String[] varParams = arrParam[3].split("\\&");
                    for (String var : varParams) {
                        String[] tempItem = var.split(",");
                        // Each item is a type byte followed by raw bytes with no length, e.g.
                        // "2,0102" gives 02 01 02.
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
            throw new RuntimeException("Frame_0010_40(),Error！" + ex.getMessage());
        }
    }
}
