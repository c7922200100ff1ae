/*
 * Declares MyBatis mapper queries for track-completeness data: a monthly rate per organization, a
 * monthly rate per monitor, and completed-track mileage per monitor over a time range.
 */
package com.zw.dataservice.dao.phoenix.supervise.sichuan;

import com.zw.dataservice.domain.supervise.v2013.sichuan.trackunbrokenrate.MonitorMonthTrackUnbrokenRateDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.trackunbrokenrate.MonitorTractUnbrokenMileDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.trackunbrokenrate.OrgMonthTrackUnbrokenRateDO;
import com.zw.dataservice.param.query.monitor.PageMonitorSingleMonthQueryParam;
import com.zw.dataservice.param.query.monitor.PageMonitorTimeQueryParam;
import com.zw.dataservice.param.query.org.PageOrgSingleMonthQueryParam;

import java.util.List;

public interface TrackUnbrokenRateDao {

    /**
     * 公司轨迹完整率报表  分页查询
     * @param param
     * @return
     */
    List<OrgMonthTrackUnbrokenRateDO> listOrgTrackUnbrokenRate(PageOrgSingleMonthQueryParam param);

    /**
     * 车辆轨迹完整率报表  分页查询
     * @param queryParam
     * @return
     */
    List<MonitorMonthTrackUnbrokenRateDO> listMonitorTrackUnbrokenRate(PageMonitorSingleMonthQueryParam queryParam);


    /**
     * 查询车辆轨迹完整里程数据
     * @param param
     * @return
     */
    List<MonitorTractUnbrokenMileDO> listMonitorTrackUnbrokenMile(PageMonitorTimeQueryParam param);
}
