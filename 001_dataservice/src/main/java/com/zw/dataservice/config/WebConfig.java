package com.zw.dataservice.config;

import com.zw.db.hbase.util.UuidUtils;

import org.springframework.context.annotation.Configuration;
import org.springframework.core.convert.converter.Converter;
import org.springframework.format.FormatterRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * web接口的参数转换：byte[]类型的id（监控对象、风险、事件、多媒体等）以UUID字符串传入
 */
@Configuration
public class WebConfig implements WebMvcConfigurer {

    @Override
    public void addFormatters(FormatterRegistry registry) {
        registry.addConverter(String.class, byte[].class, (Converter<String, byte[]>) UuidUtils::getBytesFromStr);
    }
}
