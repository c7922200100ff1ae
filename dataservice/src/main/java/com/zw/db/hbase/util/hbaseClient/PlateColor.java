/*
 * Maps each plate colour to a numeric code and a Chinese display name. The name lookup scans the
 * constants in declaration order and falls back to OTHER's code 9.
 */
package com.zw.db.hbase.util.hbaseClient;

/**
 * 车牌颜色（JT/T 697.7 车牌颜色编码）
 */
public enum PlateColor {

    BLUE(1, "蓝色"),

    YELLOW(2, "黄色"),

    BLACK(3, "黑色"),

    WHITE(4, "白色"),

    GREEN(5, "绿色"),

    OTHER(9, "其他"),

    YELLOW_GREEN(93, "黄绿色"),

    GRADIENT_GREEN(94, "渐变绿色");

    private final int code;

    private final String name;

    PlateColor(int code, String name) {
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
     * 按颜色名称取编码
     *
     * @param name 颜色名称，如 "黄色"
     * @return 编码；名称为空或未知时为 {@link #OTHER} 的编码 9
     */
    public static Integer getCodeOrDefaultByName(String name) {
        for (PlateColor color : values()) {
            // The constant's name is the receiver of equals, so a null argument matches nothing
            // and reaches the fallback; null and "紫色" both give 9.
            if (color.name.equals(name)) {
                return color.code;
            }
        }
        return OTHER.code;
    }
}
