/*
 * Carries the outcome of handling one or more alarms: the list of alarm keys plus the handling
 * type, result, handler identity, handler's enterprise and handling time. Lombok @Data generates
 * the accessors, equals, hashCode and toString, and the static factory fills every field in one
 * call.
 */
package com.zw.dataservice.param.alarm;

import java.util.List;

import lombok.Data;

/**
 * 报警处理主题
 *
 */
@Data
public class AlarmHandleMsg {

    /** 主键 */
    private List<AlarmPkParam> primaryKeyList;

    /** 处理类型 */
    private Integer handleType;

    /** 处理结果 */
    private Integer handleResult;

    /** 处理人id */
    private String personId;

    /** 处理人姓名 */
    private String personName;

    /** 处理人所属企业id */
    private String personGroupId;

    /** 处理人所属企业名称 */
    private String personGroupName;

    /** 处理时间 */
    private Long handleTime;

    /**
     * Static factory that stores each argument in the field of the same role through the Lombok
     * setters. It does no checking, so null arguments stay null, and the key list is stored as the
     * same reference that was passed in.
     */
    public static AlarmHandleMsg getInitialization(List<AlarmPkParam> primaryKeyList,
                                                   Integer handleType,
                                                   Integer handleResult,
                                                   String personId,
                                                   String personName,
                                                   String personGroupId,
                                                   String personGroupName,
                                                   Long handleTime) {
        // A fresh instance is built on each call, so two results never share state apart from the
        // list passed in.
        AlarmHandleMsg pkAlarmHandleParam = new AlarmHandleMsg();
        pkAlarmHandleParam.setPrimaryKeyList(primaryKeyList);
        pkAlarmHandleParam.setHandleType(handleType);
        pkAlarmHandleParam.setHandleResult(handleResult);
        pkAlarmHandleParam.setPersonId(personId);
        pkAlarmHandleParam.setPersonName(personName);
        pkAlarmHandleParam.setPersonGroupId(personGroupId);
        pkAlarmHandleParam.setPersonGroupName(personGroupName);
        pkAlarmHandleParam.setHandleTime(handleTime);
        return pkAlarmHandleParam;
    }
}
