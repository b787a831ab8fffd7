package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 结果代码
 * <p>
 * 0x00：OK<br>
 * 0x01：Mode parameter error（模式参数错误）<br>
 * 0x02：Other parameter error（其他参数错误）<br>
 * 0x03：Save failure(保存失败)<br>
 * <p/>
 */
public class Frame_0010_0D extends BaseFrame {

    /**
     * The map is keyed by Byte, so a lookup must pass a byte. An int key would never match.
     */
    public static HashMap<Byte, String> DIC_RESPONSE_CODE = new HashMap<>();

    static {
        DIC_RESPONSE_CODE.put((byte) 0x00, "0|OK");
        DIC_RESPONSE_CODE.put((byte) 0x01, "1|Mode parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x02, "2|Other parameter error");
        DIC_RESPONSE_CODE.put((byte) 0x03, "3|Save failure");
    }

    public Frame_0010_0D() {
    }

    /**
     * 参数格式：模式|值,U16值（第二部分可选）
     */
    public Frame_0010_0D(String param) {
        try {
            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x0D;

            ArrayList<Byte> listData = new ArrayList<>();

            // The format is "mode" or "mode|value,u16". Splitting with -1 keeps empty trailing
            // fields, so "3|" still gives two parts, and its empty value then throws.
            String[] strParam = param.split("[|]", -1);
            // Byte.parseByte accepts only -128..127, so "200" throws NumberFormatException.
            listData.add(Byte.parseByte(strParam[0]));

            if (strParam.length == 2) {
                String[] varParam = strParam[1].split("[,]", -1);
                listData.add(Byte.parseByte(varParam[0]));
                // The u16 text is turned into bytes by GetReverseU16 and appended after the value
                // byte.
                listData.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16(varParam[1])));
            }

            _Data = Helper_String.ArraylisttoBytes(listData);
            _Data_Len = _Data.length;

        } catch (RuntimeException ex) {
            // Errors are rethrown to the caller.
            throw new RuntimeException("Frame_0010_0B(),Error！" + ex.getMessage());
        }
    }

    @Override
    public String GetReturnData() {
        // A code outside 0..3 returns null.
        return DIC_RESPONSE_CODE.get(_Data[0]);
    }
}
