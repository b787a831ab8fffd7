/*
 * Five baud rates with codes 0 to 4 in declaration order, e.g. _115200bps is 2; toString returns
 * that code as text, so valueOf(toString()) throws.
 */
package com.cybero.uhf.G3Lib.Enumeration;

  /**
   波特率，通讯速度
  */
 public enum eBaudrate 
{
	 _9600bps(0),
	 _19200bps(1),
	 _115200bps(2),
	 _230400bps(3),
	 _460800bps(4);
      
    // 定义私有变量  
    private int nCode ;   
      
    // 构造函数，枚举类型只能为私有
   eBaudrate( int _nCode) {  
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
