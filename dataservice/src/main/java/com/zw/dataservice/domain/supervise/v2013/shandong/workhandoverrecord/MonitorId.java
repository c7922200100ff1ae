/*
 * Pairs a monitor id in byte-array form with its string form.
 */
package com.zw.dataservice.domain.supervise.v2013.shandong.workhandoverrecord;

import lombok.Data;

/**
 * <p>Description:监控对象id的封装类 </p>
 **/
@Data
public class MonitorId {
    private byte[] monitorIdHbase;
    private String monitorId;
}
