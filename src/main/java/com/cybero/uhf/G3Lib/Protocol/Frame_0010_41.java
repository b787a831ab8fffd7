package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_Protocol;
import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * 标签数据区写入
 */
public class Frame_0010_41 extends BaseFrame {
    /**
     * 返回代码
     * <p>
     * 0x00：OK<br>
     * 0x01：The antenna port parameter error（天线端口参数错误）<br>
     * 0x02：Write parameter error（写入参数错误）<br>
     * 0x03：Other error（其他错误）<br>
     * <p/>
     */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0, "0|OK");
            put(1, "1|The antenna port parameter error");
            put(2, "2|Write parameter error");
            put(3, "3|Other error");
        }
    };

    /**
     * 标签数据区写入
     */
    public Frame_0010_41() {
    }

    /**
     * 标签数据区写入
     */
    public Frame_0010_41(String param) {
        try {

            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x41;

            // The payload is capped at 256 bytes. An overflow stops construction and is
            // rethrown to the caller.
            ByteBuffer listData = ByteBuffer.allocate(256);
            int dataLen = 0;

            // The format is "antenna|hexPassword|area|hexData". Any other field count leaves the
            // payload empty.
            String[] arrParam = param.split("\\|");

            if (arrParam.length == 4) {

                // Byte.parseByte accepts only -128..127. Anything else throws, and the error is
                // rethrown to the caller.
                listData.put(Byte.parseByte(arrParam[0]));
                dataLen++;

                listData.put(Helper_String.hexStringToBytes(arrParam[1]));
                // The count assumes two hex characters per byte.
                dataLen += arrParam[1].length() / 2;

                listData.put(Byte.parseByte(arrParam[2]));
                dataLen++;

                byte[] tempData = Helper_String.hexStringToBytes(arrParam[3]);
                // The length field holds the byte count / 2, e.g. "11223344" is 4 bytes and gives
                // 2.
                listData.put(Helper_Protocol.ReverseIntToU16Bytes(tempData.length / 2));
                dataLen += 2;

                listData.put(tempData);
                dataLen += tempData.length;
            }

            _Data = new byte[dataLen];
            System.arraycopy(listData.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;

        } catch (Exception ex) {
            throw new RuntimeException("Frame_0010_41(),Error！" + ex.getMessage());
        }
    }

    public Frame_0010_41(byte[] data) {
        super(data);
    }

    @Override
    public String GetReturnData() {
        // A code outside 0..3 returns null.
        int index = _Data[0];
        return DIC_RESPONSE_CODE.get(index);
    }
}
