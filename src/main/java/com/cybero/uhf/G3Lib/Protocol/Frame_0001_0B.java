/*
 * Packs a "|"-separated parameter string into a request payload, with a fixed part followed by
 * optional typed entries, and maps the reply's first byte through a code table. Fewer than four
 * fields gives an empty payload, and exactly four gives only the fixed part.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_0B extends BaseFrame {
	
	
	public Frame_0001_0B()
	{

	}
	
	/// <summary>
	/// Constructor
	/// </summary>
	public Frame_0001_0B(String param)
	{
		try{			
			this._CW = new ControlWord();
			this._CW._CW_8_11="0001";
			this._CW._CW_MID=11;
			ArrayList<Byte>listData = new ArrayList<Byte>();
			// The -1 limit keeps trailing empty fields, so "1|2|AB|3|" still counts as five
			// fields.
			String[] arrParam = param.split("[|]",-1);
			//固定参数判断
			if(arrParam.length>=4)
			{
				// Fixed layout: a byte, a byte, the length of the hex-decoded bytes written
				// through GetReverseU16, the decoded bytes themselves, then another byte.
				listData.add(Byte.parseByte(arrParam[0])) ;  //U8
				listData.add(Byte.parseByte(arrParam[1])) ;  //S8
				byte[] bData=Helper_String.hexStringToBytes(arrParam[2]) ;
                listData.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16((short)bData.length))); //U16：字节字符串的长度
				listData.addAll(Helper_String.BytesToArraylist(bData)); //字节字符串
				listData.add(Byte.parseByte(arrParam[3])) ; //U8
			}
			
			//可变参数设置，格式如：类型,值&类型,值
			if(arrParam.length==5)
			{
				String[] varParams=arrParam[4].split("[&]",-1);
				for(String item: varParams)
				{
					// An entry of type "1" or "2" that has no comma has no value part, and the
					// resulting exception is rethrown by the catch below.
					String[] varParam=item.split("[,]",-1);
					if(varParam[0].equals("1"))
					{
						listData.add((byte)1);
						listData.addAll(Helper_String.BytesToArraylist(Helper_String.GetReverseU16(varParam[1])));
					}
					else if(varParam[0].equals("2"))
					{ 
						listData.add((byte)2);
						listData.add(Byte.parseByte(varParam[1])); 
					}
				}
				
			}
			this._Data=Helper_String.ArraylisttoBytes(listData);
			this._Data_Len=this._Data.length;
		}
        
		catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_0B(),Error！"+ex.getMessage());
		}


	}
    
	    
    public static HashMap<Byte,String> DIC_RESPONSE_CODE = new HashMap<Byte,String>();  
    static {
    	DIC_RESPONSE_CODE.put((byte)(0),"0|OK");
    	DIC_RESPONSE_CODE.put((byte)(1),"1|The port parameter is not supported in hardware of reader"); 
    	DIC_RESPONSE_CODE.put((byte)(2),"2|parameter miss"); 
    } 
    
   
	/*
	 *  当前命令返回码；
        0 ：OK；
        1 ：端口参数硬件不支持；
        2 ：参数缺失；
	 */
	@Override   
	public String GetReturnData()
	{
		// The reply byte boxes to a Byte, which matches the table's keys, and codes outside 0..2
		// yield null.
		return DIC_RESPONSE_CODE.get(this._Data[0]);
	}
	
}
