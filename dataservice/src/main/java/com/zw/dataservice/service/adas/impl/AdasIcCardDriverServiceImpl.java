/*
 * Serves IC-card driver queries by handing each request to a backing store. Driver info for a list
 * of card numbers comes from a Phoenix DAO. Per-card statistics are built by a static method on
 * the statistics DTO, which is given the injected HBase client to read with.
 */
package com.zw.dataservice.service.adas.impl;

import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.dao.phoenix.adas.icCardDriver.AdasIcCardDriverDao;
import com.zw.dataservice.dto.adas.driverStatistics.show.AdasDriverStatisticsDto;
import com.zw.dataservice.service.adas.AdasIcCardDriverService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AdasIcCardDriverServiceImpl implements AdasIcCardDriverService {

    @Autowired
    private HbaseClint hbaseClint;

    @Autowired
    private AdasIcCardDriverDao adasIcCardDriverDao;

    @Override
    public List<AdasDriverStatisticsDto> getDriverInfoList(List<String> cardNumberList, long startTimeVal, long endTimeVal) {
        return adasIcCardDriverDao.getDriverInfoList(cardNumberList, startTimeVal, endTimeVal);
    }


    @Override
    public List<AdasDriverStatisticsDto> getDriverStaticsDataList(String cardNumber, long startTimeVal, long endTimeVal) {
        // The DTO performs the HBase read itself, so this bean only supplies the shared client and
        // passes the time window through unchanged.
        return AdasDriverStatisticsDto.getDriverStaticsData(cardNumber, startTimeVal, endTimeVal, hbaseClint);
    }
}
