/*
 * Serializable base holding only a string id, for which Lombok supplies accessors, equals and
 * hashCode.
 */
package com.zw.dataservice.domain.other;

import java.io.Serializable;

import lombok.Data;

/**
 * 表单基类
 */
@Data
public class BaseFormBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String id;
}
