/*
 * Declares a mapper query that returns the monitor IDs linked to one plate ID.
 */
package com.zw.dataservice.dao.mysql;

import java.util.List;

public interface T809ConfigInfoDao {
    /**
     * 根据传入车牌号获取monitorId
     *
     * @param plateId
     * @return
     */
    List<String> getConfig809monitorIdByPlateId(String plateId);

}
