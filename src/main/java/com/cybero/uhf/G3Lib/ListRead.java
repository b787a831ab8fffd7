/*
 * Keeps a list of up to _MaxReaderCount reader connections and, while _IsRead is set, polls them
 * one at a time from a single daemon thread, asking each for EPCs through RFID_Option.
 * AddSingleReader opens and records connections, StartRead sets the flag and starts a polling
 * mode, StopRead clears it and wakes the thread, and DeleteReader and Release stop, close and
 * forget readers. readerIDList, dic_ReadANTParam and _IsRead are shared between the caller and the
 * polling thread, and _LockStep paces that thread between readers.
 */
package com.cybero.uhf.G3Lib;

import com.cybero.uhf.G3Lib.ClouInterface.IAsynchronousMessage;

import java.util.ArrayList;
import java.util.HashMap;

public class ListRead {

     /**
      * Milliseconds each reader reads in loop mode (readType 1) before it is stopped and the next
      * one starts.
      */
     public int  _WaitTime=300;//不停读器间隔时间
     public int _MaxReaderCount=5;//最大连接读器数量
     /**
      * Monitor the polling thread waits on between readers; StopRead notifies it to cut the wait
      * short.
      */
     public  Object _LockStep=new Object(); 
     public Boolean _IsRead=false;
     public ArrayList<String> readerIDList=new ArrayList<String>();   
     /**
     *key: readerID
     *Value:ANT Param:antc;
     */
     
     public HashMap<String, String> dic_ReadANTParam=new HashMap<String, String>();	
     
     
   

	/**
	 * Returns false without connecting when the list already holds _MaxReaderCount IDs, when
	 * connStrID is already listed, or when connType is not 0, 1 or 2; only a successful connection
	 * is added, and an exception also yields false.
	 */
	public Boolean AddSingleReader(int connType, String connStrID, IAsynchronousMessage iReaderLog) {
		Boolean rt = false;
		try 
		{
			if (readerIDList.size() < _MaxReaderCount) 
			{
				if (!readerIDList.contains(connStrID)) 
				{
					switch (connType) 
					{
						case 0:
							rt = CLReader.CreateSerialConn(connStrID, iReaderLog);
							break;
						case 1:
							rt = CLReader.CreateTcpConn(connStrID, iReaderLog);
							break;
						case 2:
							rt = CLReader.Create485Conn(connStrID, iReaderLog);
							break;
					}					
					if (rt) {
						readerIDList.add(connStrID);						
					}
				}
			}
		}
		catch (Exception ex) 
		{
			rt = false;
		}
		return rt;
	}


     /**
      * Needs at least one added reader; readType 0 polls with a 5 s pause per reader, 1 uses
      * _WaitTime and stops each reader after its slot, and any other value returns false.
      */
     public Boolean StartRead(int readType,String antc)
     {
    	   Boolean rt = false;
    	   if(readerIDList.size()>0)
    	   {
    		   _IsRead=true;
    		   switch(readType)
    		   {
    		   
    		        case 0:
                        StartSingle(antc);
                        rt=true;
                        break;
                    case 1:
                    	StartWhile(antc);
                    	rt=true;
                        break;
                }			
    	   }
			
            return rt;		     	
      }
     
     
     private void StartSingle(String antc)
     {
    	 Thread prcThread = new Thread(new Runnable() {
 			@Override
 			public void run() {
 				int index=0;
				
 			while(_IsRead)
 			{
 				synchronized (_LockStep) 
				{
					try {
						// The parameter is the reader's dic_ReadANTParam entry followed by antc;
						// with no entry String.valueOf yields the text "null" as the prefix.
						RFID_Option.GetEPC(readerIDList.get(index),String.valueOf(dic_ReadANTParam.get(readerIDList.get(index)))+antc);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
 			  
 			  
                     // Wraps to the first reader after the last: with three readers the order is
                     // 0, 1, 2, 0.
                     if (index+1>=readerIDList.size())
                     {
                         index=0;
                     }
                     else
                     {
                         index++; 
                     }
                     
                    
 					 try {
 						// The lock is released while waiting, so StopRead can enter and notify;
 						// the reader just started is not stopped in this mode.
 						_LockStep.wait(5000);
 					 } catch (InterruptedException e) {
 						e.printStackTrace();
 					 }
				}
 					
			 }
 			}
 		  
        });
        prcThread.setDaemon(true);// 线程类型守护进程
        prcThread.start();
		}
     
     private void StartWhile(String antc)
     {
    	 Thread prcThread = new Thread(new Runnable() {
 			@Override
 			public void run() {
 				int index=0;
 				int oldIndex=0;
				
 			while(_IsRead)
 			{
 				synchronized (_LockStep) 
				{
					try {
						RFID_Option.GetEPC(readerIDList.get(index),String.valueOf(dic_ReadANTParam.get(readerIDList.get(index)))+antc);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
 			  
                    // Remembers the reader just started, because index moves on before the wait
                    // and the stop call needs the earlier position.
                    oldIndex=index;
 			    
                    if (index+1>=readerIDList.size())
                    {
                        index=0;
                    }
                    else
                    {
                        index++; 
                    }
                    
                   
 					try {
 						_LockStep.wait(_WaitTime);
 					} catch (InterruptedException e) {
 						e.printStackTrace();
 					}
 					try {
 						RFID_Option.StopReader(readerIDList.get(oldIndex));
 					} catch (InterruptedException e) {
 						e.printStackTrace();
 					}
				}
 					
			 }
 			}
 		  
         });
         prcThread.setDaemon(true);// 线程类型守护进程
         prcThread.start();
        
			
		}
     
     public void StopRead() throws InterruptedException
     {
    	 // Clearing the flag ends the polling loop after its current pass; the notify wakes it
    	 // from its wait between passes.
    	 _IsRead=false;
         synchronized (_LockStep)
         {
             _LockStep.notifyAll();
         }
     }
     
     
     /**
      * Removal is refused while polling runs, since the polling thread indexes readerIDList;
      * returns false for unknown IDs or on any exception.
      */
     public Boolean DeleteReader(String connStr)
     {
         Boolean rt=false;
         try
         {
             if (readerIDList.contains(connStr)&&!_IsRead)
             {
                 RFID_Option.StopReader(connStr);
                 CLReader.CloseConn(connStr); 
                 readerIDList.remove(connStr);
                 dic_ReadANTParam.remove(connStr);
                
                 rt=true;
             }
         }
         catch(Exception ex)
         {
             rt=false;
         }
         return rt;
        
     }
     

     public void Release() 
     {
         try
         {
             if (readerIDList.size() > 0)
             {
                 if (_IsRead)
                 {
                     StopRead();
                 }
                 
                 // Iterates a copy because removing from readerIDList while iterating it directly
                 // would throw ConcurrentModificationException; an exception from any reader ends
                 // the loop and is swallowed, leaving later readers listed.
                 for(String item : new ArrayList<String>(readerIDList))
                 {
                 	RFID_Option.StopReader(item);
                 	CLReader.CloseConn(item);
                 	
                 	readerIDList.remove(item);
                 	dic_ReadANTParam.remove(item);
                 }
		     }
		 } 
		 catch(Exception ex)
		 {}
     }
}
