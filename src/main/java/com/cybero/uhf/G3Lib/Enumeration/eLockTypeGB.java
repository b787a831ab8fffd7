/*
 * Codes 0 to 3 follow declaration order, then the three Safemode constants jump to 0x11, 0x12 and
 * 0x13, which toString prints in decimal as "17", "18" and "19".
 */
package com.cybero.uhf.G3Lib.Enumeration;

public enum eLockTypeGB {					  //	锁类型 
	
	// 成员
	Readable_Writable( 0 ),
	ReadOnly( 1 ),
	WriteOnly( 2 ),
	Unreadable_Unwritable( 3 ),
	Safemode_0x11( 0x11 ),
	Safemode_0x12( 0x12 ),
	Safemode_0x13( 0x13 );
	

	// 定义私有变量  
    private int nCode ;   
    
    // 构造函数，枚举类型只能为私有
   eLockTypeGB( int _nCode) {  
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
