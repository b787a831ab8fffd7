package com.cybero.uhf.G3Lib;

import com.cybero.uhf.G3Lib.ClouInterface.ISearchDevice;
import com.cybero.uhf.G3Lib.Protocol.Device_Mode;

import java.net.DatagramPacket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class DeviceSearch {
	public ISearchDevice iMsg = null;
	
	/**
	 * Running flag, written by Start and Stop and polled by both worker threads; volatile so their
	 * loops see a change without locking.
	 */
	private volatile Boolean IsStartOrStop=false;
	
	private String  _GroupIP="230.1.1.116";
	private int  _GroupPort=9091;
	public DeviceSearch(ISearchDevice _iCall)
	{
		iMsg = _iCall;
		
	}
	
    public DeviceSearch(ISearchDevice _iCall,String groupIP,int groupPort)
	{
		iMsg = _iCall;
		_GroupIP=groupIP;
		_GroupPort=groupPort;
	}


	/**
	 * 开始搜索设备
	 */
	public void Start() {			
		// A second Start while the flag is set returns without launching threads.
		if (IsStartOrStop)
			return;

		ipList = getLocalIPList();
		// Set before either thread starts, so neither sees it still false.
		IsStartOrStop=true;
		
		Thread prcThread = new Thread(new Runnable() {
			@Override
			public void run() {
				Boolean isException=true;
				// 出错后重建socket，并加入下一网卡的组播；Stop 后再次 Start 时，旧线程在此退出
				while (IsStartOrStop && recvThread == Thread.currentThread()) {
					try
					{
						if(isException)
						{
							if (udpClient != null) udpClient.close();
							udpClient = new MulticastSocket(new InetSocketAddress(_GroupIP, _GroupPort));
							// Joins the group only on the interface that owns the address at
							// ip_Index modulo the list size; with addresses A and B and ip_Index 3
							// that is B.
							udpClient.joinGroup(new InetSocketAddress(_GroupIP, _GroupPort), NetworkInterface.getByInetAddress(InetAddress.getByName(ipList.get(ip_Index% ipList.size()))));
						}
						WriteDebug("Recvice.");
						byte[] buff = new byte[8192];
						DatagramPacket packet = new DatagramPacket(buff, buff.length);
					   
						udpClient.receive(packet);
					  
						String message = new String(packet.getData(), 0,  packet.getLength());

						if (message != null) {
							WriteDebug(message);
							WriteDeviceInfo(message);
						} else
							WriteDebug("Read Len: -1.");
						isException=false;
						
					}catch (Exception e) {
						WriteDebug("多网卡轮循，切换到下一网卡...");
						isException=true;
					}
					// The index advances after every pass, successful receives included, so the
					// interface picked on the next rebuild depends on how many packets arrived,
					// not only on failures.
					ip_Index++; 
				}
			}
		});

		prcThread.setDaemon(true);// 线程类型守护线程
		recvThread = prcThread;
		prcThread.start();
		
		// 多网卡时每5秒关闭socket，以切换到下一网卡
		Thread switchThread = new Thread(new Runnable() {
			@Override
			public void run() {

				// With a single address this thread ends at once, and the socket stays open until
				// Stop.
				while(IsStartOrStop&&ipList.size()>1)
				{
					try {
						Thread.sleep(5000);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					if(udpClient!=null)
					{
						udpClient.close();
					}
				}
				
			}	
		});

		switchThread.setDaemon(true);// 线程类型守护线程
		switchThread.start();
	}
	
	/**
	 * 停止搜索设备
	 */
	public void Stop() {
		if (udpClient != null) udpClient.close();
		udpClient=null;
		IsStartOrStop = false;
	}
	
	
	

		
	/**
	 * 输出调试信息
	 */
	private void WriteDebug(String msg) {
		synchronized (this) {
			if (iMsg != null)
				iMsg.DebugMsg(msg);
		}

	}
	
	private void WriteDeviceInfo(String msg) {
		synchronized (this) {
			if (iMsg != null)
				iMsg.DeviceInfo(new Device_Mode(msg));
		}

	}
	
	 int ip_Index=0;
	 List<String> ipList=null;
     MulticastSocket udpClient=null;
     volatile Thread recvThread=null;
	 /**
	  * Returns the string form of every IPv4 address on every network interface, loopback
	  * included; on SocketException it returns whatever was gathered, possibly an empty list.
	  */
	 public static List<String> getLocalIPList(){
		
		    List<String> ipList=new ArrayList<String>();
		    String ip=null;
	        try {
	            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();){
	                NetworkInterface networkInterface = en.nextElement();
	                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
	                while (addresses.hasMoreElements())
	                {
	                	InetAddress inetAddress=addresses.nextElement();
	                	if (inetAddress != null&&inetAddress instanceof Inet4Address) {
	                		ip = inetAddress.getHostAddress();
	                		ipList.add(ip);
	                    }    
	                }
	            }
	        } catch (SocketException ex) {
	            ex.printStackTrace();
	        }
	        return ipList;
	    }
}
