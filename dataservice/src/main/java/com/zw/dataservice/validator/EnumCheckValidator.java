package com.zw.dataservice.validator;

import java.lang.reflect.Method;
import java.util.Objects;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * EnumCheck 的校验器
 */
public class EnumCheckValidator implements ConstraintValidator<EnumCheck, Object> {

    /**
     * 枚举取值方法名
     */
    private static final String CODE_METHOD = "getCode";

    private EnumCheck enumCheck;

    @Override
    public void initialize(EnumCheck enumCheck) {
        this.enumCheck = enumCheck;
    }

    @Override
    public boolean isValid(Object value, ConstraintValidatorContext constraintValidatorContext) {
        // Null passes only when the annotation does not mark the field required.
        if (value == null) {
            return !this.enumCheck.required();
        }
        Class<? extends Enum<?>> enumClass = this.enumCheck.enumClass();
        try {
            Method codeMethod = enumClass.getMethod(CODE_METHOD);
            for (Enum<?> constant : enumClass.getEnumConstants()) {
                Object code = codeMethod.invoke(constant);
                // Compared as text, so an int code 1 matches an Integer 1 or a String "1".
                if (code != null && Objects.equals(String.valueOf(code), String.valueOf(value))) {
                    return true;
                }
            }
        } catch (ReflectiveOperationException e) {
            // An enum without a public getCode() has no codes to match.
            return false;
        }
        return false;
    }
}
