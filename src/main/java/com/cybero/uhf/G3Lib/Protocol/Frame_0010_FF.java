/*
 * Builds the "0010" frame with message id -1 and no body, and maps a reply's first byte to "OK" or
 * "System error". The no-arg constructor logs errors instead of throwing, and the byte-array
 * constructor hands received bytes to BaseFrame.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.MyLog;

import java.util.HashMap;

public class Frame_0010_FF extends BaseFrame {

    public Frame_0010_FF() {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = -1;
            _Data_Len = 0;
        } catch (Exception ex) {
            MyLog.P("Debug", "Frame_0010_FF(),Error！" + ex.getMessage());
        }
    }

    public Frame_0010_FF(byte[] data) {
        super(data);
    }

    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0, "0|OK");
            put(1, "1|System error");
        }
    };

    @Override
    public String GetReturnData() {
        // Any status other than 0 or 1 gives null, and an empty body throws.
        int index = _Data[0];
        return DIC_RESPONSE_CODE.get(index);
    }
}
