/*
 * Boots the Spring application, scanning all of com.zw for beans, with scheduled tasks enabled and
 * EnableLogging applied under the name dataservice.
 */
package com.zw.dataservice;

import com.zw.logs.annotation.EnableLogging;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 数据服务启动类
 */
@SpringBootApplication(scanBasePackages = "com.zw")
@EnableScheduling
@EnableLogging(name = "dataservice")
public class DataServiceApplication {

    public static void main(String[] args) {
        SpringApplication.run(DataServiceApplication.class, args);
    }
}
