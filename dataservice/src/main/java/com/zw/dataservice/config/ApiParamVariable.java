/*
 * Holds API limits on how many IDs one request may pass, with messages that report either limit.
 * The configurable base limit is clamped between 500 and the fixed maximum of 5000.
 */
package com.zw.dataservice.config;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class ApiParamVariable {

    /**
     * Api接口传入ID上限控制-最大
     */
    public static Integer API_ID_PARAM_MAX_NUM_LIMIT = 5000;

    /**
     * Api接口传入ID上限控制-基准（最小500）
     */
    public static Integer API_BASIC_ID_PARAM_NUM_LIMIT;

    @Value("${webapi.param.id.number.limit}")
    private void setBasicMaxQueryIdNum(Integer num) {
        // A missing value or 300 becomes 500, 8000 becomes 5000, and 1200 stays 1200.
        if (Objects.isNull(num) || num < 500) {
            num = 500;
        }
        if (num > API_ID_PARAM_MAX_NUM_LIMIT) {
            num = API_ID_PARAM_MAX_NUM_LIMIT;
        }
        API_BASIC_ID_PARAM_NUM_LIMIT = num;
    }

    /**
     * Api接口传入ID上限控制-提示超过基准信息
     */
    public static String API_ID_PARAM_OVER_LIMIT_MSG = "接口最多支持传入%d个ID";

    public static String getApiIdParamOverLimitMsg() {
        return String.format(API_ID_PARAM_OVER_LIMIT_MSG, API_BASIC_ID_PARAM_NUM_LIMIT);
    }

    public static String getApiParamOverMaxLimitMsg() {
        return String.format(API_ID_PARAM_OVER_LIMIT_MSG, API_ID_PARAM_MAX_NUM_LIMIT);
    }
}
