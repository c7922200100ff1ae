/*
 * Delegates the driver score event lookup to a static helper on the event DTO, passing the
 * caller's row keys and the field-injected HBase client; this class adds no logic of its own.
 */
package com.zw.dataservice.service.adas.impl;

import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.dto.adas.AdasDriverScoreEventDto;
import com.zw.dataservice.service.adas.AdasDriverScoreService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AdasDriverScoreServiceImpl implements AdasDriverScoreService {
    @Autowired
    private HbaseClint hbaseClint;

    @Override
    public List<AdasDriverScoreEventDto> getDriverEventByIds(List<byte[]> rowKeys) {
        return AdasDriverScoreEventDto.getIcCardDriverEvents(rowKeys, hbaseClint);
    }


}
