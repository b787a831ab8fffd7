/*
 * Turns one binary tag report from a UHF reader into public fields. The constructor picks a parser
 * by tag type code. Each parser reads the tag identifier, then the antenna number, then walks a
 * bounded number of optional fields, each introduced by a one-byte type code, advancing a running
 * offset j. Fields the record omits keep their defaults. The 6C and 6B parsers log errors and keep
 * whatever was set before the failure, while the GB parser rethrows with the whole record in the
 * message.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_Protocol;
import com.cybero.uhf.G3Lib.Helper.Helper_String;
import com.cybero.uhf.G3Lib.Helper.MyLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Tag_Model {
    // 读取位置
    public String _ReaderName = "";
    /// <summary>
    /// PC
    /// </summary>
    public String _PC = null;
    /// <summary>
    /// EPC
    /// </summary>
    public String _EPC = null;
    /**
     * Stays "6C" for type code 0 and for any unrecognized type code; Init6B and InitGB overwrite
     * it.
     */
    public String _TagType = "6C";
    /**
     * 天线号
     */
    public int _ANT_NUM = 0;

    /**
     * 天线1标签读取次数
     */
    public long _ANT1_COUNT = 0;
    /**
     * 天线2标签读取次数
     */
    public long _ANT2_COUNT = 0;
    /**
     * 天线3标签读取次数
     */
    public long _ANT3_COUNT = 0;
    /**
     * 天线4标签读取次数
     */
    public long _ANT4_COUNT = 0;
    /**
     * 天线5标签读取次数
     */
    public long _ANT5_COUNT = 0;
    /**
     * 天线6标签读取次数
     */
    public long _ANT6_COUNT = 0;
    /**
     * 天线7标签读取次数
     */
    public long _ANT7_COUNT = 0;
    /**
     * 天线8标签读取次数
     */
    public long _ANT8_COUNT = 0;
    /**
     * 总的累积次数
     */
    public long _TotalCount = 0;
    /// <summary>
    /// RSSI
    /// </summary>
    public byte _RSSI = 0;
    /// <summary>
    /// Result
    /// </summary>
    public byte _Result = 0;
    /// <summary>
    /// TID
    /// </summary>
    public String _TID = "";
    /// <summary>
    /// UserData
    /// </summary>
    public String _UserData = "";
    /**
     * TagetData 
     */
    public String _TagetData = "";
    /**
     * 标签是否连读
     */
    public int _IsContinue = 1;
    /**
     * 本包数据唯一标识
     */
    public byte[] _SerialNo = null;
    // 停靠位
    public String _Bag = "";
    /**
     * Eight raw bytes from field 0x07, read as two 4-byte integers: whole seconds, then a
     * sub-second value that is divided by 1000.
     */
    public byte[] _UTC = null;
    public int _Frequency = 0;
    /**
     * Holds the phase after scaling in Init6C, not the raw byte.
     */
    public byte _Phase = 0;
    // 读取时间
    public String _ReadTime = "";

    /**
     * @param Tagtype 0 6c 1 6b 2 GB
     */
    public Tag_Model(byte[] data, int Tagtype) throws Exception {
        // A type code other than 0, 1 or 2 parses nothing and throws nothing, so every field keeps
        // its default.
        if (Tagtype == 0) {
            Init6C(data);
        } else if (Tagtype == 1) {
            Init6B(data);
        } else if (Tagtype == 2) {
            InitGB(data);
        }
    }

    /**
     * Layout: 2-byte EPC length, EPC bytes, 2 PC bytes, 1 antenna byte, then optional fields with
     * codes 0x01 to 0x0A.
     */
    private void Init6C(byte[] data) {
        try {
            int j = 0;
            byte[] b_EPC;
            // get Length
            int Length = Helper_Protocol.U16BytesToInt(data, j);
            j += 2;
            // get id 
            b_EPC = new byte[Length];
            System.arraycopy(data, j, b_EPC, 0, b_EPC.length);
            _EPC = Helper_String.PrintHexString(b_EPC);
            j += b_EPC.length;
            b_EPC = new byte[2];
            System.arraycopy(data, j, b_EPC, 0, 2);
            _PC = Helper_String.PrintHexString(b_EPC);
            j += 2;
            // ANT_NUM
            _ANT_NUM = data[j];
            j += 1;
            // 依次获取参数
            byte[] b;
            // At most six optional fields are read. An unrecognized code leaves j unchanged, so
            // the remaining iterations see the same byte and match nothing.
            for (int iMax = 0; iMax < 6; iMax++) {
                // Ends the walk once the offset reaches the end of the record.
                if (j >= data.length)
                    break;
                if (data[j] == 0x01) {//RSSI
                    j += 1;
                    _RSSI = data[j];
                    j += 1;
                } else if (data[j] == 0x02) {//标签数据结果
                    j += 1;
                    _Result = data[j];
                    // A nonzero result stops parsing at once, so fields after it stay at their
                    // defaults and the field still counts as read.
                    if (_Result != 0)
                        return;
                    j += 1;
                } else if (data[j] == 0x03) {//标签数据
                    j += 1;
                    int tid_Len = Helper_Protocol.U16BytesToInt(data, j);
                    j += 2;
                    b = new byte[tid_Len];
                    System.arraycopy(data, j, b, 0, b.length);
                    _TID = Helper_String.PrintHexString(b);
                    j += b.length;
                } else if (data[j] == 0x04) {//标签数据
                    j += 1;
                    int UserData_Len = Helper_Protocol.U16BytesToInt(data, j);
                    j += 2;
                    b = new byte[UserData_Len];
                    System.arraycopy(data, j, b, 0, b.length);
                    _UserData = Helper_String.PrintHexString(b);
                    j += b.length;
                } else if (data[j] == 0x05) {//标签数据
                    j += 1;
                    int Retain_Len = Helper_Protocol.U16BytesToInt(data, j);
                    j += 2;
                    b = new byte[Retain_Len];
                    System.arraycopy(data, j, b, 0, b.length);
                    _TagetData = Helper_String.PrintHexString(b);
                    j += b.length;
                } else if (data[j] == 0x06) {//停靠天线
                    j += 1;
                    // Going through a two-digit hex string and back gives the unsigned value: byte
                    // 0xFF (-1) becomes "FF", then 255.
                    String no = String.format("%02X", data[j]);
                    int bagNo = Integer.valueOf(no, 16);
                    _Bag = String.valueOf(bagNo);
                    j += 1;
                } else if (data[j] == 0x07) {//UTC时间戳
                    j += 1;
                    byte[] utc = new byte[8];
                    System.arraycopy(data, j, utc, 0, utc.length);
                    _UTC = utc;
                    // Builds "seconds.fraction": seconds 1000 and sub-second 500000 give
                    // "1000.500". The cast to long binds before the multiply, so 1000.5 becomes
                    // 1000 and then 1,000,000 ms, and the fraction is dropped.
                    String utcString = Helper_Protocol.ReverseU32BytesToInt(utc, 0) + "." + Helper_Protocol.ReverseU32BytesToInt(utc, 4) / 1000;
                    double utcSeconds = Double.valueOf(utcString);
                    Date date = new Date((long) utcSeconds * 1000);
                    // The read time is formatted in the device's default time zone, so the same
                    // timestamp can print differently on other systems.
                    TimeZone tzone = TimeZone.getDefault();//获取系统默认时区
                    String str = getDateFormat(tzone).format(date);
                    _ReadTime = str;
                    j += 8;
                } else if (data[j] == 0x08) {//标准uid
                    j += 1;
                    byte[] ser = new byte[4];
                    System.arraycopy(data, j, ser, 0, ser.length);
                    _SerialNo = ser;
                    j += 4;
                    // This sets the same value _IsContinue is initialized with.
                    _IsContinue = 1;
                } else if (data[j] == 0x09) {//频点索引
                    j += 1;
                    byte[] sfrequ = new byte[4];
                    System.arraycopy(data, j, sfrequ, 0, sfrequ.length);
                    _Frequency = Helper_Protocol.ReverseU32BytesToInt(sfrequ, 0);
                    j += 4;
                } else if (data[j] == 0x0A) {//相位
                    j += 1;
                    _Phase = data[j];
                    // Maps the phase byte onto radians over 128 steps, then truncates: 64 gives
                    // pi, about 3.14, stored as 3. Negative bytes give negative values.
                    _Phase = (byte) (_Phase / 128.0 * 2 * Math.PI);
                    j += 1;
                }
            }

        } catch (Exception ex) {
            // Fields filled before the exception stay set, and the caller receives a partly filled
            // object.
            MyLog.P("6c", "解析6C标签数据异常！" + ex.getMessage());
        }

    }

    /**
     * A 6B record has no length prefix, EPC or PC: a fixed 8-byte ID goes into _TID, then the
     * antenna byte and up to three optional fields.
     */
    private void Init6B(byte[] data) {
        try {
            _TagType = "6B";
            int j = 0;
            byte[] b_TID;
            // get id 
            b_TID = new byte[8];
            System.arraycopy(data, j, b_TID, 0, 8);
            _TID = Helper_String.PrintHexString(b_TID);
            j += b_TID.length;
            // ANT_NUM
            _ANT_NUM = data[j];
            j += 1;
            // 依次获取参数
            byte[] b;
            for (int iMax = 0; iMax < 3; iMax++) {
                if (j >= data.length)
                    break;
                if (data[j] == 0x01) {//RSSI
                    j += 1;
                    _RSSI = data[j];
                    j += 1;
                } else if (data[j] == 0x02) {//标签数据结果
                    j += 1;
                    _Result = data[j];
                    if (_Result != 0)
                        return;
                    j += 1;
                } else if (data[j] == 0x03) {//标签数据
                    j += 1;
                    // Here code 0x03 fills user data, not TID as in the 6C layout, and the length
                    // comes from Helper_String.bytesToShort.
                    int UserData_Len = Helper_String.bytesToShort(data, j);
                    j += 2;
                    b = new byte[UserData_Len];
                    System.arraycopy(data, j, b, 0, b.length);
                    _UserData = Helper_String.PrintHexString(b);
                    j += b.length;
                }
            }
        } catch (Exception ex) {
            MyLog.P("6B", "解析6B标签数据异常！" + ex.getMessage());
        }

    }

    /**
     * Same framing as 6C, but with bytesToShort for lengths and ByteToString instead of
     * PrintHexString, and only codes 0x01 to 0x04 within five iterations.
     */
    private void InitGB(byte[] data) throws Exception {
        try {
            _TagType="GB";
            int j = 0;
            byte[] b_EPC;
            int Length = Helper_String.bytesToShort(data, j);
            j += 2;

            b_EPC = new byte[Length];
            System.arraycopy(data, j, b_EPC, 0, b_EPC.length);
            _EPC = Helper_String.ByteToString(b_EPC);
            j += b_EPC.length;

            b_EPC = new byte[2];
            System.arraycopy(data, j, b_EPC, 0, b_EPC.length);

            _PC = Helper_String.ByteToString(b_EPC);
            j += 2;
            // ANT_NUM
            _ANT_NUM = data[j];
            j += 1;
            // 依次获取参数
            byte[] b;
            for (int iMax = 0; iMax < 5; iMax++) {
                if (j >= data.length)
                    break;
                if (data[j] == 0x01) {//RSSI
                    j += 1;
                    _RSSI =data[j];
                    j += 1;
                } else if (data[j] == 0x02) {//标签数据结果
                    j += 1;
                    _Result = data[j];
                    if (_Result != 0)
                        return;
                    j += 1;
                } else if (data[j] == 0x03) {//标签数据
                    j += 1;
                    int tid_Len = Helper_String.bytesToShort(data, j);
                    j += 2;
                    b = new byte[tid_Len];
                    System.arraycopy(data, j, b, 0, b.length);
                    _TID = Helper_String.ByteToString(b);
                    j += b.length;
                } else if (data[j] == 0x04) {//标签数据
                    j += 1;
                    int UserData_Len = Helper_String.bytesToShort(data, j);
                    j += 2;
                    b = new byte[UserData_Len];
                    System.arraycopy(data, j, b, 0, b.length);
                    _UserData = Helper_String.ByteToString(b);
                    j += b.length;
                }

            }
        } catch (Exception ex) {
            // The original exception and its message are replaced by a dump of the full record.
            throw new Exception("解析GB标签数据异常！" + Helper_String.ByteToString(data));
        }

    }

    /**
     * Each channel's power is 20*log10(reading) minus its gain minus 63 dB. The two channels are
     * turned into amplitudes, summed as root of squares and converted back to dB with one decimal.
     * Example: both readings 100 and gains 0 give -23 dB each; amplitude about 0.0708; combined
     * about 0.1001; result "-20.0". A zero reading gives log10(0), negative infinity.
     */
    private String CalcTagRssi(byte[] Data) {
        int rssi_i, rssi_q, gain_i, gain_q;
        rssi_i = Data[0];
        rssi_q = Data[1];

        gain_i = Data[2];
        gain_q = Data[3];

        double rfin_i, rfin_q;
        rfin_i = 20 * Math.log10(rssi_i) - gain_i - 33 - 30;
        rfin_q = 20 * Math.log10(rssi_q) - gain_q - 33 - 30;

        rfin_i = Math.pow(10, rfin_i / 20);
        rfin_q = Math.pow(10, rfin_q / 20);

        double tag_rssi = Math.sqrt(Math.pow(rfin_i, 2) + Math.pow(rfin_q, 2));
        return String.format("%.1f", 20 * Math.log10(tag_rssi));
    }


    /**
     * A new formatter is built on every call.
     */
    SimpleDateFormat getDateFormat(TimeZone timeZone) {
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formater.setTimeZone(timeZone);
        return formater;
    }

    @Override
    public String toString() {
        // Always returns an empty string whatever the fields hold.
        return "";
    }
}
