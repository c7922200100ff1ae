package com.zw.common.util.enumerate;

/**
 * 平台报警处理方式
 */
public enum HandleTypeEnum {
    /** 人工确认报警 */
    MANUALLY_ACKNOWLEDGE_THE_ALARM(1, "人工确认报警"),
    /** 下发短信 */
    SEND_MSG(2, "下发短信"),
    /** 拍照 */
    TAKE_PHOTO(3, "拍照"),
    /** 不做处理 */
    NOT_HANDLE(4, "不做处理"),
    /** 将来处理 */
    FUTURE_HANDLE(5, "将来处理");

    private final int code;

    private final String name;

    HandleTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * 根据处理方式编号获取名称
     *
     * @param code 处理方式编号
     * @return 名称，编号为 null 或不存在时返回 null
     */
    public static String getNameByCode(Integer code) {
        HandleTypeEnum handleType = getByCode(code);
        return handleType == null ? null : handleType.getName();
    }

    /**
     * 根据处理方式编号获取枚举
     *
     * @param code 处理方式编号
     * @return 枚举，编号为 null 或不存在时返回 null
     */
    static HandleTypeEnum getByCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (HandleTypeEnum handleType : values()) {
            if (handleType.code == code) {
                return handleType;
            }
        }
        return null;
    }
}
