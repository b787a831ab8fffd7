/*
 * Accepts reader connections on a TCP port. The constructors bind the socket, and Start runs a
 * daemon accept loop. Each accepted socket becomes a TcpConnect whose receive and processing
 * threads are started, and which is registered in CLReader.HP_CONNECT under "ip:port".
 */
package com.cybero.uhf.G3Lib.Connect;

import com.cybero.uhf.G3Lib.CLReader;
import com.cybero.uhf.G3Lib.ClouInterface.IAsynchronousMessage;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * 网口监听类
 */
public class Listener {

	private ServerSocket listenSocket = null;
	
	public Boolean isLisStartOrStop=false;
	
	public Inet4Address listenIP=null;
	public int listenPort=7206;
	
	public static int LISTEN_COUNT=100;
	
	public IAsynchronousMessage log=null;
	
	
	public Listener(String ipStr,IAsynchronousMessage log) throws IOException
	{
		listenSocket = new ServerSocket();
		// Binding happens here, so a port already in use throws IOException before Start is ever
		// called.
		this.listenSocket.bind(new InetSocketAddress(ipStr, listenPort));
		this.log=log;
	}
	
	public Listener(String ipStr,String portStr,IAsynchronousMessage log) throws IOException
	{
		// A non-numeric port throws NumberFormatException before any socket is created.
		this.listenPort=Integer.valueOf(portStr);
		this.listenSocket = new ServerSocket();
		this.listenSocket.bind(new InetSocketAddress(ipStr, this.listenPort));
		this.log=log;
	}
	
	public void  Start() 
	{
		isLisStartOrStop = true;
		Thread lisThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// 接受读写器的连接，直到 Close
				while (isLisStartOrStop) {
					try {
						// Close makes the blocked accept throw. The exception is swallowed, and
						// the cleared flag then ends the loop.
						ActionListen(listenSocket.accept());
					} catch (IOException ex) {
					}
				}
			}
		});
		lisThread.setDaemon(true);
		lisThread.start();
	}
	
	public void Close() throws IOException 
	{
		isLisStartOrStop = false;
		if(listenSocket!=null) listenSocket.close();
	}
	
	
	/**
	 * 把接入的读写器作为一个连接，以 "ip:port" 加入 CLReader.HP_CONNECT
	 */
	public void ActionListen(Object o)
	{
		try {
			// The connection is registered and reported only after both threads have started. An
			// IOException leaves it unregistered and unreported. log is called without a null
			// check.
			Socket sConn = (Socket) o;
			SetIOControl(sConn);
			TcpConnect conn = new TcpConnect(sConn.getInetAddress().getHostAddress(), sConn.getPort());
			conn.sConn = sConn;
			conn.inStream = sConn.getInputStream();
			conn.outStream = sConn.getOutputStream();
			conn._ConnectName = conn.serverIp + ":" + conn.serverPort;
			conn.myLog = log;
			conn._IsStartRecive = true;
			conn.StartReceive();
			conn.StartProcess();
			CLReader.HP_CONNECT.put(conn._ConnectName, conn);
			log.PortConnecting(conn._ConnectName);
		} catch (IOException ex) {
		}
	}

	public void SetIOControl(Socket sConn) throws IOException
	{
		sConn.setKeepAlive(true);
		// Reads on the socket block for at most 5 seconds, then throw SocketTimeoutException.
		sConn.setSoTimeout(5000);
	}
	
	
}
