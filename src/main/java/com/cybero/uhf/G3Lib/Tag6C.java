/*
 * Turns single-tag 6C operations (reading EPC, TID and user memory, writing EPC, user memory and
 * passwords, locking and destroying) into delimited parameter strings, and passes each string to
 * one CLReader call on the connection named by connID. The call is Read_EPC, WriteEPC, LockEPC or
 * DestroyEPC, and its reply string is turned into the returned int by CLReader.GetReturnData. Each
 * string begins with the antenna number and fixed fields separated by '|'. Optional blocks follow;
 * each block is a numeric tag, a comma and hex text, and blocks are chained with '&'. Every match
 * block has one layout: a mode (01 for EPC, 02 for TID), a 16-bit bit start address, a one-byte
 * bit length, then the match data. The methods are static and keep no state; each catches any
 * exception and then returns its initial -1.
 */
package com.cybero.uhf.G3Lib;

import com.cybero.uhf.G3Lib.Enumeration.eLockArea;
import com.cybero.uhf.G3Lib.Enumeration.eLockType;
import com.cybero.uhf.G3Lib.Enumeration.eReadType;
import com.cybero.uhf.G3Lib.Helper.Helper_Protocol;
import com.cybero.uhf.G3Lib.Helper.Helper_String;

/**
 * 6C标签操作函数
 */
public class Tag6C {

    /**
     * 读取单标签，只能读取EPC
     */
    public static int GetEPC(String connID, int antNo, eReadType readType) {
        // The result starts at -1, so an exception caught and dropped below leaves -1 as the
        // answer; otherwise the value is whatever GetReturnData makes of the reader's reply.
        int rt = -1;
        try {
            String readParam = "";
            // With no optional block the string is just "antenna|readType": antenna 1 and a read
            // type whose GetNum() gives 0 produce "1|0".
            readParam = readParam + antNo + "|";
            readParam = readParam + readType.GetNum();

            // Read_EPC gets the finished parameter string together with the connection id, and the
            // reply string it returns is parsed on the next line into the int this method returns.
            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，只能读取EPC，可带访问密码
     *
     * @param accessPassword 访问密码
     */
    public static int GetEPC(String connID, int antNo, eReadType readType, String accessPassword) {
        int rt = -1;
        try {
            // Same two leading fields as the plain GetEPC overload; the password block is the only
            // addition.
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType.GetNum();
            // As the first and only optional block, the password block (tag 5 in read commands) is
            // joined with '|' rather than '&'. The password is trimmed of surrounding spaces; a
            // null password throws here and the method returns -1.
            readParam = readParam + "|5," + accessPassword.trim();

            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，只能读取EPC，可带比较EPC匹配标签
     *
     * @param sEPC     匹配的标签
     */
    public static int GetEPC_MatchEPC(String connID, int antNo, eReadType readType, String sEPC) {
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType + "|";

            // The match block is assembled separately and only then tagged 1. Mode "01" selects
            // EPC comparison and the fixed "0020" is bit address 32, where the comparison begins.
            String matchParam = "";
            matchParam = matchParam + "01"; //匹配类型，EPC比较模式是01
            matchParam = matchParam + "0020";//匹配的起始地址，EPC比较的对应地址应该从0x20开始
            // The length is counted in bits, four per hex digit of the trimmed EPC, so a 24-digit
            // EPC gives 96. The byte cast wraps any count above 127: a 32-digit value gives 128,
            // which becomes -128.
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sEPC.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sEPC.trim();//匹配数据

            // The match block is the only optional block here, so it sits directly after the '|'
            // that closes the read-type field. A null sEPC throws at trim() above and the method
            // returns -1.
            readParam = readParam + "1," + matchParam;
            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，只能读取EPC，可带比较EPC匹配标签
     *
     * @param matchWordStartIndex 字匹配开始的起始地址
     */
    public static int GetEPC_MatchEPC(String connID, int antNo, eReadType readType, String sEPC, int matchWordStartIndex) {
        // Differs from the previous overload only in that the match start address is computed from
        // matchWordStartIndex instead of being the fixed "0020".
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType + "|";

            String matchParam = "";
            matchParam = matchParam + "01"; //匹配类型，EPC比较模式是01
            // The word index is offset by 2 (CRC and PC words) and turned into a bit address,
            // 16 bits a word: index 0 gives 0x20, the EPC's first bit.
            matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 16);//匹配的起始地址，EPC比较的对应地址应该从0x20开始
            // The length depends only on the trimmed sEPC, not on the start index: index 1 starts
            // at (1 + 2) * 16 = 48, and an 8-digit sEPC still gives a length of 32 bits.
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sEPC.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sEPC.trim();//匹配数据

            // The resulting third field reads "1,01" followed by the start, the length and the EPC
            // digits, with no separators inside the block.
            readParam = readParam + "1," + matchParam;
            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，只能读取EPC，可带比较EPC匹配标签
     *
     * @param matchWordStartIndex 字匹配开始的起始地址
     * @param accessPassword      访问密码
     */
    public static int GetEPC_MatchEPC(String connID, int antNo, eReadType readType, String sEPC, int matchWordStartIndex, String accessPassword) {
        // Combines the computed-start EPC match with a trailing access password block.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType + "|";

            String matchParam = "";
            matchParam = matchParam + "01"; //匹配类型，EPC比较模式是01
            // Index 2 gives (2 + 2) * 16 = 64, so the comparison starts two words into the EPC. An
            // index below -2 makes the product negative, and that negative value is handed
            // unchanged to GetHexStringByUInt16.
            matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 16);//匹配的起始地址，EPC比较的对应地址应该从0x20开始
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sEPC.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sEPC.trim();//匹配数据

            readParam = readParam + "1," + matchParam;
            // The password block (tag 5) goes after the match block, joined by '&', so both blocks
            // share the third '|' field, match first and password second.
            readParam = readParam + "&5," + accessPassword.trim();
            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，只能读取EPC，可带比较TID匹配标签
     *
     * @param sTID     匹配的TID
     */
    public static int GetEPC_MatchTID(String connID, int antNo, eReadType readType, String sTID) {
        // Same shape as GetEPC_MatchEPC with the fixed start, but the comparison is made against
        // TID memory instead of the EPC.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType + "|";

            String matchParam = "";
            // Mode "02" selects TID comparison, and the fixed start "0000" begins it at bit 0 of
            // that memory, unlike the EPC match, which starts at 0x20.
            matchParam = matchParam + "02"; //匹配类型，TID比较模式是02
            matchParam = matchParam + "0000";//匹配的起始地址
            // A 16-digit TID gives 64 bits; as with the EPC match, the byte cast wraps counts
            // above 127.
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sTID.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sTID.trim();//匹配数据

            readParam = readParam + "1," + matchParam;
            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，只能读取EPC，可带比较TID匹配标签
     *
     * @param matchWordStartIndex 字匹配开始的起始地址
     */
    public static int GetEPC_MatchTID(String connID, int antNo, eReadType readType, String sTID, int matchWordStartIndex) {
        // Same as the fixed-start TID overload, except that the start is computed from
        // matchWordStartIndex.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType + "|";

            String matchParam = "";
            matchParam = matchParam + "02"; //匹配类型，TID比较模式是02
            // No offset is added for a TID match. Index 0 gives 0, the same as the fixed "0000" of
            // the overload without an index, and index 2 gives 32.
            matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 16);//匹配的起始地址
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sTID.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sTID.trim();//匹配数据

            // The match block is again the only optional block, so the string ends as "|1,02"
            // followed by the start, length and TID digits.
            readParam = readParam + "1," + matchParam;
            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，只能读取EPC，可带比较TID匹配标签
     *
     * @param matchWordStartIndex 字匹配开始的起始地址
     * @param accessPassword      访问密码
     */
    public static int GetEPC_MatchTID(String connID, int antNo, eReadType readType, String sTID, int matchWordStartIndex, String accessPassword) {
        // TID match with a computed start, followed by the access password block.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType + "|";

            String matchParam = "";
            matchParam = matchParam + "02"; //匹配类型，TID比较模式是02
            // Index 3 gives 3 * 16 = 48, the fourth 16-bit word of TID memory; no CRC/PC offset is
            // added for TID.
            matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 16);//匹配的起始地址
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sTID.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sTID.trim();//匹配数据

            readParam = readParam + "1," + matchParam;
            // The tag-5 password block follows the match block after '&', inside the same third
            // field.
            readParam = readParam + "&5," + accessPassword.trim();

            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，只能读取EPC+TID
     */
    public static int GetEPC_TID(String connID, int antNo, eReadType readType) {
        // Plain EPC read extended by one optional block.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType.GetNum();
            // The tag-2 block with the fixed value 0006 is what every GetEPC_TID variant adds over
            // plain GetEPC. As the first optional block it follows '|', not '&'.
            readParam = readParam + "|2,0006";

            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，只能读取EPC+TID，可带访问密码
     *
     * @param accessPassword 访问密码
     */
    public static int GetEPC_TID(String connID, int antNo, eReadType readType, String accessPassword) {
        // Adds the access password to the EPC+TID read.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType.GetNum();
            readParam = readParam + "|2,0006";
            // The password block (tag 5) follows the TID block after '&'. For antenna 2 the string
            // has the shape "2|<readType>|2,0006&5,<password>".
            readParam = readParam + "&5," + accessPassword.trim();

            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，只能读取EPC+TID，可带比较EPC匹配标签
     *
     * @param sEPC     匹配的标签
     */
    public static int GetEPC_TID_MatchEPC(String connID, int antNo, eReadType readType, String sEPC) {
        // The EPC+TID read with an EPC match block, using the fixed EPC start address.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType + "|";
            // The trailing '&' is required because the match block is appended next; without it
            // the match tag would run into the 0006 value.
            readParam = readParam + "2,0006&";

            String matchParam = "";
            matchParam = matchParam + "01"; //匹配类型，EPC比较模式是01
            // The fixed "0020" is the same start that the index overloads compute for index 0.
            matchParam = matchParam + "0020";//匹配的起始地址，EPC比较的对应地址应该从0x20开始
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sEPC.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sEPC.trim();//匹配数据

            // The whole string becomes antenna|readType|2,0006&1,01 0020 <len><EPC>, written here
            // with spaces only for reading.
            readParam = readParam + "1," + matchParam;
            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，只能读取EPC+TID，可带比较EPC匹配标签
     *
     * @param matchWordStartIndex 字匹配开始的起始地址
     */
    public static int GetEPC_TID_MatchEPC(String connID, int antNo, eReadType readType, String sEPC, int matchWordStartIndex) {
        // Same as the previous method except that the EPC match start comes from
        // matchWordStartIndex.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType.GetNum() + "|";
            readParam = readParam + "2,0006&";

            String matchParam = "";
            matchParam = matchParam + "01"; //匹配类型，EPC比较模式是01
            // Index 0 gives (0 + 2) * 16 = 32, equal to the fixed "0020"; each step of the index
            // moves the start by one 16-bit word.
            matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 16);//匹配的起始地址，EPC比较的对应地址应该从0x20开始
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sEPC.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sEPC.trim();//匹配数据

            readParam = readParam + "1," + matchParam;
            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，只能读取EPC+TID，可带比较EPC匹配标签
     *
     * @param matchWordStartIndex 字匹配开始的起始地址
     * @param accessPassword      访问密码
     */
    public static int GetEPC_TID_MatchEPC(String connID, int antNo, eReadType readType, String sEPC, int matchWordStartIndex, String accessPassword) {
        // EPC+TID read with a computed-start EPC match and an access password.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType.GetNum() + "|";
            readParam = readParam + "2,0006&";

            String matchParam = "";
            matchParam = matchParam + "01"; //匹配类型，EPC比较模式是01
            matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 16);//匹配的起始地址，EPC比较的对应地址应该从0x20开始
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sEPC.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sEPC.trim();//匹配数据

            readParam = readParam + "1," + matchParam;
            // The blocks in the third field now run TID (tag 2), match (tag 1), then password (tag
            // 5), each joined by '&'.
            readParam = readParam + "&5," + accessPassword.trim();
            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，只能读取EPC+TID，可带比较TID匹配标签
     *
     * @param sTID     匹配的TID
     */
    public static int GetEPC_TID_MatchTID(String connID, int antNo, eReadType readType, String sTID) {
        // EPC+TID read filtered by a TID match that starts at bit 0.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType.GetNum() + "|";
            readParam = readParam + "2,0006&";

            String matchParam = "";
            matchParam = matchParam + "02"; //匹配类型，TID比较模式是02
            // Bit 0 is fixed here; the overloads that take matchWordStartIndex compute the start
            // instead.
            matchParam = matchParam + "0000";//匹配的起始地址
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sTID.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sTID.trim();//匹配数据

            // The match block follows the TID block, whose value already ends with '&'.
            readParam = readParam + "1," + matchParam;
            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，只能读取EPC+TID，可带比较TID匹配标签
     *
     * @param matchWordStartIndex 字匹配开始的起始地址
     */
    public static int GetEPC_TID_MatchTID(String connID, int antNo, eReadType readType, String sTID, int matchWordStartIndex) {
        // EPC+TID read with a TID match starting at a chosen word.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType.GetNum() + "|";
            readParam = readParam + "2,0006&";

            String matchParam = "";
            matchParam = matchParam + "02"; //匹配类型，TID比较模式是02
            // Index 1 gives 16, the second TID word. Unlike the EPC variants, no two-word offset
            // is added.
            matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 16);//匹配的起始地址
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sTID.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sTID.trim();//匹配数据

            readParam = readParam + "1," + matchParam;
            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，只能读取EPC+TID，可带比较TID匹配标签
     *
     * @param matchWordStartIndex 字匹配开始的起始地址
     * @param accessPassword      访问密码
     */
    public static int GetEPC_TID_MatchTID(String connID, int antNo, eReadType readType, String sTID, int matchWordStartIndex, String accessPassword) {
        // EPC+TID read with a computed TID match and an access password.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType.GetNum() + "|";
            readParam = readParam + "2,0006&";

            String matchParam = "";
            matchParam = matchParam + "02"; //匹配类型，TID比较模式是02
            matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 16);//匹配的起始地址
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sTID.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sTID.trim();//匹配数据

            readParam = readParam + "1," + matchParam;
            // The password block (tag 5) comes last after '&', following the TID and match blocks.
            readParam = readParam + "&5," + accessPassword.trim();

            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，可以读取EPC+TID+用户区接口
     *
     * @param readStart 用户区开始地址
     * @param readLen   读取长度
     */
    public static int GetEPC_TID_UserData(String connID, int antNo, eReadType readType, int readStart, int readLen) {
        // The EPC+TID read extended by a user-memory block.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType.GetNum() + "|";
            readParam = readParam + "2,0006&";

            // The tag-3 block carries the start as a 16-bit value from GetHexStringByUInt16,
            // followed by the length as one byte: readStart 4 and readLen 8 pass 4 and 8. The byte
            // cast wraps readLen above 127, so 200 becomes -56.
            readParam = readParam + "3," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen) + "";
            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，可以读取EPC+TID+用户区接口，可带访问密码
     *
     * @param readStart      用户区开始地址
     * @param readLen        读取长度
     * @param accessPassword 访问密码
     */
    public static int GetEPC_TID_UserData(String connID, int antNo, eReadType readType, int readStart, int readLen, String accessPassword) {
        // The user-memory read with the access password added.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType.GetNum() + "|";
            readParam = readParam + "2,0006&";

            readParam = readParam + "3," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen) + "";
            // The blocks run TID (2), user data (3), then password (5), each after '&'.
            readParam = readParam + "&5," + accessPassword.trim();

            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，可以读取EPC+TID+用户区接口，可带比较EPC匹配标签
     *
     * @param readStart 用户区开始地址
     * @param readLen   读取长度
     * @param sEPC      匹配的EPC
     */
    public static int GetEPC_TID_UserData_MatchEPC(String connID, int antNo, eReadType readType, int readStart, int readLen, String sEPC) {
        // User-memory read filtered by an EPC match with the fixed start.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType.GetNum() + "|";
            readParam = readParam + "2,0006&";

            // Ending the user-data block with '&' prepares for the match block; without it the
            // match tag would run into the length byte.
            readParam = readParam + "3," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen) + "&";

            String matchParam = "";
            matchParam = matchParam + "01"; //匹配类型，EPC比较模式是01
            // EPC comparison begins at the fixed bit address 32.
            matchParam = matchParam + "0020";//匹配的起始地址，EPC比较的对应地址应该从0x20开始
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sEPC.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sEPC.trim();//匹配数据

            // The final block order is TID, user data, then match.
            readParam = readParam + "1," + matchParam;
            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，可以读取EPC+TID+用户区接口，可带比较EPC匹配标签
     *
     * @param readStart           用户区开始地址
     * @param readLen             读取长度
     * @param matchWordStartIndex 字匹配开始的起始地址
     */
    public static int GetEPC_TID_UserData_MatchEPC(String connID, int antNo, eReadType readType, int readStart, int readLen, String sEPC, int matchWordStartIndex) {
        // User-memory read with an EPC match starting at a chosen word.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType.GetNum() + "|";
            readParam = readParam + "2,0006&";

            readParam = readParam + "3," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen) + "&";

            String matchParam = "";
            matchParam = matchParam + "01"; //匹配类型，EPC比较模式是01
            // Index 4 gives (4 + 2) * 16 = 96, which is 64 bits past the EPC start at 32, so the
            // comparison skips the first four EPC words.
            matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 16);//匹配的起始地址，EPC比较的对应地址应该从0x20开始
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sEPC.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sEPC.trim();//匹配数据

            readParam = readParam + "1," + matchParam;
            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，可以读取EPC+TID+用户区接口，可带比较EPC匹配标签
     *
     * @param readStart           用户区开始地址
     * @param readLen             读取长度
     * @param matchWordStartIndex 字匹配开始的起始地址
     * @param accessPassword      访问密码
     */
    public static int GetEPC_TID_UserData_MatchEPC(String connID, int antNo, eReadType readType, int readStart, int readLen, String sEPC, int matchWordStartIndex, String accessPassword) {
        // User-memory read with a computed EPC match and an access password.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType.GetNum() + "|";
            readParam = readParam + "2,0006&";

            readParam = readParam + "3," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen) + "&";

            String matchParam = "";
            matchParam = matchParam + "01"; //匹配类型，EPC比较模式是01
            matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 16);//匹配的起始地址，EPC比较的对应地址应该从0x20开始
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sEPC.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sEPC.trim();//匹配数据

            readParam = readParam + "1," + matchParam;
            // Four blocks result, in the order TID (2), user data (3), match (1), password (5).
            readParam = readParam + "&5," + accessPassword.trim();

            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，可以读取EPC+TID+用户区接口，可带比较TID匹配标签
     *
     * @param readStart 用户区开始地址
     * @param readLen   读取长度
     * @param sTID      匹配的TID
     */
    public static int GetEPC_TID_UserData_MatchTID(String connID, int antNo, eReadType readType, int readStart, int readLen, String sTID) {
        // User-memory read filtered by a TID match starting at bit 0.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType.GetNum() + "|";
            readParam = readParam + "2,0006&";

            readParam = readParam + "3," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen) + "&";

            String matchParam = "";
            matchParam = matchParam + "02"; //匹配类型，TID比较模式是02
            // TID comparison starts at bit 0, in a block that follows the user-data block already
            // closed with '&'.
            matchParam = matchParam + "0000";//匹配的起始地址
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sTID.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sTID.trim();//匹配数据

            readParam = readParam + "1," + matchParam;
            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，可以读取EPC+TID+用户区接口，可带比较TID匹配标签
     *
     * @param readStart           用户区开始地址
     * @param readLen             读取长度
     * @param matchWordStartIndex 字匹配开始的起始地址
     */
    public static int GetEPC_TID_UserData_MatchTID(String connID, int antNo, eReadType readType, int readStart, int readLen, String sTID, int matchWordStartIndex) {
        // User-memory read with a TID match starting at a chosen word.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType.GetNum() + "|";
            readParam = readParam + "2,0006&";

            readParam = readParam + "3," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen) + "&";

            String matchParam = "";
            matchParam = matchParam + "02"; //匹配类型，TID比较模式是02
            // The start is the word index times 16, so index 2 gives 32.
            matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 16);//匹配的起始地址
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sTID.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sTID.trim();//匹配数据

            readParam = readParam + "1," + matchParam;
            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 读取单标签，可以读取EPC+TID+用户区接口，可带比较TID匹配标签
     *
     * @param readStart           用户区开始地址
     * @param readLen             读取长度
     * @param matchWordStartIndex 字匹配开始的起始地址
     * @param accessPassword      访问密码
     */
    public static int GetEPC_TID_UserData_MatchTID(String connID, int antNo, eReadType readType, int readStart, int readLen, String sTID, int matchWordStartIndex, String accessPassword) {
        // User-memory read with a computed TID match and an access password.
        int rt = -1;
        try {
            String readParam = "";
            readParam = readParam + antNo + "|";
            readParam = readParam + readType.GetNum() + "|";
            readParam = readParam + "2,0006&";

            readParam = readParam + "3," + Helper_Protocol.GetHexStringByUInt16(readStart) + Helper_String.PrintHexString((byte) readLen) + "&";

            String matchParam = "";
            matchParam = matchParam + "02"; //匹配类型，TID比较模式是02
            matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16(matchWordStartIndex * 16);//匹配的起始地址
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sTID.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sTID.trim();//匹配数据

            readParam = readParam + "1," + matchParam;
            // The password block (tag 5) is appended last, after the TID, user-data and match
            // blocks.
            readParam = readParam + "&5," + accessPassword.trim();

            String rtStr = CLReader.Read_EPC(connID, readParam);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception e) {

        }
        return rt;
    }

    /**
     * 写标签EPC函数
     *
     * @param sWriteData 写入的内容
     */
    public static int WriteEPC(String connID, int antNo, String sWriteData) {
        // -1 remains the result when the data is empty after spaces are removed, when sWriteData
        // is null (replace throws), or when any later step throws.
        int rt = -1;
        try {
            // Only non-empty data is sent; spaces are removed from the data before its length is
            // counted.
            sWriteData = sWriteData.replace(" ", "");
            if (sWriteData.length() > 0) {
                String param = "";
                param = param + antNo + "|";
                // Field "1" with start "0001" writes to memory area 1 from word 1, the PC word in
                // 6C EPC memory. That is why the data below begins with a freshly computed PC.
                param = param + "1" + "|";
                param = param + "0001" + "|";

                // iLen is the EPC length in 16-bit words, rounded up: 12 hex digits give 3, and 10
                // digits also give 3.
                int iLen = sWriteData.length() % 4 == 0 ? (sWriteData.length() / 4) : ((sWriteData.length() / 4) + 1);

                //计算PC值，写入长度，PC 以字为单位
                int i_PC = iLen << 11;
                // Shifting by 11 puts the word count into the top five bits of the 16-bit PC: 3
                // words give 3 << 11 = 6144, which toHexString prints as "1800". PadLeft is called
                // with width 4 and fill '0' for the 4-digit PC field.
                String s_PC = Helper_String.PadLeft(Integer.toHexString(i_PC), 4, '0');

                // PC plus data is padded with '0' to (iLen + 1) * 4 characters, one PC word plus
                // iLen data words. "E200123456" (10 digits, 3 words) gives "1800E200123456", 14
                // characters, against a target of 16, so two '0' fill the last word.
                String s_EPC = Helper_String.PadRight(s_PC + sWriteData, (iLen + 1) * 4, '0');
                param = param + s_EPC;

                // Like every other EPC, user-memory and password write in this class, this one
                // goes through CLReader.WriteEPC.
                String rtStr = CLReader.WriteEPC(connID, param);
                rt = CLReader.GetReturnData(rtStr);
            }
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 写6C标签EPC函数
     *
     * @param sWriteData          写入的内容
     * @param sMatchData          匹配的标签
     * @param matchWordStartIndex 字匹配开始的起始地址
     */
    public static int WriteEPC_MatchEPC(String connID, int antNo, String sWriteData, String sMatchData, int matchWordStartIndex) {
        // Builds the same PC-plus-EPC data as WriteEPC, then adds an EPC match block as a fifth
        // '|' field.
        int rt = -1;
        try {
            sWriteData = sWriteData.replace(" ", "");
            if (sWriteData.length() > 0) {
                String param = "";
                param = param + antNo + "|";
                param = param + "1" + "|";
                param = param + "0001" + "|";

                // 24 hex digits give iLen 6, so the PC becomes 6 << 11 = 12288, printed as "3000".
                int iLen = sWriteData.length() % 4 == 0 ? (sWriteData.length() / 4) : ((sWriteData.length() / 4) + 1);

                //计算PC值，写入长度，PC 以字为单位
                int i_PC = iLen << 11;
                String s_PC = Helper_String.PadLeft(Integer.toHexString(i_PC), 4, '0');

                String s_EPC = Helper_String.PadRight(s_PC + sWriteData, (iLen + 1) * 4, '0');
                // The '|' after the data opens the field for optional blocks, which has the role
                // the third field has in read commands.
                param = param + s_EPC + "|";

                //============== 匹配参数
                String matchParam = "";
                matchParam = matchParam + "01"; //匹配类型，EPC比较模式是01
                // Index 0 gives 32 and index 1 gives 48, so matching then starts at the second EPC
                // word.
                matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 16);//匹配的起始地址，EPC比较的对应地址应该从0x20开始
                // sMatchData is trimmed for both its length and its content, while only spaces
                // were removed from sWriteData. A 24-digit match gives 96 bits.
                matchParam = matchParam + Helper_String.PrintHexString((byte) (sMatchData.trim().length() * 4));//匹配数据的长度
                matchParam = matchParam + sMatchData.trim();//匹配数据
                param = (param + "1," + matchParam);

                String rtStr = CLReader.WriteEPC(connID, param);
                rt = CLReader.GetReturnData(rtStr);
            }
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 写6C标签EPC函数
     *
     * @param sWriteData          写入的内容
     * @param sMatchData          匹配的标签
     * @param matchWordStartIndex 字匹配开始的起始地址
     * @param accessPassword      访问密码
     */
    public static int WriteEPC_MatchEPC(String connID, int antNo, String sWriteData, String sMatchData, int matchWordStartIndex, String accessPassword) {
        // EPC write with an EPC match and an access password.
        int rt = -1;
        try {
            sWriteData = sWriteData.replace(" ", "");
            if (sWriteData.length() > 0) {
                String param = "";
                param = param + antNo + "|";
                param = param + "1" + "|";
                param = param + "0001" + "|";

                int iLen = sWriteData.length() % 4 == 0 ? (sWriteData.length() / 4) : ((sWriteData.length() / 4) + 1);

                //计算PC值，写入长度，PC 以字为单位
                int i_PC = iLen << 11;
                String s_PC = Helper_String.PadLeft(Integer.toHexString(i_PC), 4, '0');

                String s_EPC = Helper_String.PadRight(s_PC + sWriteData, (iLen + 1) * 4, '0');
                // The data field is closed with '|' so that the match and password blocks share
                // the next field.
                param = param + s_EPC + "|";

                //============== 匹配参数
                String matchParam = "";
                matchParam = matchParam + "01"; //匹配类型，EPC比较模式是01
                matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 16);//匹配的起始地址，EPC比较的对应地址应该从0x20开始
                matchParam = matchParam + Helper_String.PrintHexString((byte) (sMatchData.trim().length() * 4));//匹配数据的长度
                matchParam = matchParam + sMatchData.trim();//匹配数据
                // Here the match block is followed by '&' and the password block, tagged 2.
                param = param + "1," + matchParam + "&";

                // Write commands tag the password block 2, whereas read commands use 5. The
                // password is trimmed, and a null password throws and yields -1.
                param = param + "2," + accessPassword.trim();//访问密码
                String rtStr = CLReader.WriteEPC(connID, param);
                rt = CLReader.GetReturnData(rtStr);
            }
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 写6C标签EPC函数，带比较TID匹配标签
     *
     * @param sWriteData          写入的内容
     * @param sMatchData          匹配的标签
     * @param matchWordStartIndex 字匹配开始的起始地址
     */
    public static int WriteEPC_MatchTID(String connID, int antNo, String sWriteData, String sMatchData, int matchWordStartIndex) {
        // EPC write filtered by a TID match at a chosen word.
        int rt = -1;
        try {
            sWriteData = sWriteData.replace(" ", "");
            if (sWriteData.length() > 0) {
                String param = "";
                param = param + antNo + "|";
                param = param + "1" + "|";
                param = param + "0001" + "|";

                // Odd lengths round up: 5 digits give 2 words, a PC of 2 << 11 = 4096 ("1000"),
                // and an EPC field padded to (2 + 1) * 4 = 12 characters.
                int iLen = sWriteData.length() % 4 == 0 ? (sWriteData.length() / 4) : ((sWriteData.length() / 4) + 1);

                //计算PC值，写入长度，PC 以字为单位
                int i_PC = iLen << 11;
                String s_PC = Helper_String.PadLeft(Integer.toHexString(i_PC), 4, '0');

                String s_EPC = Helper_String.PadRight(s_PC + sWriteData, (iLen + 1) * 4, '0');
                // The '|' opens the field that carries the TID match block.
                param = param + s_EPC + "|";

                //============== 匹配参数
                String matchParam = "";
                matchParam = matchParam + "02"; //匹配类型，TID比较模式是02
                // A TID match uses the word index times 16 with no offset, so index 0 starts at 0.
                matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex) * 16);//匹配的起始地址
                matchParam = matchParam + Helper_String.PrintHexString((byte) (sMatchData.trim().length() * 4));//匹配数据的长度
                matchParam = matchParam + sMatchData.trim();//匹配数据
                // With no password the string ends right after the TID match data.
                param = param + "1," + matchParam;

                String rtStr = CLReader.WriteEPC(connID, param);
                rt = CLReader.GetReturnData(rtStr);
            }
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 写6C标签EPC函数，带比较TID匹配标签
     *
     * @param sWriteData          写入的内容
     * @param sMatchData          匹配的标签
     * @param matchWordStartIndex 字匹配开始的起始地址
     * @param accessPassword      访问密码
     */
    public static int WriteEPC_MatchTID(String connID, int antNo, String sWriteData, String sMatchData, int matchWordStartIndex, String accessPassword) {
        // EPC write with a TID match and an access password.
        int rt = -1;
        try {
            sWriteData = sWriteData.replace(" ", "");
            if (sWriteData.length() > 0) {
                String param = "";
                param = param + antNo + "|";
                param = param + "1" + "|";
                param = param + "0001" + "|";

                int iLen = sWriteData.length() % 4 == 0 ? (sWriteData.length() / 4) : ((sWriteData.length() / 4) + 1);

                //计算PC值，写入长度，PC 以字为单位
                int i_PC = iLen << 11;
                String s_PC = Helper_String.PadLeft(Integer.toHexString(i_PC), 4, '0');

                String s_EPC = Helper_String.PadRight(s_PC + sWriteData, (iLen + 1) * 4, '0');
                param = param + s_EPC + "|";

                //============== 匹配参数
                String matchParam = "";
                matchParam = matchParam + "02"; //匹配类型，TID比较模式是02
                // Index 2 starts the comparison at bit 32 of TID memory.
                matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex) * 16);//匹配的起始地址
                matchParam = matchParam + Helper_String.PrintHexString((byte) (sMatchData.trim().length() * 4));//匹配数据的长度
                matchParam = matchParam + sMatchData.trim();//匹配数据
                // The match block ends with '&' here so that the password block can follow in the
                // same field.
                param = param + "1," + matchParam + "&";

                param = param + "2," + accessPassword.trim();//访问密码
                String rtStr = CLReader.WriteEPC(connID, param);
                rt = CLReader.GetReturnData(rtStr);
            }
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * Returns len '0' characters, appended one at a time, or "" when len is zero or negative. It
     * places offset zeros in front of user data, so the offset counts hex characters: 4 gives
     * "0000", one word.
     */
    private static String GetZeroStr(int len) {
        if (len <= 0)
            return "";
        String str = "";
        for (int i = 0; i < len; i++) {
            str = str + "0";
        }
        return str;
    }

    /**
     * 写6C标签，用户区函数
     *
     * @param sWriteData 写入的字符
     * @param offset     偏移量
     */
    public static int WriteUserData(String connID, int antNo, String sWriteData, int offset) {
        // The user-memory write, with no match block and no password block.
        int rt = -1;
        try {
            // Unlike the EPC writes, spaces are not removed here. A null sWriteData throws at this
            // check and yields -1, and empty data gives -1 without any call.
            if (sWriteData.length() > 0) {
                String param = "";
                param = param + antNo + "|";
                // Area "3" with start "0000" writes user memory from its first word; the offset is
                // applied by prefixing zeros, not by changing the start.
                param = param + "3" + "|";
                param = param + "0000" + "|";


                // The word count uses the untrimmed length while the padding uses the trimmed
                // text: " AB" has length 3, so iLen is 1 and "AB" is padded to "AB00".
                int iLen = sWriteData.length() % 4 == 0 ? (sWriteData.length() / 4) : ((sWriteData.length() / 4) + 1);

                // Data is padded on the right with '0' to whole words: "ABCDE" (5 digits, 2 words)
                // becomes 8 characters.
                String s_UserData = Helper_String.PadRight(sWriteData.trim(), iLen * 4, '0');

                //增加偏移量写空值
                param = param + GetZeroStr(offset);
                //再写入要写的具体内容
                param = param + s_UserData;

                // The offset zeros precede the data in the same field: offset 8 with data "1234"
                // sends "000000001234", two words of zeros and then one word of data.
                String rtStr = CLReader.WriteEPC(connID, param);
                rt = CLReader.GetReturnData(rtStr);
            }
        } catch (Exception fe) {

        }
        return rt;
    }


    /**
     * 写6C标签，带比较EPC匹配标签，标签用户区函数
     *
     * @param sWriteData          写入的字符
     * @param offset              偏移量
     * @param sMatchData          匹配的标签
     * @param matchWordStartIndex 字匹配开始的起始地址
     */
    public static int WriteUserData_MatchEPC(String connID, int antNo, String sWriteData, int offset, String sMatchData, int matchWordStartIndex) {
        // Builds the same zero-prefixed user data as WriteUserData, then opens a further field for
        // an EPC match.
        int rt = -1;
        try {
            if (sWriteData.length() > 0) {
                String param = "";
                param = param + antNo + "|";
                param = param + "3" + "|";
                param = param + "0000" + "|";


                int iLen = sWriteData.length() % 4 == 0 ? (sWriteData.length() / 4) : ((sWriteData.length() / 4) + 1);

                // Padding works as in WriteUserData; the offset zeros are added after this
                // padding, so they are not counted in iLen.
                String s_UserData = Helper_String.PadRight(sWriteData.trim(), iLen * 4, '0');

                //增加偏移量写空值
                param = param + GetZeroStr(offset);
                //再写入要写的具体内容
                param = param + s_UserData + "|";

                //============== 匹配参数
                String matchParam = "";
                matchParam = matchParam + "01"; //匹配类型，EPC比较模式是01
                // Index 0 compares from bit 32, the first EPC bit, and index 3 from (3 + 2) * 16 =
                // 80.
                matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 16);//匹配的起始地址，EPC比较的对应地址应该从0x20开始
                matchParam = matchParam + Helper_String.PrintHexString((byte) (sMatchData.trim().length() * 4));//匹配数据的长度
                matchParam = matchParam + sMatchData.trim();//匹配数据
                // No password block follows, so the string ends with the match data.
                param = param + "1," + matchParam;

                String rtStr = CLReader.WriteEPC(connID, param);
                rt = CLReader.GetReturnData(rtStr);
            }
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 写6C标签，带比较EPC匹配标签，标签用户区函数
     *
     * @param sWriteData          写入的字符
     * @param offset              偏移量
     * @param sMatchData          匹配的标签
     * @param matchWordStartIndex 字匹配开始的起始地址
     * @param accessPassword      访问密码
     */
    public static int WriteUserData_MatchEPC(String connID, int antNo, String sWriteData, int offset, String sMatchData, int matchWordStartIndex, String accessPassword) {
        // User-memory write with an EPC match and an access password.
        int rt = -1;
        try {
            if (sWriteData.length() > 0) {
                String param = "";
                param = param + antNo + "|";
                param = param + "3" + "|";
                param = param + "0000" + "|";


                int iLen = sWriteData.length() % 4 == 0 ? (sWriteData.length() / 4) : ((sWriteData.length() / 4) + 1);

                String s_UserData = Helper_String.PadRight(sWriteData.trim(), iLen * 4, '0');

                //增加偏移量写空值
                param = param + GetZeroStr(offset);
                //再写入要写的具体内容
                param = param + s_UserData + "|";

                //============== 匹配参数
                String matchParam = "";
                matchParam = matchParam + "01"; //匹配类型，EPC比较模式是01
                // The start uses the same two-word offset as every other EPC match in this class.
                matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex + 2) * 16);//匹配的起始地址，EPC比较的对应地址应该从0x20开始
                matchParam = matchParam + Helper_String.PrintHexString((byte) (sMatchData.trim().length() * 4));//匹配数据的长度
                matchParam = matchParam + sMatchData.trim();//匹配数据
                param = param + "1," + matchParam;

                // The password block, tag 2, follows the match block after '&'.
                param = param + "&2," + accessPassword.trim();

                // The parameter now ends with the tag-2 password after the match block.
                String rtStr = CLReader.WriteEPC(connID, param);
                rt = CLReader.GetReturnData(rtStr);
            }
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 写6C标签，带比较TID匹配标签，标签用户区函数
     *
     * @param sWriteData          写入的字符
     * @param offset              偏移量
     * @param sMatchData          匹配的标签
     * @param matchWordStartIndex 字匹配开始的起始地址
     */
    public static int WriteUserData_MatchTID(String connID, int antNo, String sWriteData, int offset, String sMatchData, int matchWordStartIndex) {
        // User-memory write filtered by a TID match at a chosen word.
        int rt = -1;
        try {
            if (sWriteData.length() > 0) {
                String param = "";
                param = param + antNo + "|";
                param = param + "3" + "|";
                param = param + "0000" + "|";


                int iLen = sWriteData.length() % 4 == 0 ? (sWriteData.length() / 4) : ((sWriteData.length() / 4) + 1);

                String s_UserData = Helper_String.PadRight(sWriteData.trim(), iLen * 4, '0');

                //增加偏移量写空值
                param = param + GetZeroStr(offset);
                //再写入要写的具体内容
                param = param + s_UserData + "|";

                //============== 匹配参数
                String matchParam = "";
                matchParam = matchParam + "02"; //匹配类型，TID比较模式是02
                // The TID match start is the word index times 16, with no offset.
                matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex) * 16);//匹配的起始地址
                // Four bits per trimmed hex digit, so a 24-digit TID match gives 96.
                matchParam = matchParam + Helper_String.PrintHexString((byte) (sMatchData.trim().length() * 4));//匹配数据的长度
                matchParam = matchParam + sMatchData.trim();//匹配数据
                // The string ends with the match data because no password is given.
                param = param + "1," + matchParam;

                String rtStr = CLReader.WriteEPC(connID, param);
                rt = CLReader.GetReturnData(rtStr);
            }
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 写6C标签，带比较TID匹配标签，标签用户区函数
     *
     * @param sWriteData          写入的字符
     * @param offset              偏移量
     * @param sMatchData          匹配的标签
     * @param matchWordStartIndex 字匹配开始的起始地址
     * @param accessPassword      访问密码
     */
    public static int WriteUserData_MatchTID(String connID, int antNo, String sWriteData, int offset, String sMatchData, int matchWordStartIndex, String accessPassword) {
        // User-memory write with a TID match and an access password.
        int rt = -1;
        try {
            if (sWriteData.length() > 0) {
                String param = "";
                param = param + antNo + "|";
                param = param + "3" + "|";
                param = param + "0000" + "|";


                int iLen = sWriteData.length() % 4 == 0 ? (sWriteData.length() / 4) : ((sWriteData.length() / 4) + 1);

                String s_UserData = Helper_String.PadRight(sWriteData.trim(), iLen * 4, '0');

                //增加偏移量写空值
                param = param + GetZeroStr(offset);
                //再写入要写的具体内容
                param = param + s_UserData + "|";

                //============== 匹配参数
                String matchParam = "";
                matchParam = matchParam + "02"; //匹配类型，TID比较模式是02
                // Index 1 starts the comparison at bit 16 of TID memory.
                matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex) * 16);//匹配的起始地址
                matchParam = matchParam + Helper_String.PrintHexString((byte) (sMatchData.trim().length() * 4));//匹配数据的长度
                matchParam = matchParam + sMatchData.trim();//匹配数据
                param = param + "1," + matchParam;

                // The password block, tag 2, is appended after the TID match block.
                param = param + "&2," + accessPassword.trim();

                String rtStr = CLReader.WriteEPC(connID, param);
                rt = CLReader.GetReturnData(rtStr);
            }
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 写6C标签，访问密码函数
     *
     * @param sWriteData 写入的访问密码
     */
    public static int WriteAccessPassWord(String connID, int antNo, String sWriteData) {
        // Writes a new access password, with no match and no current password.
        int rt = -1;
        try {
            // Only exactly 8 characters (32 bits as hex) are sent. Any other length returns -1
            // with no CLReader call, and the text is neither trimmed nor stripped of spaces.
            if (sWriteData.length() == 8) {
                String param = "";
                param = param + antNo + "|";
                // Area "0" from word "0002": in 6C reserved memory the access password takes words
                // 2 and 3, which the 8 hex digits fill.
                param = param + "0" + "|";
                param = param + "0002" + "|";

                param = param + sWriteData;

                String rtStr = CLReader.WriteEPC(connID, param);
                rt = CLReader.GetReturnData(rtStr);
            }
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 写6C标签，访问密码函数
     *
     * @param sWriteData     写入的访问密码
     * @param accessPassword 访问密码
     */
    public static int WriteAccessPassWord(String connID, int antNo, String sWriteData, String accessPassword) {
        // Same as the previous overload, plus the current access password.
        int rt = -1;
        try {
            if (sWriteData.length() == 8) {
                String param = "";
                param = param + antNo + "|";
                param = param + "0" + "|";
                param = param + "0002" + "|";

                param = param + sWriteData;
                // The current password goes in as a tag-2 block in the fifth field and is not
                // trimmed, unlike in the EPC and user-data writes.
                param = param + "|2," + accessPassword;

                String rtStr = CLReader.WriteEPC(connID, param);
                rt = CLReader.GetReturnData(rtStr);
            }
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 写6C标签，带比较TID匹配的访问密码函数
     *
     * @param sWriteData          写入的访问密码
     * @param sMatchData          匹配的标签
     * @param matchWordStartIndex 字匹配开始的起始地址
     * @param accessPassword      访问密码
     */
    public static int WriteAccessPassWord_MatchTID(String connID, int antNo, String sWriteData, String sMatchData, int matchWordStartIndex, String accessPassword) {
        // Access-password write gated by both the current password and a TID match.
        int rt = -1;
        try {
            if (sWriteData.length() == 8) {
                String param = "";
                param = param + antNo + "|";
                param = param + "0" + "|";
                param = param + "0002" + "|";

                param = param + sWriteData;
                // Here the password block comes first and the match block follows after '&', the
                // reverse of the order used in the EPC and user-data writes.
                param = param + "|2," + accessPassword;

                //============== 匹配参数
                String matchParam = "";
                matchParam = matchParam + "02"; //匹配类型，TID比较模式是02
                // Index 0 starts the TID comparison at bit 0, and index 2 at bit 32.
                matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex) * 16);//匹配的起始地址
                matchParam = matchParam + Helper_String.PrintHexString((byte) (sMatchData.trim().length() * 4));//匹配数据的长度
                matchParam = matchParam + sMatchData.trim();//匹配数据
                param = (param + "&1," + matchParam);

                String rtStr = CLReader.WriteEPC(connID, param);
                rt = CLReader.GetReturnData(rtStr);
            }
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 写6C标签，灭活密码函数
     *
     * @param sWriteData 写入的灭活密码
     */
    public static int WriteDestroyPassWord(String connID, int antNo, String sWriteData) {
        // Writes the destroy password through the same WriteEPC call as the access password.
        int rt = -1;
        try {
            // An input that is not exactly 8 characters returns -1 with no call made.
            if (sWriteData.length() == 8) {
                String param = "";
                param = param + antNo + "|";
                param = param + "0" + "|";
                // Start "0000" puts this password in words 0 and 1 of area 0, just before the
                // access password at "0002".
                param = param + "0000" + "|";

                param = param + sWriteData;

                String rtStr = CLReader.WriteEPC(connID, param);
                rt = CLReader.GetReturnData(rtStr);
            }
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * Same as the three-argument overload, plus the current access password as an untrimmed tag-2
     * block after '|'. A destroy password that is not 8 characters long returns -1 with no call.
     */
    public static int WriteDestroyPassWord(String connID, int antNo, String sWriteData, String accessPassword) {
        int rt = -1;
        try {
            if (sWriteData.length() == 8) {
                String param = "";
                param = param + antNo + "|";
                param = param + "0" + "|";
                param = param + "0000" + "|";

                param = param + sWriteData;
                param = param + "|2," + accessPassword;

                String rtStr = CLReader.WriteEPC(connID, param);
                rt = CLReader.GetReturnData(rtStr);
            }
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 写6C标签，带比较TID匹配的灭活密码函数
     *
     * @param sWriteData          写入的灭活密码
     * @param sMatchData          匹配的标签
     * @param matchWordStartIndex 字匹配开始的起始地址
     * @param accessPassword      访问密码
     */
    public static int WriteDestroyPassWord_MatchTID(String connID, int antNo, String sWriteData, String sMatchData, int matchWordStartIndex, String accessPassword) {
        // Destroy-password write gated by the current password and a TID match.
        int rt = -1;
        try {
            if (sWriteData.length() == 8) {
                String param = "";
                param = param + antNo + "|";
                param = param + "0" + "|";
                param = param + "0000" + "|";

                param = param + sWriteData;
                param = param + "|2," + accessPassword;

                //============== 匹配参数
                String matchParam = "";
                matchParam = matchParam + "02"; //匹配类型，TID比较模式是02
                matchParam = matchParam + Helper_Protocol.GetHexStringByUInt16((matchWordStartIndex) * 16);//匹配的起始地址
                matchParam = matchParam + Helper_String.PrintHexString((byte) (sMatchData.trim().length() * 4));//匹配数据的长度
                matchParam = matchParam + sMatchData.trim();//匹配数据
                // The password block comes first and the TID match follows after '&', as in
                // WriteAccessPassWord_MatchTID.
                param = (param + "&1," + matchParam);

                String rtStr = CLReader.WriteEPC(connID, param);
                rt = CLReader.GetReturnData(rtStr);
            }
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 6C标签锁标签相关设置
     *
     * @param lockArea 锁区域
     * @param lockType 锁类型
     */
    public static int Lock(String connID, int antNo, eLockArea lockArea, eLockType lockType) {
        // Sends a lock command with no match block and no password.
        int rt = -1;
        try {
            String param = "";
            param = param + antNo + "|";
            // Area and type are sent as their GetNum() values, giving antenna|area|type with no
            // optional field.
            param = param + lockArea.GetNum() + "|";
            param = param + lockType.GetNum();

            // LockEPC receives the string, and its reply is parsed as in every other method here.
            String rtStr = CLReader.LockEPC(connID, param);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 6C标签锁标签相关设置，带比较EPC匹配标签
     *
     * @param lockArea            锁区域
     * @param lockType            锁类型
     * @param sMatchData          匹配的标签
     * @param matchWordStartIndex 字匹配开始的起始地址
     */
    public static int Lock_MatchEPC(String connID, int antNo, eLockArea lockArea, eLockType lockType, String sMatchData, int matchWordStartIndex) {
        // Lock command filtered by an EPC match.
        int rt = -1;
        try {
            String param = "";
            param = param + antNo + "|";
            param = param + lockArea.GetNum() + "|";
            // The '|' after the lock type opens the fourth field, where the match block goes.
            param = param + lockType.GetNum() + "|";

            //============== 匹配参数
            String matchParam = "";
            matchParam = matchParam + "01"; //匹配类型，EPC比较模式是01
            // Comparison starts at the fixed bit address 0020 (32), the first EPC bit.
            matchParam = matchParam + "0020";//匹配的起始地址，EPC比较的对应地址应该从0x20开始
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sMatchData.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sMatchData.trim();//匹配数据
            param = param + "1," + matchParam;

            String rtStr = CLReader.LockEPC(connID, param);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 6C标签锁标签相关设置，带比较EPC匹配标签
     *
     * @param lockArea            锁区域
     * @param lockType            锁类型
     * @param sMatchData          匹配的标签
     * @param matchWordStartIndex 字匹配开始的起始地址
     * @param accessPassword      访问密码
     */
    public static int Lock_MatchEPC(String connID, int antNo, eLockArea lockArea, eLockType lockType, String sMatchData, int matchWordStartIndex, String accessPassword) {
        // EPC-matched lock with an access password.
        int rt = -1;
        try {
            String param = "";
            param = param + antNo + "|";
            param = param + lockArea.GetNum() + "|";
            param = param + lockType.GetNum() + "|";

            //============== 匹配参数
            String matchParam = "";
            matchParam = matchParam + "01"; //匹配类型，EPC比较模式是01
            matchParam = matchParam + "0020";//匹配的起始地址，EPC比较的对应地址应该从0x20开始
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sMatchData.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sMatchData.trim();//匹配数据
            param = param + "1," + matchParam + "&";
            // The password block is tagged 2, as in write commands, and follows the match block
            // after the '&' added on the previous line.
            param = param + "2," + accessPassword.trim();

            String rtStr = CLReader.LockEPC(connID, param);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 6C标签锁标签相关设置，带比较TID匹配标签
     *
     * @param lockArea            锁区域
     * @param lockType            锁类型
     * @param sMatchData          匹配的标签
     * @param matchWordStartIndex 字匹配开始的起始地址
     */
    public static int Lock_MatchTID(String connID, int antNo, eLockArea lockArea, eLockType lockType, String sMatchData, int matchWordStartIndex) {
        // Lock command filtered by a TID match.
        int rt = -1;
        try {
            String param = "";
            param = param + antNo + "|";
            param = param + lockArea.GetNum() + "|";
            param = param + lockType.GetNum() + "|";

            //============== 匹配参数
            String matchParam = "";
            matchParam = matchParam + "02"; //匹配类型，TID比较模式是02
            // TID comparison begins at bit 0.
            matchParam = matchParam + "0000";//匹配的起始地址
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sMatchData.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sMatchData.trim();//匹配数据
            param = param + "1," + matchParam;

            String rtStr = CLReader.LockEPC(connID, param);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 6C标签锁标签相关设置，带比较TID匹配标签
     *
     * @param lockArea            锁区域
     * @param lockType            锁类型
     * @param sMatchData          匹配的标签
     * @param matchWordStartIndex 字匹配开始的起始地址
     * @param accessPassword      访问密码
     */
    public static int Lock_MatchTID(String connID, int antNo, eLockArea lockArea, eLockType lockType, String sMatchData, int matchWordStartIndex, String accessPassword) {
        // TID-matched lock with an access password.
        int rt = -1;
        try {
            String param = "";
            param = param + antNo + "|";
            param = param + lockArea.GetNum() + "|";
            param = param + lockType.GetNum() + "|";

            //============== 匹配参数
            String matchParam = "";
            matchParam = matchParam + "02"; //匹配类型，TID比较模式是02
            matchParam = matchParam + "0000";//匹配的起始地址
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sMatchData.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sMatchData.trim();//匹配数据
            param = param + "1," + matchParam + "&";

            // The trimmed password closes the fourth field, after the match block.
            param = param + "2," + accessPassword.trim();

            String rtStr = CLReader.LockEPC(connID, param);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 灭活6C标签
     *
     * @param destroyPassword 灭活密码
     */
    public static int Destroy(String connID, int antNo, String destroyPassword) {
        // The destroy password is appended as given: no length check is applied here, unlike in
        // WriteDestroyPassWord.
        int rt = -1;
        try {
            String param = "";
            param = param + antNo + "|";
            // The string is antenna|password with no optional field. A null password is
            // concatenated as the text "null" instead of throwing.
            param = param + destroyPassword;

            // DestroyEPC is called only by the three destroy methods in this class.
            String rtStr = CLReader.DestroyEPC(connID, param);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 灭活6C标签，带比较EPC匹配标签
     *
     * @param destroyPassword     灭活密码
     * @param sMatchData          匹配的标签
     * @param matchWordStartIndex 字匹配开始的起始地址
     */
    public static int Destroy_MatchEPC(String connID, int antNo, String destroyPassword, String sMatchData, int matchWordStartIndex) {
        // Destroy command filtered by an EPC match.
        int rt = -1;
        try {
            String param = "";
            param = param + antNo + "|";
            // The '|' after the destroy password opens the field for the match block.
            param = param + destroyPassword + "|";

            //============== 匹配参数
            String matchParam = "";
            matchParam = matchParam + "01"; //匹配类型，EPC比较模式是01
            // The EPC comparison starts at the fixed bit 32.
            matchParam = matchParam + "0020";//匹配的起始地址，EPC比较的对应地址应该从0x20开始
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sMatchData.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sMatchData.trim();//匹配数据
            // No access password block is added to destroy commands.
            param = param + "1," + matchParam;

            String rtStr = CLReader.DestroyEPC(connID, param);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception fe) {

        }
        return rt;
    }

    /**
     * 灭活6C标签，带比较TID匹配标签
     *
     * @param destroyPassword     灭活密码
     * @param sMatchData          匹配的标签
     * @param matchWordStartIndex 字匹配开始的起始地址
     */
    public static int Destroy_MatchTID(String connID, int antNo, String destroyPassword, String sMatchData, int matchWordStartIndex) {
        // Destroy command filtered by a TID match.
        int rt = -1;
        try {
            String param = "";
            param = param + antNo + "|";
            param = param + destroyPassword + "|";

            //============== 匹配参数
            String matchParam = "";
            matchParam = matchParam + "02"; //匹配类型，TID比较模式是02
            // TID comparison from bit 0, with the bit length computed just below from the trimmed
            // match data.
            matchParam = matchParam + "0000";//匹配的起始地址
            matchParam = matchParam + Helper_String.PrintHexString((byte) (sMatchData.trim().length() * 4));//匹配数据的长度
            matchParam = matchParam + sMatchData.trim();//匹配数据
            param = param + "1," + matchParam;

            // The reply is parsed the same way as in the EPC-matched destroy.
            String rtStr = CLReader.DestroyEPC(connID, param);
            rt = CLReader.GetReturnData(rtStr);
        } catch (Exception fe) {

        }
        return rt;
    }
}
