/*
 * Reads the trace id header of the request bound to the current thread, and seeds the MDC with it
 * when the interceptor left none.
 */
package com.zw.logs.util;

import com.zw.logs.constant.LogConstant;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.MDC;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class TraceUtil {

    public static String getTrace(){
        // Throws IllegalStateException when no request is bound to this thread; the cast assumes a
        // servlet request.
        ServletRequestAttributes servletRequestAttributes = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
        HttpServletRequest httpServletRequest = servletRequestAttributes.getRequest();
        String app_trace_id = httpServletRequest.getHeader(LogConstant.HTTP_HEADER_TRACE_ID);
        //MDC 中还没有 traceId 时，用请求头里的值补上
        if(StringUtils.isBlank(MDC.get("traceId")) && StringUtils.isNotEmpty(app_trace_id))
            MDC.put("traceId",app_trace_id);
        // Returns the raw header, which may be null, even when the MDC holds a different value.
        return app_trace_id;
    }
}
