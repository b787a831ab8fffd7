/*
 * Four channel constants coded 0 to 3 in order, so _919_2f gives 2; toString returns that number
 * as text, not the name.
 */
package com.cybero.uhf.G3Lib.Enumeration;

public enum eJP_916_to_921MHz {					
											
	// 成员
	_916_8f ( 0 ),
	_918_0f ( 1 ),
	_919_2f ( 2 ),
	_920_4f ( 3 );	
	
	

	// 定义私有变量  
    private int nCode ;   
    
    // 构造函数，枚举类型只能为私有
   eJP_916_to_921MHz( int _nCode) {  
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
 };
