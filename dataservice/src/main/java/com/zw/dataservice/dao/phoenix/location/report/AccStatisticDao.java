/*
 * MyBatis mapper for ACC statistics. It pages monitor ids from a list of page queries, reads
 * summary rows, and reads per-monitor detail rows, either paged or unpaged for export.
 */
package com.zw.dataservice.dao.phoenix.location.report;

import com.zw.dataservice.domain.location.report.AccStatisticDO;
import com.zw.dataservice.domain.location.report.AccStatisticDetailDO;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.param.bigdata.PageBigDataReportQuery;
import com.zw.dataservice.param.query.monitor.MonitorTimeQueryParam;
import com.zw.dataservice.param.query.monitor.PageSingleMonitorTimeQueryParam;

import java.util.LinkedHashSet;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AccStatisticDao {

    /**
     * The LinkedHashSet keeps ids in the order they are added. Arrays compare by identity, so two
     * arrays with equal bytes are both kept.
     */
    LinkedHashSet<byte[]> pageAccMonitorIds(@Param("queryList") List<PageBigDataReportQuery> accTsOtherList);

    List<AccStatisticDO> getAccInfo(BigDataReportQuery accParam);

    List<AccStatisticDetailDO> getAccDetailInfo(PageSingleMonitorTimeQueryParam accDetailListParam);

    List<AccStatisticDetailDO> getAccDetailInfoForExport(MonitorTimeQueryParam exportParam);
}
