/*
 * Packs "b" or "b|1,v" into a one- or three-byte request and maps the reply's first byte through a
 * code table.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.util.ArrayList;
import java.util.HashMap;

public class Frame_0001_15 extends BaseFrame {
	
	
	public Frame_0001_15()
	{

	}
	
	/// <summary>
	/// Constructor
	/// </summary>
	public Frame_0001_15(String param)
	{
		try{
			this._CW = new ControlWord();
			this._CW._CW_8_11 = "0001";
			this._CW._CW_MID = 21;
			ArrayList<Byte> listData = new ArrayList<Byte>();
			String[] arr_Param = param.split("[|]", -1);
			// The first field is always required. An empty or non-numeric value throws, and the
			// catch rethrows it with the class name.
			listData.add(Byte.parseByte(arr_Param[0]));
			
			// The optional part is read only when there are exactly two fields and its type is
			// "1". For example, "3|1,20" gives {3,1,20}, and "3|2,20" gives {3}.
			if(arr_Param.length==2)
			{
				String[] varParam = arr_Param[1].split("[,]", -1);
				if (varParam[0].equals("1"))
				{  
					listData.add((byte)1);
					listData.add(Byte.parseByte(varParam[1]));
				}
			}
		
			this._Data = Helper_String.ArraylisttoBytes(listData);
			this._Data_Len = this._Data.length;
		}
        
		catch (RuntimeException ex)
		{
			throw new RuntimeException("Frame_0001_15(),Error！" + ex.getMessage());
		}

	}
    
	   
	public static HashMap<Byte,String> DIC_RESPONSE_CODE = new HashMap<Byte,String>();
	static {
		DIC_RESPONSE_CODE.put((byte)(0),"0|OK");
		DIC_RESPONSE_CODE.put((byte)(1),"1|Other error"); 
	}
    
	
	/*
	 * 当前命令返回码；	
		0 ：OK；	
	    1 ：Other error
	 */
	@Override    
	public String GetReturnData()
	{
		// _Data[0] boxes to a Byte that matches the table keys, and codes other than 0 or 1 return
		// null.
		return DIC_RESPONSE_CODE.get(_Data[0]);
	}
}
