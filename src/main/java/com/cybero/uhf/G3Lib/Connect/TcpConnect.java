/*
 * Connects to a reader over a TCP socket as one kind of BaseConnect. OpenConnect calls Init, which
 * replaces any earlier socket, connects with 5 s timeouts and keep-alive, then starts a polling
 * receive thread and the inherited processing thread. Received bytes go into the shared
 * receiveBufferManager under _LockReceiveBuffer, and sends write whole frames under sendLock. A
 * non-null sConn is the connected state; Init sets it, and CloseConnect or a failed Init clears
 * it.
 */
package com.cybero.uhf.G3Lib.Connect;

import com.cybero.uhf.G3Lib.Helper.Helper_String;
import com.cybero.uhf.G3Lib.Protocol.BaseFrame;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TcpConnect extends BaseConnect {

    public Socket sConn = null;                  //TCP/IP客户端
    /**
     * Defaults kept by the no-argument constructor; OpenConnect connects to whatever these hold at
     * call time.
     */
    public String serverIp = "192.168.1.116";    //服务器IP地址
    public int serverPort = 9090;                //服务器端口号
    public InputStream inStream;                //输入流
    public OutputStream outStream;              //输出流
    /**
     * 接收缓冲区的大小
     */
    public int RCV_BUFF_LEN = 1;
    
    /** 发送锁   */
    public Object sendLock = new Object();
    /**
     * 根据传入的IP地址和端口号构造函数
     *
     * @param serverIP   ip地址
     * @param serverPort 端口
     */
    public TcpConnect(String serverIP, int serverPort) {
        // Only stores the address; no socket is made until OpenConnect.
        this.serverIp = serverIP;
        this.serverPort = serverPort;
    }

    public TcpConnect() {

    }

    /**
     * 根据IP地址和端口号建立Socket连接，并且创建输入输出流。
     * 初始化输入输出流，便于读写操作
     *
     * @return 连接是否成功
     */
    public boolean Init() {
        boolean rt = false;
        try {
            // A reconnect closes the old socket first, which also clears _IsStartRecive;
            // OpenConnect sets it again before starting new threads.
            if (sConn != null) {
                CloseConnect();
            }
            sConn = new Socket();       //建立套接字
            sConn.connect(new InetSocketAddress(serverIp, serverPort), 5000);
            // A read that blocks longer than 5000 ms throws SocketTimeoutException; the receive
            // loop only reads after available() reports bytes.
            sConn.setSoTimeout(5000);
            sConn.setKeepAlive(true);
            inStream = sConn.getInputStream();                   //建立输入流
            outStream = sConn.getOutputStream();                 //建立输出流
            _ConnectName=serverIp+":"+serverPort;               //为套接字命名
            rt = true;

        } catch (Exception e) {
            // Nulling sConn makes IsConnected report false after a failed attempt.
            sConn = null;
            System.out.println("TCP异常：" + e.getMessage() + " || " + e.getClass());
            e.printStackTrace();
            rt = false;
        }
        return rt;
    }

    /**
     * 判断当前是否已经与服务器连接
     * @return 是否已连接
     */
    @Override
    public Boolean IsConnected() {
        // True from a successful Init until CloseConnect or a failed Init; a peer closing the
        // socket does not change it.
        Boolean rt = false;
        if (sConn != null) {
            rt = true;   //Tcp连接建立成功，返回true
        }
        return rt;
    }

    /**
     * 打开连接，如果TCP初始化一切正常，则启动接收线程
     * @return 是否打开成功
     */
    @Override
    public Boolean OpenConnect() {
        try {
            if (Init() && sConn != null) {
                // Set before StartReceive because the new thread tests it on its first pass.
                _IsStartRecive = true;
                StartReceive();     //启动接收线程
                StartProcess();     //启动处理数据线程
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * 关闭tcp连接
     */
    @Override
    public void CloseConnect()
    {
        try
        {
            _IsStartRecive=false;
            if(inStream!=null)
            {
                inStream.close();
            }
            if(sConn!=null)
            {
                sConn.close();
                // With sConn null, IsConnected returns false and SendSingleFrame returns false
                // without writing.
                sConn=null;
            }
        }
        catch(Exception e)
        {

        }
    }
    /**
     * 向socket流中写入字节数字
     * @param frame 要发送的协议帧对象
     * @return 是否发送成功
     */
    @Override
    public boolean SendSingleFrame(BaseFrame frame) {
        try {
            if (sConn == null) {
                return false;
            }
            // TCP frames are always built without RS-485 addressing, and the frame's control word
            // is left untouched.
            byte[] sendData = frame.GetByteData(false); //转为byte流
            // sendLock keeps concurrent frames from interleaving. A write exception is logged and
            // false is returned.
            synchronized (sendLock) {
                try {
                    lastProcessFrame = null;
                    outStream.write(sendData);                  //向输出流写入数据

                } catch (Exception ex) {
                    myLog.WriteDebugMsg("￥￥￥￥￥￥" + ex.getMessage());
                    return false;
                }
            }
            myLog.WriteDebugMsg("Send：" + Helper_String.PrintHexString(sendData));
            return true;
        } catch (Exception ex) {
            myLog.WriteDebugMsg("发送消息失败" + ex.getMessage());
            return false;
        }
    }

    @Override
    public void StartReceive() {
        // The thread keeps to the stream it started with, so a reconnect's new stream is read
        // by the new thread alone.
        final InputStream in = inStream;
        Thread rcvThread = new Thread(new Runnable() {
            @Override
            public void run() {
                myLog.WriteDebugMsg("---接收线程已经启动---");
                while (_IsStartRecive && in == inStream) {

                    try {
                        // Polls: with no bytes it sleeps 100 ms and loops, so the read below
                        // normally returns without waiting on the 5 s timeout.
                        int len = in.available();
                        if (len <= 0) {
                            Thread.sleep(100);
                        }
                        if (len > 0) {
                            len = in.read(receiveBuffer, 0, receiveBuffer.length);
                            synchronized (_LockReceiveBuffer) {
                                // Waits in 10 s slices while adding len bytes would exceed
                                // MAX_BUFFER_LEN; the wait releases the lock for the consumer.
                                while (len + receiveBufferManager.getDataCount() > MAX_BUFFER_LEN) {  //缓冲区超过1M时等待
                                    _LockReceiveBuffer.wait(10000);
                                }
                                receiveBufferManager.WriteBuffer(receiveBuffer, 0, len);
                                // Wakes one thread waiting on the lock, such as a consumer blocked
                                // for data.
                                _LockReceiveBuffer.notify();          //唤醒监控器
                            }
                        }
                    } catch (Exception ex) {
                        // A stream that throws is lost: PortClosing is reported once and the loop
                        // ends.
                        myLog.WriteDebugMsg("StartReceive()：" + ex.getMessage());
                        if (myLog != null) {
                            myLog.PortClosing(serverIp + ":" + serverPort);  //通知连接丢失
                        }
                        break;
                    }
                }
            }
        });
        rcvThread.setDaemon(true);
        rcvThread.start();
    }
}
