/*
 * Unchecked exception for rejected query parameters; the ResponseStatus annotation makes Spring
 * MVC answer 400 when it escapes a web handler.
 */
package com.zw.common.exception.param;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ResponseStatus;

/**
 * 请求参数错误异常
 * <p>
 * 查询参数校验不通过时抛出，web 请求中抛出时应答 400。
 */
@ResponseStatus(HttpStatus.BAD_REQUEST)
public class RequestParamException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * @param message 返回给调用方的错误描述
     */
    public RequestParamException(String message) {
        super(message);
    }

    /**
     * @param cause 校验时出现的异常
     */
    public RequestParamException(Throwable cause) {
        // Wrapping only a cause makes the message the cause's toString().
        super(cause);
    }
}
