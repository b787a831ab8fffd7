/*
 * Four lock actions coded 0 to 3 in declaration order, so PermanentLock gives 2; toString returns
 * the code as text, not the name.
 */
package com.cybero.uhf.G3Lib.Enumeration;

public enum eLockType {
	
	// 成员
	Lock ( 0 ),
	Unlock ( 1 ),
	PermanentLock ( 2 ),
	PermanentUnlock ( 3 );
	
	
	

	
	// 定义私有变量  
    private int nCode ;   
    
    // 构造函数，枚举类型只能为私有
   eLockType( int _nCode) {  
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
