/*
 * Wraps every method of classes annotated @RestController and times each call. It records the
 * trace id, request URI, method signature and any thrown exception in a SysLog, and hands it to
 * LogService once the call has returned or thrown.
 */
package com.zw.logs.aop;

import com.zw.common.model.SysLog;
import com.zw.logs.service.LogService;
import com.zw.logs.util.TraceUtil;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 拦截每个web接口的调用，记录为一条SysLog
 */
@Aspect
@Component
public class LogAnnotationAOP {

    private final LogService logService;

    public LogAnnotationAOP(LogService logService) {
        this.logService = logService;
    }

    @Around("@within(org.springframework.web.bind.annotation.RestController)")
    public Object around(ProceedingJoinPoint point) throws Throwable {
        SysLog sysLog = new SysLog();
        sysLog.setTraceId(TraceUtil.getTrace());
        // Spring's currentRequestAttributes throws IllegalStateException when no request is bound
        // to the thread, and that would happen before proceed.
        sysLog.setUri(((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest()
            .getRequestURI());
        sysLog.setMethod(point.getSignature().toShortString());
        long start = System.currentTimeMillis();
        try {
            return point.proceed();
        } catch (Throwable e) {
            // Only the exception's toString is kept, and the same Throwable is rethrown, so
            // callers still see the original error.
            sysLog.setException(e.toString());
            throw e;
        } finally {
            // The finally block runs after both a return and a throw, so each intercepted call is
            // saved once with its wall-clock duration.
            sysLog.setCostTime(System.currentTimeMillis() - start);
            logService.save(sysLog);
        }
    }
}
