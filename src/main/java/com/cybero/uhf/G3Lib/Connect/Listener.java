package com.cybero.uhf.G3Lib.Connect;

import com.cybero.uhf.G3Lib.ClouInterface.IAsynchronousMessage;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 网口监听类
 */
public class Listener {

	private Socket listenSocket = null;
	
	public Boolean isLisStartOrStop=false;
	
	public Inet4Address listenIP=null;
	public int listenPort=7206;
	
	/**
	 * Not read anywhere in this class.
	 */
	public static int LISTEN_COUNT=100;
	
	public IAsynchronousMessage log=null;
	
	
	public Listener(String ipStr,IAsynchronousMessage log) throws IOException
	{
		// This socket connects to the given address at once; bind then runs on a socket that is
		// already connected.
		listenSocket = new Socket(ipStr,listenPort);
		this.listenSocket.bind(new InetSocketAddress(ipStr, listenPort));
		this.log=log;
	}
	
	public Listener(String ipStr,String portStr,IAsynchronousMessage log) throws IOException
	{
		this.listenPort=Integer.valueOf(portStr);
		this.listenSocket = new Socket(ipStr,this.listenPort);
		this.listenSocket.bind(new InetSocketAddress(ipStr, this.listenPort));
		this.log=log;
	}
	
	public void  Start() 
	{
		// Only sets the flag; nothing in this class reads it or accepts connections.
		isLisStartOrStop = true;
	}
	
	public void Close() throws IOException 
	{
		isLisStartOrStop = false;
		if(listenSocket!=null) listenSocket.close();
	}
	
	
	public void ActionListen(Object o)
	{}

	public void SetIOControl(Socket sConn)
	{}
	
	
}
