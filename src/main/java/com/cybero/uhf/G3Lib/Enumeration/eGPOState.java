package com.cybero.uhf.G3Lib.Enumeration;

 /**
  高低状态
  Low is 0 and _High is 1. toString gives "0" or "1", not the name.
 */
 public enum eGPOState {   
	// 成员
	Low( 0 ),
	_High( 1 );

    // 定义私有变量  
    private int nCode ;   
    

    // 构造函数，枚举类型只能为私有
    eGPOState( int _nCode ) {  
    	this.nCode = _nCode;  
    }  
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
