/*
 * Builds a query frame with control word group "0010", message ID 0x0C and an empty payload, and
 * turns its four-byte reply into text.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.MyLog;

/**
 * 查询读写器参数
 * <p>
 * 返回：四个字节的无符号值，以 | 分隔<br>
 */

public class Frame_0010_0C extends BaseFrame {

    /**
     * 查询读写器参数，不带数据
     **/
    public Frame_0010_0C() {
        try {

            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x0C;

            _Data_Len = 0;
        } catch (Exception ex) {
            MyLog.P("Debug", "Frame_0001_0C(),Error！" + ex.getMessage());
        }
    }

    public Frame_0010_0C(byte[] data) {
        super(data);
    }

    @Override
    public String GetReturnData() {
        String rt = "";
        // Each byte is masked to 0..255, so a reply of 0x01, 0xFF, 0x00, 0x10 yields "1|255|0|16".
        rt = rt + (_Data[0] & 0xFF) + "|" + (_Data[1] & 0xFF) +
                "|" + (_Data[2] & 0xFF) + "|" + (_Data[3] & 0xFF);
        return rt;
    }
}
