package com.zw.dataservice.param.talkback;

import java.io.Serializable;

import lombok.Data;

/**
 * 设备签到列表查询参数
 */
@Data
public class AttendanceListParam implements Serializable {
}
