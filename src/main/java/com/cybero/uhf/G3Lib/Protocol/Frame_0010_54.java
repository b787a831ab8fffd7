/*
 * Builds the "0010"/0x54 command frame whose body is the given hex string decoded as is; it is the
 * only frame here that sets _CW_12 to "1", and it does not override GetReturnData.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;

public class Frame_0010_54 extends BaseFrame {

    public Frame_0010_54() {}
    
    public Frame_0010_54(String Param) {
        _CW = new ControlWord();
        _CW._CW_8_11 = "0010";
        _CW._CW_12 = "1";
        _CW._CW_MID = 0x54;
        ArrayList<Byte> listData = new ArrayList<Byte>();       
        listData.addAll(Helper_String.BytesToArraylist(Helper_String.hexStringToBytes(Param)));        
        _Data =Helper_String.ArraylisttoBytes( listData);
        _Data_Len = _Data.length;
    }
}
