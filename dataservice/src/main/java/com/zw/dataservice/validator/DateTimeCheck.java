package com.zw.dataservice.validator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 时间格式校验注解
 * <p>
 * The value must be text in the dateTimeMethod pattern, of exactly that pattern's length and
 * naming a real date, e.g. "20240230" fails "yyyyMMdd". DateCheckValidator does the check.
 */
@Documented
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = DateCheckValidator.class)
public @interface DateTimeCheck {

    /**
     * 校验失败提示信息
     */
    String message() default "时间格式错误";

    /**
     * 是否必填; false lets a null value pass
     */
    boolean required() default true;

    /**
     * 校验器
     */
    Class<?> dateTime() default DateCheckValidator.class;

    /**
     * 时间格式, yyyyMMddHHmmss when not given
     */
    String dateTimeMethod() default "yyyyMMddHHmmss";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
