/*
 * Checks a date-time string against the pattern in a DateTimeCheck annotation by comparing
 * lengths, parsing the string, formatting it back with the same pattern and comparing the result
 * with the input.
 */
package com.zw.dataservice.validator;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.utils.PaasDateUtil;

import java.util.Objects;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.apache.commons.lang3.time.DateUtils;

public class DateCheckValidator implements ConstraintValidator<DateTimeCheck, Object> {

    private DateTimeCheck dateTimeCheck;

    @Override
    public void initialize(DateTimeCheck dateTimeCheck) {
        this.dateTimeCheck = dateTimeCheck;
    }

    @Override
    public boolean isValid(Object dateTime, ConstraintValidatorContext constraintValidatorContext) {
        if (dateTime == null) {
            // A null value passes only when the annotation marks the field as not required.
            return !this.dateTimeCheck.required();
        }
        Boolean result = Boolean.FALSE;
        try {
            // Only the trimmed length is compared, so padded input can pass here yet still fail
            // the exact comparison below.
            if (((String) dateTime).trim().length() != this.dateTimeCheck.dateTimeMethod().length()) {
                return result;
            }
            Long date = DateUtils.parseDate((String) dateTime, this.dateTimeCheck.dateTimeMethod()).getTime();
            String newDateTime = PaasDateUtil.dateFormat(date, this.dateTimeCheck.dateTimeMethod());
            // The leniently parsed value must format back to exactly the input, so strings that
            // roll over, such as an out-of-range day, are rejected.
            result = Objects.equals(newDateTime, dateTime);
        } catch (Exception e) {
            throw new RequestParamException(e);
        } finally {
            // any failure above is discarded; the current result is returned
            return result;
        }
    }
}
