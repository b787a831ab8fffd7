package com.cybero.uhf.G3Lib.Enumeration;

/**
 * Codes 0 to 8 are explicit. Reordering constants changes ordinal() but not GetNum().
 */
public enum eRF_Range {						
	/**
	 *    射频频段范围
	 */
	// 成员
	GB_920_to_925MHz ( 0 ),		//	中国频率    920~925MHZ
	GB_840_to_845MHz ( 1 ),		//	中国频率    840~845MHZ
	GB_920_to_925MHz_and_GB_840_to_845MHz ( 2 ),		//	中国频率
	FCC_902_to_928MHz ( 3 ),	//	美国频率		
	ETSI_866_to_868MHz ( 4 ),	//	欧洲频率		
	JP_916_to_921MHz ( 5 ),		//	日本频率		
	TW_922_to_927MHz ( 6 ),		//	台湾频率		
	ID_923_to_925MHz ( 7 ),		//	印尼频率		
	RUS_866_to_867MHz ( 8 );	//	俄罗斯频率
	
	// 定义私有变量  
    private int nCode ;   
    
    // 构造函数，枚举类型只能为私有
   eRF_Range( int _nCode) {  
        this.nCode = _nCode;  
    }  
    /**
     * Returns the code, e.g. "3" for FCC_902_to_928MHz, not the name.
     */
    @Override  
    public String toString() {  
        return String.valueOf ( this.nCode );  
    } 
    /**
     *     返回枚举值
     **/
    public int GetNum()  
    {  
	   return this.nCode;  
    } 
 };
