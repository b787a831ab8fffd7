/*
 * Keeps a process-wide map of open reader connections and offers static commands that run on one
 * of them, chosen by the exact string used when it was opened. A Create method opens a TCP, serial
 * or RS-485 link and stores it under that string, and it must succeed before any command can use
 * that key. Most commands build one protocol frame from the caller's parameter text, send it with
 * SendSingleFrame, then block in WaitResponse for a frame of the same class and return that
 * frame's GetReturnData text. UpdateSoft drives a firmware upload through UpdateBaseBand as an
 * erase step, numbered data blocks and a final check. The class also holds one shared DeviceSearch
 * that is started and stopped for LAN discovery.
 */
package com.cybero.uhf.G3Lib;

import com.cybero.uhf.G3Lib.ClouInterface.IAsynchronousMessage;
import com.cybero.uhf.G3Lib.ClouInterface.ISearchDevice;
import com.cybero.uhf.G3Lib.Connect.BaseConnect;
import com.cybero.uhf.G3Lib.Connect.SerialConnect;
import com.cybero.uhf.G3Lib.Connect.TcpConnect;
import com.cybero.uhf.G3Lib.Helper.Helper_Protocol;
import com.cybero.uhf.G3Lib.Helper.Helper_String;
import com.cybero.uhf.G3Lib.Helper.MyLog;
import com.cybero.uhf.G3Lib.Protocol.BaseFrame;
import com.cybero.uhf.G3Lib.Protocol.Frame_0001_04;
import com.cybero.uhf.G3Lib.Protocol.Frame_0001_09;
import com.cybero.uhf.G3Lib.Protocol.Frame_0001_0F;
import com.cybero.uhf.G3Lib.Protocol.Frame_0001_14;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_00;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_01;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_02;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_03;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_04;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_09;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_0B;
import com.cybero.uhf.G3Lib.Protocol.Frame_0010_0C;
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
import com.cybero.uhf.G3Lib.Protocol.Frame_0100_01;
import com.cybero.uhf.G3Lib.Protocol.Frame_0101_00;
import com.cybero.uhf.G3Lib.Protocol.Frame_0101_05;
import com.jamierf.rxtx.RXTXLoader;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 连接的实体
 */
public class CLReader {

    /**
     * 升级文件路径
     */
    private static final String _UpdateFilePath = "/data/app/R2000_D2_4S4B.bin";
    /**
     * 获取失败
     */
    private static final String _GetError = "Failed to get!";
    /**
     * 读写操作中的连接信息
     */
    public static HashMap<String, BaseConnect> HP_CONNECT = new HashMap<String, BaseConnect>();
    /**
     * 最大可以打开的连接数
     */
    public static int MAX_CONNCET_COUNT = 200;
    /**
     * 6C标签
     */
    public static Tag6C _Tag6C = new Tag6C();
    /**
     * 6B标签
     */
    public static Tag6B _Tag6B = new Tag6B();
    /**
     * 读写器参数配置
     */
    public static ConfigIOC _Config = new ConfigIOC();
    /**
     * 搜索设备类
     */
    public static DeviceSearch _DeviceSearch = null;

    /**
     * 创建以太网通讯
     *
     * @param tcpParam 格式 IP:端口
     * @param log
     */
    public static boolean CreateTcpConn(String tcpParam, IAsynchronousMessage log) {
        // Every failure ends as false, including a param with no ':' or a non-numeric port,
        // because those throw inside the try and the empty catch swallows them.
        boolean result = false;
        // The whole "IP:port" string is the map key, so the same address written another way
        // counts as a new connection. The size test refuses once MAX_CONNCET_COUNT entries are
        // held.
        try {
            //当前要打开的连接已经在列表里面，或者当前已经打开的设备已经超过最大可打开数目则返回失败
            if (HP_CONNECT.containsKey(tcpParam) || HP_CONNECT.size() >= MAX_CONNCET_COUNT) {
                return result;
            }
            // Only the first two pieces of the split are used, so "host:9090" gives host "host"
            // and port 9090, and any text after a second colon is ignored.
            String[] params = tcpParam.split(":");
            BaseConnect bc = new TcpConnect(params[0], Integer.parseInt(params[1]));
            // The listener is assigned before OpenConnect, so it is already on the connection
            // while it opens.
            bc.myLog = log;
            // A connection that fails to open is never stored, so the same key can be tried again
            // later.
            if (! bc.OpenConnect()) {
                return result;
            }
            //添加到链接当中
            HP_CONNECT.put(tcpParam, bc);
            result = true;
        }
        catch (Exception e) {
        }
        return result;
    }

    /**
     * 创建串口通讯
     *
     * @param serialParam 格式 串口名:波特率
     * @param log
     */
    public static boolean CreateSerialConn(String serialParam, IAsynchronousMessage log) {
        boolean result = false;
        try
        {
            // The native serial library is loaded on each call, and any exception from loading is
            // ignored, so the method still goes on to try the port.
            RXTXLoader.load();
        }
        catch (Exception e) {

        }
        try {
            //当前要打开的连接已经在列表里面，或者当前已经打开的设备已经超过最大可打开数目则返回失败
            if (HP_CONNECT.containsKey(serialParam) || HP_CONNECT.size() >= MAX_CONNCET_COUNT)
            {
                return result;
            }
            // For "COM3:115200" the port name is "COM3" and the baud rate is 115200; a missing or
            // non-numeric rate throws and ends as false.
            String[] params = serialParam.split(":");
            SerialConnect bc = new SerialConnect(params[0], Integer.parseInt(params[1]));
            bc.myLog = log;
            if (!bc.OpenConnect())
            {
                return result;
            }
            //添加到链接当中
            HP_CONNECT.put(serialParam, bc);
            result = true;
        }
        catch (Exception e)
        {

        }
        return result;
    }

    /**
     * 创建485通讯
     *
     * @param _485Param 格式 485地址:串口名:波特率
     * @param log
     */
    public static boolean Create485Conn(String _485Param, IAsynchronousMessage log) {
        // Same flow as CreateSerialConn, with the RS-485 address added as the first field of the
        // key.
        boolean result = false;
        try
        {
            RXTXLoader.load();
        }
        catch (Exception e)
        {

        }
        try {
            //当前要打开的连接已经在列表里面，或者当前已经打开的设备已经超过最大可打开数目则返回失败
            if (HP_CONNECT.containsKey(_485Param) || HP_CONNECT.size() >= MAX_CONNCET_COUNT)
            {
                return result;
            }
            String[] params = _485Param.split(":");
            // The fields are shifted by one compared with the serial form: for "1:COM3:115200",
            // params[1] is the port, params[2] the baud rate and params[0] the address.
            BaseConnect bc = new SerialConnect(params[1], Integer.parseInt(params[2]));
            bc.myLog = log;
            // The RS-485 flag and the address are both set before OpenConnect, so the connection
            // is already in RS-485 mode when it opens.
            bc._Is485 = true;
            // The address is a decimal sent as its low byte, so "200" is 0xC8.
            bc.__485Mac = (byte) Integer.parseInt(params[0]);
            if (!bc.OpenConnect())
            {
                return result;
            }
            //添加到链接当中
            HP_CONNECT.put(_485Param, bc);
            result = true;
        }
        catch (Exception e)
        {

        }
        return result;
    }

    /**
     * 关闭当前连接，异常只记录日志
     *
     * @param ConnectID
     */
    public static void CloseConn(String ConnectID) {
        // Locking the map keeps CloseConn and CloseAllConnect from running their close-and-remove
        // steps at the same moment.
        synchronized (HP_CONNECT) {
            try {
                if (HP_CONNECT.containsKey(ConnectID)) {
                    // If CloseConnect throws, remove is skipped, so the entry stays in the map and
                    // the error is only logged.
                    HP_CONNECT.get(ConnectID).CloseConnect();
                    HP_CONNECT.remove(ConnectID);
                }
            }
            catch (Exception ee) {
                MyLog.P("CloseConn() 发生异常：" + ee.getMessage());
            }
        }
    }

    /**
     * 关闭所有连接，异常只记录日志
     */
    public static void CloseAllConnect() {
        synchronized (HP_CONNECT) {
            try {
                // If one CloseConnect throws, the loop stops there, the remaining connections are
                // left open, and clear is skipped, so every entry stays in the map.
                Iterator<Map.Entry<String, BaseConnect>> iter = HP_CONNECT.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, BaseConnect> entry = iter.next();
                    entry.getValue().CloseConnect();
                }
                // The map is emptied only after every stored connection has closed without an
                // exception.
                HP_CONNECT.clear();
            }
            catch (Exception ee) {
                MyLog.P("CloseAllConn() 发生异常：" + ee.getMessage());
            }
        }
    }

    /**
     * 停止读写器操作，不修改任何配置信息
     *
     * @returns 是否执行成功
     */
    public static String Stop(String connID) {
        // As in the command methods below, an ID that is not in the map makes get return null, and
        // the next call throws a NullPointerException out to the caller because there is no try
        // here.
        String rt = "";
        Frame_0010_FF request = new Frame_0010_FF();
        HP_CONNECT.get(connID).SendSingleFrame(request);
        // A null reply leaves rt as the empty string, so an empty result means no reply frame was
        // obtained.
        Frame_0010_FF response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_FF.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 符合 ISO18000-6C 协议标签盘存指令，需要开启实体后才能使用
     *
     * @param param 消息内容   AntennaNo,Session,TagPhase,ReaderRepeat,TagRepeat
     * @returns 是否执行成功
     */
    public static String Read_EPC(String connID, String param) {
        // The comma-separated param text is passed unchanged to Frame_0010_10, which does all of
        // the field parsing.
        String rt = "";
        Frame_0010_10 request = new Frame_0010_10(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_10 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_10.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 符合 ISO18000-6C 协议，写EPC区数据
     *
     * @param param 消息内容   HardWareMac,WriteAntennaNo,SoftMode,onceWriteAddr,AreaNo,WriteData[,AccessCode,WaitTime,RePower][,TargetMatch,TagAddr,Match][,select,selectaddr,selectdata][,HaveFast,xoraddr,selectpoint,size,sizedata][,twoselect,selecttwopoint2,selecttwodata2][,invert,invertpoint,invertdata]
     * @returns 是否执行成功
     */
    public static String WriteEPC(String connID, String param) {
        // Same send-and-wait as Stop, with the param fields parsed by Frame_0010_11; the result is
        // empty text when no reply frame is obtained.
        String rt = "";
        Frame_0010_11 request = new Frame_0010_11(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_11 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_11.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 符合 ISO18000-6C 协议，锁EPC区数据
     *
     * @param param 消息内容  HardWareMac,WriteAntennaNo,SoftMode,onceWriteAddr,AreaNo,WriteData[,AccessCode,WaitTime,RePower][,TargetMatch,TagAddr,Match][,select,selectaddr,selectdata][,HaveFast,xoraddr,selectpoint,size,sizedata][,twoselect,selecttwopoint2,selecttwodata2][,invert,invertpoint,invertdata]
     * @returns 是否执行成功
     */
    public static String LockEPC(String connID, String param) {
        // Sends Frame_0010_12 built from param and waits for a reply of the same class; the result
        // is empty text when there is none.
        String rt = "";
        Frame_0010_12 request = new Frame_0010_12(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_12 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_12.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 杀死EPC标签
     *
     * @param param 消息内容  HardWareMac,WriteAntennaNo,SoftMode,onceWriteAddr,AreaNo,WriteData[,AccessCode,WaitTime,RePower][,TargetMatch,TagAddr,Match][,select,selectaddr,selectdata][,HaveFast,xoraddr,selectpoint,size,sizedata][,twoselect,selecttwopoint2,selecttwodata2][,invert,invertpoint,invertdata]
     * @returns 是否执行成功
     */
    public static String DestroyEPC(String connID, String param) {
        // Same pattern with Frame_0010_13; an empty result means no reply frame.
        String rt = "";
        Frame_0010_13 request = new Frame_0010_13(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_13 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_13.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 符合 ISO18000-6B 协议，获取6B标签信息
     *
     * @param param 消息内容  HardWareMac,AntennaNo,SoftMode
     * @returns 查询到的标签UID信息
     */
    public static String Get6B(String connID, String param) {
        // The tag data comes back as the reply frame's GetReturnData text, or as empty text when
        // no Frame_0010_40 reply is obtained.
        String rt = "";
        Frame_0010_40 request = new Frame_0010_40(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_40 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_40.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 符合 ISO18000-6B 协议，写6B标签信息
     *
     * @param param 消息内容  HardWareMac,WriteAntennaNo,SoftMode,UID,ID,WriteAddr,WriteData[,AccessCode][,TargetMatch,TagAddr,Match][,select,selectaddr,selectdata][,HaveFast,xoraddr,selectpoint,size,sizedata][,twoselect,selecttwopoint2,selecttwodata2][,invert,invertpoint,invertdata]
     * @returns 是否执行成功
     */
    public static String Write6B(String connID, String param) {
        // Same send-and-wait with Frame_0010_41; an empty result means no reply frame.
        String rt = "";
        Frame_0010_41 request = new Frame_0010_41(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_41 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_41.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 符合 ISO18000-6B 协议，锁6B标签信息
     *
     * @param param 消息内容  HardWareMac,WriteAntennaNo,SoftMode,WhatAddr,UID,WhatID[,AccessCode][,TargetMatch,TagAddr,Match][,select,selectaddr,selectdata][,HaveFast,xoraddr,selectpoint,size,sizedata][,twoselect,selecttwopoint2,selecttwodata2][,invert,invertpoint,invertdata]
     * @returns 是否执行成功
     */
    public static String Lock6B(String connID, String param) {
        // Same send-and-wait with Frame_0010_42; an empty result means no reply frame.
        String rt = "";
        Frame_0010_42 request = new Frame_0010_42(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_42 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_42.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 符合 ISO18000-6B 协议，查询6B标签锁状态
     *
     * @param param 消息内容  HardWareMac,WriteAntennaNo,SoftMode,WhatAddr,UID,WhatID[,AccessCode][,TargetMatch,TagAddr,Match][,select,selectaddr,selectdata][,HaveFast,xoraddr,selectpoint,size,sizedata][,twoselect,selecttwopoint2,selecttwodata2][,invert,invertpoint,invertdata]
     * @returns 是否执行成功
     */
    public static String GetLock6B(String connID, String param) {
        // Same send-and-wait with Frame_0010_43; the lock state is whatever text the reply frame's
        // GetReturnData gives.
        String rt = "";
        Frame_0010_43 request = new Frame_0010_43(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_43 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_43.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 符合 ISO18000-6C 协议，获取GB数据
     *
     * @param param 消息内容  HardWareMac,AntennaNo,SoftMode,ReadAreaNo,ReadAddr,Len[,AccessCode][,TargetMatch,TagAddr,Match][,select,selectaddr,selectdata][,HaveFast,xoraddr,selectpoint,size,sizedata][,twoselect,selecttwopoint2,selecttwodata2][,invert,invertpoint,invertdata]
     * @returns 是否执行成功
     */
    public static String GetGB(String connID, String param) {
        // Same send-and-wait with Frame_0010_50; an empty result means no reply frame.
        String rt = "";
        Frame_0010_50 request = new Frame_0010_50(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_50 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_50.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 符合 ISO18000-6C 协议，写GB数据
     *
     * @param param 消息内容  HardWareMac,AntennaNo,SoftMode,WhatAddr,WriteData[,AccessCode][,TargetMatch,TagAddr,Match][,select,selectaddr,selectdata][,HaveFast,xoraddr,selectpoint,size,sizedata][,twoselect,selecttwopoint2,selecttwodata2][,invert,invertpoint,invertdata]
     * @returns 是否执行成功
     */
    public static String WriteGB(String connID, String param) {
        // Same send-and-wait with Frame_0010_51; an empty result means no reply frame.
        String rt = "";
        Frame_0010_51 request = new Frame_0010_51(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_51 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_51.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 符合 ISO18000-6C 协议，锁GB数据
     *
     * @param param 消息内容   HardWareMac,AntennaNo,SoftMode,WhatArea,WhatAddr,Lockway[,AccessCode][,TargetMatch,TagAddr,Match][,select,selectaddr,selectdata][,HaveFast,xoraddr,selectpoint,size,sizedata][,twoselect,selecttwopoint2,selecttwodata2][,invert,invertpoint,invertdata]
     * @returns 是否执行成功
     */
    public final String LockGB(String connID, String param) throws InterruptedException {
        // Unlike the static commands, this method and DestroyGB are instance methods, so a caller
        // needs a CLReader object, and they declare InterruptedException, which callers must catch
        // or pass on.
        String rt = "";
        Frame_0010_52 request = new Frame_0010_52(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_52 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_52.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 符合 ISO18000-6C 协议，销毁GB数据
     *
     * @param param 消息内容  HardWareMac,AntennaNo,SoftMode,WhatArea,WhatAddr,Lockway[,AccessCode][,TargetMatch,TagAddr,Match][,select,selectaddr,selectdata][,HaveFast,xoraddr,selectpoint,size,sizedata][,twoselect,selecttwopoint2,selecttwodata2][,invert,invertpoint,invertdata]
     * @returns 是否执行成功
     */
    public final String DestroyGB(String connID, String param) throws InterruptedException {
        // Same send-and-wait with Frame_0010_53; an empty result means no reply frame.
        String rt = "";
        Frame_0010_53 request = new Frame_0010_53(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_53 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_53.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 设置读写器网络端口
     *
     * @param param { HardWareMac, iPAddress,  WebHardWareMac, WebPort}
     * @returns 设置结果
     */
    public static String SetReaderNetworkPortParam(String connID, String param) {
        // Same send-and-wait with Frame_0001_04; the new network settings come only from the param
        // text.
        String rt = "";
        Frame_0001_04 request = new Frame_0001_04(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0001_04 response = HP_CONNECT.get(connID).WaitResponse(Frame_0001_04.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 获取读写器功率
     *
     * @returns 功率
     */
    public static String GetPower(String connID) {
        // This and the following getters and setters start from _GetError rather than empty text,
        // so a missing reply returns "Failed to get!", and GetReturnData turns that text into -1.
        String rt = _GetError;
        Frame_0010_02 request = new Frame_0010_02();
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_02 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_02.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 设置读写器功率
     *
     * @returns 设置结果
     */
    public static String SetPower(String connID, String param) {
        // A setter that also defaults to "Failed to get!", so callers tell success from a missing
        // reply by the returned text.
        String rt = _GetError;
        Frame_0010_01 request = new Frame_0010_01(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_01 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_01.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 获取读写器频带设置
     *
     * @returns 频带指//11-China-2供国标使用//10-China-1供国标使用//00-Korea-Wide//0f-Korea-Backup//01-USA//02-Europe//03-Japan//04-China-2//高低频带//05-France//06-Norway//07-China-1//高中低频道
     */
    public static String GetBaseBand(String connID) {
        // Same pattern with Frame_0010_0C; the band code is whatever text the reply frame gives.
        String rt = _GetError;
        Frame_0010_0C request = new Frame_0010_0C();
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_0C response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_0C.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 设置读写器频带设置
     *
     * @param param { HardWareMac, 频带值//11-China-2供国标使用//10-China-1供国标使用//00-Korea-Wide//0f-Korea-Backup//01-USA//02-Europe//03-Japan//04-China-2//高低频带//05-France//06-Norway//07-China-1//高中低频道}
     * @returns 设置结果
     */
    public static String SetBaseBand(String connID, String param) {
        // Same pattern with Frame_0010_0B; the band value is taken from the param text.
        String rt = _GetError;
        Frame_0010_0B request = new Frame_0010_0B(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_0B response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_0B.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 获取读写器频率设置
     *
     * @returns 读写器频率
     */
    public static String GetFrequency(String connID) {
        // Same pattern with Frame_0010_04; "Failed to get!" when no reply frame is obtained.
        String rt = _GetError;
        Frame_0010_04 request = new Frame_0010_04();
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_04 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_04.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 设置读写器频率
     *
     * @returns 设置结果
     */
    public static String SetFrequency(String connID, String param) {
        // Same pattern with Frame_0010_03; "Failed to get!" when no reply frame is obtained.
        String rt = _GetError;
        Frame_0010_03 request = new Frame_0010_03(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_03 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_03.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 设置标签上传参数
     *
     * @returns 设置结果
     */
    public static String SetTagUpdateParam(String connID, String param) {
        // Same pattern with Frame_0010_09; "Failed to get!" when no reply frame is obtained.
        String rt = _GetError;
        Frame_0010_09 request = new Frame_0010_09(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_09 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_09.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 设置输出口开关，可以用于控制继电器是否吸合，蜂鸣器是否响等
     *
     * @param param { HardWareMac, 输出IO口,开关状态 }
     * @returns 设置结果
     */
    public static String SetReaderGPOState(String connID, String param) {
        // Same pattern with Frame_0001_09; the output port and its state come from the param text.
        String rt = _GetError;
        Frame_0001_09 request = new Frame_0001_09(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0001_09 response = HP_CONNECT.get(connID).WaitResponse(Frame_0001_09.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 获取读写器属性
     *
     * @returns 返回读写器属性
     */
    public static String GetReaderProperty(String connID) {
        // Same pattern with Frame_0010_00; the properties are returned as the reply frame's text.
        String rt = _GetError;
        Frame_0010_00 request = new Frame_0010_00();
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0010_00 response = HP_CONNECT.get(connID).WaitResponse(Frame_0010_00.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 设置读写器射频
     *
     * @returns 设置结果
     */
    public static String SetRF(String connID, String param) {
        // Same pattern with Frame_0001_14; "Failed to get!" when no reply frame is obtained.
        String rt = _GetError;
        Frame_0001_14 request = new Frame_0001_14(param);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0001_14 response = HP_CONNECT.get(connID).WaitResponse(Frame_0001_14.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 设置天线参数，只发送不等待应答
     *
     * @param antenna_Port     指定天线接口
     * @param frequency_Number 指定频点
     * @returns 固定返回获取失败
     */
    public static String Set_0101_00(String connID, byte antenna_Port, byte frequency_Number) {
        // No WaitResponse is called, so any reply the reader sends is not read here, and the
        // returned text is "Failed to get!" whether or not the send worked.
        String rt = _GetError;
        Frame_0101_00 request = new Frame_0101_00(antenna_Port, frequency_Number);
        HP_CONNECT.get(connID).SendSingleFrame(request);
        return rt;
    }

    /**
     * 获取天线参数
     *
     * @returns 天线参数
     */
    public static String Get_0101_05(String connID) {
        // Same send-and-wait with Frame_0101_05; "Failed to get!" when no reply frame is obtained.
        String rt = _GetError;
        Frame_0101_05 request = new Frame_0101_05();
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0101_05 response = HP_CONNECT.get(connID).WaitResponse(Frame_0101_05.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 升级读写器基带软件，升级文件取自固定路径
     *
     * @param connID 连接ID
     * @returns 升级是否成功
     */
    public static boolean UpdateSoft(String connID) {
        // Any exception, such as a missing update file, is caught at the end, so the result is
        // only true after the final check step replies with text ending in "0".
        boolean rt = false;
        try {
            // The buffer is sized from available() and filled by one read, and an empty file reads
            // 0 bytes, which skips the whole upload and returns false.
            FileInputStream fs=new FileInputStream(_UpdateFilePath);
            byte[] fileBuffer =new byte[fs.available()];
            int iReadLen=fs.read(fileBuffer);
            fs.close();
            MyLog.P("Debug", "升级文件长度：" + iReadLen);
            if (iReadLen > 0)
            {
                // 1048576*100 is 104857600 bytes (100 MiB); a file of that size or larger throws
                // and ends as false.
                if (fileBuffer.length >= 1048576*100)
                {
                    throw new Exception("文件最大不超过100M！");
                }
                int fileSize = fileBuffer.length;
                // 256 每次操作最大256字节
                byte[] buffer = new byte[256];
                // 要循环烧写的次数
                int blockCount = fileSize % 256 == 0 ? fileSize / 256
                        : fileSize / 256 + 1;
                int copyIndex = 0;
                String isOK = "";
                //写入之前先擦除数据，交给读写器来处理
                isOK = UpdateBaseBand(connID, 0, new byte[0]);
                if (!isOK.endsWith("0"))
                {
                    throw new Exception("升级文件超时！");
                }
                for (int i = 0; i < blockCount; i++)
                {
                    // Full blocks reuse the same 256-byte array, while the last partial block gets
                    // an array of its exact length; for 1000 bytes the fourth block starts at 768
                    // and holds 232 bytes.
                    if (copyIndex + 256 <= fileSize)
                    {
                        System.arraycopy(fileBuffer, copyIndex, buffer, 0, 256);
                    }
                    else
                    {
                        byte[] lastBuffer = new byte[fileSize - copyIndex];
                        System.arraycopy(fileBuffer, copyIndex, lastBuffer, 0, lastBuffer.length);
                        buffer = lastBuffer;
                    }
                    // Data blocks are numbered from 1 because index 0 was used for the erase step.
                    isOK = UpdateBaseBand(connID, i + 1, buffer);
                    // Empty text means no reply after UpdateBaseBand's retries, and text ending in
                    // "1" means the reader rejected the block; any other reply is accepted and the
                    // loop moves on.
                    if (isOK == null || isOK.equals(""))
                    {
                        throw new Exception("升级文件超时！");
                    }
                    else if (isOK.endsWith("1"))
                    {
                        throw new Exception("读写器返回失败！");
                    }
                    // The offset grows by 256 even after the short last block, which does no harm
                    // because the loop ends on the block count.
                    copyIndex += 256;
                }

                //数据写入误差校验
                if (UpdateBaseBand(connID, -1, new byte[0]).endsWith("0"))
                {
                    MyLog.P("Debug", "升级成功！");
                    rt = true;
                }
                else
                {
                    MyLog.P("Debug", "校验失败！");
                }
            }
        }
        catch (Exception ex) {
            // Every failure along the way is only logged here, so the caller sees just false.
            MyLog.P("Debug", "升级基带软件发生异常：" + ex.getMessage());
        }
        return rt;
    }

    /**
     * 升级读写器基带软件，无应答时最多发送3次
     *
     * @param dataIndex 升级包第几数据块
     * @param param     固件具体数据
     * @returns 返回读写器基带软件升级结果
     */
    public static String UpdateBaseBand(String connID, int dataIndex, byte[] param) {
        // The same request frame is sent again, up to three times, while the reply text is empty;
        // the first non-empty reply ends the loop and is returned.
        String rt = "";
        Frame_0100_01 request = new Frame_0100_01(dataIndex, param);
        for (int i = 0; i < 3; i++) {
            HP_CONNECT.get(connID).SendSingleFrame(request);
            Frame_0100_01 response = HP_CONNECT.get(connID).WaitResponse(Frame_0100_01.class);
            if (response != null) {
                rt = response.GetReturnData();
            }
            // rt is never reset between tries, so once a reply has text it is kept; after three
            // tries with no reply the result is empty text.
            if (!rt.equals("")) {
                break;
            }
        }
        return rt;
    }

    /**
     * 重启读写器
     *
     * @returns 读写器的应答
     */
    public static String ReSetReader(String connID) {
        // Same send-and-wait with Frame_0001_0F; empty text when no reply frame is obtained.
        String rt = "";
        Frame_0001_0F request = new Frame_0001_0F();
        HP_CONNECT.get(connID).SendSingleFrame(request);
        Frame_0001_0F response = HP_CONNECT.get(connID).WaitResponse(Frame_0001_0F.class);
        if (response != null) {
            rt = response.GetReturnData();
        }
        return rt;
    }

    /**
     * 统一返回数据格式
     * <p>
     * 取返回数据中第一个"|"之前的部分转为整数，解析失败返回-1
     *
     * @param msg 返回数据
     * @return 返回码
     */
    public static int GetReturnData(String msg) {
        // "0|ok" gives 0, while "Failed to get!", empty text or null all fail to parse and give
        // -1, so a reply that really starts with "-1|" cannot be told apart from a failure.
        int rt = -1;
        try {
            String[] strArr = msg.split("\\|");
            rt = Integer.parseInt(strArr[0]);
        }
        catch (Exception ex) {
            rt = - 1;
        }
        return rt;
    }

    /**
     * 发送自定义命令，根据参数不同指定返回
     *
     * @param param 指令十六进制字符串
     * @returns 自定义指令是由读写器发回的数据
     */
    public static String SendCustomCommand(String connID, String param) {
        // Every failure here, whether bad hex, an unknown connID or no reply, is caught and
        // returns empty text, unlike the other commands, which let a missing connection throw.
        String rt = "";
        try
        {
            ArrayList< Byte> list = new ArrayList< Byte >();
            // The frame is built as the 0xAA lead byte, then the bytes of the hex param, then
            // whatever CRC16_8005 returns.
            list.add((byte)0xAA);
            byte[] crc_Data = Helper_String.hexStringToBytes(param);
            list.addAll(Helper_String.BytesToArraylist(crc_Data));

            // The CRC is taken over the param bytes only, not over the 0xAA lead byte.
            byte[] crc = Helper_Protocol.CRC16_8005(crc_Data, crc_Data.length);
            list.addAll(Helper_String.BytesToArraylist(crc));

            BaseFrame bf = new BaseFrame(Helper_String.ArraylisttoBytes(list));
            if (bf != null)
            {
                HP_CONNECT.get(connID).SendSingleFrame(bf);
            }
            // A generic BaseFrame reply is awaited; if none arrives the next line throws a
            // NullPointerException, which the catch turns into empty text.
            BaseFrame rtFrame = HP_CONNECT.get(connID).WaitResponse(BaseFrame.class);
            rt = rtFrame.GetReturnData();
        }
        catch (Exception ex) {
            rt = "";
        }
        return rt;
    }

    /**
     * 搜索局域网上的可用网络读写器
     * @param msg 事件接口对象
     * @return 是否启动
     */
    public static Boolean StartSearchDevice(ISearchDevice msg)
    {
        // Only one DeviceSearch is kept for the whole process; a later call swaps in the new
        // listener and calls Start again on that same object.
        Boolean rt = false;
        try
        {
            if (_DeviceSearch == null)
            {
                _DeviceSearch = new DeviceSearch(msg);
                _DeviceSearch.Start();
            }
            else
            {
                _DeviceSearch.iMsg = msg;
                _DeviceSearch.Start();
            }
            // True only means the constructor and Start returned without throwing, not that any
            // device was found.
            rt = true;
        }
        catch (Exception ex) {

        }
        return rt;
    }

    /**
     * 停止搜索局域网上的可用网络读写器
     */
    public static void StopSearchDevice()
    {
        // Does nothing when no search was ever started, and the object is kept so a later
        // StartSearchDevice reuses it; exceptions from Stop are ignored.
        try
        {
            if (_DeviceSearch != null) {
                _DeviceSearch.Stop();
            }
        }
        catch (Exception ex){

        }
    }
}
