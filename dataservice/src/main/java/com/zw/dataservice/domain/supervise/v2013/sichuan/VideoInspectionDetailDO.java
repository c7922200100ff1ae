/*
 * Holds one video inspection detail record (monitored object, enterprise, channel, start time,
 * status and failure reason), with Lombok generating accessors and Bean Validation constraints
 * bounding each field. channelNum must be 1 to 35, status 0 or 1, and signColor must match
 * SignColorEnum. The Min/Max checks pass a null value, so failReason may be omitted, but a value
 * such as 4 is rejected. monitorIdHbase carries raw bytes beside the string id and has no
 * constraint.
 */
package com.zw.dataservice.domain.supervise.v2013.sichuan;

import com.zw.common.util.enumerate.SignColorEnum;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import com.zw.dataservice.validator.EnumCheck;

import lombok.Data;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * @description 视频巡检详情表类
 */
@Data
public class VideoInspectionDetailDO {

    //HBase数据
    private byte[] monitorIdHbase;

    /**
     * 监控对象ID
     */
    @NotBlank(message = "监控对象id不能为空")
    private String monitorId;

    /**
     * 监控对象名称
     */
    @NotBlank(message = "监控对象名称不能为空")
    private String monitorName;

    /**
     * 标识颜色
     */
    @EnumCheck(enumClass = SignColorEnum.class, message = "标识颜色错误")
    private Integer signColor;

    /**
     * 对象类型
     */
    @NotBlank(message = "对象类型不能为空")
    private String objectType;

    /**
     * 所属企业
     */
    @NotBlank(message = "所属企业不能为空")
    private String groupName;

    /**
     * 通道号
     */
    @NotNull(message = "通道号不能为空")
    @Max(value = 35, message = "通道号错误")
    @Min(value = 1, message = "通道号错误")
    private Integer channelNum;

    /**
     * 巡检开始时间
     */
    @DateTimeCheck(message = "巡检开始时间格式错误", dateTime = DateCheckValidator.class)
    private String startTime;

    /**
     * Has no constraint and is separate from the startTime string, so validation accepts any value
     * here, including null.
     */
    private Long time;

    /**
     * 状态
     */
    @NotNull(message = "状态不能为空")
    @Max(value = 1, message = "状态错误")
    @Min(value = 0, message = "状态错误")
    private Integer status;

    /**
     * 失败原因
     */
    @Max(value = 3, message = "失败原因错误")
    @Min(value = 1, message = "失败原因错误")
    private Integer failReason;

    /**
     * 失败原因说明
     */
    private String failReasonStr;
}
