/*
 * Single-method contract that stores one SysLog entry.
 */
package com.zw.logs.service;

import com.zw.common.model.SysLog;

public interface LogService {
    void save(SysLog sysLog);
}
