/*
 * Holds the input for handling several offline moves at once. Keys arrive as one comma-separated
 * string, each key being a monitor id and an end time joined by an underscore. checkParam must be
 * called before primaryKeyList is read, because only checkPk fills that list.
 */
package com.zw.dataservice.param.location;

import com.zw.common.exception.service.ServiceException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * @Description 批量处理离线位移参数
 */
@Data
public class OfflineMoveBatchHandleParam {

    /**
     * 离线位移主键(监控对象id_离线位移结束时间)
     */
    @NotBlank(message = "离线位移主键不能为空(监控对象id_离线位移结束时间)")
    private String primaryKeys;

    /**
     * 处理结果
     */
    @NotBlank(message = "处理结果不能为空")
    private String handleResult;

    /**
     * 备注
     */
    private String remark;

    /**
     * 离线位移主键list
     */
    private List<String> primaryKeyList;

    /**
     * 参数校验
     */
    public void checkParam() {
        // The result is checked first, so a bad handleResult fails before primaryKeyList is set.
        checkHandleResult();
        checkPk();
    }

    /**
     * 校验处理结果
     */
    private void checkHandleResult() {
        try {
            // The split list is not kept. Its only effect is that a null handleResult throws here,
            // and that exception is rethrown below as ServiceException.
            List<String> resultArrays = new ArrayList<>(Arrays.asList(getHandleResult().split(",")));
        } catch (Exception e) {
            throw new ServiceException("处理结果错误", e);
        }
    }

    /**
     * 校验主键
     */
    private void checkPk() {
        try {
            // For example, "a,b" becomes [a, b]. String.split drops trailing empty pieces but
            // keeps middle ones, so "a,,b" gives [a, "", b]. Duplicates are kept.
            List<String> primaryKeyArrays = new ArrayList<>(Arrays.asList(getPrimaryKeys().split(",")));
            setPrimaryKeyList(primaryKeyArrays);
        } catch (Exception e) {
            // A null primaryKeys ends up here and leaves primaryKeyList unset.
            throw new ServiceException("主键错误", e);
        }
    }
}
