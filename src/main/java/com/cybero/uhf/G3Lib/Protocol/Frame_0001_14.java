package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class Frame_0001_14 extends BaseFrame {
	
	
	
	public Frame_0001_14()
	{

	}
	
	/// <summary>
	/// Constructor
	/// </summary>
	public Frame_0001_14(String param)
	{
		try
		{			
			this._CW = new ControlWord();
			this._CW._CW_8_11="0001";
			this._CW._CW_MID=20;
			ByteBuffer listData = ByteBuffer.allocate(256);
			int dataLen = 0;
			// Only the first four bytes are kept. Shorter input is padded with the buffer's zeros.
			// Over 256 bytes throws, and the catch rethrows it to the caller.
			listData.put(Helper_String.hexStringToBytes(param));
			dataLen = dataLen + 4;
			this._Data = new byte[dataLen];
			System.arraycopy(listData.array(), 0, this._Data, 0, this._Data.length);	
			this._Data_Len=this._Data.length;
		}
		catch(Exception ex)
		{
			throw new RuntimeException("Frame_0001_14(),Error！" + ex.getMessage());
		}
	}
	
	 /**
	  * Builds the frame from received bytes via BaseFrame.
	  */
	 public Frame_0001_14(byte[] data)
    {
       super(data);
    }
	

    
	    
    public static HashMap<Integer,String> DIC_RESPONSE_CODE = new HashMap<Integer,String>()
    {{ 
        put(0,"0|OK");
        put(1,"1|Other error"); 
    }};
    
    /*
	 * 当前命令返回码；	
		0 ：OK；	
	    1 ：Other error
	 */
	@Override    
	public String GetReturnData()
	{
		// Widened to int so it matches the map's Integer keys.
		int index = _Data[0];
		return DIC_RESPONSE_CODE.get(index);
	}
}
