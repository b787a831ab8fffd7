/*
 * Builds a frame with message ID 0x12 from a "|"-separated parameter and decodes the one-byte
 * result code of its reply. Three mandatory decimal fields are each truncated to one byte. An
 * optional fourth field goes to GetOptionalParam, whose entries are appended as tagged blocks. The
 * bytes collect in a ByteBuffer while dataLen tracks their count, which sets the size of _Data.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_Protocol;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 块写入
 */
public class Frame_0010_12 extends BaseFrame {
    /**
     * 结果代码
     * <p>
     * 0x00：OK<br>
     * 0x01：The antenna port parameter is incorrect（选择天线端口参数错误）<br>
     * 0x02：Select parameter error(选择参数错误)<br>
     * 0x03：Write parameter error（写入参数错误）<br>
     * 0x04：CRC check error（CRC校验错误）<br>
     * 0x05：Power shortage(功率不足)<br>
     * 0x06：Data area overflow(数据区溢出)<br>
     * 0x07：The data area is locked(数据区被锁)<br>
     * 0x08：Access password error（访问密码错误）<br>
     * 0x09：Other tag error(其他标签错误)<br>
     * 0x0A：Tag lost（标签丢失）<br>
     * 0x0B：Instruction error（指令错误）<br>
     * <p/>
     */
    public static HashMap<Integer, String> DIC_RESPONSE_CODE = new HashMap<Integer, String>() {
        {
            put(0, "0|OK");
            put(1, "1|The antenna port parameter is incorrect");
            put(2, "2|Select parameter error");
            put(3, "3|Write parameter error");
            put(4, "4|CRC check error");
            put(5, "5|Power shortage");
            put(6, "6|Data area overflow");
            put(7, "7|The data area is locked");
            put(8, "8|Access password error");
            put(9, "9|Other tag error");
            put(10, "10|Tag lost");
            put(11, "11|Instruction error");
        }
    };

    /**
     * 块写入
     */
    public Frame_0010_12() {
    }

    /**
     * 块写入
     * <p>
     * 块数据
     **/
    public Frame_0010_12(String param) {
        try {

            _CW = new ControlWord();
            _CW._CW_8_11 = "0010";
            _CW._CW_MID = 0x12;

            // The payload is capped at 256 bytes. An overflow stops construction and is
            // rethrown to the caller.
            ByteBuffer listData = ByteBuffer.allocate(256);
            int dataLen = 0;

            String[] arr_Param = param.split("\\|");
            // Fewer than three fields writes no mandatory bytes and leaves an empty payload.
            // "1|2|3" gives exactly the three bytes 1, 2 and 3, and a field of "300" would be
            // truncated to 0x2C (44).
            if (arr_Param.length >= 3) {
                listData.put((byte) Integer.parseInt(arr_Param[0]));
                dataLen++;

                listData.put((byte) Integer.parseInt(arr_Param[1]));
                dataLen++;

                listData.put((byte) Integer.parseInt(arr_Param[2]));
                dataLen++;
            }
            // Only exactly four parts bring in the optional entries; a fifth part means they are
            // left out.
            if (arr_Param.length == 4) {
                HashMap<Byte, byte[]> dic_Data = GetOptionalParam(arr_Param[3]);

                // Entries follow HashMap iteration order rather than their order in the text.
                for (Iterator<Map.Entry<Byte, byte[]>> iter = dic_Data.entrySet().iterator(); iter.hasNext(); ) {
                    Map.Entry<Byte, byte[]> entry = iter.next();

                    // The key is masked, so it compares as 0..255.
                    int swKey = entry.getKey() & 0xFF;
                    byte[] bValue = entry.getValue();

                    switch (swKey) {
                        // Key 0x01 is written as the key byte, a two-byte length from
                        // ReverseIntToU16Bytes and the value, so a three-byte value takes six
                        // bytes. Key 0x02 adds only its key byte and value, and other keys are
                        // dropped.
                        case 0x01:
                            listData.put((byte) 0x01);
                            dataLen++;
                            listData.put(Helper_Protocol.ReverseIntToU16Bytes(bValue.length));
                            dataLen += 2;
                            listData.put(bValue);
                            dataLen += bValue.length;
                            break;
                        case 0x02:
                            listData.put((byte) 0x02);
                            dataLen++;
                            listData.put(bValue);
                            dataLen += bValue.length;
                            break;
                    }
                }
            }

            _Data = new byte[dataLen];
            System.arraycopy(listData.array(), 0, _Data, 0, _Data.length);
            _Data_Len = _Data.length;

        } catch (Exception ex) {
            throw new RuntimeException("Frame_0010_12(),Error！" + ex.getMessage());
        }
    }

    public Frame_0010_12(byte[] data) {
        super(data);
    }

    @Override
    public String GetReturnData() {
        // The byte is widened with its sign, so codes 0..11 map to text and any other value,
        // including bytes 0x80 to 0xFF, returns null.
        int index = _Data[0];
        return DIC_RESPONSE_CODE.get(index);
    }


}
