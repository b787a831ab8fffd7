package com.cybero.uhf.G3Lib;

import com.cybero.uhf.G3Lib.Enumeration.eLockAreaGB;
import com.cybero.uhf.G3Lib.Enumeration.eLockTypeGB;
import com.cybero.uhf.G3Lib.Enumeration.eReadType;
import com.cybero.uhf.G3Lib.Helper.Helper_String;

/**
 * 国标相关操作
 */
public class TagGB {
	
	/**
	 * 读取国标标签
	 * @param connID 连接地址
	 * @param antNo 天线序号
	 * @param readType 读取方式
	 * @return
	 * @throws InterruptedException
	 */
	public static int GetGB(String connID, int antNo, eReadType readType) throws InterruptedException
	{
		int rt = -1;
		try
		{
			String readParam = antNo + "|" + readType.GetNum();
			String rtStr = RFID_Option.GetGB(connID, readParam);
			rt = CLReader.GetReturnData(rtStr);
		}catch(Exception e)
		{
		}
		return rt;
	}
	
	
	/**
	 * 国标写数据
	 * @param connID 连接地址
	 * @param antNo 天线序号
	 * @param sWriteData 写入内容
	 * @return
	 * @throws InterruptedException
	 */
	public static int WriteGB(String connID, int antNo, String sWriteData) throws InterruptedException
	{
		int rt = -1;
		try
		{
			// Empty write data, spaces removed, skips the reader call and returns -1.
			sWriteData = sWriteData.replace(" ", "");
			if (sWriteData.length() > 0)
			{
				String param = "";
				param += antNo + "|";
				param += "1" + "|";
				param += "0001" + "|";
				//编辑写入内容生成
				// Length in 4-character words, rounded up: 10 characters give 3 words.
				int iLen = (sWriteData.length()%4)==0 ? sWriteData.length()/4 : sWriteData.length()/4+1;
				// The word count is shifted into the top five bits of the 16-bit PC word: 3 words
				// give 0x1800; counts over 31 spill past 16 bits.
				int i_PC = iLen<<11;
				String s_PC = Helper_String.PadLeft(Integer.toHexString(i_PC), 4,'0');
				// The PC word leads, then the data with spaces removed, right-padded with '0' to
				// (words+1)*4 characters.
				String s_EPC = Helper_String.PadRight(s_PC + sWriteData, (iLen + 1) * 4,'0');

				param += s_EPC;
				String rtStr = RFID_Option.WriteGB(connID, param);
				rt = CLReader.GetReturnData(rtStr);
			}
		}catch(Exception e)
		{
		}
		return rt;
	}
	
	
	/**
	 * 国标锁存储区
	 * @param connID 连接地址
	 * @param antNo 天线序号
	 * @param lockAreaGB 要锁定的存储区域
	 * @param lockTypeGB 锁定方式
	 * @return
	 * @throws InterruptedException
	 */
	public static int LockGB(String connID, int antNo, eLockAreaGB lockAreaGB, eLockTypeGB lockTypeGB) throws InterruptedException
	{
		int rt = -1;
		try
		{
			String param = "";
			param += antNo + "|";
			param += lockAreaGB.GetNum() + "|" + lockTypeGB.GetNum();
			String rtStr = RFID_Option.LockGB(connID, param); ;
			rt = CLReader.GetReturnData(rtStr);
		}catch(Exception e)
		{
		}
		return rt;
	}
	
	/**
	 * 国标标签销毁
	 * @param connID 连接地址
	 * @param antNo 天线序号
	 * @param destroyPassword 要销毁的密码
	 * @return
	 * @throws InterruptedException 
	 */
	public static int DestroyGB(String connID, int antNo, String destroyPassword) throws InterruptedException
	{
		int rt = -1;
		try
		{
			String param = "";
			param += antNo + "|";
			param += "2," + destroyPassword;
			String rtStr = RFID_Option.DestroyGB(connID, param);
			rt = CLReader.GetReturnData(rtStr);
		}catch(Exception e)
		{
		}
		return rt;
	}
}
