/*
 * Carries one web request's log record from the aspect that fills it to the service that saves it.
 * Lombok @Data supplies the accessors.
 */
package com.zw.common.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 一次web请求的日志记录
 */
@Data
public class SysLog implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 上游传入的链路id */
    private String traceId;
    /** 请求路径 */
    private String uri;
    /** 处理请求的方法 */
    private String method;
    /** 处理耗时（毫秒） */
    private long costTime;
    /** 处理时抛出的异常，正常结束时为空 */
    private String exception;
}
