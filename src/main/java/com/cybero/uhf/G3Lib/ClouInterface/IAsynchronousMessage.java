package com.cybero.uhf.G3Lib.ClouInterface;

import com.cybero.uhf.G3Lib.Protocol.Tag_Model;

/**
 * 异步数据接收接口
 */
public interface IAsynchronousMessage {

	/**
	 * 写调试日志
	 * @param msg
	 */
	public void WriteDebugMsg(String msg);
	/// <summary>
	/// 写日志
	/// </summary>
	/// <param name="msg"></param>
	public void WriteLog(String msg);
	/// <summary>
	/// 端口正在连接
	/// </summary>
	/// <param name="port">端口</param>
	public void PortConnecting(String port);
	/// <summary>
	/// 端口正在断开连接
	/// </summary>
	/// <param name="port">端口</param>
	public void PortClosing(String port);
	/// <summary>
	/// 标签输出
	/// </summary>
	/// <param name="tag">输出的标签</param>
	public void OutPutTags(Tag_Model tag);
	/// <summary>
	/// 标签输出完成
	/// </summary>
	public void OutPutTagsOver();
	
	/// <summary>
	/// 触发信号输出
	/// </summary>
	/// <param name="GPIOPort">触发的GPI序号</param>
	/// <param name="GPIOValue">电平值</param>
	/// <param name="Event">事件（0：触发开始 1：触发结束）</param>
	public void GPIControlMsg(int GPIOPort,int GPIOValue,int Event);

}
