package com.cybero.uhf.G3Lib.Enumeration;

  /**
   读取类型
   Single is 0 and Inventory is 1.
  */
 public enum eReadType {
	// 成员
	Single( 0 ),
	Inventory ( 1 );

    // 定义私有变量  
    private int nCode ;   
    
    // 构造函数，枚举类型只能为私有
   eReadType( int _nCode ) {  
    	this.nCode = _nCode;  
    }  
    /**
     * Returns "0" or "1", not the constant name.
     */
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
    
 }
