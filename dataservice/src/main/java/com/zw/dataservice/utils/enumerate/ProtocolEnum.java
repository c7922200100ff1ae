package com.zw.dataservice.utils.enumerate;

import java.util.Objects;

/**
 * 设备协议类型, with the codes the location records carry (0: 808部标, 1: 国能GN523-2014)
 */
public enum ProtocolEnum {

    /** 交通部 JT/T 808 */
    JT_808(0, "808部标"),
    /** 国能 GN523-2014 */
    GN_523(1, "国能GN523-2014");

    private final Integer deviceType;

    private final String deviceName;

    ProtocolEnum(Integer deviceType, String deviceName) {
        this.deviceType = deviceType;
        this.deviceName = deviceName;
    }

    /**
     * 根据协议类型获取协议名称; a type not listed (or null) gives null
     *
     * @param deviceType 协议类型
     * @return 协议名称
     */
    public static String getDeviceNameByDeviceType(Integer deviceType) {
        for (ProtocolEnum protocol : values()) {
            if (Objects.equals(protocol.deviceType, deviceType)) {
                return protocol.deviceName;
            }
        }
        return null;
    }
}
