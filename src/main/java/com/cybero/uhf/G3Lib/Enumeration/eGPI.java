package com.cybero.uhf.G3Lib.Enumeration;

 /**
   通用输入接口
   Codes start at 0, so _2 is 1 and _4 is 3. eGPO starts at 1 instead.
  */
 public enum eGPI {
	// 成员
	_1( 0 ),
	_2( 1 ),
	_3( 2 ),
	_4( 3 );
	
    // 定义私有变量  
    private int nCode ;   

    // 构造函数，枚举类型只能为私有
    eGPI( int _nCode) {  
    	this.nCode = _nCode;  
    }
    /**
     * Returns the code, e.g. "0" for _1.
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
 }
