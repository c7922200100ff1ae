package com.zw.dataservice.validator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 枚举值校验注解
 * <p>
 * The value must equal the code (getCode()) of one constant of enumClass, e.g. a handle type must
 * be one of HandleTypeEnum's codes. EnumCheckValidator does the check.
 */
@Documented
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = EnumCheckValidator.class)
public @interface EnumCheck {

    /**
     * 校验失败提示信息
     */
    String message() default "参数值错误";

    /**
     * 是否必填; false lets a null value pass
     */
    boolean required() default true;

    /**
     * 取值所在的枚举类, whose constants expose getCode()
     */
    Class<? extends Enum<?>> enumClass();

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
