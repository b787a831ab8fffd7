/*
 * Sixteen channel constants coded 0 to 15 in declaration order, so _842_625f gives 8.
 * eGB_920_to_925MHz uses the same 0 to 15 codes, so a bare code does not say which range it
 * belongs to.
 */
package com.cybero.uhf.G3Lib.Enumeration;

public enum eGB_840_to_845MHz {
	// 成员
	_840_625f ( 0 ),
	_840_875f ( 1 ),
	_841_125f ( 2 ),
	_841_375f ( 3 ),
	_841_625f ( 4 ),
	_841_875f ( 5 ),
	_842_125f ( 6 ),
	_842_375f ( 7 ),
	_842_625f ( 8 ),
	_842_875f ( 9 ),
	_843_125f ( 10 ),	
	_843_375f ( 11 ),
	_843_625f ( 12 ),
	_843_875f ( 13 ),
	_844_125f ( 14 ),
	_844_375f ( 15 );
	
	

	// 定义私有变量  
    private int nCode ;   
    
    // 构造函数，枚举类型只能为私有
   eGB_840_to_845MHz( int _nCode) {  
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
