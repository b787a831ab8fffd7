package com.cybero.uhf.G3Lib;

/**
 * 缺省类 当不指定类型的时候使用该类
 */
public class ConfigIOC {

    /**
     * 用于设置参数
     * @param connID 连接ID
     */
    public String SetParam(String connID, String commandID, String commandParam) {
        // Default implementation: ignores its arguments and always returns an empty string.
        String rt = "";
        return rt;
    }

    /**
     * 用于获取参数
     * @param connID 连接ID
     */
    public String GetParam(String connID, String commandID) {
        // Same: always empty.
        String rt = "";
        return rt;
    }
}
