package com.zw.dataservice.domain.location.history;

/**
 * 人员历史轨迹定位数据
 */
public class BdtdPosition {
}
