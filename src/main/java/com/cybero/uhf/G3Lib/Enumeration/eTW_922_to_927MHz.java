/*
 * Twenty-three channel constants coded 0 to 22 in declaration order; toString returns the code as
 * decimal text.
 */
package com.cybero.uhf.G3Lib.Enumeration;

public enum eTW_922_to_927MHz {
											
	// 成员
	_922_25f ( 0 ),
	_922_50f ( 1 ),
	_922_75f ( 2 ),
	/**
	 * Codes follow the listing, not the numbers in the names: _922_00f gets 3, after _922_75f's 2,
	 * and the same holds for each _00f constant below.
	 */
	_922_00f ( 3 ),
	_923_25f ( 4 ),
	_923_50f ( 5 ),
	_923_75f ( 6 ),
	_923_00f ( 7 ),
	_924_25f ( 8 ),
	_924_50f ( 9 ),
	_924_75f ( 10 ),
	_924_00f ( 11 ),
	_925_25f ( 12 ),
	_925_50f ( 13 ),
	_925_75f ( 14 ),	
	_925_00f ( 15 ),
	_926_25f ( 16 ),	
	_926_50f ( 17 ),	
	_926_75f ( 18 ),	
	_926_00f ( 19 ),
	_927_25f ( 20 ),	
	_927_50f ( 21 ),	
	_927_75f ( 22 );	
	
	

	// 定义私有变量  
    private int nCode ;   
    
    // 构造函数，枚举类型只能为私有
   eTW_922_to_927MHz( int _nCode) {  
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
