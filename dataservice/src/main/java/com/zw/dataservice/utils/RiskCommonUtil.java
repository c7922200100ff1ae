package com.zw.dataservice.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * 主动安全风险公共方法
 */
public class RiskCommonUtil {

    /**
     * 风险类型编号与名称
     */
    private static final Map<String, String> RISK_TYPE_NAMES = new HashMap<>(8);

    static {
        RISK_TYPE_NAMES.put("1", "疑似疲劳");
        RISK_TYPE_NAMES.put("2", "注意力分散");
        RISK_TYPE_NAMES.put("3", "违规异常");
        RISK_TYPE_NAMES.put("4", "碰撞危险");
    }

    /**
     * 风险类型编号转为名称
     * <p>
     * The stored value lists type numbers separated by commas; each becomes its name, in the same
     * order: "1,4" gives "疑似疲劳,碰撞危险". A part that is no known number is kept as it is, and
     * a blank value is returned unchanged.
     *
     * @param riskType 风险类型编号, 多个用逗号隔开
     * @return 风险类型名称
     */
    public static String getRiskTypes(String riskType) {
        if (StringUtils.isBlank(riskType)) {
            return riskType;
        }
        return Arrays.stream(riskType.split(","))
                .map(String::trim)
                .map(type -> RISK_TYPE_NAMES.getOrDefault(type, type))
                .collect(Collectors.joining(","));
    }
}
