/*
 * Serves three pass-point reports: enterprise statistics, monitor statistics and per-monitor pass
 * details. Each entry point follows the same path. Blank ids return at once. Otherwise the
 * comma-separated ids are split into a set and stored on the caller's query param, the DAO is run
 * with that param, and each returned DO is mapped to a DTO wrapped in a PageResultBean. The two
 * statistic queries receive ids as byte arrays, while the detail query receives them as strings
 * and also has string fields filled on each row before mapping.
 */
package com.zw.dataservice.service.location.report.impl;

import com.zw.common.exception.param.RequestParamException;
import com.zw.dataservice.dao.phoenix.location.report.PassPointReportDao;
import com.zw.dataservice.domain.location.report.passpoint.MonitorPassPointDetailDO;
import com.zw.dataservice.domain.location.report.passpoint.MonitorPassPointStatisticDO;
import com.zw.dataservice.domain.location.report.passpoint.OrgPassPointStatisticDO;
import com.zw.dataservice.dto.location.report.paaspoint.MonitorPassPointDetailDTO;
import com.zw.dataservice.dto.location.report.paaspoint.MonitorPassPointStatisticDTO;
import com.zw.dataservice.dto.location.report.paaspoint.OrgPassPointStatisticDTO;
import com.zw.dataservice.param.location.passpoint.MonitorPassPointDetailQueryParam;
import com.zw.dataservice.param.location.passpoint.MonitorPassPointStatisticQueryParam;
import com.zw.dataservice.param.location.passpoint.OrgPassPointStatisticQueryParam;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.service.location.report.PassPointStatisticService;
import com.zw.dataservice.utils.PaasDateFormatUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 途经点统计服务
 */
@Service
public class PassPointStatisticServiceImpl implements PassPointStatisticService {

    /**
     * Each of its three list methods reads the parsed id set from the param object rather than
     * from a separate argument.
     */
    private final PassPointReportDao passPointReportDao;

    public PassPointStatisticServiceImpl(PassPointReportDao passPointReportDao) {
        this.passPointReportDao = passPointReportDao;
    }

    /**
     * 查询企业途经点统计数据
     *
     * @param queryParam 参数
     * @return PageResultBean<OrgPassPointStatisticDTO>
     */
    @Override
    public PageResultBean<OrgPassPointStatisticDTO> listOrgPassPointStatistic(OrgPassPointStatisticQueryParam queryParam) throws Exception {
        // Blank ids short-circuit to a PageResultBean built with no list, so the DAO is never
        // called. The same empty bean is returned when the DAO finds nothing.
        String passPointIds = queryParam.getPassPointIds();
        if (StringUtils.isBlank(passPointIds)) {
            return new PageResultBean<>();
        }

        // Mutates the caller's param: the id string becomes a set of byte arrays, and this set is
        // what the DAO query uses.
        queryParam.setPassPointIdList(passPointIdTransformByte(passPointIds));
        List<OrgPassPointStatisticDO> pointStatisticDOList = passPointReportDao.listOrgPassPointStats(queryParam);
        if (CollectionUtils.isEmpty(pointStatisticDOList)) {
            return new PageResultBean<>();
        }
        // Each DO becomes a DTO through the DTO constructor, keeping the order in which the DAO
        // returned the rows.
        return new PageResultBean<>(pointStatisticDOList.stream().map(OrgPassPointStatisticDTO::new).collect(Collectors.toList()));
    }

    /**
     * 查询监控对象途经点统计数据
     *
     * @param queryParam 参数
     * @return PageResultBean<MonitorPassPointStatisticDTO>
     */
    @Override
    public PageResultBean<MonitorPassPointStatisticDTO> listMonitorPassPointStatistic(MonitorPassPointStatisticQueryParam queryParam) throws Exception {
        String passPointIds = queryParam.getPassPointIds();
        if (StringUtils.isBlank(passPointIds)) {
            return new PageResultBean<>();
        }

        // Uses the same byte conversion as the enterprise query. An id that UuidUtils cannot
        // convert surfaces as RequestParamException before any DAO call is made.
        queryParam.setPassPointIdList(passPointIdTransformByte(passPointIds));
        List<MonitorPassPointStatisticDO> monitorPassPointStatisticDOList = passPointReportDao.listMonitorPassPointStats(queryParam);
        if (CollectionUtils.isEmpty(monitorPassPointStatisticDOList)) {
            return new PageResultBean<>();
        }
        return new PageResultBean<>(monitorPassPointStatisticDOList.stream().map(MonitorPassPointStatisticDTO::new).collect(Collectors.toList()));
    }

    /**
     * transform string to byte
     *
     * @param passPointId 点id
     */
    private Set<byte[]> passPointIdTransformByte(String passPointId) {
        // The ids go into a HashSet of strings before conversion, so a repeated id in an input
        // such as "a,b,a" reaches batchTransition once. Ids are split on bare commas without
        // trimming. Any exception thrown during conversion is replaced by RequestParamException.
        try {
            if (StringUtils.isBlank(passPointId)) {
                return new HashSet<>();
            }
            return UuidUtils.batchTransition(new HashSet<>(Arrays.asList(passPointId.split(","))));
        } catch (Exception e) {
            throw new RequestParamException("途经点id不正确");
        }
    }

    /**
     * transform string simple
     *
     * @param passPointId 点id
     */
    private Set<String> passPointIdTransform(String passPointId) {
        // Produces the string form of the same split, with duplicates removed the same way, for
        // the detail query.
        try {
            if (StringUtils.isBlank(passPointId)) {
                return new HashSet<>();
            }
            return new HashSet<>(Arrays.asList(passPointId.split(",")));
        } catch (Exception e) {
            throw new RequestParamException("途经点id不正确");
        }
    }

    /**
     * 查询途经点位置明细
     *
     * @param queryParam 参数
     * @return PageResultBean<MonitorPassPointDetailDTO>
     */
    @Override
    public PageResultBean<MonitorPassPointDetailDTO> listMonitorPassPointDetail(MonitorPassPointDetailQueryParam queryParam) throws Exception {
        String passPointIds = queryParam.getPassPointIds();
        if (StringUtils.isBlank(passPointIds)) {
            return new PageResultBean<>();
        }

        // Unlike the two statistic queries, the detail query gets plain string ids rather than
        // byte arrays.
        queryParam.setPassPointIdList(passPointIdTransform(passPointIds));
        List<MonitorPassPointDetailDO> monitorPassPointDetailDOList = passPointReportDao.listMonitorPassPointDetail(queryParam);
        if (CollectionUtils.isEmpty(monitorPassPointDetailDOList)) {
            return new PageResultBean<>();
        }

        // For each row, peek fills monitorIdStr from the id bytes and passTimeStr from the
        // millisecond passTime in yyyyMMddHHmmssSSS form before that row reaches the DTO
        // constructor.
        return new PageResultBean<>(monitorPassPointDetailDOList.stream().peek(obj -> {
            obj.setMonitorIdStr(UuidUtils.getUUIDStrFromBytes(obj.getMonitorId()));
            obj.setPassTimeStr(PaasDateFormatUtil.timestampMillFormat(obj.getPassTime(), "yyyyMMddHHmmssSSS"));
        }).map(MonitorPassPointDetailDTO::new).collect(Collectors.toList()));
    }
}
