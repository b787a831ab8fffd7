/*
 * Tag areas with sparse codes: tid 0x00, epc 0x10, Password 0x20, then user areas from 0x30.
 * toString prints decimal, so epc gives "16".
 */
package com.cybero.uhf.G3Lib.Enumeration;

public enum eLockAreaGB {
	
	// 成员
	tid ( 0x00 ),
	epc ( 0x10 ),
	Password ( 0x20 ),
	/**
	 * Each userdataNN code is 0x30 plus NN, e.g. userdata10 is 0x3A, which is 58.
	 */
	userdata00 ( 0x30 ),
	userdata01 ( 0x31 ),
	userdata02 ( 0x32 ),
	userdata03 ( 0x33 ),
	userdata04 ( 0x34 ),
	userdata05 ( 0x35 ),
	userdata06 ( 0x36 ),
	userdata07 ( 0x37 ),
	userdata08 ( 0x38 ),
	userdata09 ( 0x39 ),
	userdata10 ( 0x3A ),
	userdata11 ( 0x3B ),
	userdata12 ( 0x3C ),
	userdata13 ( 0x3D ),
	userdata14 ( 0x3E ),
	userdata15 ( 0x3F );
	
	
	

	
	// 定义私有变量  
    private int nCode ;   
    
    // 构造函数，枚举类型只能为私有
   eLockAreaGB( int _nCode) {  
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
