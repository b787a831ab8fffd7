/*
 * Drives a serial port through the gnu.io library as one kind of BaseConnect. The constructor only
 * looks up the port identifier. OpenConnect opens the port at 8 data bits, 1 stop bit, no parity
 * and the chosen baud rate, then starts a polling receive thread and the inherited processing
 * thread. The receive thread moves bytes into the shared receiveBufferManager under
 * _LockReceiveBuffer, and both threads run while _IsStartRecive stays true. SendSingleFrame turns
 * a frame into bytes, adding the RS-485 address when _Is485 is set, and writes them under
 * sendLock.
 */
package com.cybero.uhf.G3Lib.Connect;

import com.cybero.uhf.G3Lib.Helper.Helper_String;
import com.cybero.uhf.G3Lib.Protocol.BaseFrame;

import gnu.io.CommPortIdentifier;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

public class SerialConnect extends BaseConnect implements SerialPortEventListener {

    /**
     * 当前串口名称
     */
    String _PortName = "";
    /**
     * 当前串口波特率
     */
    int _BaudRate = 115200;
    /**
     * 标志当前串口是否已被打开
     */
    boolean _isOpen = false;
    /**
     * 串口对象
     */
    SerialPort serialPort;
    /**
     * 串口输入流
     */
    InputStream inputStream;
    /**
     * 串口输出流
     */
    OutputStream outputStream;
    /**
     * 接收缓冲区的大小
     */
    public int RCV_BUFF_LEN = 1;

    /**
     * 发送锁
     */
    public Object sendLock = new Object();
    
    @SuppressWarnings("rawtypes")
    static Enumeration portList;

    
    /**
     * 通过端口标识   获取串口实例，标识端口的对象
     */
	CommPortIdentifier portId;
	
	/**
	 * Leaves portId null, so a later OpenConnect fails inside its try and returns false.
	 */
	public SerialConnect() {

	}
    /**
     * 串口构造函数
     *
     * @param portName 串口号   如：COM3
     * @param baudRate 波特率
     */
    public SerialConnect(String portName, Integer baudRate) {

        _PortName = portName;
        _BaudRate = baudRate;
        // For example COM3 at 115200 gives the connection name "COM3:115200".
        _ConnectName=portName+":"+baudRate;
        /**
         * 通过端口字符串，获取端口标识类
         */
        try {
            // If the lookup throws, portId stays null and OpenConnect returns false; while myLog
            // is not set yet, the log call below throws out of the constructor instead.
            portId = CommPortIdentifier.getPortIdentifier(_PortName);
        } catch (Exception ex) {
            myLog.WriteDebugMsg("串口初始化异常：并不存在当前串口号！");
        }
    }

    /**
     * 串口事件回调，数据由接收线程读取，此处不做处理
     */
    public void serialEvent(SerialPortEvent event) {
        switch (event.getEventType()) {
            case SerialPortEvent.BI:
            case SerialPortEvent.OE:
            case SerialPortEvent.FE:
            case SerialPortEvent.PE:
            case SerialPortEvent.CD:
            case SerialPortEvent.CTS:
            case SerialPortEvent.DSR:
            case SerialPortEvent.RI:
            case SerialPortEvent.OUTPUT_BUFFER_EMPTY:
                break;
            case SerialPortEvent.DATA_AVAILABLE:
                break;
        }
    }

    @Override
    public Boolean IsConnected() {
        return _isOpen;
    }

	@Override
    public Boolean OpenConnect() {
        boolean rt = false;
        try {
            // 打开串口
            serialPort = (SerialPort) portId.open("myCOM", 2000);                   //打开串口                
            inputStream = serialPort.getInputStream();                              //打开输入流
            outputStream = serialPort.getOutputStream();                            //打开输出流
            serialPort.addEventListener(this);
            serialPort.notifyOnDataAvailable(true);
            serialPort.setSerialPortParams(_BaudRate, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
            // The flag must be true before StartReceive, or the new thread's loop would end at its
            // first test.
            _IsStartRecive = true;

            StartReceive();         //启动接收线程
            StartProcess();         //启动处理数据线程
            // Set only after all steps above succeed, so IsConnected stays false on any failure.
            _isOpen = true;
            rt = true;

        } catch (Exception ex) {
            myLog.WriteDebugMsg("打开串口异常：" + ex.getMessage());
            // 打开后设置失败时关闭本次打开的串口，以免一直被占用
            if (serialPort != null && !_isOpen) serialPort.close();
            rt = false;
        }
        return rt;
    }

    @Override
    public void CloseConnect() {
        try {
            // Clearing the flag first lets the receive loop stop at its next test; if the stream
            // throws after the close, that thread first sleeps 10 s in its catch.
            _IsStartRecive = false;
            serialPort.close();
            _isOpen = false;
        } catch (Exception ex) {

        }
    }

    @Override
    public boolean SendSingleFrame(BaseFrame bf) {
        try {
            if (serialPort == null) {
                return false;   //串口没有连接
            }
            // The frame passed in is changed in place, so a frame object reused later keeps bit 13
            // and the 485 address.
            if (_Is485) {
                // 485 帧带逻辑地址：控制字第13位置1
                bf._CW._CW_13 = "1";
                bf._Serial_Mac = __485Mac;
            }
            byte[] sendData = bf.GetByteData(_Is485);    //获取发送byte数组
            synchronized (sendLock) {
                try {
                    lastProcessFrame = null;
                    outputStream.write(sendData);       //发送数据
                } catch (Exception ex) {
                    myLog.WriteDebugMsg("￥￥￥￥￥￥" + ex.getMessage());
                    return false;
                }
            }
            myLog.WriteDebugMsg("Send：" + Helper_String.PrintHexString(sendData));
            return true;
        } catch (Exception ex) {
            myLog.WriteDebugMsg("发送消息失败：" + ex.getMessage());
            return false;
        }
    }

    @Override
    public void StartReceive() {
        //启动接收线程
        Thread rcvThread = new Thread(new Runnable() {

            @Override
            public void run() {
                myLog.WriteDebugMsg("---接收线程已经启动---");
                while (_IsStartRecive) {    //接收线程在端口打开时一直循环
                    try {
                        // Polls instead of blocking: with nothing waiting it sleeps 100 ms, and
                        // the next test skips the read.
                        int len = inputStream.available();
                        if (len <= 0) {
                            Thread.sleep(100);
                        }
                        if (len > 0) {
                            // Reads at most receiveBuffer.length bytes, and len becomes the count
                            // actually read.
                            len = inputStream.read(receiveBuffer, 0, receiveBuffer.length);     //读并返回读到的长度
                            synchronized (_LockReceiveBuffer) {
                                // While the new bytes would push the buffered count over
                                // MAX_BUFFER_LEN, the thread waits in 10 s slices. The wait
                                // releases the lock so another thread can take bytes out; for
                                // example, with MAX_BUFFER_LEN - 5 bytes held and len 8, it waits.
                                while (len + receiveBufferManager.getDataCount() > MAX_BUFFER_LEN) { //缓冲区超过1M时等待
                                    _LockReceiveBuffer.wait(10000);
                                }

                                receiveBufferManager.WriteBuffer(receiveBuffer, 0, len); //缓冲区管理器写入数据
                                // Wakes one thread waiting on the lock, so a consumer blocked for
                                // data can take the new bytes.
                                _LockReceiveBuffer.notify();      //唤醒监控器
                            }
                        }
                    } catch (Exception ex) {
                        // Any failure, including a lost port, pauses the loop 10 s before logging,
                        // then it tries again while the flag stays set.
                        try {
                            Thread.sleep(10000);
                        } catch (InterruptedException ex1) {
                        }
                        myLog.WriteDebugMsg("StartReceive()：" + ex.getMessage());
                    }
                }
            }
        });
        rcvThread.setDaemon(true);      //设置为后台线程
        rcvThread.start();
    }
    /**
     * 获取当前存在的串口号
     */
	public static Enumeration CurrentExistComNum() {
		// Returns every port gnu.io knows about, not only serial ones and not only free ones.
		return CommPortIdentifier.getPortIdentifiers();
	}



}
