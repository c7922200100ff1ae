package com.zw.dataservice.domain.location.sensor;

import lombok.Data;

/**
 * 位置附加信息 -- IO 输入 + 信号状态 + IO 状态扩展
 */
@Data
public class PeripheralsIoApiField {

    /**
     * 第一路 IO
     */
    private Integer ioOne;

    /**
     * 第二路 IO
     */
    private Integer ioTwo;

    /**
     * 第三路 IO
     */
    private Integer ioThree;

    /**
     * 第四路 IO
     */
    private Integer ioFour;

    /**
     * 信号状态
     */
    private Long signalState;

    /**
     * IO 状态扩展字段 - 第一部分
     */
    private String ioObjOne;

    /**
     * IO 状态扩展字段 - 第二部分
     */
    private String ioObjTwo;

}
