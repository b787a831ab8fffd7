/*
 * Five tag areas coded 0 to 4, so epc gives 2; the codes differ from eLockAreaGB, where tid is 0
 * and epc 0x10.
 */
package com.cybero.uhf.G3Lib.Enumeration;

public enum eLockArea {
	
	// 成员
	DestroyPassword ( 0 ),
	AccessPassword ( 1 ),
	epc ( 2 ),
	tid ( 3 ),
	userdata ( 4 );

	
	// 定义私有变量  
    private int nCode ;   
    
    // 构造函数，枚举类型只能为私有
   eLockArea( int _nCode) {  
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
