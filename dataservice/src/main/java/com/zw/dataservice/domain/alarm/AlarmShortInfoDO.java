package com.zw.dataservice.domain.alarm;

/**
 * 报警简要信息DO
 */
public class AlarmShortInfoDO {
}
