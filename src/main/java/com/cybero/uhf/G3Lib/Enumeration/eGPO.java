package com.cybero.uhf.G3Lib.Enumeration;

 /**
   通用输出接口
   Codes equal the number in the name, 1 to 4. eGPI starts at 0 instead.
  */
 public enum eGPO {   
	// 成员
	_1( 1 ),
	_2( 2 ),
	_3( 3 ),
	_4( 4 );

    // 定义私有变量  
    private int nCode ;   
    
    // 构造函数，枚举类型只能为私有 
    eGPO( int _nCode ) {  
    	this.nCode = _nCode;  
    }  
    /**
     * Returns the code, e.g. "1" for _1.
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
