package com.zw.dataservice.service.location.report;

import com.zw.dataservice.dto.location.report.TrackValidityDTO;
import com.zw.dataservice.dto.location.report.v1.V1p1TrackValidityDTO;
import com.zw.dataservice.param.location.ContinuityQueryParam;
import com.zw.dataservice.param.location.v1.V1p1ContinuityQueryParam;

/**
 * @ClassName ContinuityReportService 位置数据连续率报表服务
 **/
public interface ContinuityReportService {

    /**
     * 获取连续率报表数据
     * @param continuityQueryParam
     * @return
     * @throws Exception
     */
    TrackValidityDTO getData(ContinuityQueryParam continuityQueryParam) throws Exception;




    /**
     *  获取连续率报表有效性的数据
     * @param continuityQueryParam
     * @return
     * @throws Exception
     */
    V1p1TrackValidityDTO v1p1ListContinuityData(V1p1ContinuityQueryParam continuityQueryParam) throws Exception;



}
