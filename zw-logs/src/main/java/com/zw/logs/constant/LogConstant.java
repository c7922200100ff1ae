/*
 * Holds string keys for trace ids: a log key and the HTTP header name.
 */
package com.zw.logs.constant;

public class LogConstant {
    public static final String LOG_TRACE_ID = "traceid";

    public static final String  HTTP_HEADER_TRACE_ID = "app_trace_id";
}
