/*
 * Maps the platform's alarm handling codes (HandleTypeEnum) to JT/T 809 handling type codes. Each
 * constant lists the platform types it covers. The lookup resolves the integer with
 * HandleTypeEnum.getByCode, then scans the constants in declaration order for the first one whose
 * array holds it.
 */
package com.zw.common.util.enumerate;

/**
 * 809 报警处理方式
 */
public enum T809HandleTypeEnum {
    /** 监控人员确认 */
    MONITOR_CONFIRM(1, "监控人员确认", HandleTypeEnum.MANUALLY_ACKNOWLEDGE_THE_ALARM),
    /** 下发文本信息提醒 */
    TEXT_MESSAGE(2, "下发文本信息提醒", HandleTypeEnum.SEND_MSG),
    /** 拍照 */
    TAKE_PHOTO(3, "拍照", HandleTypeEnum.TAKE_PHOTO),
    /** 其他：不做处理、将来处理 */
    OTHER(9, "其他", HandleTypeEnum.NOT_HANDLE, HandleTypeEnum.FUTURE_HANDLE);

    private final int code;

    private final String name;

    /** 对应的平台处理方式 */
    private final HandleTypeEnum[] platformHandleTypes;

    T809HandleTypeEnum(int code, String name, HandleTypeEnum... platformHandleTypes) {
        this.code = code;
        this.name = name;
        this.platformHandleTypes = platformHandleTypes;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * 根据平台处理方式获取 809 处理方式编号
     *
     * @param platformHandleType 平台处理方式编号（{@link HandleTypeEnum}）
     * @return 809 处理方式编号，处理方式为 null 或不存在时返回 null
     */
    public static Integer getT809HandleTypeByPlatformHandleType(Integer platformHandleType) {
        HandleTypeEnum handleType = HandleTypeEnum.getByCode(platformHandleType);
        // A null or unknown platform code, e.g. 7, returns null before any scan.
        if (handleType == null) {
            return null;
        }
        for (T809HandleTypeEnum t809HandleType : values()) {
            for (HandleTypeEnum type : t809HandleType.platformHandleTypes) {
                if (type == handleType) {
                    // e.g. codes 4 and 5 both return 9 (OTHER), and 3 returns 3.
                    return t809HandleType.code;
                }
            }
        }
        return null;
    }
}
