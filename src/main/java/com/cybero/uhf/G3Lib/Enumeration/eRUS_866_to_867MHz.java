/*
 * Five channel constants coded 0 to 4 in declaration order, so _867_0f gives 2; GetNum returns it
 * as an int and toString as text.
 */
package com.cybero.uhf.G3Lib.Enumeration;

public enum eRUS_866_to_867MHz {
											
	// 成员
	_866_6f ( 0 ),
	_866_8f ( 1 ),
	_867_0f ( 2 ),
	_867_2f ( 3 ),
	_867_4f ( 4 );	
	
	

	// 定义私有变量  
    private int nCode ;   
    
    // 构造函数，枚举类型只能为私有
   eRUS_866_to_867MHz( int _nCode) {  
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
