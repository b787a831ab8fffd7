/*
 * Callback for a device search: receives debug text and discovered device details.
 */
package com.cybero.uhf.G3Lib.ClouInterface;

import com.cybero.uhf.G3Lib.Protocol.Device_Mode;

/**
 * 搜索设备的回调
 */
public interface ISearchDevice {

	void DebugMsg(String msg);

	void DeviceInfo(Device_Mode model);
}
