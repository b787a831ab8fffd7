/*
 * Static helpers that each build a text parameter and pass it with the connection ID to the
 * matching CLReader call. The reply is turned into an int by GetReturnData. Any exception, a null
 * map included, is swallowed and the result stays -1. Multi-value parameters are written as
 * "key,value" pairs joined by '&'.
 */
package com.cybero.uhf.G3Lib;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 配置相关类
 */
public class UHFConifg {

	/**
	 * 停止当前操作
	 * @param connID 连接地址
	 * @return
	 */
	public static int Stop(String connID)
	{
		int rt=-1;
		try
		{
			String strRT = CLReader.Stop(connID);
			rt = CLReader.GetReturnData(strRT);
		}catch(Exception e)
		{
		}
		return rt;
	}
	
	/**
	 * 读写器设备恢复出厂设置
	 */
	public static int SetReaderRestoreFactory(String connID)
	{
		int rt=-1;
		try
		{
			// The argument is a fixed string, not a value from the caller.
			String strRT = CLReader.SetRF(connID,"0X5AA5A55A");
			rt = CLReader.GetReturnData(strRT);
		}catch(Exception e)
		{
		}
		return rt;
	}
	
	/**
	 * 设置网络参数
	 * 
	 * @param iP ip地址
	 * @param mask 子网掩码
	 * @param gateway 网关
	 */
	public static int SetReaderNetworkPortParam(String connID,String iP, String mask, String gateway)
	{
		int rt=-1;
		try
		{
			// The three fields are joined with '|' in the order IP, mask, gateway.
			String strRT = CLReader.SetReaderNetworkPortParam(connID,iP+"|"+mask+"|"+gateway);
			rt = CLReader.GetReturnData(strRT);
		}catch(Exception e)
		{
		}
		return rt;
	}

	
	/**
	 * 设置无线参数
	 * 参数格式：1,基带模式&2,Q值&3,Session值&4,搜索范围
	 * @param basebandMode 基带模式
	 * @param qValue Q值
	 * @param session Session值
	 * @param searchType 搜索范围
	 */
	public static int SetEPCBaseBandParam(String connID,int basebandMode,int qValue,int session,int searchType)
	{
		int rt=-1;
		try
		{
			// For example, mode 1, Q 4, session 0 and search 2 give "1,1&2,4&3,0&4,2".
			String strParam="1," + basebandMode + "&2," + qValue+"&3,"+session+"&4," + searchType;
			String strRT = CLReader.SetBaseBand(connID,strParam);
			rt = CLReader.GetReturnData(strRT);
		}catch(Exception e)
		{
		}
		return rt;
	}
	
	/**
	 * 设置各天线功率
	 * @param connID
	 * @param dicPower
	 */
	public static int SetANTPowerParam(String connID,HashMap<Integer, Integer> dicPower)
	{
		int rt=-1;
		try
		{
			String strParam="";
			Iterator<Map.Entry<Integer, Integer>> iter = dicPower.entrySet().iterator();
			// Each entry becomes "antenna,power", with '&' only between entries. For example,
			// {1:30, 2:25} gives "1,30&2,25", following the map's iteration order. An empty map
			// sends an empty string.
			while(iter.hasNext())
			{
				Map.Entry<Integer, Integer> entry = iter.next();
				strParam+=entry.getKey()+","+entry.getValue();
				
				if(iter.hasNext())
				{
					strParam+="&";
				}
			}
			String strRT = CLReader.SetPower(connID,strParam);
			rt = CLReader.GetReturnData(strRT);
		}catch(Exception e)
		{
		}
		return rt;
	}

	
	/**
	 * 设置更新标签参数
	 * @param repeatTimeFilter 重复时间过滤
	 * @param RSSIFilter 		RSSI过滤
	 */
	public static int SetTagUpdateParam(String connID,int repeatTimeFilter,int RSSIFilter)
	{
		int rt=-1;
		try
		{
			// For example, filters 10 and 60 give "1,10&2,60".
			String strParam="1," + repeatTimeFilter + "&2," + RSSIFilter;
			String strRT = CLReader.SetTagUpdateParam(connID,strParam);
			rt = CLReader.GetReturnData(strRT);
		}catch(Exception e)
		{
		}
		return rt;
	}
	
	/**
	 * 设置GPO状态
	 */
	public static int SetReaderGPOState(String connID,HashMap<Integer, Integer> dicState)
	{
		int rt=-1;
		try
		{
			String strParam="";
			Iterator<Map.Entry<Integer, Integer>> iter = dicState.entrySet().iterator();
			// Built like the power string: "port,state" pairs joined by '&', and an empty map
			// gives an empty string.
			while(iter.hasNext())
			{
				Map.Entry<Integer, Integer> entry = iter.next();
				strParam+=entry.getKey()+","+entry.getValue();
				
				if(iter.hasNext())
				{
					strParam+="&";
				}
			}
			String strRT = CLReader.SetReaderGPOState(connID,strParam);
			rt = CLReader.GetReturnData(strRT);
		}catch(Exception e)
		{
		}
		return rt;
	}
	
}
