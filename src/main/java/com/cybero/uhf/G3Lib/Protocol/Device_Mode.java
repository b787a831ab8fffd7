/*
 * Parses the reader's text reply of the form ^KEY:VALUE,KEY:VALUE$ into network and mode fields,
 * each held as a string.
 */
package com.cybero.uhf.G3Lib.Protocol;

import com.cybero.uhf.G3Lib.Helper.Helper_String;

/**
 * 设备工作模式
 *
 */
public class Device_Mode {
	
	/**
	 * MAC
	 */
	public String _MAC;
	
	/**
	 * IP
	 */
	public String _IP;
	
	/**
	 * 本机端口
	 */
	public String _ServerPort;
	
	/**
	 * 远程IP
	 */
	public String _RemoteIP;
	
	/**
	 * 远程端口
	 */
	public String _RemotePort;
	
	/**
	 * 工作方式
	 */
	public String _WorkingMode;
	
	/**
	 * 连接方式
	 */
	public String _ConnectMode;
	
	/**
	 * 设备类型
	 */
	public String _DeviceType;
	
	/**
	 * if on DHCP
	 */
	public String _DHCP;
	
	/**
	 * 子网掩码
	 */
	public String _Mask;
	
	/**
	 * 网关
	 */
	public String _Gateway;
	
	/**
	 * Every field starts as "" and keeps that unless its key appears, so text lacking the ^ and $
	 * delimiters leaves all fields empty. The body is uppercased first, so keys match in any case
	 * and values come out uppercase. An item that splits on ':' into other than two parts is
	 * ignored, so a MAC must arrive with '-' separators, which become ':'. Unknown keys are
	 * skipped, and a repeated key keeps its last value.
	 */
	public Device_Mode(String param) {
		_MAC = "";
		_IP = "";
		_ServerPort = "";
		_RemoteIP = "";
		_RemotePort = "";
		_WorkingMode = "";
		_ConnectMode = "";
		_DeviceType = "";
		_DHCP = "";
		_Mask = "";
		_Gateway = "";
		
		if (param.startsWith("^") && param.endsWith("$")) {
			param = Helper_String.trimEnd(Helper_String.trimStart(param, '^'), '$').toUpperCase();
			String[] arrParam = param.split(",");
			for (String item : arrParam) {
				String[] keyValue = item.trim().split(":");
				if (keyValue.length == 2) {
					if (keyValue[0].equals("RFID_READER_INFORMATION")) {
						this._DeviceType = keyValue[1];
					}
					if (keyValue[0].equals("IP")) {
						this._IP = keyValue[1];
					}
					if (keyValue[0].equals("MAC")) {
						this._MAC = keyValue[1].replace("-", ":");
					}
					if (keyValue[0].equals("PORT")) {
						this._ServerPort = keyValue[1];
					}
					if (keyValue[0].equals("HOST_SERVER_IP")) {
						this._RemoteIP = keyValue[1];
					}
					if (keyValue[0].equals("HOST_SERVER_PORT")) {
						this._RemotePort = keyValue[1];
					}
					if (keyValue[0].equals("MODE")) {
						this._WorkingMode = keyValue[1];
					}
					if (keyValue[0].equals("NET_STATE")) {
						this._ConnectMode = keyValue[1];
					}
					if (keyValue[0].equals("MASK")) {
						this._Mask = keyValue[1];
					}
					if (keyValue[0].equals("GATEWAY")) {
						this._Gateway = keyValue[1];
					}
					if (keyValue[0].equals("DHCP_SW")) {
						this._DHCP = keyValue[1];
					}
				}
			}
		}
	}
	
	@Override
	public String toString() {
		return "MAC: " + _MAC + "IP：" + _IP;
	};
}
