/*
 * Copies the upstream trace id from the app_trace_id request header into the SLF4J MDC before each
 * handler runs, so log lines on that thread carry it.
 */
package com.zw.logs.interceptor;

import com.zw.logs.constant.LogConstant;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.MDC;
import org.springframework.web.servlet.HandlerInterceptor;

/**  每次发生一个http请求都会经过这个拦截器，拦截上游的信息
 *            */

public class LogInterceptor implements HandlerInterceptor {
    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        // A missing or empty header clears any trace id left on this thread.
        String app_trace_id = request.getHeader(LogConstant.HTTP_HEADER_TRACE_ID);
        // A whitespace-only header counts as present here, unlike the isBlank check in TraceUtil.
        if (StringUtils.isNotEmpty(app_trace_id))
            MDC.put("traceId", app_trace_id);
        else
            MDC.remove("traceId");
        // Always true, so this interceptor never blocks a request.
        return true;
    }
}
