/*
 * Returns a fixed list of class names that Spring registers when @EnableLogging is applied; the
 * importing class's metadata is not consulted.
 */
package com.zw.logs.selector;

import org.springframework.context.annotation.ImportSelector;
import org.springframework.core.type.AnnotationMetadata;

public class LogImportSelector implements ImportSelector {
    @Override
    public String[] selectImports(AnnotationMetadata importingClassMetadata) {
        return new String[]{"com.zw.logs.aop.LogAnnotationAOP", "com.zw.logs.service.impl.LogServiceImpl", "com.zw.logs.config.LogAutoConfig"};
    }
}
