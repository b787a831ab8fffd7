/*
 * Interactive console tool that drives one reader on serial connection "COM11:115200"; the IP and
 * port are only printed. A menu loop reads tokens: 1 starts an EPC-and-TID inventory, 2 stops and
 * prints the reply, 3 writes EPC "1234", 6 sends a firmware file in 256-byte blocks, 7 calls two
 * helpers, and 9 stops, closes and exits. The update runs as a start query at index 0, numbered
 * data blocks from 1, then a closing call, each judged by the last character of the reply. Tag,
 * debug and log callbacks print to the console.
 */
package com.cybero.uhf.G3Lib;

import com.cybero.uhf.G3Lib.ClouInterface.IAsynchronousMessage;
import com.cybero.uhf.G3Lib.Enumeration.eReadType;
import com.cybero.uhf.G3Lib.Helper.Helper_Protocol;
import com.cybero.uhf.G3Lib.Helper.Helper_String;
import com.cybero.uhf.G3Lib.Protocol.Tag_Model;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Scanner;

public class MainClass implements IAsynchronousMessage
{	
	
	public static void main(String[] args) {

		try {
			 Scanner sc = new Scanner(System.in);
			
             String readerIP = "192.168.1.116";
		     int readerPort=9090;
             
             String connID = "COM11:115200";
             
		     System.out.println("读写器IP："+readerIP+ " 读写器端口："+readerPort+" 输入任意字符连接读写器！");

             sc.next();

             MainClass mc = new MainClass();

          // 联接读写器
            if (CLReader.CreateSerialConn(connID, mc)) {
            	System.out.println("连接读写器成功...");
            }else {
            	System.out.println("连接读写器失败...");
            }

            while(true) {
            	// Branches are tested with indexOf in the order 1, 2, 3, 6, 7, 9, so an input such
            	// as "62" runs the stop branch.
            	System.out.println("输入1开始读标签，输入2停止,输入3写入EPC为“1234” ,输入9断开连接退出应用。  输入6测试");
            	String readKey = sc.next();
            	if(readKey.indexOf("1")>=0) {
            		CLReader.Stop(connID);   
                    //指定读取当EPC和TID
            		CLReader._Tag6C.GetEPC_TID(connID, 1, eReadType.Inventory);
            	    System.out.println("开始读取EPC...");
             	}else if(readKey.indexOf("2")>=0) {
             		String Result = CLReader.Stop(connID);
     			    System.out.println(Result);
             	}else if(readKey.indexOf("3")>=0) {
             		CLReader._Tag6C.WriteEPC(connID, 1, "1234");
             	}else if(readKey.indexOf("6")>=0) {
             		//更新操作
             		FileInputStream fs = null;
             		try {
             			   File UpdateFile=new File("C:\\Users\\user\\Desktop\\R2000_C2_4S4B(2).bin");
             			   
             			   fs = new FileInputStream(UpdateFile);             			   
             			   int fileSize=(int)UpdateFile.length();
             			
             			   byte[] fileBuffer =new byte[fileSize];

             			   // The whole file is read into one array in a single read call before it
             			   // is split into blocks.
             			   fs.read(fileBuffer, 0, fileSize);
    
                            if (Helper_String.isNullOrEmpty("C:\\Users\\user\\Desktop\\R2000_C2_4S4B(2).bin"))
                            {
                            	System.out.println("Please_Select_Update_File");
                            }
                            else
                            {                            
                               
                                //升级包必须按照递增的索引包来升级
                                //0查询是否可以更新 ，其它：更新包索引
                                if (fileSize>=100*1024*1024)
                                {
                                	System.out.println("Update_File_Must_Be_Less_Then_100M");
                                }
                                else
                                {
                                	
                                	byte[] buffer=new byte[256];
                                	 
                                	 //256B拆包
                                	 int blockCount;
                                	 // Rounds up to whole 256-byte blocks: 1000 bytes gives
                                	 // 1000/256 = 3 with 232 left over, so 4 blocks.
                                	 if ((fileSize % 256) == 0)
				   			          {
                                		blockCount = (fileSize / 256);
				   			          }
				   			          else
				   			          {
				   			        	blockCount = fileSize / 256 + 1;	
				   			          }
				   			          
				   			          int copyIndex = 0;
				   			          String isOK = "";
				   			
				   			          // Start query: only a reply ending in "0" lets the blocks be
				   			          // sent; otherwise the error is printed and continue returns
				   			          // to the menu.
				   			          isOK = CLReader.UpdateBaseBand(connID, 0, new byte[0]);
				   			         if (isOK.endsWith("0")) {
									    for (int i = 0; i < blockCount; i++) {
										   // For 1000 bytes, blocks 1 to 3 carry 256 bytes from
										   // offsets 0, 256 and 512, and block 4 carries the last
										   // 232 bytes from offset 768.
										   if ((copyIndex + 256) <= fileSize) {
											  System.arraycopy(fileBuffer, copyIndex, buffer, 0, 256);

										   }
										   else {

											  byte[] lastBuffer =new byte[fileSize - copyIndex] ;

											  System.arraycopy(fileBuffer, copyIndex, lastBuffer, 0, fileSize - copyIndex);
											  // The short tail gets its own array so the final
											  // block is sent without padding; this happens only
											  // on the last pass, so the reused 256-byte buffer is
											  // not needed afterwards.
											  buffer = lastBuffer;
										   }

										   isOK = CLReader.UpdateBaseBand(connID, i + 1, buffer);
										   

										   // A null or empty reply is reported as a timeout and a
										   // reply ending in "1" as a failure, but in both cases
										   // the loop still sends the remaining blocks.
										   if (Helper_String.isNullOrEmpty(isOK)) {
											  System.out.println("Timeout");

										   }
										   else {
											  if (isOK.endsWith("1")) {
												 
												 System.out.println("Update_Failure");
											  }

										   }

										   copyIndex += 256;
										}
								   }
								   else
								   {
									   System.out.println("Update_File_Error_Or_Timeout");
									   continue;
								   }


							   // Index 0x7FFFFFFF (Integer.MAX_VALUE) with no data closes the
							   // transfer. A reply ending in "0" means success, and anything else
							   // is reported as a CRC error. A refused start query skips this
							   // step.
							   isOK = CLReader.UpdateBaseBand(connID, 0x7FFFFFFF, new byte[0]);
								if (isOK.endsWith("0")) {
								  
								   System.out.println("Upgrade_Success");
								   
								   // Waits for any token before resetting the reader.
								   sc.next();

								   CLReader.ReSetReader(connID);
								}
								else
								{
									System.out.println("CRC_Error");
								}

                                }
                            }
             			}catch (Exception ex) {
             				 System.out.println( ex.getMessage());
             		    } finally {
							 // Runs on every exit from the try, including the continue after a
							 // refused start query, so the file is closed in each case.
							 if (fs != null) {
								try {
									fs.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							 }
							
						 }
             		  
             	}else if(readKey.indexOf("7")>=0) {
             		// Calls two Helper_Protocol methods with fixed values and discards their
             		// results.
             		Helper_Protocol.ReverseLongToU32Bytes(502);
       			         
       			     Helper_Protocol.ReverseIntToU16Bytes(188);
             	}else if(readKey.indexOf("9")>=0) {
             		CLReader.Stop(connID);
                    CLReader.CloseConn(connID);
			 		break;
             	}
            }
            
		}catch (Exception ee) {
             System.out.println("发生异常："+ ee.getMessage());
        }

	}

	@Override
	public void OutPutTags(Tag_Model model) {
          System.out.println("EPC："+ model._EPC+" TID："+model._TID+" ReaderName："+model._ReaderName);

          System.out.println("Bag: "+model._Bag);
          
	}

	public void OutPutTagsOver() {
		
	}

	public void GPIControlMsg(int gpiIndex, int gpiState, int startOrStop) {
	}

	
	public void PortConnecting(String connID) {
		
	}

	
	public void PortClosing(String connID) {
		
	}


	@Override
	public void WriteDebugMsg(String msg) {
			System.out.println("调试信息：     "+msg);
	}

	@Override
	public void WriteLog(String msg) {
		System.out.println("日志信息：     "+msg);
	}	
	
}
