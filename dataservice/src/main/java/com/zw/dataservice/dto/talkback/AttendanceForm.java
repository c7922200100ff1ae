package com.zw.dataservice.dto.talkback;

import java.io.Serializable;

import lombok.Data;

/**
 * 设备签到记录
 */
@Data
public class AttendanceForm implements Serializable {
}
