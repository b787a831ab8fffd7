/*
 * Five channel constants coded 0 to 4 in declaration order, so _867_5f gives 3; GetNum returns the
 * int and toString the same code as text.
 */
package com.cybero.uhf.G3Lib.Enumeration;

public enum eETSI_866_to_868MHz {
	// 成员
	_865_7f ( 0 ),
	_866_3f ( 1 ),
	_866_9f ( 2 ),
	_867_5f ( 3 ),
	_868_1f ( 4 );
	
	
	// 定义私有变量  
    private int nCode ;   
    
    // 构造函数，枚举类型只能为私有
   eETSI_866_to_868MHz( int _nCode) {  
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
