/*
 * Carries a request to handle one or more alarms, with annotations that check the raw strings are
 * present. checkParam must run before primaryKeyList, handleTime and handleTypeStr are read, since
 * it derives all three. It parses the time string into epoch seconds, splits primaryKeys into
 * AlarmPkParam objects and resolves the handle-type name from its code.
 */
package com.zw.dataservice.param.alarm;

import com.zw.common.exception.param.RequestParamException;
import com.zw.common.util.enumerate.HandleTypeEnum;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;
import com.zw.dataservice.validator.EnumCheck;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import org.apache.commons.lang3.time.DateUtils;

@Data
public class AlarmHandleInfoParam {
    @NotBlank(message = "报警主键信息不能为空")
    private String primaryKeys;
    /**
     * Built only by checkPkParam from primaryKeys. It keeps their order, and duplicate keys stay
     * as separate entries.
     */
    private List<AlarmPkParam> primaryKeyList;
    @NotNull(message = "处理方式不能为空")
    @EnumCheck(enumClass = HandleTypeEnum.class,message = "处理方式错误")
    private Integer handleType;
    private String handleTypeStr;
    private Integer handleResult;
    @NotNull(message = "处理人id不能为空")
    private String personId;
    @NotNull(message = "处理人姓名不能为空")
    private String  personName;
    private String personGroupId;
    @NotNull(message = "处理人所属企业不能为空")
    private String personGroupName;
    @NotBlank(message = "报警处理时间不能为空")
    @DateTimeCheck(message = "报警处理时间格式错误", dateTime = DateCheckValidator.class)
    private String time;
    private Long handleTime;
    private String remark;
    private String dealOfMsg;

    public void checkParam() {
        checkHandleTime();
        checkPkParam();
        Integer handleType = getHandleType();
        if (Objects.isNull(handleType)){
            setHandleTypeStr(HandleTypeEnum.MANUALLY_ACKNOWLEDGE_THE_ALARM.getName());
        }else {
            setHandleTypeStr(HandleTypeEnum.getNameByCode(handleType));
        }
    }

    /**
     * Each key has the form monitorId_startTime_alarmType_endTime; several keys are comma separated.
     */
    private void checkPkParam() {
        try {
            // Splitting with a comma means "a_1_2_3,b_4_5_6" yields two keys.
            List<String> alarmPkList = new ArrayList<>(Arrays.asList(this.primaryKeys.split(",")));
            List<AlarmPkParam> primaryKeyArray = new ArrayList<>();
            for (String alarmPk : alarmPkList) {
                // A key with fewer than four parts throws ArrayIndexOutOfBoundsException, and
                // parts past the fourth are ignored. For example, "m1_100_5_200" gives monitorId
                // m1, alarmTime 100, alarmType 5 and alarmEndTime 200.
                String[] alarmPkArray = alarmPk.split("_");
                String monitorId = alarmPkArray[0];
                String alarmStartTime = alarmPkArray[1];
                String alarmType = alarmPkArray[2];
                String alarmEndTime = alarmPkArray[3];
                AlarmPkParam alarmPkParam = new AlarmPkParam();
                alarmPkParam.setMonitorId(monitorId);
                alarmPkParam.setAlarmTime(Long.parseLong(alarmStartTime));
                alarmPkParam.setAlarmType(Integer.parseInt(alarmType));
                alarmPkParam.setAlarmEndTime(Long.parseLong(alarmEndTime));
                primaryKeyArray.add(alarmPkParam);
            }
            this.setPrimaryKeyList(primaryKeyArray);
        } catch (Exception e) {
            throw new RequestParamException("报警主键信息错误");
        }
    }

    private void checkHandleTime() {
        try {
            Date handleTime = DateUtils.parseDate(this.getTime(), "yyyyMMddHHmmss");
            // Milliseconds are divided by 1000 to give whole epoch seconds, matching the other
            // time fields.
            this.setHandleTime(handleTime.getTime()/1000);
        } catch (ParseException e) {
            throw new RequestParamException("处理时间错误");
        }
    }
}
