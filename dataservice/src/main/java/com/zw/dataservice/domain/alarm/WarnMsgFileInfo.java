package com.zw.dataservice.domain.alarm;

/**
 * 报警文件信息
 */
public class WarnMsgFileInfo {
}
