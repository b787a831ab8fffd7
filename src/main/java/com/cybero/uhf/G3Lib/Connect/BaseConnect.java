/*
 * Base class for a reader connection. StartProcess runs a daemon thread that cuts the bytes in
 * receiveBufferManager into frames, checks each frame's CRC and, in 485 mode, its address. Reply
 * frames are handed over through lastProcessFrame to a caller blocked in WaitResponse. Frames the
 * reader sends on its own go to ProcessUploadMsg, which turns them into tag, upload-finished,
 * heartbeat and GPI events on myLog. Subclasses supply the transport through OpenConnect,
 * CloseConnect, StartReceive and SendSingleFrame.
 */
package com.cybero.uhf.G3Lib.Connect;

import com.cybero.uhf.G3Lib.ClouInterface.IAsynchronousMessage;
import com.cybero.uhf.G3Lib.Helper.Helper_Protocol;
import com.cybero.uhf.G3Lib.Helper.Helper_String;
import com.cybero.uhf.G3Lib.Helper.MyLog;
import com.cybero.uhf.G3Lib.Protocol.BaseFrame;
import com.cybero.uhf.G3Lib.Protocol.Frame_0001_12;
import com.cybero.uhf.G3Lib.Protocol.Tag_Model;
import com.cybero.uhf.G3Lib.RingBufferManager;

public abstract class BaseConnect {

	/**
	 * Capacity of the receive ring buffer: 1024 * 1024 = 1,048,576 bytes.
	 */
	public final int MAX_BUFFER_LEN = 1024 * 1024;
	
	public RingBufferManager receiveBufferManager = new RingBufferManager(MAX_BUFFER_LEN);
	public byte[] receiveBuffer = new byte[1024];
	public long ProcessCount=0;
	/**
	 * Guards receiveBufferManager. The processing thread waits on this monitor without a timeout,
	 * so whatever adds bytes must notify it for parsing to resume.
	 */
	public Object _LockReceiveBuffer = new Object();
	
	
	/**
	 * Holds one reply at a time between the processing thread and WaitResponse. A newer reply
	 * overwrites one that has not been taken yet.
	 */
	public BaseFrame lastProcessFrame=null;
	public Object _LockLastProcessFrame = new Object();
	public boolean _IsStartRecive = true;
	/**
	 * Called by the processing thread without a null check, so it must be set before any valid
	 * frame arrives.
	 */
	public IAsynchronousMessage myLog=null;
	
	public abstract Boolean IsConnected();
	public String _ConnectName="";
	int _ConnectType=-1;
	private boolean _IsStartReceive=true;
	boolean _IsReConnect = true;
	private boolean _NetByteOrder = true;// 通讯协议字节顺序
	public boolean _Is485=false;
	public Byte __485Mac=(byte)0;
	private Object _Tag=null;
	public static Boolean Is6B_6C_Start = true;
	public Object _6B_6CLock = new Object();// 同步锁
	public volatile Thread _6B_6CThread = null;// 本连接正在交替读取 6C/6B 的线程

	public abstract Boolean OpenConnect();
	public abstract void CloseConnect();
	
	/**
	 * 发送数据（包括控制操作、485等）
	 * @param sFrame
	 * @return 是否发送成功
	 */
	public abstract boolean SendSingleFrame(BaseFrame sFrame);
	
	public abstract void StartReceive();
	/// <summary>
	/// 开始一个处理线程从缓冲区中获取帧，然后判断帧的类型（响应帧交给等待的主线程，主动上传的帧交给外部处理）
	/// </summary>
	public void StartProcess()
	{
		Thread prcThread=new Thread(new Runnable(){
			@Override
			public void run() {
				MyLog.P("Debug", "---处理线程已经启动---");
				int ffCount = 0;
				while(_IsStartRecive)
				{
					//检测帧的正确
					byte[] frame_byte = null;
					synchronized(_LockReceiveBuffer)
					{
						int dataLen =0;
						try
						{
							if(receiveBufferManager.getDataCount()<7)
							{
								_LockReceiveBuffer.wait();
							}
							else
							{
								// A frame starts with 0xAA. The header is 5 bytes, or 6 in 485
								// mode, and its last two bytes hold the data length. For example,
								// without 485 and with a length of 10, the frame is 10 + 5 + 2 =
								// 17 bytes.
								if ((receiveBufferManager.Index(0) & 0xff) == 0xAA)
								{
									int lenIndex = 5;
									if (_Is485) lenIndex++;//485情况数据包中多了485地址字节
									byte[] len_byte = new byte[lenIndex];
									// Both reads start at offset 0 and only Clear drops bytes. So
									// the header is read again as part of the frame, and nothing
									// is removed until the whole frame is present.
									receiveBufferManager.ReadBuffer(len_byte, 0, len_byte.length);
									dataLen = Helper_Protocol.U16BytesToInt(len_byte, lenIndex - 2);
		
									if (dataLen >= 0 && dataLen <= 1024)
									{
										int frameLen = dataLen + lenIndex + 2;
										if (receiveBufferManager.getDataCount() >= frameLen)
										{
											frame_byte = new byte[frameLen];
											receiveBufferManager.ReadBuffer(frame_byte, 0, frame_byte.length);
											receiveBufferManager.Clear(frame_byte.length);
										}
										else
										{
											// 数据长度不够，等待更多数据
											_LockReceiveBuffer.wait();
										}
									}
									else
									{
										// A length outside 0..1024 is treated as a false header.
										// Dropping one byte lets the next pass look for the next
										// 0xAA.
										receiveBufferManager.Clear(1);
										MyLog.P("Debug", "数据长度错误！");
									}
								}
								else
								{
									// 帧头错误，丢弃一个字节
									receiveBufferManager.Clear(1);
								}
							}
						}
						catch(Exception ex)
						{
							MyLog.P("Debug", "处理接收到的数据异常："+ex.getMessage());
						}
					}
					if(frame_byte!=null)
					{
						BaseFrame bf = new BaseFrame(frame_byte);
						// Frames that fail the CRC check are dropped silently, and in 485 mode so
						// are frames for another address.
						if(bf.CheckCRC())
						{
							if(_Is485)
							{
								if(bf._Serial_Mac!=__485Mac)
								{
									continue;
								}
							}
							// A flag of "0" marks a reply to a command. Any other value is a frame
							// the reader sent on its own.
							if(bf._CW._CW_12.equals("0"))// 响应帧
							{
								myLog.WriteDebugMsg("Recive："+Helper_String.PrintHexString(bf.GetByteData(_Is485)));
								synchronized (_LockLastProcessFrame) 
								{
									lastProcessFrame = bf;
									_LockLastProcessFrame.notify();
								}
							}
							else
							{
								//主动上传帧 -- 交给外部处理
								try {
									// Handler failures are printed and do not stop the loop.
									// ProcessCount counts upload frames whether or not they
									// failed.
									ProcessUploadMsg(bf);									
								} catch (Exception e) {
									e.printStackTrace();
								}
								ProcessCount++;
							}

						}
					}
				}//while end
			}});
		prcThread.setDaemon(true);
		prcThread.start();
	}
	
	//=======================阻塞方式===================================================================================
	
		public <T extends BaseFrame> T WaitResponse(Class<T> tClass)
		{
		    T rt=null;
			try
			{
			    // The command is parsed from the class name.
			    // "com.cybero.uhf.G3Lib.Protocol.Frame_0001_12" splits on '_' into three parts,
			    // giving CW_8_11 "0001" and CW_MID 0x12. For BaseFrame there is one part, the
			    // exception is swallowed, and anyFrame accepts any reply.
			    String cName = tClass.getName();
			    String CW_8_11="";
			    byte CW_MID=-1;
			    // BaseFrame 不带控制字，取下一条应答
			    boolean anyFrame = tClass == BaseFrame.class;
			    try
			    {
				    // 从类名 Frame_XXXX_YY 中解析控制字
				    String[] arrName = cName.split("_");
				    CW_8_11 = arrName[1];
				    CW_MID = Helper_String.hexStringToBytes(arrName[2])[0];
			    }
			    catch(Exception e)
			    {
			    }
	
			    MyLog.P("Debug", "类名："+cName);
			    // T needs a no-argument constructor. Its fields are copied from the matched frame
			    // below.
			    rt=tClass.newInstance();
			    
			    BaseFrame last = null;
	            synchronized(_LockLastProcessFrame)
	            {
	                if (lastProcessFrame != null)
	                {
	                    if (anyFrame || CW_8_11.equals(lastProcessFrame._CW._CW_8_11) && CW_MID == lastProcessFrame._CW._CW_MID)
	                    {
	                        last = lastProcessFrame;
	                        lastProcessFrame = null;
	                    }
	                    else
	                    {
	                        // A stored reply for some other command is a late one: it is dropped,
	                        // and the wait below goes on for this caller's own reply.
	                        lastProcessFrame = null;
	                    }
	                }
	                if (last == null)
	                {
	                    // Each wait lasts up to 3 seconds. A timeout leaves lastProcessFrame null
	                    // and ends the loop, so a further round only follows a non-matching reply,
	                    // which is discarded. At most three replies are checked, in about 9
	                    // seconds.
	                    for (int i = 0; i < 3; i++)
	                    {
	                    	_LockLastProcessFrame.wait(3000);
	                        if (lastProcessFrame == null) break;
	
	                        if (anyFrame || CW_8_11.equals(lastProcessFrame._CW._CW_8_11) && CW_MID == lastProcessFrame._CW._CW_MID)
	                        {
	                            last = lastProcessFrame;
	                            lastProcessFrame = null;
	                            break;
	                        }
	                        else
	                        {
	                            lastProcessFrame = null;
	                        }
	                    }
	                }
	            }
	            
	            // Null means no matching reply. Any exception, including one from newInstance,
	            // also gives null.
	            if (last == null) return null;
	            rt._CW = last._CW;
	            rt._Serial_Mac = last._Serial_Mac;
	            rt._Data_Len = last._Data_Len;
	            rt._Data = last._Data;
	            rt._CRC = last._CRC;
			}
			catch(Exception ex)
			{
			    MyLog.P("Debug", "接收单条数据异常："+ex.getMessage());
			    rt = null;
			}
			return rt;
		}

	
	
	/// <summary>
	/// 处理主动上传包
	/// </summary>
	/// <param name="bf"></param>
	public void ProcessUploadMsg(BaseFrame bf) throws Exception
	{
		// 上传6C标签
		if (bf._CW._CW_MID == 0x00 && bf._CW._CW_8_11.equals("0010"))
		{
			// Dispatch is on (_CW_8_11, _CW_MID). Group "0010" with MID 0x00, 0x20 or 0x30 carries
			// a tag, parsed as Tag_Model type 0, 1 or 2, and only type 0 gets the connection name.
			// Any unmatched pair is ignored.
			Tag_Model tag_6c = new Tag_Model(bf._Data, 0);
			MyLog.P("EPC", "接收到：EPC："+tag_6c._EPC);
			
			tag_6c._ReaderName = _ConnectName;
			
			myLog.OutPutTags(tag_6c);
		}
		else if (bf._CW._CW_MID == 0x20 && bf._CW._CW_8_11.equals("0010"))
		{
			Tag_Model tag_6b = new Tag_Model(bf._Data, 1);
			myLog.OutPutTags(tag_6b);
		}
		else if (bf._CW._CW_MID == 0x30 && bf._CW._CW_8_11.equals("0010"))
		{
			Tag_Model tag_gb = new Tag_Model(bf._Data, 2);
			myLog.OutPutTags(tag_gb);
		}
		else if (bf._CW._CW_MID == 0x01 && bf._CW._CW_8_11.equals("0010"))
		{
			// 上传6C标签完成
			UploadOver();
		}
		else if (bf._CW._CW_MID == 0x21 && bf._CW._CW_8_11.equals("0010"))
		{
			// 上传6B标签完成
			UploadOver();
		}
		else if (bf._CW._CW_MID == 0x31 && bf._CW._CW_8_11.equals("0010"))
		{
			// 上传GB标签完成
			UploadOver();
		}
		else if (bf._CW._CW_MID == 0x12 && bf._CW._CW_8_11.equals("0001"))
		{
			// Heartbeat: the first four data bytes are echoed back as a number in a Frame_0001_12,
			// sent from the processing thread. Data shorter than four bytes throws here, and the
			// caller prints it.
			byte[] no_byte = new byte[4];
			System.arraycopy(bf._Data, 0, no_byte, 0, 4);
			int iNo = Helper_String.ByteArrayToInt(no_byte);
			Frame_0001_12 sendBF = new Frame_0001_12(iNo);
			
			// 回复心跳包
			myLog.WriteDebugMsg("Rcv Heartbeats："+Helper_String.ByteToString(bf._Data));
			SendSingleFrame(sendBF);
			myLog.WriteDebugMsg("Send Heartbeats...");
		}
		else if (bf._CW._CW_MID == 0x00 && bf._CW._CW_8_11.equals("0001"))
		{
			// 读写器GPIO触发信号 - 开始
			myLog.WriteDebugMsg(bf._Data[0]+"-GPI Start");
			
			// bf._Data[0] GPIO序号, bf._Data[1] 电平值
			myLog.GPIControlMsg(bf._Data[0], bf._Data[1], 0);
		}
		else if (bf._CW._CW_MID == 0x01 && bf._CW._CW_8_11.equals("0001"))
		{
			// 读写器GPIO触发信号 - 结束
			myLog.WriteDebugMsg(bf._Data[0]+"-GPI End");
			
			// Event 0 marks a GPI trigger start and 1 its end. Data bytes are signed, so values
			// above 127 arrive negative.
			myLog.GPIControlMsg(bf._Data[0], bf._Data[1], 1);
		}
	}
	
	/**
	 * 标签上传完成：通知外部，并唤醒等待 6C/6B 交替读取的线程
	 */
	private void UploadOver()
	{
		// Runs for each upload-finished frame. notifyAll wakes every thread waiting on _6B_6CLock.
		myLog.OutPutTagsOver();
		synchronized (_6B_6CLock) {
			_6B_6CLock.notifyAll();
		}
	}

	public void WriteDebugMsg(String msg)
	{
		// Prints to standard output rather than going through myLog.
		System.out.println("读写器 - "+this._ConnectName+"："+msg);
	}

}
