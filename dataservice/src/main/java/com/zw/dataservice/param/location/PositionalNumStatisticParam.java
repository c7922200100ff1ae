/*
 * Holds paged parameters for counting the forwarded vehicles' positions on one day. Callers set
 * date as yyyyMMdd, and checkQueryParam turns it into dateTime in epoch seconds for the query.
 */
package com.zw.dataservice.param.location;

import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.param.base.check.QueryParamCheck;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.validator.DateCheckValidator;
import com.zw.dataservice.validator.DateTimeCheck;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 分页查询用户下809车辆定位数量参数
 */
@Data
public class PositionalNumStatisticParam extends PageParamBean implements QueryParamCheck {

    /**
     * 用户名
     */
    private String userName;

    /**
     * 809转发平台车辆标识
     */
    private String plateId;

    /**
     * 查询类型：0 全部，1 无定位（不含离线），2 无定位及离线，3 离线
     */
    @NotNull(message = "查询类型不能为空")
    private Integer type;

    /**
     * 查询日期
     */
    @DateTimeCheck(message = "查询日期格式错误", dateTime = DateCheckValidator.class, dateTimeMethod = "yyyyMMdd")
    private String date;

    /**
     * 校验后的查询日期（秒）
     */
    private Long dateTime;

    /**
     * 在线监控对象id（二进制）
     */
    private List<byte[]> uuidList;

    @Override
    public void checkQueryParam() {
        // dateTime stays null until this runs, because nothing else in this class sets it. A
        // caller must therefore call checkQueryParam before the query reads the day.
        setDateTime(QueryParamCheckUtil.checkSetDateParam(getDate(), "查询日期格式错误", false));
    }
}
