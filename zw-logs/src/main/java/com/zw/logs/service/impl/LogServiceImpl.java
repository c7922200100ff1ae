/*
 * Saves each SysLog by writing one INFO line with its fields through SLF4J, and keeps nothing
 * else.
 */
package com.zw.logs.service.impl;

import com.zw.common.model.SysLog;
import com.zw.logs.service.LogService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 把日志记录写入应用日志
 */
@Service
public class LogServiceImpl implements LogService {

    private static final Logger log = LoggerFactory.getLogger(LogServiceImpl.class);

    @Override
    public void save(SysLog sysLog) {
        // For calls that ended normally the exception field is null, and SLF4J prints that as
        // "null".
        log.info("traceId={} uri={} method={} cost={}ms exception={}", sysLog.getTraceId(), sysLog.getUri(),
            sysLog.getMethod(), sysLog.getCostTime(), sysLog.getException());
    }
}
