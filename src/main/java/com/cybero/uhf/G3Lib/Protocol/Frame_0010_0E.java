/*
 * Builds a query frame with message ID 0x0E and no payload, and decodes its reply as a leading
 * byte followed by a big-endian unsigned 16-bit value. GetReturnData calls GetU16ByBytes, which
 * copies two bytes and combines them through byteConvert and ByteArrayToInt.
 */
package com.cybero.uhf.G3Lib.Protocol;

/**
 * 查询指令，不带数据
 * <p>
 * 返回：第一个字节|随后的U16值（高字节在前）<br>
 */

public class Frame_0010_0E extends BaseFrame {

    public Frame_0010_0E() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x0E;

            _Data_Len = 0;
        } catch (RuntimeException ex) {
            throw new RuntimeException("Frame_0010_0E(),Error！" + ex.getMessage());
        }

    }

    @Override
    public String GetReturnData() {
        String rt = "";
        // Bytes 1 and 2 are read, so the reply needs at least three bytes, or GetU16ByBytes
        // throws; a reply of 0x02, 0x01, 0x2C yields "2|300".
        int u16 = GetU16ByBytes(_Data, 1);
        rt = rt + _Data[0] + "|" + u16;
        return rt;


    }

    public int GetU16ByBytes(byte[] data, int startIndex) {
        int rt = Integer.MAX_VALUE;
        try {
            byte[] Temp = new byte[2];
            System.arraycopy(data, startIndex, Temp, 0, 2);

            Temp = byteConvert(Temp);
            rt = ByteArrayToInt(Temp);
        } catch (Exception e) {
            throw new RuntimeException("网络字节序转换成U16异常！");
        }
        return rt;
    }


    public byte[] ArrayReverse(byte[] Array) {
        byte[] new_array = new byte[Array.length];

        for (int i = 0; i < Array.length; i++) {
            new_array[i] = Array[Array.length - i - 1];
        }
        return new_array;
    }

    public int ByteArrayToInt(byte[] bytes) {
        // The first byte is the high byte, so 0x01, 0x2C gives 0x012C = 300; masking keeps the
        // result in 0..65535.
        return (bytes[1] & 0xFF) | (bytes[0] & 0xFF) << 8;
    }

    public byte[] byteConvert(byte[] data) {
        byte[] result = data;
        for (int i = 0; i < data.length; i++) {
            if (data[i] < 0) {
                result[i] = (byte) (data[i] & 0xFF);
            } else {
                result[i] = data[i];
            }

        }

        return result;
    }

}
