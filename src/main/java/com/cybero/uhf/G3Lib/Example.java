/*
 * Minimal console demo of tag reading: after any token it opens the serial connection
 * "COM6:115200" through CLReader with itself as the callback, stops any running operation and
 * starts an EPC-and-TID inventory, and OutPutTags prints each tag's EPC and TID. A second token
 * stops reading and closes the connection, and the remaining callbacks are empty.
 */
package com.cybero.uhf.G3Lib;

import com.cybero.uhf.G3Lib.ClouInterface.IAsynchronousMessage;
import com.cybero.uhf.G3Lib.Enumeration.eReadType;
import com.cybero.uhf.G3Lib.Protocol.Tag_Model;

import java.util.Scanner;

public class Example implements IAsynchronousMessage {
	
	
	public static void main(String[] args) {

		try {
			 Scanner sc = new Scanner(System.in);
			
             //串口
             String connID = "COM6:115200";
             // Blocks until the user types any token before connecting.
             sc.next();

             Example mc = new Example();
             
             //联接串口
             if (CLReader.CreateSerialConn(connID, mc)) {
            	    System.out.println("connection success...");

                 CLReader.Stop(connID);
                 CLReader._Tag6C.GetEPC_TID(connID, 1, eReadType.Inventory);
             } else {
            	    System.out.println("connection failure!");
             }
             System.out.println("Reading...");
             // A second token ends the run; tags keep printing through OutPutTags until then.
             sc.next();
             CLReader.Stop(connID);
             CLReader.CloseConn(connID);

		}catch (Exception ee) {
           System.out.println("Exception："+ ee.getMessage());
        }

	}
	@Override
	public void PortConnecting(String connID) {
		
	}
	@Override
	public void PortClosing(String connID) {
		
	}
	@Override
	public void OutPutTags(Tag_Model model) {
		 System.out.println("EPC："+ model._EPC+" TID："+model._TID);
		
	}
	@Override
	public void OutPutTagsOver() {
		
	}
	@Override
	public void GPIControlMsg(int gpiIndex, int gpiState, int startOrStop) {
		
	}
	@Override
	public void WriteDebugMsg(String msg) {
		
	}
	@Override
	public void WriteLog(String msg) {
		
	}


}
