package com.zw.dataservice.validator;

/**
 * 验证基类
 */
public class BaseValidator {
}
