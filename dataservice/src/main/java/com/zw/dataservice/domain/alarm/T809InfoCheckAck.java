package com.zw.dataservice.domain.alarm;

/**
 * 809查岗应答相关的风险事件信息
 */
public class T809InfoCheckAck {
}
