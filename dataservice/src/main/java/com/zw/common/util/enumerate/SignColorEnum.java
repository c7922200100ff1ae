package com.zw.common.util.enumerate;

/**
 * 标识颜色（车牌颜色），编号按 JT/T 808/809 的车牌颜色编码
 */
public enum SignColorEnum {
    /** 蓝色 */
    BLUE(1, "蓝色"),
    /** 黄色 */
    YELLOW(2, "黄色"),
    /** 黑色 */
    BLACK(3, "黑色"),
    /** 白色 */
    WHITE(4, "白色"),
    /** 绿色 */
    GREEN(5, "绿色"),
    /** 其他 */
    OTHER(9, "其他");

    private final int code;

    private final String name;

    SignColorEnum(int code, String name) {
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
     * 根据颜色名称获取编号
     *
     * @param name 颜色名称，如 “黄色”
     * @return 编号，名称为 null 或不存在时返回 null
     */
    public static Integer getCodeByName(String name) {
        if (name == null) {
            return null;
        }
        for (SignColorEnum signColor : values()) {
            if (signColor.name.equals(name)) {
                return signColor.code;
            }
        }
        return null;
    }
}
