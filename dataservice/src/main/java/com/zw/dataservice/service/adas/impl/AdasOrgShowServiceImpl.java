/*
 * Counts online vehicles for a user by passing a time window and a list of vehicle ids, held as
 * raw byte arrays, straight to the online-status DAO.
 */
package com.zw.dataservice.service.adas.impl;

import com.zw.dataservice.dao.phoenix.adas.adasRisk.VehOnlineStatusDao;
import com.zw.dataservice.service.adas.AdasOrgShowService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AdasOrgShowServiceImpl implements AdasOrgShowService {

    @Autowired
    private VehOnlineStatusDao vehOnlineStatusDao;

    @Override
    public Integer getVehOnlineNumByUser(long timeStart, long timeEnd, List<byte[]> vids) {
        // The DAO's count is returned as is, with no defaulting here.
        return vehOnlineStatusDao.getVehOnlineNumByUser(timeStart, timeEnd, vids);
    }
}
