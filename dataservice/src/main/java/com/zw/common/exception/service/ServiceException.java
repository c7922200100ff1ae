package com.zw.common.exception.service;

/**
 * 业务处理异常
 */
public class ServiceException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * @param message 错误描述
     */
    public ServiceException(String message) {
        super(message);
    }

    /**
     * @param cause 处理时出现的异常
     */
    public ServiceException(Throwable cause) {
        super(cause);
    }

    /**
     * @param message 错误描述
     * @param cause   处理时出现的异常
     */
    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
