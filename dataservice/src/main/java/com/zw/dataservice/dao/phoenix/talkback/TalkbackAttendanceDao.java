/*
 * Declares one MyBatis mapper query returning device attendance forms selected by the fields of
 * AttendanceListParam.
 */
package com.zw.dataservice.dao.phoenix.talkback;

import com.zw.dataservice.dto.talkback.AttendanceForm;
import com.zw.dataservice.param.talkback.AttendanceListParam;

import java.util.List;

public interface TalkbackAttendanceDao {

    /**
     * 获取设备签到列表
     * @param param
     * @return
     */
    List<AttendanceForm> getList(AttendanceListParam param);
}
