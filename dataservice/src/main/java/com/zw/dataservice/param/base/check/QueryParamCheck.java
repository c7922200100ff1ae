/*
 * Lets each query parameter bean check its own raw input and convert it into query values.
 */
package com.zw.dataservice.param.base.check;

public interface QueryParamCheck {

    /**
     * @Description: 参数效验处理方法
     */
    void checkQueryParam();

}
