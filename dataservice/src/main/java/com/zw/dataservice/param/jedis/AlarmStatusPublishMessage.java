package com.zw.dataservice.param.jedis;

/**
 * 报警状态修改消息
 */
public class AlarmStatusPublishMessage {
}
