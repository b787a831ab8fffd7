/*
 * Nine channel constants coded 0 to 8 in declaration order, so _924_125f gives 4; GetNum returns
 * the code and toString the same number as text.
 */
package com.cybero.uhf.G3Lib.Enumeration;

public enum eID_923_to_925MHz {
	// 成员
	_923_125f ( 0 ),
	_923_375f ( 1 ),
	_923_625f ( 2 ),
	_923_875f ( 3 ),
	_924_125f ( 4 ),
	_924_375f ( 5 ),
	_924_625f ( 6 ),
	_924_875f ( 7 ),
	_925_125f ( 8 );	
	

	// 定义私有变量  
    private int nCode ;   
    
    // 构造函数，枚举类型只能为私有
   eID_923_to_925MHz( int _nCode) {  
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
