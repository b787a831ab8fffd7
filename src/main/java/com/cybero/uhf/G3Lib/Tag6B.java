package com.cybero.uhf.G3Lib;

/**
 * 6B标签操作相关
 */
public class Tag6B {

	/**
	 * 获取6B标签
	 * @param ConnID 读写器连接地址
	 * @param antNum 天线号
	 * @param readType 单次还是持续
	 * @param readerContent 读写器返回结果内容
	 */
	public static int Get6B(String ConnID,int antNum,int readType,int readerContent)
	{
		// Returns -1 when building the request or the reader call throws; any exception is
		// swallowed, so -1 is the only sign of failure.
		int rt=-1;
		try
		{
			// Fields are joined with '|' in a fixed order: antenna, read type, result content.
			String readParam = antNum+"|"+readType+"|"+readerContent;
			String rtStr = CLReader.Get6B(ConnID,readParam);
			rt = CLReader.GetReturnData(rtStr);
		}catch(Exception e)
		{
		}
		return rt;
	}
	
	/**
	 * 获取6B标签用户区
	 * @param ConnID 读写器连接地址
	 * @param antNum 天线号
	 * @param readType 单次还是持续
	 * @param readerContent 读写器返回结果内容
	 * @param readStart 起始地址
	 * @param readLen 读取长度
	 */
	public static int Get6B_UserData(String ConnID,int antNum,int readType,int readerContent,int readStart,int readLen)
	{
		int rt=-1;
		try
		{
			String readParam = antNum+"|"+readType+"|"+readerContent+"|";
			// Section "1," carries start and length as two hex digits each; the (byte) cast keeps
			// only the low 8 bits, so values above 255 wrap and negatives print as two digits too,
			// e.g. start 8, length 16 gives "0810".
			readParam +=  "1,"+String.format("%02x",(byte)readStart)+String.format("%02x",(byte)readLen);
			String rtStr = CLReader.Get6B(ConnID,readParam);
			rt = CLReader.GetReturnData(rtStr);
		}catch(Exception e)
		{
		}
		return rt;
	}

	/**
	 * 获取6B标签用户区（带匹配TID）
	 * @param ConnID 读写器连接地址
	 * @param antNum 天线号
	 * @param readType 单次还是持续
	 * @param readerContent 读写器返回结果内容
	 * @param readStart 起始地址
	 * @param readLen 读取长度
	 * @param sMatchData 要匹配的TID
	 */
	public static int Get6B_UserData_MatchTID(String ConnID,int antNum,int readType,int readerContent,int readStart,int readLen,String sMatchData)
	{
		int rt=-1;
		try
		{
			String readParam = antNum+"|"+readType+"|"+readerContent+"|";
			// Sections are separated by '&'; the match section "2," follows the read section and
			// is appended as given.
			readParam +=  "1,"+String.format("%02x",(byte)readStart)+String.format("%02x",(byte)readLen)+"&";
			readParam  += "2,"+sMatchData;
			String rtStr = CLReader.Get6B(ConnID,readParam);
			rt = CLReader.GetReturnData(rtStr);
		}catch(Exception e)
		{
		}
		return rt;
	}

	
	/**
	 * 写数据
	 * @param ConnID 读写器连接地址
	 * @param antNum 天线号
	 * @param sTID TID
	 * @param startIndex 起始地址
	 * @param sWriteData 写入的数据
	 */
	public static int Write6B(String ConnID,int antNum,String sTID,int startIndex,String sWriteData)
	{
		int rt=-1;
		try
		{
			// The start address is sent as decimal text, as Frame_0010_41 parses it.
			String param = antNum+"|"+sTID+"|"+startIndex+"|";
			param +=  sWriteData;
			String rtStr = CLReader.Write6B(ConnID,param);
			rt = CLReader.GetReturnData(rtStr);
		}catch(Exception e)
		{
		}
		return rt;
	}

	/**
	 * 锁6B标签
	 * @param ConnID 读写器连接地址
	 * @param antNum 天线号
	 * @param sTID TID
	 * @param lockIndex  锁类型
	 */
	public static int Lock6B(String ConnID,int antNum,String sTID,int lockIndex)
	{
		int rt=-1;
		try
		{
			String param = antNum+"|"+sTID+"|"+lockIndex;
			String rtStr = CLReader.Lock6B(ConnID,param);
			rt = CLReader.GetReturnData(rtStr);
		}catch(Exception e)
		{
		}
		return rt;
	}

	/**
	 * 获取6B标签锁状态
	 * @param ConnID 读写器连接地址
	 * @param antNum 天线号
	 * @param sTID TID
	 * @param lockIndex  锁类型
	 */
	public static String GetLock6B_State(String ConnID,int antNum,String sTID,int lockIndex)
	{
		// Returns the reader's raw reply string, not a parsed code; "-1" only when the call
		// throws.
		String rt="-1";
		try
		{
			String param = antNum+"|"+sTID+"|"+lockIndex;
			rt = CLReader.GetLock6B(ConnID,param);
		}catch(Exception e)
		{
		}
		return rt;
	}

	
}
