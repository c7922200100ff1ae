/*
 * Maps the platform's alarm handling codes (HandleTypeEnum) to JT/T 809 handling result codes.
 * Each constant lists the platform types it stands for. The lookup converts the integer through
 * HandleTypeEnum's package-private getByCode, then scans the constants and their arrays in
 * declaration order and returns the first match.
 */
package com.zw.common.util.enumerate;

/**
 * 809 报警处理结果，编号按 JT/T 809 报警处理结果编码
 */
public enum T809HandleResultEnum {
    /** 处理中 */
    PROCESSING(0, "处理中"),
    /** 已处理完毕：人工确认报警、下发短信、拍照 */
    PROCESSED(1, "已处理完毕", HandleTypeEnum.MANUALLY_ACKNOWLEDGE_THE_ALARM, HandleTypeEnum.SEND_MSG,
            HandleTypeEnum.TAKE_PHOTO),
    /** 不作处理 */
    NOT_HANDLE(2, "不作处理", HandleTypeEnum.NOT_HANDLE),
    /** 将来处理 */
    FUTURE_HANDLE(3, "将来处理", HandleTypeEnum.FUTURE_HANDLE);

    private final int code;

    private final String name;

    /** 对应的平台处理方式 */
    private final HandleTypeEnum[] platformHandleTypes;

    /**
     * PROCESSING passes no types, so its array is empty and the lookup never returns 0.
     */
    T809HandleResultEnum(int code, String name, HandleTypeEnum... platformHandleTypes) {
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
     * 根据平台处理方式获取 809 处理结果编号
     *
     * @param platformHandleType 平台处理方式编号（{@link HandleTypeEnum}）
     * @return 809 处理结果编号，处理方式为 null 或不存在时返回 null
     */
    public static Integer getT809HandleResultByPlatformHandleType(Integer platformHandleType) {
        HandleTypeEnum handleType = HandleTypeEnum.getByCode(platformHandleType);
        if (handleType == null) {
            return null;
        }
        for (T809HandleResultEnum handleResult : values()) {
            for (HandleTypeEnum type : handleResult.platformHandleTypes) {
                if (type == handleType) {
                    // e.g. platform code 2 (SEND_MSG) is found in PROCESSED's array and returns 1.
                    return handleResult.code;
                }
            }
        }
        return null;
    }
}
