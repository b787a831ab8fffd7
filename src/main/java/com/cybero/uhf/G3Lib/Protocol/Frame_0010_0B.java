package com.cybero.uhf.G3Lib.Protocol;


import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * 设置基带参数
 */
public class Frame_0010_0B extends BaseFrame {

    /**
     * 结果代码
     * <p>
     * 0：OK<br>
     * 1：The reader does not support the baseband rate（模块不支持此BLF的频率）<br>
     * 2：Q value parameter error(Q参数错误)<br>
     * 3:Session parameter error(Session参数错误)<br>
     * 4:Inventory parameter error(盘存参数错误)<br>
     * 5：Other parameter error（其他参数错误）<br>
     * 6：Save failure(存储失败)
     * <p/>
     */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0, "0|OK");
            put(1, "1|The reader does not support the baseband rate");
            put(2, "2|Q value parameter error");
            put(3, "3|Session parameter error");
            put(4, "4|Inventory parameter error");
            put(5, "5|Other parameter error");
            put(6, "6|Save failure");
        }
    };

    /**
     * 设置基带参数
     */
    public Frame_0010_0B() {
    }

    /**
     * 设置基带参数，参数格式：类型,值&类型,值...
     */
    public Frame_0010_0B(String param) {

        try {

            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x0B;

            // The payload is capped at 256 bytes, so at most 128 type,value pairs fit. Past that,
            // put() throws. The exception is rethrown to the caller.
            ByteBuffer listData = ByteBuffer.allocate(256);
            int dataLen = 0;

            // The format is "type,value&type,value". Each number is parsed as decimal and cast to
            // a byte, so "1,3&2,4" becomes 01 03 02 04. Only the low 8 bits survive, so 300
            // becomes 0x2C.
            String[] strParam = param.split("\\&");
            for (String var : strParam) {
                String[] varItem = var.split(",");
                listData.put((byte) Integer.parseInt(varItem[0]));
                listData.put((byte) Integer.parseInt(varItem[1]));
                dataLen += 2;
            }

            // Only the written prefix of the 256-byte buffer is copied out.
            _Data = new byte[dataLen];
            System.arraycopy(listData.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;

        } catch (Exception ex) {
            throw new RuntimeException("Frame_0010_0B(),Error！" + ex.getMessage());
        }
    }

    public Frame_0010_0B(byte[] data) {
        super(data);
    }

    @Override
    public String GetReturnData() {
        // The code byte is signed. Values 0..6 map to a message; any other value returns null.
        int index = _Data[0];
        return DIC_RESPONSE_CODE.get(index);
    }
}
