/*
 * Meta-annotation for a configuration class: its @Import hands control to LogImportSelector, which
 * registers the logging aspect, the log service and the interceptor configuration.
 */
package com.zw.logs.annotation;

import com.zw.logs.selector.LogImportSelector;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/** 配置注解 指定 AOP拦截注入和interceptor 和 日志服务
 *                                      */

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import(LogImportSelector.class)
public @interface EnableLogging {

    /**
     * Required attribute, since it has no default, so every use must give a name.
     */
    String name();

}
