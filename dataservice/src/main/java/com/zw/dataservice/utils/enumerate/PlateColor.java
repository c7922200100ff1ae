package com.zw.dataservice.utils.enumerate;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * 车牌颜色, with the codes of JT/T 697.7
 */
public enum PlateColor {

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

    private final Integer code;

    private final String name;

    PlateColor(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * 根据颜色名称获取编码; a name not listed (or null) gives the code of 其他, 9
     *
     * @param name 颜色名称, e.g. 黄色
     * @return 编码
     */
    public static Integer getCodeOrDefaultByName(String name) {
        for (PlateColor plateColor : values()) {
            if (plateColor.name.equals(StringUtils.trim(name))) {
                return plateColor.code;
            }
        }
        return OTHER.code;
    }

    /**
     * 根据编码获取颜色名称; a code not listed (or null) gives ""
     *
     * @param code 编码, e.g. "2"
     * @return 颜色名称
     */
    public static String getNameOrBlankByCode(String code) {
        for (PlateColor plateColor : values()) {
            if (Objects.equals(String.valueOf(plateColor.code), StringUtils.trim(code))) {
                return plateColor.name;
            }
        }
        return "";
    }
}
