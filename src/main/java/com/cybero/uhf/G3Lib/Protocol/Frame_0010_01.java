/*
 * Builds a request under group 0010, message 0x01, that sets output power for one or more antenna
 * ports, and maps the one-byte reply status to a code-and-text pair. The string constructor turns
 * "port,power&port,power" into a flat run of byte pairs. The byte-array constructor hands the raw
 * reply bytes to the base class.
 */
package com.cybero.uhf.G3Lib.Protocol;


import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0010_01 extends BaseFrame
{
    /**
     * Keyed by Integer, so the reply byte is widened to int before lookup; codes outside 0 to 3
     * return null.
     */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>()
    {
        {
            put(0x00, "0|OK");
            put(0x01, "1|The port parameter is not supported in hardware of reader");
            put(0x02, "2|The power parameter is not supported in hardware of reader");
            put(0x03, "3|Save failure");
        }
    };

    public Frame_0010_01()
    {
    }

    /**
     * @param param <设置天线端口号,设置输出功率&设置天线端口号,设置输出功率&.......>
     */
    public Frame_0010_01(String param)
    {
        try
        {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x1;

            // The 256-byte buffer caps the request at 128 port/power pairs. More overflow it, and
            // the exception is rethrown to the caller.
            ByteBuffer listData = ByteBuffer.allocate(256);
            int dataLen = 0;
            // "1,30&2,25" splits into two items and yields the payload 01 1E 02 19, four bytes
            // long.
            String array_param[] = param.split("\\&");
            for (int i = 0; i < array_param.length; i++)
            {
                String array_Single[] = array_param[i].split(",");
                // Each item needs both fields: an item without a comma throws
                // ArrayIndexOutOfBoundsException, which is rethrown with the class prefix, and
                // extra fields are ignored.
                listData.put(Byte.parseByte(array_Single[0]));
                listData.put(Byte.parseByte(array_Single[1]));
                dataLen += 2;
            }
            // Only the bytes actually written are copied out, so the payload length is twice the
            // item count.
            _Data = new byte[dataLen];
            System.arraycopy(listData.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;
        } catch (Exception ex)
        {
            throw new RuntimeException("Frame_0010_01(),Error！" + ex.getMessage());
        }
    }

    public Frame_0010_01(byte[] data)
    {
        super(data);
    }

    /**
     * <返回值Data解析>错误码
     */
    @Override
    public String GetReturnData()
    {
        // The byte is sign-extended, so 0xFF becomes -1 and finds no entry.
        int index = _Data[0];
        return DIC_RESPONSE_CODE.get(index);
    }
}
