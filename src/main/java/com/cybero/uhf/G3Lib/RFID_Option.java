/*
 * Turns each reader command into one blocking exchange: a protocol frame is built, sent over the
 * BaseConnect that CLReader.HP_CONNECT returns for the given connection id, and a reply is awaited
 * by naming the request's own frame class. Every exchange returns text. That text is the reply's
 * GetReturnData, the timeout string when WaitResponse yields null, or the parameter-error string
 * when any step throws a RuntimeException, while InterruptedException passes to the caller. The
 * two command builders only serialise a frame to text and send nothing. Continuous mixed reading
 * runs on a daemon thread that shares a static start flag, plus a per-connection lock and thread
 * field on BaseConnect, with the start and stop methods.
 */
package com.cybero.uhf.G3Lib;

import com.cybero.uhf.G3Lib.Connect.BaseConnect;
import com.cybero.uhf.G3Lib.Helper.Helper_String;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_00;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_01;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_02;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_03;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_04;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_05;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_06;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_07;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_08;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_09;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_0A;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_0B;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_0C;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_0D;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_0E;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_10;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_11;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_12;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_13;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_40;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_41;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_42;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_43;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_50;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_51;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_52;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_53;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_FF;
import com.cybero.uhf.G3Lib.Protocol.Frame_0101_00;
import com.cybero.uhf.G3Lib.Protocol.Frame_0101_01;
import com.cybero.uhf.G3Lib.Protocol.Frame_0101_02;
import com.cybero.uhf.G3Lib.Protocol.Frame_0101_03;
import com.cybero.uhf.G3Lib.Protocol.Frame_0101_04;
import com.cybero.uhf.G3Lib.Protocol.Frame_0101_05;
import com.cybero.uhf.G3Lib.Protocol.Frame_0101_06;
import com.cybero.uhf.G3Lib.Protocol.Frame_0101_07;

/**
 * 阅读器操作类
 */
public class RFID_Option {
    /**
     * 参数错误
     */
    private final static String S_EXCPTION = "Parameters error！";
    /**
     * 超时错误
     */
    private final static String S_TIMEOUT = "Timeout！";

    /**
     * 获取:读写器属性0x0010->0x00
     */
    public static String GetReaderProperty(String connID) throws InterruptedException {
        // The result starts as the timeout text. It survives only when nothing throws and
        // WaitResponse returns null, and every exchange below keeps the same three-way outcome.
        String rt = S_TIMEOUT;
        Frame_0010_00 rtFrame;

        try {
            Frame_0010_00 bf = new Frame_0010_00();
            // The connection is looked up again for the wait rather than kept in a local, so send
            // and wait each use whatever CLReader.HP_CONNECT returns for connID at that moment.
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            // Sending must come first. The wait names Frame_0010_00.class, the request's own type,
            // so the reply is expected as a frame of that class.
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_00.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            // Any RuntimeException maps to this text, whatever its source, including one raised by
            // the connection lookup, the send or the wait. Callers cannot tell those apart from
            // bad input.
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 命令:停止读写器工作0x0010->0xFF
     */
    public static String StopReader(String connID) throws InterruptedException {
        // This request does not clear BaseConnect.Is6B_6C_Start, so a running 6C/6B loop keeps
        // issuing reads afterwards; STOP_6C_6B is what ends that loop.
        String rt = S_TIMEOUT;
        Frame_0010_FF rtFrame;

        try {
            Frame_0010_FF bf = new Frame_0010_FF();
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_FF.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 设置:读写器的功率,0x0010->0x01
     */
    public static String SetReaderPower(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_01 rtFrame;

        try {
            // param reaches the frame constructor as raw text, and any parsing or range checking
            // happens there. Because the frame is built before the send, a RuntimeException from
            // the constructor returns the parameter-error text with nothing sent.
            Frame_0010_01 bf = new Frame_0010_01(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_01.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 获取:读写器的功率0x0010->0x02
     */
    public static String GetReaderPower(String connID) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_02 rtFrame;

        try {
            // Frame 0x0010->0x02 is the same request that GetANTPowerParam sends, so both methods
            // return the same reply text.
            Frame_0010_02 bf = new Frame_0010_02();
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_02.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 设置:读写器的RF参数,0x0010->0x03
     */
    public static String SetReaderRF(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_03 rtFrame;

        try {
            Frame_0010_03 bf = new Frame_0010_03(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            // A set command still returns the reader's reply text, so callers must read that text
            // to learn whether the reader accepted param.
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_03.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 获取:读写器的RF参数,0x0010->0x04
     */
    public static String GetReaderRF(String connID) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_04 rtFrame;

        try {
            Frame_0010_04 bf = new Frame_0010_04();
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            // The get for RF parameters uses frame 0x04, separate from the set frame 0x03, and
            // each is awaited by its own class.
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_04.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 设置:EPC标签基带参数0x0010->0x0B
     */
    public static String SetEPCBaseBandParam(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_0B rtFrame;

        try {
            Frame_0010_0B bf = new Frame_0010_0B(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            // If the reader never answers, the caller gets the timeout text, and nothing here
            // tells whether the baseband setting was applied.
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_0B.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 获取:EPC标签基带参数0x0010->0x0C
     */
    public static String GetEPCBaseBandParam(String connID) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_0C rtFrame;

        try {
            // No argument is sent with this query; the reader's current baseband settings come
            // back as the reply text.
            Frame_0010_0C bf = new Frame_0010_0C();
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_0C.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 设置:天线功率参数,0x0010->0x01
     */
    public static String SetANTPowerParam(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_01 rtFrame;

        try {
            // This builds the same Frame_0010_01 from the same param as SetReaderPower, so the two
            // calls send identical requests.
            Frame_0010_01 bf = new Frame_0010_01(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_01.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 获取:天线功率参数0x0010->0x02
     */
    public static String GetANTPowerParam(String connID) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_02 rtFrame;

        try {
            // This is the same request as GetReaderPower and follows the same outcome rules.
            Frame_0010_02 bf = new Frame_0010_02();
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_02.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 设置:读写器的工作频率0x0010->0x05
     */
    public static String SetReaderWorkFrequency(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_05 rtFrame;

        try {
            Frame_0010_05 bf = new Frame_0010_05(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            // A null from WaitResponse is what this code treats as a timeout; the null check, not
            // the catch, keeps the timeout text.
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_05.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 获取:读写器的工作频率0x0010->0x06
     */
    public static String GetReaderWorkFrequency(String connID) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_06 rtFrame;

        try {
            // The frequency query takes no input, so a parameter-error result here comes from the
            // connection or frame code, not from caller text.
            Frame_0010_06 bf = new Frame_0010_06();
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_06.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 设置:读写器的天线端口,0x0010->0x07
     */
    public static String SetReaderANT(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_07 rtFrame;

        try {
            // The antenna selection text is handed to Frame_0010_07 unchanged; the format the
            // reader expects is set by that frame class.
            Frame_0010_07 bf = new Frame_0010_07(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_07.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 获取:读写器的天线端口,0x0010->0x08
     */
    public static String GetReaderANT(String connID) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_08 rtFrame;

        try {
            Frame_0010_08 bf = new Frame_0010_08();
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            // The reply is read through the 0x08 frame class, not 0x07, since set and get are
            // distinct frame types.
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_08.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 设置:标签上传参数0x0010->0x09
     */
    public static String SetTagUpdateParam(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_09 rtFrame;

        try {
            // The upload parameters are sent as one text value; splitting it into fields, if any,
            // is left to Frame_0010_09.
            Frame_0010_09 bf = new Frame_0010_09(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_09.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 获取:标签上传参数,0x0010->0x0A
     */
    public static String GetTagUpdateParam(String connID) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_0A rtFrame;

        try {
            Frame_0010_0A bf = new Frame_0010_0A();
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            // Reply text for the upload parameters is returned as GetReturnData produces it,
            // without further parsing here.
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_0A.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 设置:读写器自动休眠参数0x0010->0x0D
     */
    public static String SetReaderAutoSleepParam(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_0D rtFrame;

        try {
            // The sleep parameters go out through frame 0x0D and are read back through 0x0E in
            // GetReaderAutoSleepParam.
            Frame_0010_0D bf = new Frame_0010_0D(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_0D.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 获取:读写器自动休眠参数0x0010->0x0E
     */
    public static String GetReaderAutoSleepParam(String connID) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_0E rtFrame;

        try {
            Frame_0010_0E bf = new Frame_0010_0E();
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            // A null reply leaves the timeout text, exactly as for the set side.
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_0E.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 读取EPC标签0x0010->0x10
     */
    public static String GetEPC(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_10 rtFrame;

        try {
            // The background loop calls this method with param6C for each 6C read and discards the
            // returned text. A direct call sends one read request and returns the single reply
            // that WaitResponse yields.
            Frame_0010_10 bf = new Frame_0010_10(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_10.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /***
     * 连续交替读取EPC(6C)与6B标签
     */
    public static String Get6C_6B(String connID, String param6C, String param6B) {
        String rt = S_TIMEOUT;
        try{
            // The flag is set before the thread starts because the loop tests it first; setting it
            // afterwards could let the new thread see false and exit at once.
            BaseConnect.Is6B_6C_Start = true;
            // This returns as soon as the thread has been started. No tag has been read yet, and
            // read results never pass back through this method.
            StartRead6B_6C(connID, param6C, param6B);
            rt = "0|OK！";
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        } catch (InterruptedException e) {
            // An InterruptedException is printed and swallowed, leaving the timeout text as the
            // result instead of OK.
            e.printStackTrace();
        }
        return rt;
    }

    /***
     * 停止连续读取EPC(6C)与6B标签
     */
    public static String STOP_6C_6B(String connID){
        String rt = S_TIMEOUT;
        try{
            // Clearing the flag does not interrupt or join the loop thread. The thread finishes
            // its current cycle before it exits. Because the flag is static, this stops loops
            // started on every connection, not only connID.
            BaseConnect.Is6B_6C_Start = false;
            rt = "0|OK！";
        }catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 创建读取6C的命令
     * @return 命令
     */
    public static String GetEPC_Command(String connID, String param)
    {
        String rt = "";
        try {
            // The frame is built from param exactly as GetEPC builds it, but it is only serialised
            // to text here; nothing is sent to the reader.
            Frame_0010_10 bf = new Frame_0010_10(param);
            rt = Helper_String.ByteToString(bf.GetFreamData(false));
            // substring(2, 2 + len - 6) equals substring(2, len - 4), dropping the first two and
            // the last four characters. A 20-character string keeps indices 2 to 15, 14
            // characters. Strings of three characters or fewer come back whole.
            if (rt.length()>3){
                rt= rt.substring(2,2+rt.length()-6);
            }
        } catch (RuntimeException ex) {
            // For a 4- or 5-character string the end index falls below 2, so substring throws and
            // this catch returns empty. An empty result, not the parameter-error text, signals
            // every failure in this method.
            rt = "";
        }
        return rt;
    }

    /**
     * 写EPC标签0x0010->0x11
     */
    public static String WriteEPC(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_11 rtFrame;

        try {
            Frame_0010_11 bf = new Frame_0010_11(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            // Write results come only from the reply text; a timeout gives no sign of whether the
            // tag was changed.
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_11.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 锁EPC标签0x0010->0x12
     */
    public static String LockEPC(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_12 rtFrame;

        try {
            // Lock settings are passed unparsed in param to Frame_0010_12.
            Frame_0010_12 bf = new Frame_0010_12(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_12.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 销毁EPC标签0x0010->0x13
     */
    public static String DestroyEPC(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_13 rtFrame;

        try {
            // The destroy request carries param unchanged to Frame_0010_13; the call blocks until
            // a reply or a null from WaitResponse.
            Frame_0010_13 bf = new Frame_0010_13(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_13.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 读6B标签0x0010->0x40
     */
    public static String Get6B(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_40 rtFrame;

        try {
            // The background loop sends each 6B read through this method with param6B.
            Frame_0010_40 bf = new Frame_0010_40(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_40.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }
    /**
     * 创建读取6B的命令
     * @return 命令
     */
    public static String Get6B_Command(String connID, String param)
    {
        String rt = "";
        try {
            // These are the same serialise-and-trim steps as GetEPC_Command, applied to the 6B
            // read frame 0x0010->0x40, with the same empty result on failure.
            Frame_0010_40 bf = new Frame_0010_40(param);
            rt = Helper_String.ByteToString(bf.GetFreamData(false));
            if (rt.length()>3){
                rt= rt.substring(2,2+rt.length()-6);
            }
        } catch (RuntimeException ex) {
            rt = "";
        }
        return rt;
    }

    /**
     * 写6B标签0x0010->0x41
     */
    public static String Write6B(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_41 rtFrame;

        try {
            Frame_0010_41 bf = new Frame_0010_41(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            // The 6B write reply is awaited as Frame_0010_41, matching the request type.
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_41.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 锁6B标签0x0010->0x42
     */
    public static String Lock6B(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_42 rtFrame;

        try {
            Frame_0010_42 bf = new Frame_0010_42(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            // The reply to a 6B lock comes back as Frame_0010_42 text.
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_42.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 获取:6B标签锁状态0x0010->0x43
     */
    public static String GetLock6B(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_43 rtFrame;

        try {
            // Although a query, it takes param like the write commands and passes it to the frame
            // unparsed.
            Frame_0010_43 bf = new Frame_0010_43(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_43.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 读国标(GB)标签0x0010->0x50
     */
    public static String GetGB(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_50 rtFrame;

        try {
            Frame_0010_50 bf = new Frame_0010_50(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            // GB reads use frame 0x50; unlike 6C and 6B, there is no command builder or background
            // loop for them.
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_50.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 写国标(GB)标签0x0010->0x51
     */
    public static String WriteGB(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_51 rtFrame;

        try {
            Frame_0010_51 bf = new Frame_0010_51(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            // GB writes follow the same send, wait and three-way result as the EPC write.
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_51.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 锁国标(GB)标签0x0010->0x52
     */
    public static String LockGB(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_52 rtFrame;

        try {
            Frame_0010_52 bf = new Frame_0010_52(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            // The lock parameters for GB tags are handed to Frame_0010_52 as they arrive.
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_52.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 销毁国标(GB)标签0x0010->0x53
     */
    public static String DestroyGB(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0010_53 rtFrame;

        try {
            Frame_0010_53 bf = new Frame_0010_53(param);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            // A GB destroy returns the reader's reply text, or the timeout text on a null reply.
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0010_53.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 发送载波0x0101->0x00
     * 参数以"|"分隔,前两项各解析为一个byte
     */
    public static String SendCarrier(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0101_00 rtFrame;
        String[] array_param;

        try {
            // The pattern is the character class [|] because a bare | is regex alternation. The
            // limit -1 keeps trailing empty fields, so "1|" yields an empty second field that
            // fails to parse.
            array_param = param.split("[|]", -1);
            // Byte.parseByte reads signed decimal in -128..127. "1|2" gives iswork 1 and port 2,
            // while "200|1" or a non-number throws NumberFormatException and returns the
            // parameter-error text before anything is sent.
            byte iswork = Byte.parseByte(array_param[0]);
            // Fewer than two fields throws ArrayIndexOutOfBoundsException, also reported as the
            // parameter-error text; fields after the second are ignored.
            byte port = Byte.parseByte(array_param[1]);

            Frame_0101_00 bf = new Frame_0101_00(iswork, port);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0101_00.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 设置: 0x0101->0x01
     * 参数以"|"分隔,前两项各解析为一个byte
     */
    public static String Set_0101_01(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0101_01 rtFrame;
        String[] array_param;

        try {
            array_param = param.split("[|]", -1);
            // This uses the same two-field parsing as SendCarrier. "0|255" fails because 255 is
            // outside the byte range, so a byte value 0xFF has to be written as -1.
            byte mode = Byte.parseByte(array_param[0]);
            byte btTime = Byte.parseByte(array_param[1]);

            Frame_0101_01 bf = new Frame_0101_01(mode, btTime);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0101_01.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 获取: 0x0101->0x02
     */
    public static String Get_0101_02(String connID) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0101_02 rtFrame;

        try {
            // This query sends no arguments; its reply is returned as text.
            Frame_0101_02 bf = new Frame_0101_02();
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0101_02.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 设置 : 0x0101->0x03
     * 参数以"|"分隔,前四项各解析为一个byte
     */
    public static String Set_0101_03(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0101_03 rtFrame;
        String[] array_param;

        try {
            array_param = param.split("[|]", -1);
            // Four fields map by position to wModel, byAntNum, byAntIndex and byPower; "0|4|1|30"
            // sets them to 0, 4, 1 and 30. A null param throws NullPointerException at split and
            // is reported as the parameter-error text.
            byte wModel = Byte.parseByte(array_param[0]);
            byte byAntNum = Byte.parseByte(array_param[1]);
            byte byAntIndex = Byte.parseByte(array_param[2]);
            byte byPower = Byte.parseByte(array_param[3]);

            Frame_0101_03 bf = new Frame_0101_03(wModel, byAntNum, byAntIndex, byPower);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0101_03.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 获取 ： 0x0101->0x04
     * 参数以"|"分隔,前两项各解析为一个byte
     */
    public static String Get_0101_04(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0101_04 rtFrame;
        String[] array_param;

        try {
            array_param = param.split("[|]", -1);
            // Although named as a get, this parses two byte fields from param, byType first and
            // byAntNum second.
            byte byType = Byte.parseByte(array_param[0]);
            byte byAntNum = Byte.parseByte(array_param[1]);

            Frame_0101_04 bf = new Frame_0101_04(byType, byAntNum);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0101_04.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 查询: 0x0101->0x05
     */
    public static String Get_0101_05(String connID) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0101_05 rtFrame;

        try {
            // No input is parsed, so the result depends only on the connection and the reply.
            Frame_0101_05 bf = new Frame_0101_05();
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0101_05.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 设置 : 0x0101->0x06
     * 参数以"|"分隔,前两项各解析为一个byte
     */
    public static String Set_0101_06(String connID, String param) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0101_06 rtFrame;
        String[] array_param;

        try {
            array_param = param.split("[|]", -1);
            // The first field becomes len and the second ant; swapping them changes the request
            // without raising any error.
            byte len = Byte.parseByte(array_param[0]);
            byte ant = Byte.parseByte(array_param[1]);

            Frame_0101_06 bf = new Frame_0101_06(len, ant);
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0101_06.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    /**
     * 查询: 0x0101->0x07
     */
    public static String Get_0101_07(String connID) throws InterruptedException {
        String rt = S_TIMEOUT;
        Frame_0101_07 rtFrame;

        try {
            // Like the other argument-free queries, this returns reply text, timeout text or
            // parameter-error text.
            Frame_0101_07 bf = new Frame_0101_07();
            CLReader.HP_CONNECT.get(connID).SendSingleFrame(bf);
            rtFrame = CLReader.HP_CONNECT.get(connID).WaitResponse(Frame_0101_07.class);
            if (rtFrame != null) {
                rt = rtFrame.GetReturnData();
            }
        } catch (RuntimeException ex) {
            rt = S_EXCPTION;
        }
        return rt;
    }

    // 后台守护线程: 在标志清除前交替读取6C与6B标签,每次读取后在连接锁上最多等待10秒
    private static void StartRead6B_6C(String connID, String param6C, String param6B) throws InterruptedException {
        Thread prcThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The connection and its lock are fetched once, when the thread begins, so the
                // loop's checks and waits stay on this BaseConnect. GetEPC and Get6B still look
                // the connection up on every call.
                BaseConnect nowConnect = CLReader.HP_CONNECT.get(connID);
                Object waitObject = nowConnect._6B_6CLock;
                // The static flag ends every connection's loop at the top of a cycle. A loop also
                // ends, before its next read, once a newer start on its connection has replaced it
                // as _6B_6CThread.
                while (BaseConnect.Is6B_6C_Start && nowConnect._6B_6CThread == Thread.currentThread()) {
                    // wait must be called while holding waitObject's monitor, or it throws
                    // IllegalMonitorStateException. While paused, wait releases the monitor so the
                    // notifying side can acquire it.
                    synchronized (waitObject) {
                        try {
                            // GetEPC runs with the lock held through its whole send and reply
                            // wait.
                            RFID_Option.GetEPC(connID, param6C);
                            // Each pause lasts up to 10000 ms and ends early when the reader's
                            // end-of-upload frame notifies this lock.
                            waitObject.wait(10000);
                            // This recheck after the first pause lets a loop replaced during that
                            // pause stop before it sends its 6B read.
                            if (nowConnect._6B_6CThread != Thread.currentThread()) break;
                            RFID_Option.Get6B(connID, param6B);
                            // With no notification, the two waits alone take 20000 ms per cycle,
                            // plus the time spent inside GetEPC and Get6B. That bounds how often
                            // reads are issued.
                            waitObject.wait(10000);
                        } catch (InterruptedException e) {
                            // Catching the exception clears the thread's interrupt status and the
                            // loop carries on, so an interrupt does not end it; the loop condition
                            // and the check after the first wait decide that.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // As a daemon thread it does not keep the JVM alive. The loop is dropped without cleanup
        // when the last non-daemon thread ends. An unknown connID throws here, before the start.
        prcThread.setDaemon(true);
        // The thread is registered before start so its first loop check finds itself as
        // _6B_6CThread; registering afterwards could let it see the previous thread and exit.
        // Overwriting this field is also what stops any older loop on this connection.
        CLReader.HP_CONNECT.get(connID)._6B_6CThread = prcThread;
        prcThread.start();
    }
}
