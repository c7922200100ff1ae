/*
 * Keeps one ApiPageInfo per thread: one call stores it, and the other returns it and clears it, so
 * each stored value can be read once.
 */
package com.zw.dataservice.utils.threadloc;

import com.zw.dataservice.param.page.ApiPageInfo;

public class ApiPageInfoThreadLocalUtil {

    public static final ThreadLocal<ApiPageInfo> THREAD_LOCAL = new ThreadLocal<ApiPageInfo>();

    public static void setInfoToLocal(ApiPageInfo apiPageInfo) {
        THREAD_LOCAL.set(apiPageInfo);
    }

    public static ApiPageInfo getInfoToLocal() {
        ApiPageInfo remoteObject = THREAD_LOCAL.get();
        // Because the slot is removed here, a second call on the same thread returns null until a
        // new value is set.
        THREAD_LOCAL.remove();
        return remoteObject;
    }

}
