/*
 * Checks the date and time format constraints on query beans through a Bean Validation validator.
 * It covers strict parsing of real calendar dates, exact length, the yyyyMMddHHmmss time form, and
 * null handling, which depends on whether the field is required.
 */
package com.zw.dataservice.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zw.dataservice.param.adas.PageOrgDeviceRepairQueryParam;
import com.zw.dataservice.param.base.date.DateParamBean;
import com.zw.dataservice.param.base.date.TimeParamBean;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

class DateCheckValidatorTest {

    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * Validates one property and keeps only the messages, so the assertions compare message text.
     */
    private <T> List<String> messages(T bean, String property) {
        Set<ConstraintViolation<T>> violations = validator.validateProperty(bean, property);
        return violations.stream().map(ConstraintViolation::getMessage).collect(Collectors.toList());
    }

    private DateParamBean dateBean(String startDate) {
        DateParamBean bean = new DateParamBean();
        bean.setStartDate(startDate);
        return bean;
    }

    @Test
    void datePatternAcceptsRealDatesOnlyAndReportsTheAnnotationMessage() {
        assertTrue(messages(dateBean("20240229"), "startDate").isEmpty());
        // 2023 has no 29 February: lenient parsing would roll it to 1 March
        assertEquals(List.of("查询开始日期格式错误"), messages(dateBean("20230229"), "startDate"));
        // length must equal the pattern's
        assertEquals(List.of("查询开始日期格式错误"), messages(dateBean("202402290"), "startDate"));
        // Separators and unpadded fields fail as well.
        assertEquals(List.of("查询开始日期格式错误"), messages(dateBean("2024-2-9"), "startDate"));
    }

    @Test
    void withoutDateTimeMethodTheValueMustBeYyyyMMddHHmmss() {
        TimeParamBean bean = new TimeParamBean();
        bean.setStartTime("20240101235959");
        assertTrue(messages(bean, "startTime").isEmpty());
        bean.setStartTime("20240101");
        assertEquals(List.of("查询开始时间格式错误"), messages(bean, "startTime"));
        // Hour 24 and minute 60 are rejected rather than rolled into the next day.
        bean.setStartTime("20240101246000");
        assertEquals(List.of("查询开始时间格式错误"), messages(bean, "startTime"));
    }

    @Test
    void nullFailsUnlessTheFieldIsNotRequired() {
        // A null date fails with the same format message.
        assertEquals(List.of("查询开始日期格式错误"), messages(dateBean(null), "startDate"));
        // A fresh bean leaves repairStartTime null, and that property still passes.
        assertTrue(messages(new PageOrgDeviceRepairQueryParam(), "repairStartTime").isEmpty());
    }
}
