/*
 * Builds a request under group 0010, message 0x09, from "type,value" items joined by '&', and maps
 * the first reply byte to one of three status texts. Type 1 writes the 0x01 tag and the value as
 * the bytes from Helper_Protocol.ReverseIntToU16Bytes. Type 2 writes the 0x02 tag and the value
 * cast to one byte. The ByteBuffer collects the bytes while dataLen tracks how many to copy out.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_Protocol;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_09 extends BaseFrame
{
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>()
    {
        {
            put(0x00, "0|OK");
            put(0x01, "1|Parameter error");
            put(0x02, "2|Save failure");
        }
    };

    public Frame_0010_09()
    {

    }

    /**
     * @param option 1,值&2,值
     *               1 后跟 U16 值, 2 后跟单字节值
     */
    public Frame_0010_09(String option)
    {
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x9;

            // The 256-byte buffer limits the total request size. Overflow is rethrown to the caller.
            ByteBuffer listData = ByteBuffer.allocate(256);
            int dataLen = 0;
            String[] strParam = option.split("\\&");
            for (String item : strParam)
            {
                String[] varItem = item.split(",");
                // Items with any other numeric type add nothing to the payload; a non-numeric type
                // throws and is rethrown.
                if (Integer.parseInt(varItem[0]) == 1)
                {
                    listData.put((byte) 0x01);
                    dataLen += 1;

                    // The counter adds two for this value, so the copy below takes the tag plus
                    // two bytes.
                    listData.put(Helper_Protocol.ReverseIntToU16Bytes(Integer.parseInt(varItem[1])));
                    dataLen += 2;
                } else if (Integer.parseInt(varItem[0]) == 2)
                {
                    listData.put((byte) 0x02);
                    dataLen += 1;

                    // The cast keeps only the low eight bits, so 300 is sent as 44 (0x2C).
                    listData.put((byte) Integer.parseInt(varItem[1]));
                    dataLen += 1;
                }
            }
            // "1,500&2,3" yields five payload bytes: 01, two value bytes, 02, 03.
            _Data = new byte[dataLen];
            System.arraycopy(listData.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;
        } catch (Exception ex)
        {
            throw new RuntimeException("Frame_0010_09,Error！" + ex.getMessage());
        }
    }

    /**
     * <返回值Data解析>错误码
     */
    @Override
    public String GetReturnData()
    {
        // The byte is sign-extended, so bytes 0x80 to 0xFF become negative and have no entry.
        int index = _Data[0];
        return DIC_RESPONSE_CODE.get(index);
    }
}
