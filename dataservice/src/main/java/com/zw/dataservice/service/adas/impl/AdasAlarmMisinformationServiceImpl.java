/*
 * Turns false-alarm statistics rows from a DAO into DTOs for one query. The query goes to the DAO
 * unchanged. Each returned row is copied field by field into a DTO, its binary handler id becomes
 * a UUID string, and every row gets the same month label built from the query's start month.
 */
package com.zw.dataservice.service.adas.impl;

import com.zw.dataservice.dao.phoenix.adas.report.AdasAlarmMisinformationDao;
import com.zw.dataservice.domain.adas.MisinformationDO;
import com.zw.dataservice.dto.adas.MisinformationDTO;
import com.zw.dataservice.param.adas.MisinformationAlarmQuery;
import com.zw.dataservice.service.adas.AdasAlarmMisinformationService;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.stereotype.Service;

/**
 * 报警误报
 */
@Service
public class AdasAlarmMisinformationServiceImpl implements AdasAlarmMisinformationService {

    /**
     * DAO that holds the statistics query; it is injected through the constructor and never
     * replaced.
     */
    private final AdasAlarmMisinformationDao misinformationDao;

    public AdasAlarmMisinformationServiceImpl(AdasAlarmMisinformationDao misinformationDao) {
        this.misinformationDao = misinformationDao;
    }

    /**
     * 查询报警误报（统计信息）
     * @param queryParam 查询条件
     * @return Misinformation
     */
    @Override
    public List<MisinformationDTO> listAdasAlarmMisinformation(MisinformationAlarmQuery queryParam) {
        List<MisinformationDO> queryResult = misinformationDao.listMisinformationData(queryParam);
        // A null or empty DAO result gives a new empty list, so callers never get null and the
        // start month is not read or formatted.
        if(CollectionUtils.isEmpty(queryResult)) {
            return new ArrayList<MisinformationDTO>();
        }
        // The start month is in epoch seconds and is multiplied by 1000L in long arithmetic,
        // because a seconds value such as 1600000000 times 1000 exceeds the int range; the label
        // is formatted once and shared by every row.
        String time = DateFormatUtils.format(queryParam.getQueryStartMonth().longValue() * 1000L, "yyyy年MM月");
        return queryResult.stream().map(obj -> initDtoEntity(obj, time)).collect(Collectors.toList());
    }

    /**
     * Mapper used by the stream above: it converts only the handler id and passes the caller's
     * month label through, while the name, organization and every count are copied as they are.
     */
    public MisinformationDTO initDtoEntity(MisinformationDO doEntity, String time) {
        MisinformationDTO dtoEntity = new MisinformationDTO();
        dtoEntity.setDealId(UuidUtils.getUUIDStrFromBytes(doEntity.getDealId()));
        dtoEntity.setDealName(doEntity.getDealName());
        dtoEntity.setDealOrgName(doEntity.getDealOrgName());
        dtoEntity.setTime(time);
        dtoEntity.setNumber(doEntity.getNumber());
        dtoEntity.setTiredNum(doEntity.getTiredNum());
        dtoEntity.setDistractionNum(doEntity.getDistractionNum());
        dtoEntity.setExceptionNum(doEntity.getExceptionNum());
        dtoEntity.setCrashNum(doEntity.getCrashNum());
        dtoEntity.setIntenseDrivingNum(doEntity.getIntenseDrivingNum());
        return dtoEntity;
    }
}
