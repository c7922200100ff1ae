package com.zw.dataservice.dao.phoenix.alarm.v1;

import com.zw.dataservice.param.alarm.v1.V1p1AlarmHandleParam;

public interface V1p1AlarmHandleDao {

    /**
     * 报警消息处理技战法
     *
     * @param handleParam 报警消息处理参数
     */
    void updateAlarmInfo(V1p1AlarmHandleParam handleParam);

    /**
     * 报警id处理 - io表中
     *
     * @param handleParam 报警消息处理参数
     */
    void updateIoAlarmInfo(V1p1AlarmHandleParam handleParam);
}
