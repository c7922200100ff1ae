package com.zw.dataservice.domain.mysql;

import java.io.Serializable;

import lombok.Data;

/**
 * 从业人员(驾驶员)信息
 */
@Data
public class DriverInfo implements Serializable {

    /**
     * 驾驶员姓名
     */
    private String driverName;
    /**
     * 从业资格证号
     */
    private String certificationId;
    /**
     * 驾驶员手机号
     */
    private String driverMobile;
}
