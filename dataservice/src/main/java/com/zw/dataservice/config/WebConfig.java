/*
 * Lets Spring MVC bind request strings to byte[] parameters by parsing them as UUIDs with
 * UuidUtils.getBytesFromStr. This works both through the conversion service and through a property
 * editor on each controller's binder.
 */
package com.zw.dataservice.config;

import com.zw.db.hbase.util.UuidUtils;

import java.beans.PropertyEditorSupport;

import org.springframework.context.annotation.Configuration;
import org.springframework.core.convert.converter.Converter;
import org.springframework.format.FormatterRegistry;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * web接口的参数转换：byte[]类型的id（监控对象、风险、事件、多媒体等）以UUID字符串传入
 */
@Configuration
@ControllerAdvice
public class WebConfig implements WebMvcConfigurer {

    @Override
    public void addFormatters(FormatterRegistry registry) {
        // Lets the MVC conversion service turn a request String into byte[] with the same UUID
        // parsing.
        registry.addConverter(String.class, byte[].class, (Converter<String, byte[]>) UuidUtils::getBytesFromStr);
    }

    /**
     * 不是UUID的值回答400：转换失败时spring会退回默认的ByteArrayPropertyEditor（取原文的字节），故byte[]也按UUID编辑
     */
    @InitBinder
    public void initBinder(WebDataBinder binder) {
        // ControllerAdvice applies this InitBinder to every controller, so each data binder gets
        // the editor.
        binder.registerCustomEditor(byte[].class, new PropertyEditorSupport() {
            @Override
            public void setAsText(String text) {
                setValue(UuidUtils.getBytesFromStr(text));
            }
        });
    }
}
