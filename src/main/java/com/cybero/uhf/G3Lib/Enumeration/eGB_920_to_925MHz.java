/*
 * Sixteen channel constants coded 0 to 15 in declaration order, e.g. _922_625f gives 8. In
 * eGB_920_to_925MHz_and_GB_840_to_845MHz the same names carry these codes plus 16, such as 24 for
 * _922_625f.
 */
package com.cybero.uhf.G3Lib.Enumeration;

public enum eGB_920_to_925MHz {		
	
	// 成员
	_920_625f ( 0 ),
	_920_875f ( 1 ),
	_921_125f ( 2 ),
	_921_375f ( 3 ),
	_921_625f ( 4 ),
	_921_875f ( 5 ),
	_922_125f ( 6 ),
	_922_375f ( 7 ),
	_922_625f ( 8 ),
	_922_875f ( 9 ),
	_923_125f ( 10 ),
	
	_923_375f ( 11 ),
	_923_625f ( 12 ),
	_923_875f ( 13 ),
	_924_125f ( 14 ),
	_924_375f ( 15 );
	
	
	// 定义私有变量  
    private int nCode ;   
    
    // 构造函数，枚举类型只能为私有
   eGB_920_to_925MHz( int _nCode) {  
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
