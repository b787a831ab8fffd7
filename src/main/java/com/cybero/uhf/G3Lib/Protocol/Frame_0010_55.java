/*
 * Builds a frame with message id 0x55 whose body holds the given bytes in order, with its control
 * word group set to "0001".
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;

public class Frame_0010_55 extends BaseFrame {

    public Frame_0010_55() {
    }

    public Frame_0010_55(byte[] _data) {
        _CW = new ControlWord();
        _CW._CW_8_11 = "0001";
        _CW._CW_MID = 0x55;
        ArrayList<Byte> listData = new ArrayList<Byte>();
        listData.addAll(Helper_String.BytesToArraylist(_data));
        _Data = Helper_String.ArraylisttoBytes(listData);
        _Data_Len = _Data.length;
    }
    
}
