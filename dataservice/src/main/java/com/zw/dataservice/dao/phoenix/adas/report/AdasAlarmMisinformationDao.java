package com.zw.dataservice.dao.phoenix.adas.report;

import com.zw.dataservice.domain.adas.MisinformationDO;
import com.zw.dataservice.param.adas.MisinformationAlarmQuery;

import java.util.List;

/**
 * @Description adas-ipc误报数据组装查询
 **/
public interface AdasAlarmMisinformationDao {


    /**
     * 查询误报数据
     * @param param
     * @return
     */
    List<MisinformationDO> listMisinformationData(MisinformationAlarmQuery param);


}
