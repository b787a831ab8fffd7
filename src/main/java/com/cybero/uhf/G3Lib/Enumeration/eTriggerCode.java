/*
 * Trigger codes passed on as integers through GetNum or as decimal text through toString. Because
 * toString is overridden, eTriggerCode.valueOf(x.toString()) throws IllegalArgumentException, so
 * text round-trips must use name() instead.
 */
package com.cybero.uhf.G3Lib.Enumeration;

 /**触发码
   Codes 0 to 5 in declaration order, so Four_Antenna_read_EPC_and_TID.GetNum() is 5.
  */
 public enum eTriggerCode {
	// 成员
	Single_Antenna_read_EPC( 0 ),
	Single_Antenna_read_EPC_and_TID( 1 ),
	Double_Antenna_read_EPC( 2 ),
	Double_Antenna_read_EPC_and_TID( 3 ),
	Four_Antenna_read_EPC( 4 ),
	Four_Antenna_read_EPC_and_TID( 5 );
	
	

    // 定义私有变量  
    private int nCode ;   


    // 构造函数，枚举类型只能为私有
   eTriggerCode( int _nCode) {  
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
 }
