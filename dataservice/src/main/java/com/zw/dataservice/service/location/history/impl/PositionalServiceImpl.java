/*
 * Serves history location queries and per-day location count statistics for monitored objects,
 * reading through Phoenix/HBase daos, raw HBase gets and Redis. The count path intersects a user's
 * permitted monitor ids with the ids configured for a plate and optionally narrows them with a
 * fuzzy Redis search. It then splits the ids into online and offline for the given day and pages
 * online statistics first, with synthesised offline rows after them. Most count helpers come in a
 * plain and a v1p1 form, which differ in the user lookup, the Redis keys and the config lookup
 * they use. The history path loads records, fills missing addresses from coordinates and sorts by
 * time, and a pair of helpers builds and decodes HBase row keys made of a 16-byte monitor id plus
 * a BIGINT time.
 */
package com.zw.dataservice.service.location.history.impl;

import com.alibaba.fastjson.JSON;
import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.dao.mysql.T809ConfigInfoDao;
import com.zw.dataservice.dao.phoenix.location.history.PositionInfoDao;
import com.zw.dataservice.dao.phoenix.supervise.jtt.OnlineRateReportDao;
import com.zw.dataservice.dao.phoenix.supervise.sichuan.LocationStatisticDao;
import com.zw.dataservice.domain.location.CoordinatesInfoDO;
import com.zw.dataservice.domain.location.LocationNumDetailDO;
import com.zw.dataservice.domain.location.PositionalDO;
import com.zw.dataservice.domain.location.PositionalPrimaryKey;
import com.zw.dataservice.domain.location.v1.position.V1p1PositionalDO;
import com.zw.dataservice.domain.monitor.MonitorConfigInfoDO;
import com.zw.dataservice.domain.monitor.MonitorConfigListDO;
import com.zw.dataservice.domain.supervise.v2013.jtt.MonitorOnlineInfo;
import com.zw.dataservice.dto.location.CoordinatesInfoDTO;
import com.zw.dataservice.dto.location.LocationNumDetailDTO;
import com.zw.dataservice.dto.location.PositionalDTO;
import com.zw.dataservice.dto.location.v1.V1p1PositionalDTO;
import com.zw.dataservice.mapper.LocationMapper;
import com.zw.dataservice.mapper.UniversalMapper;
import com.zw.dataservice.param.RoutineQueryParam;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.param.location.HistoryPositionalQueryParam;
import com.zw.dataservice.param.location.PositionalNumStatisticParam;
import com.zw.dataservice.param.page.ApiPageInfo;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.service.location.history.PositionalService;
import com.zw.dataservice.utils.MonitorInfoUtil;
import com.zw.dataservice.utils.PaasDateFormatUtil;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.dataservice.utils.threadloc.ApiPageInfoThreadLocalUtil;
import com.zw.db.hbase.util.BytesUtil;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;
import com.zw.jedis.redis.util.RedisCommonVariable;
import com.zw.jedis.redis.util.RedisUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;

/**
 * <p>Description:</p>
 * <p>历史轨迹现在使用的hbase</p>
 */

@Service
public class PositionalServiceImpl implements PositionalService {

    /**
     * Dao behind getHistoryPositionalData, v1p1ListHistoryPositional,
     * v1p1ListHistoryBasicAndSensorPositional and listMonitorCoordinatesByTime.
     */
    private final PositionInfoDao positionInfoDao;      // hbase对象dao
    /**
     * Supplies the per-day online records that decide which candidate ids count as online in
     * getOnlineMonitorId.
     */
    private final OnlineRateReportDao onlineRateReportDao;
    /**
     * Supplies the paged per-day location count rows for online monitors in
     * getOnlineMonitorPosSta.
     */
    private final LocationStatisticDao locationStatisticDao;
    /**
     * Looks up the monitor ids configured for a plate id; they are intersected with the ids the
     * user may see.
     */
    private final T809ConfigInfoDao t809ConfigInfoDao;

    /**
     * Raw HBase client used by getPositionalByPrimaryKey to batch-get rows from the POSITIONAL
     * table.
     */
    private final HbaseClint hbaseClint;
    /**
     * Resolves longitude,latitude strings to address text in setFormatAddress.
     */
    private final PositionalAddressService addressService;

    /**
     * Request type that builds the result from offline monitors only; the online statistics query
     * is skipped for it.
     */
    private static final int QUERY_DATA_TYPE_OFFLINE=3;
    /**
     * Request type that returns the online statistics page alone, every row marked status 1, with
     * no offline rows appended. Type 0 derives status from counts, and type 2 also marks status 1
     * but still gets offline rows appended.
     */
    private static final int QUERY_DATA_TYPE_NO_LOCATION=1;
    /**
     * Redis key, read from database ten, holding a JSON array of monitor ids whose order
     * sortMonitorIdByConfig applies.
     */
    private static final String REDIS_SORT_CONFIG_LIST = "sort_config_list";


    /**
     * All six collaborators are injected here and kept in final fields; per-request data travels
     * in the parameter objects and in the thread-local paging holder, not in this service.
     */
    public PositionalServiceImpl(PositionInfoDao positionInfoDao, OnlineRateReportDao onlineRateReportDao, LocationStatisticDao locationStatisticDao,
                                 T809ConfigInfoDao t809ConfigInfoDao,HbaseClint hbaseClint,PositionalAddressService addressService) {
        this.positionInfoDao = positionInfoDao;
        this.onlineRateReportDao = onlineRateReportDao;
        this.locationStatisticDao = locationStatisticDao;
        this.t809ConfigInfoDao = t809ConfigInfoDao;
        this.hbaseClint = hbaseClint;
        this.addressService = addressService;
    }

    /**
     * <p>Description:</p>
     * <p>查询过滤后的定位信息</p>
     * @param monitorId
     * @param startTime
     * @param endTime
     * @return
     */
    @Override
    public List<PositionalDTO> getHistoryPositionalData(String monitorId, String startTime, String endTime) throws Exception {
        // QueryParamCheckUtil turns the id and time strings into the query object the dao expects;
        // the fourth argument is passed as an empty string.
        RoutineQueryParam queryParam = QueryParamCheckUtil.getQueryParam(monitorId, startTime, endTime, "");
        List<PositionalDO> positionalList = positionInfoDao.getHistoryPositionalData(queryParam);
        // When the dao finds no rows the caller receives null rather than an empty list, because
        // disposePositionalList returns null for empty input.
        return disposePositionalList(positionalList);
    }


    /**
     * <p>Description: 处理dao返回数据</p>
     * @param positionalList
     * @return
     */
    private List<PositionalDTO> disposePositionalList(List<PositionalDO> positionalList) {
        // Null or empty input yields null, so callers of getHistoryPositionalData have to handle a
        // null list.
        if (CollectionUtils.isEmpty(positionalList)){
            return null;
        }
        // peek fills each record's string monitor id from its binary HBase id before mapping, so
        // the DTO mapper sees the readable id; the records themselves are changed in place.
        positionalList = positionalList.stream()
                .peek(info -> info.setMonitorId(UuidUtils.getUUIDStrFromBytes(info.getMonitorIdHbase())))
                .collect(Collectors.toList());

        return UniversalMapper.INSTANCE.positionalDoToDto(positionalList);
    }

    /**
     * <p>Description: 根据用户名获取监控对象编号列表</p>
     * 1)根据userName获取monitorId。
     * 2)根据plateId获取到monitorId列表。
     * 3)取交集获取接口由plateId和userName共同确定的Id，便于查询
     * 4)调用查询方法
     *
     * @param param, param
     * @return PageResultBean<LocationNumDetailDTO> 分页返回结果
     */
    @Override
    public PageResultBean<LocationNumDetailDTO> getMonitorPositionalNumStatisticByUserName(PositionalNumStatisticParam param) throws Exception {

        // Gives the intersection of the user's permitted ids and the plate's configured ids,
        // narrowed by the fuzzy term when one is given; a blank plate id or user name produces an
        // empty list and so an empty result bean.
        List<String> user809MonitorId = getUserMonitorIdBy809plateId(param.getPlateId(), param.getUserName(),param.getFuzzyQueryParam());
        if (CollectionUtils.isEmpty(user809MonitorId)){
            return new PageResultBean<>();
        }
        return getPageResultBean(user809MonitorId,param);
    }

    /**
     * <p>Description:</p>
     * @param user809MonitorId
     * @param param
     * @return PageResultBean<LocationNumDetailDTO>
     */
    private PageResultBean<LocationNumDetailDTO> getPageResultBean(List<String> user809MonitorId, PositionalNumStatisticParam param) {
        //1.获取在线数据
        List<String> onlineMonitorId=getOnlineMonitorId(user809MonitorId,param.getDateTime(),this::sortMonitorIdByConfig);
        // Offline ids are all candidate ids minus the online ones, sorted by the same Redis order;
        // the online list has to exist first because it is subtracted here.
        List<String> offlineMonitorId=getOffLineMonitorIdList(user809MonitorId,onlineMonitorId);
        PageResultBean<LocationNumDetailDTO> pageResultBean;
        // Three outcomes: type 3 builds an offline-only page, type 1 returns the online statistics
        // page alone, and any other type returns online rows followed by offline rows that spill
        // across the page boundary.
        if (param.getType()!=QUERY_DATA_TYPE_OFFLINE){
            //2.获取在线的监控对象状态数据
            param.setUuidList(UuidUtils.batchTransition(onlineMonitorId));
            // The uuid list set on the line before is what the statistics query filters on, so it
            // must be set first; null comes back when there were no online ids or the dao returned
            // no rows.
            pageResultBean=getOnlineMonitorPosSta(param);
            //3.获取离线的监控对象数据
            if (param.getType()!=QUERY_DATA_TYPE_NO_LOCATION){
                // With no online page at all, the result is the plain offline page starting at the
                // request's line number.
                if (Objects.isNull(pageResultBean)){
                    pageResultBean=assignmentOffLineData(offlineMonitorId,param);
                    return pageResultBean;
                }

                // The online page's total counts online rows only; offline rows are treated as
                // following all of them in one combined list.
                ApiPageInfo apiPageInfo = pageResultBean.getPageInfo();
                List<LocationNumDetailDTO> result = pageResultBean.getItems();
                Integer dataTotalNum=(int) apiPageInfo.getTotal();
                Integer page = param.getPage();//目标页
                Integer pageSize = param.getPageSize();
                // page times pageSize is the end index of the requested page in the combined list,
                // with pages counted from 1: page 1 of size 10 ends at 10.
                Integer pageNum = page * pageSize;//目标页最大索引
                // difference is how many slots of the requested page lie past the online rows;
                // zero or negative means online rows fill the page and the items stay as they are.
                int difference=pageNum-dataTotalNum;
                if (difference>0){
                    // Worked example: 25 online rows, page size 10, page 3 gives pageNum 30 and
                    // difference 5, so the 5 online rows on that page get offline rows 0 to 4
                    // appended to make a full page.
                    if (pageNum>dataTotalNum&&difference<pageSize){
                        //总数>题目页的最大索引且还未达到页长限制；在原数据的基础上+进差值个数据即可。
                        result.addAll(getOffLineMonitorData(offlineMonitorId,0,difference,param.getDateTime()));
                        pageResultBean.setItems(result);
                    }else{
                        //剩余数据>页长：只能获取完整页长数据
                        apiPageInfo.setPage((int)Math.floor(pageNum/pageSize));
                        // Pages wholly past the online rows start in the offline list at
                        // difference minus pageSize. Continuing the example, page 4 gives pageNum
                        // 40 and difference 15, so offline rows 5 to 14 replace the items; the
                        // page set just before is pageNum / pageSize in integer division, which
                        // equals the requested page.
                        List<LocationNumDetailDTO> offLineMonitorData = getOffLineMonitorData(offlineMonitorId, difference - pageSize, pageSize, param.getDateTime());
                        //剩余数据<页长：差值前的数据都不是需要的数据。
                        pageResultBean.setItems(offLineMonitorData);
                    }
                }
                // Total and page count are recomputed over online plus offline ids whether or not
                // offline rows landed on this page: 25 online and 12 offline ids with size 10 give
                // total 37 and ceil(3.7) = 4 pages.
                dataTotalNum+=offlineMonitorId.size();
                apiPageInfo.setTotal(dataTotalNum);
                double number=(double)dataTotalNum/pageSize;
                apiPageInfo.setTotalPage((int)Math.ceil(number));
            }
        }else{
            // Type 3 never queries online statistics; only offline ids are paged, starting at the
            // request's line number.
            pageResultBean=assignmentOffLineData(offlineMonitorId,param);
        }
        return pageResultBean;
    }
    /**
     * <p>Description: 根据用户名获取监控对象编号列表</p>
     *
     * @param param, param
     * @return PageResultBean<LocationNumDetailDTO> 分页返回结果
     */
    @Override
    public PageResultBean<LocationNumDetailDTO> v1p1GetMonitorPositionalNumStatisticByUserName(PositionalNumStatisticParam param) throws Exception {

        // Same shape as the plain version, but the user lookup and fuzzy search use the v1p1
        // sources.
        List<String> user809MonitorId = v1p1GetUserMonitorIdBy809plateId(param.getPlateId(), param.getUserName(), param.getFuzzyQueryParam());
        if (CollectionUtils.isEmpty(user809MonitorId)){
            return new PageResultBean<>();
        }
        // An empty candidate list has already returned an empty bean, so the pager below always
        // receives at least one id.
        return v1p1GetPageResultBean(user809MonitorId,param);
    }

    private PageResultBean<LocationNumDetailDTO> v1p1GetPageResultBean(List<String> user809MonitorId, PositionalNumStatisticParam param) {
        //1.获取在线数据
        List<String> onlineMonitorId=getOnlineMonitorId(user809MonitorId,param.getDateTime(),this::v1p1SortMonitorIdByConfig);
        // Offline ids here are ordered by the v1p1 Redis sort list, the same order the online ids
        // were given.
        List<String> offlineMonitorId=v1p1GetOffLineMonitorIdList(user809MonitorId,onlineMonitorId);
        PageResultBean<LocationNumDetailDTO> pageResultBean;
        // Branching matches getPageResultBean: type 3 offline only, type 1 online only, other
        // types online then offline.
        if (param.getType()!=QUERY_DATA_TYPE_OFFLINE){
            //2.获取在线的监控对象状态数据
            param.setUuidList(UuidUtils.batchTransition(onlineMonitorId));
            // Uses the same statistics query as the plain path; only id ordering and the offline
            // config lookup differ.
            pageResultBean=getOnlineMonitorPosSta(param);
            //3.获取离线的监控对象数据
            if (param.getType()!=QUERY_DATA_TYPE_NO_LOCATION){
                // No online page means the offline page alone is returned, built with the v1p1
                // config lookup.
                if (Objects.isNull(pageResultBean)){
                    pageResultBean=v1p1AssignmentOffLineData(offlineMonitorId,param);
                    return pageResultBean;
                }

                ApiPageInfo apiPageInfo = pageResultBean.getPageInfo();
                List<LocationNumDetailDTO> result = pageResultBean.getItems();
                Integer dataTotalNum=(int) apiPageInfo.getTotal();
                Integer page = param.getPage();//目标页
                Integer pageSize = param.getPageSize();
                Integer pageNum = page * pageSize;//目标页最大索引
                // Same arithmetic as the plain version: 25 online rows, size 10, page 3 gives
                // difference 5 and appends offline rows 0 to 4.
                int difference=pageNum-dataTotalNum;
                if (difference>0){
                    if (pageNum>dataTotalNum&&difference<pageSize){
                        //总数>题目页的最大索引且还未达到页长限制；在原数据的基础上+进差值个数据即可。
                        result.addAll(v1p1GetOffLineMonitorData(offlineMonitorId,0,difference,param.getDateTime()));
                        pageResultBean.setItems(result);
                    }else{
                        //剩余数据>页长：只能获取完整页长数据
                        apiPageInfo.setPage((int)Math.floor(pageNum/pageSize));
                        // Page 4 in that example gives difference 15 and takes offline rows 5 to
                        // 14 through the v1p1 offline builder.
                        List<LocationNumDetailDTO> offLineMonitorData = v1p1GetOffLineMonitorData(offlineMonitorId, difference - pageSize, pageSize, param.getDateTime());
                        //剩余数据<页长：差值前的数据都不是需要的数据。
                        pageResultBean.setItems(offLineMonitorData);
                    }
                }
                // The reported total includes every offline id, so the page count covers online
                // and offline rows together.
                dataTotalNum+=offlineMonitorId.size();
                apiPageInfo.setTotal(dataTotalNum);
                double number=(double)dataTotalNum/pageSize;
                apiPageInfo.setTotalPage((int)Math.ceil(number));
            }
        }else{
            // Type 3 pages offline ids only, starting at the request's line number.
            pageResultBean=v1p1AssignmentOffLineData(offlineMonitorId,param);
        }
        return pageResultBean;
    }

    /**
     * <p>Description: 根据用户名和809车辆获取监控对象id</p>
     * @param plateId
     * @param userName
     * @return List<String>
     */
    private List<String> getUserMonitorIdBy809plateId(String plateId, String userName,String fuzzyQueryParam) {
        //1)根据userName获取monitorId。
        //2)根据plateId获取到monitorId列表。
        //3)取交集获取接口由plateId和userName共同确定的Id，便于查询
        if (StringUtils.isEmpty(plateId) || StringUtils.isEmpty(userName)) {
            // Plate id and user name are both required; either being empty short-circuits before
            // any lookup.
            return new ArrayList<>();
        }
        //获取用户有权限的monitorId
        List<String> monitorIdList = QueryParamCheckUtil.getMonitorIdByUserName(userName);
        //获取809车辆的monitorId
        List<String> t809MonitorId = t809ConfigInfoDao.getConfig809monitorIdByPlateId(plateId);
        //获取交集
        monitorIdList.retainAll(t809MonitorId);
        // The fuzzy filter runs only when the intersection is non-empty and the term is not blank;
        // it returns a hash set, so order is lost here and restored later by the Redis sort order.
        if (!CollectionUtils.isEmpty(monitorIdList)&&!StringUtils.isBlank(fuzzyQueryParam)){
            return new ArrayList<>(findVehicleIdSetByFuzzyParameter(fuzzyQueryParam, monitorIdList));
        }
        // Without a fuzzy term the list changed in place by retainAll is returned, keeping its
        // order and any repeated ids.
        return monitorIdList;
    }
    /**
     * <p>Description: 根据用户名和809车辆获取监控对象id</p>
     * @param plateId
     * @param userName
     * @return List<String>
     */
    private List<String> v1p1GetUserMonitorIdBy809plateId(String plateId, String userName,String fuzzyQueryParam) {
        //1)根据userName获取monitorId。
        //2)根据plateId获取到monitorId列表。
        //3)取交集获取接口由plateId和userName共同确定的Id，便于查询
        if (StringUtils.isEmpty(plateId) || StringUtils.isEmpty(userName)) {
            // Plate id and user name are both required; either being empty gives an empty list
            // before any lookup.
            return new ArrayList<>();
        }
        //获取用户有权限的monitorId
        List<String> monitorIdList = QueryParamCheckUtil.v1p1GetMonitorIdByUserName(userName);
        //获取809车辆的monitorId
        List<String> t809MonitorId = t809ConfigInfoDao.getConfig809monitorIdByPlateId(plateId);
        //获取交集
        monitorIdList.retainAll(t809MonitorId);
        // Same fuzzy rule as the plain version, but searching the v1p1 fuzzy hash.
        if (!CollectionUtils.isEmpty(monitorIdList)&&!StringUtils.isBlank(fuzzyQueryParam)){
            return new ArrayList<>(v1p1FindVehicleIdSetByFuzzyParameter(fuzzyQueryParam, monitorIdList));
        }
        return monitorIdList;
    }

    /**
     * Permitted ids go into a hash set so each scanned entry is checked in constant time.
     */
    private Set<String> findVehicleIdSetByFuzzyParameter(String fuzzyParameter,List<String> monitorId){
        Set<String> purviewSet =new HashSet<>(monitorId) ;
        Set<String> vehicleIdSet = new HashSet<>();
        // Scans the fuzzy-search hash in Redis database ten with the term wrapped in * wildcards
        // as the match pattern and 100000 as the scan count.
        List<Map.Entry<String, String>> vsdIds = RedisUtil.hscan("vehicle_device_simcard_fuzzy_search", "*" + fuzzyParameter + "*", 100000, RedisCommonVariable.REDIS_DATABASE_TEN);
        for(Map.Entry<String, String> entry:vsdIds){
            String value = entry.getValue();
            // Entries whose value does not mention vehicle are skipped.
            if(value.contains("vehicle")){
                String key = entry.getKey();
                // The wildcard pattern can match anywhere; this check keeps only entries whose key
                // part before the first & contains the term.
                if(key.split("&")[0].contains(fuzzyParameter)){
                    // For a value shaped like x vehicle&id&y, splitting on vehicle leaves &id&y,
                    // and splitting that on & gives an empty first piece, so index 1 is the id.
                    String vehicleId = value.split("vehicle")[1].split("&")[1];
                    // Ids outside the permitted set are dropped, so the fuzzy search never widens
                    // the candidate list.
                    if(purviewSet.contains(vehicleId)){
                        vehicleIdSet.add(vehicleId);
                    }
                }
            }
        }
        return vehicleIdSet;
    }

    /**
     * Same matching and id extraction as findVehicleIdSetByFuzzyParameter, only against a
     * different hash key.
     */
    private Set<String> v1p1FindVehicleIdSetByFuzzyParameter(String fuzzyParameter,List<String> monitorId){
        Set<String> purviewSet =new HashSet<>(monitorId) ;
        Set<String> vehicleIdSet = new HashSet<>();
        // Scans the v1p1 fuzzy hash in database ten with the term wrapped in * wildcards and a
        // scan count of 100000.
        List<Map.Entry<String, String>> vsdIds = RedisUtil.hscan("FUZZY:MONITOR_DEVICE_SIMCARD", "*" + fuzzyParameter + "*", 100000, RedisCommonVariable.REDIS_DATABASE_TEN);
        for(Map.Entry<String, String> entry:vsdIds){
            String value = entry.getValue();
            if(value.contains("vehicle")){
                String key = entry.getKey();
                if(key.split("&")[0].contains(fuzzyParameter)){
                    // The id is the piece after vehicle and the next &, as in the plain version.
                    String vehicleId = value.split("vehicle")[1].split("&")[1];
                    // Only permitted ids are kept, so the result is a subset of the candidate
                    // list.
                    if(purviewSet.contains(vehicleId)){
                        vehicleIdSet.add(vehicleId);
                    }
                }
            }
        }
        return vehicleIdSet;
    }

    /**
     * <p>Description:</p>
     *
     * @param offlineMonitorId
     * @param param
     * @return PageResultBean<LocationNumDetailDTO>
     */
    private PageResultBean<LocationNumDetailDTO> assignmentOffLineData(List<String> offlineMonitorId, PositionalNumStatisticParam param) {
        PageResultBean<LocationNumDetailDTO> pageResultBean = new PageResultBean<>();
        // No offline ids gives an empty bean with no page info and no items.
        if (CollectionUtils.isEmpty(offlineMonitorId)){
            return pageResultBean;
        }
        //设置分页
        ApiPageInfo apiPageInfo=new ApiPageInfo();
        Integer total = offlineMonitorId.size();
        apiPageInfo.setTotal(total);
        apiPageInfo.setPage(param.getPage());
        Integer pageSize = param.getPageSize();
        apiPageInfo.setPageSize(pageSize);
        // Page count is the ceiling of total over page size: 12 offline ids with size 5 give 3
        // pages.
        apiPageInfo.setTotalPage((int)Math.ceil((double)total/pageSize));
        // The slice starts at param.getLineNumber(), not at an index computed from the page
        // number, while the page info reports param.getPage().
        List<LocationNumDetailDTO> offLineMonitorData = getOffLineMonitorData(offlineMonitorId, param.getLineNumber(), pageSize,param.getDateTime());
        pageResultBean.setPageInfo(apiPageInfo);
        pageResultBean.setItems(offLineMonitorData);
        return pageResultBean;
    }

    /**
     * @param offlineMonitorId
     * @param startIndex
     * @param pageSize
     * @param queryDate
     * @return List<LocationNumDetailDTO>
     */
    private List<LocationNumDetailDTO> getOffLineMonitorData(List<String> offlineMonitorId, Integer startIndex, Integer pageSize, Long queryDate) {
        // Null or empty input gives an empty list, so callers can addAll the result without a
        // check.
        if (CollectionUtils.isEmpty(offlineMonitorId)) {
            return new ArrayList<>();
        }
        // A negative start gives an empty list; the combined pager relies on this whenever its
        // computed start falls below zero.
        if (startIndex < 0) {
            return new ArrayList<>();
        }
        Integer endIndex = startIndex + pageSize;
        // The end index is clamped to the list size: 12 ids, start 10, size 5 gives end 15,
        // clamped to 12, so ids 10 and 11 are returned.
        if (endIndex > offlineMonitorId.size()) {
            endIndex = offlineMonitorId.size();
        }
        // A start past the end gives an empty page instead of an out-of-range subList, e.g. start
        // 20 with 12 ids.
        if (startIndex > endIndex) {
            return new ArrayList<>();
        }
        // subList is a view of the offline list, read here without changing it.
        List<String> subOfflineList = offlineMonitorId.subList(startIndex, endIndex);
        List<LocationNumDetailDTO> offlineMonitorInfo = new ArrayList<>();

        // Config for the whole page is fetched in one batch call and looked up per id in the loop.
        Map<String, MonitorConfigListDO> monitorConfigMap = MonitorInfoUtil.mapConfigInfoByMonitorId(subOfflineList);

        //无统计信息。
        for (String monitorId : subOfflineList) {
            LocationNumDetailDTO offlineData = new LocationNumDetailDTO();
            offlineData.setMonitorId(monitorId);
            // Offline rows get status 2 and zero counts, the same status getOnlineMonitorPosSta
            // gives an online row whose total and invalid counts are both zero.
            offlineData.setStatus(2);
            offlineData.setTotalNum(0);
            offlineData.setInvalidNum(0);
            // queryDate is in seconds, hence the multiplication by 1000 before formatting the day
            // as yyyyMMdd in the JVM default time zone.
            offlineData.setDay(DateFormatUtils.format(queryDate * 1000, "yyyyMMdd"));

            MonitorConfigListDO monitorConfigListDO = monitorConfigMap.get(monitorId);
            // Name, plate colour and group are filled only when config exists for the id;
            // otherwise those fields stay unset.
            if (!Objects.isNull(monitorConfigListDO)) {
                offlineData.setMonitorName(monitorConfigListDO.getCarLicense());
                offlineData.setPlateColor(monitorConfigListDO.getPlateColor().toString());
                offlineData.setGroupName(monitorConfigListDO.getGroupName());
            }
            offlineMonitorInfo.add(offlineData);
        }
        return offlineMonitorInfo;
    }

    /**
     * <p>Description:</p>
     *
     * @param offlineMonitorId
     * @param param
     * @return PageResultBean<LocationNumDetailDTO>
     */
    private PageResultBean<LocationNumDetailDTO> v1p1AssignmentOffLineData(List<String> offlineMonitorId, PositionalNumStatisticParam param) {
        PageResultBean<LocationNumDetailDTO> pageResultBean = new PageResultBean<>();
        // No offline ids gives an empty bean with no page info and no items.
        if (CollectionUtils.isEmpty(offlineMonitorId)){
            return pageResultBean;
        }
        //设置分页
        ApiPageInfo apiPageInfo=new ApiPageInfo();
        Integer total = offlineMonitorId.size();
        apiPageInfo.setTotal(total);
        apiPageInfo.setPage(param.getPage());
        Integer pageSize = param.getPageSize();
        apiPageInfo.setPageSize(pageSize);
        // Page count is the ceiling of total over page size: 12 ids with size 5 give 3 pages.
        apiPageInfo.setTotalPage((int)Math.ceil((double)total/pageSize));
        // The slice starts at the request's line number while the page info reports the requested
        // page.
        List<LocationNumDetailDTO> offLineMonitorData = v1p1GetOffLineMonitorData(offlineMonitorId, param.getLineNumber(), pageSize,param.getDateTime());
        pageResultBean.setPageInfo(apiPageInfo);
        pageResultBean.setItems(offLineMonitorData);
        return pageResultBean;
    }

    /**
     * @param offlineMonitorId
     * @param startIndex
     * @param pageSize
     * @param queryDate
     * @return List<LocationNumDetailDTO>
     */
    private List<LocationNumDetailDTO> v1p1GetOffLineMonitorData(List<String> offlineMonitorId, Integer startIndex, Integer pageSize, Long queryDate) {
        // Null or empty input gives an empty list, so callers can addAll the result directly.
        if (CollectionUtils.isEmpty(offlineMonitorId)) {
            return new ArrayList<>();
        }
        // A negative start gives an empty list rather than an exception.
        if (startIndex < 0) {
            return new ArrayList<>();
        }
        Integer endIndex = startIndex + pageSize;
        // The end is clamped to the list size: 12 ids, start 10, size 5 returns ids 10 and 11.
        if (endIndex > offlineMonitorId.size()) {
            endIndex = offlineMonitorId.size();
        }
        // A start past the clamped end gives an empty page.
        if (startIndex > endIndex) {
            return new ArrayList<>();
        }
        List<String> subOfflineList = offlineMonitorId.subList(startIndex, endIndex);
        List<LocationNumDetailDTO> offlineMonitorInfo = new ArrayList<>();

        // The v1p1 config lookup takes a set, so the page ids are copied into a HashSet; the loop
        // still walks the ordered sub list, so output order matches the offline order.
        Map<String,MonitorConfigInfoDO> monitorConfigMap=MonitorInfoUtil.v1p1BatchGetConfigInfoByMonitorId(new HashSet<>(subOfflineList));

        //无统计信息。
        for (String monitorId : subOfflineList) {
            LocationNumDetailDTO offlineData = new LocationNumDetailDTO();
            offlineData.setMonitorId(monitorId);
            // Offline rows get status 2 and zero counts.
            offlineData.setStatus(2);
            offlineData.setTotalNum(0);
            offlineData.setInvalidNum(0);
            // queryDate is seconds since the epoch, multiplied by 1000 before formatting as
            // yyyyMMdd.
            offlineData.setDay(DateFormatUtils.format(queryDate * 1000, "yyyyMMdd"));

            MonitorConfigInfoDO monitorConfigListDO = monitorConfigMap.get(monitorId);
            // The v1p1 config supplies name and org name, which fill the monitor name and group
            // name.
            if (!Objects.isNull(monitorConfigListDO)){
                offlineData.setMonitorName(monitorConfigListDO.getName());
                offlineData.setPlateColor(monitorConfigListDO.getPlateColor().toString());
                offlineData.setGroupName(monitorConfigListDO.getOrgName());
            }
            offlineMonitorInfo.add(offlineData);
        }
        return offlineMonitorInfo;
    }

    /**
     * <p>Description:</p>
     *
     * @param monitorIdList    监控对象id列表
     * @param onlineMonitorId 在线监控对象id列表
     * @return List<String>
     */
    private List<String> getOffLineMonitorIdList(List<String> monitorIdList, List<String> onlineMonitorId) {
        // Works on a copy so removing online ids leaves the caller's candidate list unchanged.
        List<String> monitorAllIdList = new ArrayList<>(monitorIdList);
        // Both checks come down to an empty candidate list; an empty online list alone does not
        // return early.
        if (CollectionUtils.isEmpty(monitorIdList) && CollectionUtils.isEmpty(onlineMonitorId)) {
            return new ArrayList<>();
        }
        if (CollectionUtils.isEmpty(monitorIdList)) {
            return new ArrayList<>();
        }
        if (CollectionUtils.isNotEmpty(onlineMonitorId)) {
            // removeAll drops every occurrence of each online id.
            monitorAllIdList.removeAll(onlineMonitorId);
        }
        // Sorting also drops any id absent from the Redis sort list, unless that list is empty.
        return sortMonitorIdByConfig(monitorAllIdList);
    }

    /**
     * <p>Description:</p>
     *
     * @param monitorIdList    监控对象id列表
     * @param onlineMonitorId 在线监控对象id列表
     * @return List<String>
     */
    private List<String> v1p1GetOffLineMonitorIdList(List<String> monitorIdList, List<String> onlineMonitorId) {
        // Works on a copy so the caller's candidate list is not changed.
        List<String> monitorAllIdList = new ArrayList<>(monitorIdList);
        if (CollectionUtils.isEmpty(monitorIdList) && CollectionUtils.isEmpty(onlineMonitorId)) {
            return new ArrayList<>();
        }
        // An empty candidate list gives no offline ids whatever the online list holds.
        if (CollectionUtils.isEmpty(monitorIdList)) {
            return new ArrayList<>();
        }
        if (CollectionUtils.isNotEmpty(onlineMonitorId)) {
            // Every occurrence of each online id is removed.
            monitorAllIdList.removeAll(onlineMonitorId);
        }
        // Ordering uses the v1p1 sort list, which also drops ids that list does not contain.
        return v1p1SortMonitorIdByConfig(monitorAllIdList);
    }

    private List<String> v1p1SortMonitorIdByConfig(List<String> monitorIdList){
        Jedis jedis=null;
        try {
            // Borrows a connection to database ten; the finally block returns it on every path,
            // including the early return and exceptions.
            jedis = RedisUtil.getJedis(RedisCommonVariable.REDIS_DATABASE_TEN);
            // Indexes 0 to -1 read the whole Redis list.
            List<String> sortMonitorIdList = jedis.lrange("MONITOR:BIND_SORT_LIST", 0, -1);
            // With no sort list the input comes back unchanged, in its own order.
            if (CollectionUtils.isEmpty(sortMonitorIdList)) {
                return monitorIdList;
            }else {
                // Output follows the Redis list order, the LinkedHashSet drops repeats, and input
                // ids missing from the Redis list are left out: Redis list [b,a,c] with input
                // [a,d,b] gives [b,a].
                Set<String> sortAssignVehicle=new LinkedHashSet<>();

                for (String monitorId : sortMonitorIdList) {
                    // contains on a List is a linear scan, so cost grows with Redis list length
                    // times input size.
                    if (monitorIdList.contains(monitorId)) {
                        sortAssignVehicle.add(monitorId);
                    }
                }
                return new ArrayList<>(sortAssignVehicle);
            }

        }finally {
            RedisUtil.returnResource(jedis);
        }
    }

    /**
     * <p>Description:</p>
     *
     * @param param
     * @return PageResultBean<LocationNumDetailDTO>
     */
    private PageResultBean<LocationNumDetailDTO> getOnlineMonitorPosSta(PositionalNumStatisticParam param) {
        // Null rather than an empty bean tells callers there is no online page; they then fall
        // back to the offline page, or for type 1 return null.
        if (CollectionUtils.isEmpty(param.getUuidList())){
            return null;
        }
        //1.调用统计方法，获取数据
        List<LocationNumDetailDO> numStatisticList=locationStatisticDao.listLocationNumInfo(param);
        //校验数据并调用dao获取数据
        if (CollectionUtils.isEmpty(numStatisticList)) {
            // No statistics rows also yields null, handled by callers like the empty uuid case.
            return null;
        }
        for (LocationNumDetailDO info : numStatisticList) {
            // Binary ids become UUID strings and second-based days become yyyyMMdd text before
            // mapping, so the mapper copies readable values.
            info.setMonitorIdStr(UuidUtils.getUUIDStrFromBytes(info.getMonitorId()));
            info.setDayStr(DateFormatUtils.format(info.getDay()*1000, "yyyyMMdd"));
        }
        //对数据进行判断处理
        List<LocationNumDetailDTO> dtoList = LocationMapper.INSTANCE.locationNumDetailDoToDtoList(numStatisticList);
        // Type 0 derives status from counts: total above invalid gives 0, both zero gives 2, equal
        // non-zero counts give 1. A total below invalid matches no branch and keeps the status the
        // mapper produced. Null counts are read as 0.
        if (param.getType()==0){
            for (LocationNumDetailDTO info : dtoList) {
                int totalNum=Objects.isNull(info.getTotalNum()) ? 0 :info.getTotalNum();
                int invalidNum=Objects.isNull(info.getInvalidNum())? 0 :info.getInvalidNum();
                if (totalNum>invalidNum){
                    info.setStatus(0);
                }else if (totalNum==0&&invalidNum==0){
                    info.setStatus(2);
                }else if (totalNum==invalidNum){
                    info.setStatus(1);
                }
            }

        }else if (param.getType()==QUERY_DATA_TYPE_NO_LOCATION||param.getType()==2){
            for (LocationNumDetailDTO e : dtoList) {
                e.setStatus(1);
            }
        }
        // Page info is read from the current thread's holder in ApiPageInfoThreadLocalUtil, not
        // from the dao result, so it reflects the paging the statistics query left on this thread.
        return new PageResultBean<>(dtoList,ApiPageInfoThreadLocalUtil.getInfoToLocal());
    }

    /**
     * <p>Description: 获取在线的监控对象id</p>
     * @param monitorIdList
     * @param sortByConfig orders the ids by the sort list of the caller's version
     * @return List<String>
     */
    private List<String> getOnlineMonitorId(List<String> monitorIdList, Long dateTime, UnaryOperator<List<String>> sortByConfig) {
        //1.调用获取在线车辆信息方法。
        BigDataReportQuery queryParam=new BigDataReportQuery();
        // Candidate ids are converted to the binary UUID form the online-rate query filters on.
        queryParam.setByteUuidList(UuidUtils.batchTransition(monitorIdList));
        // Start and end are both the request's second-based dateTime, and the month text comes
        // from the same value formatted as yyyyMM after converting to milliseconds.
        queryParam.setStartTime(dateTime);
        queryParam.setEndTime(dateTime);
        queryParam.setMonth(DateFormatUtils.format(dateTime *1000, "yyyyMM"));
        List<MonitorOnlineInfo> monitorOnlineInfo = onlineRateReportDao.getMonitorOnlineInfo(queryParam);
        // No online records gives an empty list, which makes every candidate id offline.
        if (CollectionUtils.isEmpty(monitorOnlineInfo)) {
            return new ArrayList<>();
        }
        //2.按某种规则给在线数据排序
        return sortByConfig.apply(monitorOnlineInfo.stream()
                .map(e -> {
                    // The string id is also written back onto each online record while mapping;
                    // the ids are then ordered by the version-specific sort passed in.
                    e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdHbase()));
                    return e.getMonitorId();
                })
                .collect(Collectors.toList()));
    }

    /**
     * <p>Description:</p>
     *
     * @param monitorIdList
     * @return List<String>
     */
    private List<String> sortMonitorIdByConfig(List<String> monitorIdList){
        Jedis jedis=null;
        try {
            // A connection is borrowed and returned in finally, while the sort list itself is read
            // through RedisUtil.get on database ten.
            jedis = RedisUtil.getJedis(RedisCommonVariable.REDIS_DATABASE_TEN);
            // The key holds a JSON array of id strings; an empty parsed list returns the input
            // unchanged.
            List<String> sortMonitorIdList = JSON.parseArray(RedisUtil.get(REDIS_SORT_CONFIG_LIST, RedisCommonVariable.REDIS_DATABASE_TEN),String.class);
            if (CollectionUtils.isEmpty(sortMonitorIdList)) {
                return monitorIdList;
            }else {
                // Output follows the config order, repeats are dropped and ids not in the config
                // are left out: config [c,a] with input [a,b,c] gives [c,a].
                Set<String> sortAssignVehicle=new LinkedHashSet<>();

                for (String monitorId : sortMonitorIdList) {
                    // Linear contains on the input list, so cost is config length times input
                    // size.
                    if (monitorIdList.contains(monitorId)) {
                        sortAssignVehicle.add(monitorId);
                    }
                }
                return new ArrayList<>(sortAssignVehicle);
            }

        }finally {
            RedisUtil.returnResource(jedis);
        }
    }

    /**
     * Loads v1p1 records, fills missing addresses and derived fields, maps to DTOs and returns
     * them sorted by time ascending; no rows give an empty list, not null.
     */
    @Override
    public List<V1p1PositionalDTO> v1p1ListHistoryPositional(HistoryPositionalQueryParam queryParam) throws Exception {

        // Rows come back in dao order; the sort below fixes the returned order.
        List<V1p1PositionalDO> v1p1PositionalDOList=positionInfoDao.listV1p1HistoryPositional(queryParam);
        if (CollectionUtils.isEmpty(v1p1PositionalDOList)){
            return new ArrayList<>();
        }
        //设置解析数据地址
        setFormatAddress(v1p1PositionalDOList);
        //二进制数据匹配监管平台要求的vid格式UUID格式
        return LocationMapper.INSTANCE.v1p1PositionalDoToDtoList(v1p1PositionalDOList).stream()
                .sorted(Comparator.comparing(V1p1PositionalDTO::getTime)).collect(Collectors.toList());
    }

    /**
     * Like v1p1ListHistoryPositional but without setFormatAddress, so this method does no address
     * lookup and no monitor id, time string or upload time rewriting; results are still sorted by
     * time ascending and no rows give an empty list.
     */
    @Override
    public List<V1p1PositionalDTO> v1p1ListHistoryBasicAndSensorPositional(HistoryPositionalQueryParam queryParam) {
        //同v1获取方式，不处理地址信息
        List<V1p1PositionalDO> v1p1PositionalDOList=positionInfoDao.listV1p1HistoryBasicAndSensorPositional(queryParam);
        if (CollectionUtils.isEmpty(v1p1PositionalDOList)){
            return new ArrayList<>();
        }

        //二进制数据匹配监管平台要求的vid格式UUID格式
        return LocationMapper.INSTANCE.v1p1PositionalDoToDtoList(v1p1PositionalDOList).stream()
                .sorted(Comparator.comparing(V1p1PositionalDTO::getTime)).collect(Collectors.toList());
    }

    /**
     * Builds one HBase Get per key, with the row key being the monitor id bytes followed by vtime
     * encoded as a Phoenix BIGINT, the layout getPositionalByPrimaryKey decodes; null or empty
     * keys give an empty list.
     */
    public static List<Get> assemblyPositionalGet(byte[] monitorId,List<PositionalPrimaryKey> primaryKeyList){
        if (CollectionUtils.isEmpty(primaryKeyList)){
            return new ArrayList<>();
        }
        return primaryKeyList.stream().map(obj -> {
            // The time is encoded with the Phoenix BIGINT type so the key bytes follow the same
            // encoding the decoder reads back with PhTypeUtil.decodeLong.
            byte[] time = PhTypeUtil.toBytes(obj.getVtime(),PhType.BIGINT);
            byte[] rowKey = Bytes.add(monitorId,time);
            return new Get(rowKey);
        }).collect(Collectors.toList());
    }

    /**
     * Batch-gets rows from the POSITIONAL table and turns each into a V1p1PositionalDO by running
     * every field-group reader on it; the client time taken is printed to standard out.
     */
    private List<V1p1PositionalDO> getPositionalByPrimaryKey(List<Get> positionalGetList) {
        long clientStart=System.currentTimeMillis();
        Result[] positionalResult = hbaseClint.getData("POSITIONAL",positionalGetList);
        long clientEnd=System.currentTimeMillis();
        System.out.println("CLIENT获取数据耗时:"+(clientEnd-clientStart));
        // A null or empty result array gives an empty list.
        if (Objects.isNull(positionalResult)||positionalResult.length<=0){
            return new ArrayList<>();
        }

        List<Result> positionalResultArray = Arrays.asList(positionalResult);
        // Results with a null row are dropped; HBase returns an empty Result, with no row, for a
        // Get whose row does not exist.
        return positionalResultArray.stream().filter(obj -> obj.getRow() != null).map(result -> {
            byte[] rowKey = result.getRow();
            int offset=0;
            // 行键：16字节监控对象id + BIGINT定位时间
            byte[] vehicleId = BytesUtil.subByte(rowKey,0, 16);
            offset += 16;
            long locationTime = PhTypeUtil.decodeLong(BytesUtil.subByte(rowKey,offset,PhType.BIGINT.getLen()),0);
            V1p1PositionalDO positionalDO = new V1p1PositionalDO();
            positionalDO.setVehicleId(vehicleId);
            // Both the raw 16 bytes and their UUID string are kept on the record.
            positionalDO.setMonitorId(UuidUtils.getUUIDStrFromBytes(vehicleId));
            // vtime is the decoded key time, the same value assemblyPositionalGet encoded.
            positionalDO.setVtime(locationTime);
            //定位基本信息
            dealRecordPositionalBasicField(result,positionalDO);
            //ADAS报警附加信息(北斗)
            dealRecordAdasAlarmField(result,positionalDO);
            //终端监控附加信息(北斗)
            dealRecordDeviceMonitorField(result,positionalDO);
            //湿度传感器详细信息
            dealRecordHumiditySensorField(result,positionalDO);
            //液位传感器详细信息
            dealRecordLiquidSensorField(result,positionalDO);
            //载重传感器详细信息
            dealRecordLoadSensorField(result,positionalDO);
            //里程传感器详细信息
            dealRecordMileageSensorField(result,positionalDO);
            //OBD详细信息
            dealRecordObdField(result,positionalDO);
            //油量传感器详细信息
            dealRecordOilSensorField(result,positionalDO);
            //油耗传感器详细信息
            dealRecordOilWearSensorField(result,positionalDO);
            //IO接口详细信息
            dealRecordIoApiField(result,positionalDO);
            //电量功耗详细信息
            dealPowerMonitorInfoField(result, positionalDO);
            //转速传感器详细信息
            dealRecordSpinSensorField(result,positionalDO);
            //温度传感器详细信息
            dealRecordTempSensorField(result,positionalDO);
            //胎压传感器详细信息
            dealRecordTireSensorField(result,positionalDO);
            //工时传感器详细信息
            dealRecordWorkHoursSensorField(result,positionalDO);

            return positionalDO;
        }).collect(Collectors.toList());
    }

    /**
     * Only this group guards against a null result or record; the other readers are called with
     * the same arguments right after it.
     */
    private void dealRecordPositionalBasicField(Result result, V1p1PositionalDO positionalDO){
        if (Objects.isNull(result)||Objects.isNull(positionalDO)){
            return;
        }
        //定位基本信息
        positionalDO.setDeviceNumber(HbaseUtil.getStringObj("DEVICE_NUMBER",result));
        positionalDO.setSimCard(HbaseUtil.getStringObj("SIM_CARD",result));
        positionalDO.setAssignmentName(HbaseUtil.getStringObj("ASSIGNMENT_NAME",result));
        positionalDO.setAlarm(HbaseUtil.getStringObj("ALARM",result));
        positionalDO.setStatus(HbaseUtil.getStringObj("STATUS",result));
        positionalDO.setLongtitude(HbaseUtil.getStringObj("LONGTITUDE",result));
        positionalDO.setLatitude(HbaseUtil.getStringObj("LATITUDE",result));
        positionalDO.setAddress(HbaseUtil.getStringObj("ADDRESS",result));
        positionalDO.setHeight(HbaseUtil.getStringObj("HEIGHT",result));
        positionalDO.setRecorderSpeed(HbaseUtil.getStringObj("RECORDER_SPEED",result));
        positionalDO.setSpeed(HbaseUtil.getStringObj("SPEED",result));
        positionalDO.setAngle(HbaseUtil.getStringObj("ANGLE",result));
        positionalDO.setTemperture(HbaseUtil.getStringObj("TEMPERTURE",result));
        positionalDO.setReserve(HbaseUtil.getStringObj("RESERVE",result));
        positionalDO.setGpsMile(HbaseUtil.getStringObj("GPS_MILE",result));
        positionalDO.setDeviceIdOne(HbaseUtil.getStringObj("DEVICE_ID_ONE",result));
        positionalDO.setDeviceIdTwo(HbaseUtil.getStringObj("DEVICE_ID_TWO",result));
        positionalDO.setMessageLengthOne(HbaseUtil.getStringObj("MESSAGE_LENGTH_ONE",result));
        positionalDO.setMessageLengthTwo(HbaseUtil.getStringObj("MESSAGE_LENGTH_TWO",result));
        positionalDO.setPlateNumber(HbaseUtil.getStringObj("PLATE_NUMBER",result));
        positionalDO.setVehicleType(HbaseUtil.getStringObj("VEHICLE_TYPE",result));
        positionalDO.setFuelType(HbaseUtil.getStringObj("FUEL_TYPE",result));
        positionalDO.setAirConditionStatus(HbaseUtil.getStringObj("AIR_CONDITION_STATUS",result));
        positionalDO.setSatelliteNumber(HbaseUtil.getStringObj("SATELLITE_NUMBER",result));
        positionalDO.setUploadTime(HbaseUtil.getStringObj("UPLOAD_TIME",result));
        positionalDO.setBatteryElectricity(HbaseUtil.getIntegerObj("BATTERY_ELECTRICITY",result));
        positionalDO.setBatteryVoltage(HbaseUtil.getIntegerObj("BATTERY_VOLTAGE",result));
        positionalDO.setSignalStrength(HbaseUtil.getIntegerObj("SIGNAL_STRENGTH",result));
        positionalDO.setTerminalVersion(HbaseUtil.getStringObj("TERMINAL_VERSION",result));
        positionalDO.setLocationType(HbaseUtil.getIntegerObj("LOCATION_TYPE",result));
        positionalDO.setAirCompStatus(HbaseUtil.getIntegerObj("AIR_COMP_STATUS",result));
        positionalDO.setOriginalLongitude(HbaseUtil.getStringObj("ORIGINAL_LONGTITUDE",result));
        positionalDO.setOriginalLatitude(HbaseUtil.getStringObj("ORIGINAL_LATITUDE",result));
        positionalDO.setProtocolType(HbaseUtil.getStringObj("PROTOCOL_TYPE",result));
        positionalDO.setSubProtocolType(HbaseUtil.getStringObj("SUB_PROTOCOL_TYPE",result));
        positionalDO.setSatellitesNumber(HbaseUtil.getStringObj("SATELLITES_NUMBER",result));
        positionalDO.setUserCode(HbaseUtil.getStringObj("USER_CODE",result));
        positionalDO.setKeep1(HbaseUtil.getIntegerObj("KEEP1",result));
        positionalDO.setKeep2(HbaseUtil.getIntegerObj("KEEP2",result));
        positionalDO.setAlarmSign(HbaseUtil.getIntegerObj("ALARM_SIGN",result));
        positionalDO.setWifiInfo(HbaseUtil.getStringObj("WIFI_INFO",result));
        positionalDO.setStationInfo(HbaseUtil.getStringObj("STATION_INFO",result));
        positionalDO.setMonitorType(HbaseUtil.getIntegerObj("MONITOR_TYPE",result));
        positionalDO.setScheduledStatus(HbaseUtil.getStringObj("SCHEDULED_STATUS",result));
        positionalDO.setWorkStatus(HbaseUtil.getStringObj("WORK_STATUS",result));
        positionalDO.setLocationStatus(HbaseUtil.getByteInt("LOCATION_STATUS",result));
        positionalDO.setGroupName(HbaseUtil.getStringObj("GROUP_NAME",result));
        positionalDO.setProfessionalsName(HbaseUtil.getStringObj("PROFESSIONALS_NAME",result));
        positionalDO.setPlateColor(HbaseUtil.getStringObj("PLATE_COLOR",result));
        positionalDO.setInvalid(HbaseUtil.getIntegerObj("INVALID",result));
        positionalDO.setRfid1d(HbaseUtil.getStringObj("RFID1D",result));
        positionalDO.setRfid1e(HbaseUtil.getStringObj("RFID1E",result));
        positionalDO.setRfid1f(HbaseUtil.getStringObj("RFID1F",result));
        positionalDO.setGroupId(HbaseUtil.getStringObj("GROUP_ID",result));
        positionalDO.setGpsAttachInfo(HbaseUtil.getStringObj("GPS_ATTACH_INFO",result));
        positionalDO.setReissue(HbaseUtil.getIntegerObj("REISSUE",result));
    }

    /**
     * Reads alarm fields as integers, with the two media-info columns read as strings.
     */
    private void dealRecordAdasAlarmField(Result result,V1p1PositionalDO positionalDO){
        //ADAS报警附加信息(北斗)
        positionalDO.setAbnormityStatus(HbaseUtil.getIntegerObj("ABNORMITY_STATUS",result));
        positionalDO.setAbnormityType(HbaseUtil.getIntegerObj("ABNORMITY_TYPE",result));
        positionalDO.setAbnormityLevel(HbaseUtil.getIntegerObj("ABNORMITY_LEVEL",result));
        positionalDO.setAbnormityFatigueTime(HbaseUtil.getIntegerObj("ABNORMITY_FATIGUE_TIME",result));
        positionalDO.setAbnormityMediaTotal(HbaseUtil.getIntegerObj("ABNORMITY_MEDIA_TOTAL",result));
        positionalDO.setAbnormityMediaInfo(HbaseUtil.getStringObj("ABNORMITY_MEDIA_INFO",result));
        positionalDO.setDriverStatus(HbaseUtil.getIntegerObj("DRIVER_STATUS",result));
        positionalDO.setDriverType(HbaseUtil.getIntegerObj("DRIVER_TYPE",result));
        positionalDO.setDriverLevel(HbaseUtil.getIntegerObj("DRIVER_LEVEL",result));
        positionalDO.setDriverMediaTotal(HbaseUtil.getIntegerObj("DRIVER_MEDIA_TOTAL",result));
        positionalDO.setDriveReserveValue(HbaseUtil.getIntegerObj("DRIVER_RESERVE_VALUE",result));
        positionalDO.setDriverMediaInfo(HbaseUtil.getStringObj("DRIVER_MEDIA_INFO",result));
        positionalDO.setRoadMarkingsType(HbaseUtil.getIntegerObj("ROAD_MARKINGS_TYPE",result));
        positionalDO.setRoadMarkingsData(HbaseUtil.getIntegerObj("ROAD_MARKINGS_DATA",result));
        positionalDO.setLimitingVelocity(HbaseUtil.getIntegerObj("LIMITING_VELOCITY",result));
    }

    private void dealRecordDeviceMonitorField(Result result,V1p1PositionalDO positionalDO){
        //终端监控附加信息(北斗)
        positionalDO.setTerminalAlarmSign(HbaseUtil.getIntegerObj("DRIVER_MEDIA_INFO",result));
        positionalDO.setAirPressure(HbaseUtil.getLongObj("DRIVER_MEDIA_INFO",result));
        positionalDO.setVoltageValid(HbaseUtil.getIntegerObj("DRIVER_MEDIA_INFO",result));
        positionalDO.setAccValid(HbaseUtil.getIntegerObj("DRIVER_MEDIA_INFO",result));
        positionalDO.setTerminalState(HbaseUtil.getIntegerObj("DRIVER_MEDIA_INFO",result));
        positionalDO.setLocationPrecision(HbaseUtil.getDoubleObj("DRIVER_MEDIA_INFO",result));
        positionalDO.setVh(HbaseUtil.getDoubleObj("DRIVER_MEDIA_INFO",result));
        positionalDO.setVl(HbaseUtil.getDoubleObj("DRIVER_MEDIA_INFO",result));
        positionalDO.setStartValue(HbaseUtil.getDoubleObj("DRIVER_MEDIA_INFO",result));
        positionalDO.setStopValue(HbaseUtil.getDoubleObj("DRIVER_MEDIA_INFO",result));
    }

    private void dealRecordHumiditySensorField(Result result,V1p1PositionalDO positionalDO){
        //湿度传感器详细信息
        positionalDO.setWetnessValueOne(HbaseUtil.getIntegerObj("WETNESS_VALUE_ONE",result));
        positionalDO.setWetnessTimeOne(HbaseUtil.getIntegerObj("WETNESS_TIME_ONE",result));
        positionalDO.setWetnessHighLowOne(HbaseUtil.getIntegerObj("WETNESS_HIGH_LOW_ONE",result));
        positionalDO.setWetnessValueTwo(HbaseUtil.getIntegerObj("WETNESS_VALUE_TWO",result));
        positionalDO.setWetnessTimeTwo(HbaseUtil.getIntegerObj("WETNESS_TIME_TWO",result));
        positionalDO.setWetnessHighLowTwo(HbaseUtil.getIntegerObj("WETNESS_HIGH_LOW_TWO",result));
        positionalDO.setWetnessValueThree(HbaseUtil.getIntegerObj("WETNESS_VALUE_THREE",result));
        positionalDO.setWetnessTimeThree(HbaseUtil.getIntegerObj("WETNESS_TIME_THREE",result));
        positionalDO.setWetnessHighLowThree(HbaseUtil.getIntegerObj("WETNESS_HIGH_LOW_THREE",result));
        positionalDO.setWetnessValueFour(HbaseUtil.getIntegerObj("WETNESS_VALUE_FOUR",result));
        positionalDO.setWetnessTimeFour(HbaseUtil.getIntegerObj("WETNESS_TIME_FOUR",result));
        positionalDO.setWetnessHighLowFour(HbaseUtil.getIntegerObj("WETNESS_HIGH_LOW_FOUR",result));
    }

    private void dealRecordLiquidSensorField(Result result,V1p1PositionalDO positionalDO){
        //液位传感器详细信息
        positionalDO.setLiquidOneObj(HbaseUtil.getStringObj("LIQUID_ONE_OBJ",result));
        positionalDO.setLiquidTwoObj(HbaseUtil.getStringObj("LIQUID_TWO_OBJ",result));
        positionalDO.setLiquidThreeObj(HbaseUtil.getStringObj("LIQUID_THREE_OBJ",result));
        positionalDO.setLiquidFourObj(HbaseUtil.getStringObj("LIQUID_FOUR_OBJ",result));
        positionalDO.setLiquidFiveObj(HbaseUtil.getStringObj("LIQUID_FIVE_OBJ",result));
        positionalDO.setLiquidSixObj(HbaseUtil.getStringObj("LIQUID_SIX_OBJ",result));
        positionalDO.setLiquidSevenObj(HbaseUtil.getStringObj("LIQUID_SEVEN_OBJ",result));
        positionalDO.setLiquidEightObj(HbaseUtil.getStringObj("LIQUID_EIGHT_OBJ",result));
    }

    private void dealRecordLoadSensorField(Result result,V1p1PositionalDO positionalDO){
        //载重传感器详细信息
        positionalDO.setLoadObjOne(HbaseUtil.getStringObj("LOAD_OBJ_ONE",result));
        positionalDO.setLoadObjTwo(HbaseUtil.getStringObj("LOAD_OBJ_TWO",result));
    }

    private void dealRecordMileageSensorField(Result result,V1p1PositionalDO positionalDO){
        //里程传感器详细信息
        positionalDO.setMileageSpeed(HbaseUtil.getDoubleObj("MILEAGE_SPEED",result));
        positionalDO.setMileageTotal(HbaseUtil.getDoubleObj("MILEAGE_TOTAL",result));
    }

    private void dealRecordObdField(Result result,V1p1PositionalDO positionalDO){
        //OBD详细信息
        positionalDO.setObdObj(HbaseUtil.getStringObj("OBD_OBJ",result));
        positionalDO.setProvince(HbaseUtil.getStringObj("PROVINCE",result));
        positionalDO.setObdOriginalVehicleData(HbaseUtil.getStringObj("OBD_ORIGINAL_VEHICLE_DATA",result));
        positionalDO.setObdTripData(HbaseUtil.getStringObj("OBD_TRIP_DATA",result));
    }

    private void dealRecordOilSensorField(Result result,V1p1PositionalDO positionalDO){
        //油量传感器详细信息
        positionalDO.setOilTankIdOne(HbaseUtil.getStringObj("OIL_TANK_ID_ONE",result));
        positionalDO.setOilTankIdTwo(HbaseUtil.getStringObj("OIL_TANK_ID_TWO",result));
        positionalDO.setOilTankMsgLengthOne(HbaseUtil.getStringObj("OIL_TANK_MSG_LENGTH_ONE",result));
        positionalDO.setOilTankMsgLengthTwo(HbaseUtil.getStringObj("OIL_TANK_MSG_LENGTH_TWO",result));
        positionalDO.setFuelTemOne(HbaseUtil.getStringObj("FUEL_TEM_ONE",result));
        positionalDO.setFuelTemTwo(HbaseUtil.getStringObj("FUEL_TEM_TWO",result));
        positionalDO.setEnvironmentTemOne(HbaseUtil.getStringObj("ENVIRONMENT_TEM_ONE",result));
        positionalDO.setEnvironmentTemTwo(HbaseUtil.getStringObj("ENVIRONMENT_TEM_TWO",result));
        positionalDO.setFuelAmountOne(HbaseUtil.getStringObj("FUEL_AMOUNT_ONE",result));
        positionalDO.setFuelAmountTwo(HbaseUtil.getStringObj("FUEL_AMOUNT_TWO",result));
        positionalDO.setFuelSpillOne(HbaseUtil.getStringObj("FUEL_SPILL_ONE",result));
        positionalDO.setFuelSpillTwo(HbaseUtil.getStringObj("FUEL_SPILL_TWO",result));
        positionalDO.setOilTankOne(HbaseUtil.getStringObj("OIL_TANK_ONE",result));
        positionalDO.setOilTankTwo(HbaseUtil.getStringObj("OIL_TANK_TWO",result));
        positionalDO.setAdHeightOne(HbaseUtil.getStringObj("AD_HEIGHT_ONE",result));
        positionalDO.setAdHeightTwo(HbaseUtil.getStringObj("AD_HEIGHT_TWO",result));
        positionalDO.setOilHeightOne(HbaseUtil.getStringObj("OIL_HEIGHT_ONE",result));
        positionalDO.setOilHeightTwo(HbaseUtil.getStringObj("OIL_HEIGHT_TWO",result));
    }

    private void dealRecordOilWearSensorField(Result result,V1p1PositionalDO positionalDO){
        //油耗传感器详细信息
        positionalDO.setTotalOilWearOne(HbaseUtil.getStringObj("TOTAL_OILWEAR_ONE",result));
        positionalDO.setTotalOilWearTwo(HbaseUtil.getStringObj("TOTAL_OILWEAR_TWO",result));
        positionalDO.setOilTankTemperatureOne(HbaseUtil.getStringObj("OILTANK_TEMPERATURE_ONE",result));
        positionalDO.setOilTankTemperatureTwo(HbaseUtil.getStringObj("OILTANK_TEMPERATURE_TWO",result));
        positionalDO.setTransientOilWearOne(HbaseUtil.getStringObj("TRANSIENT_OILWEAR_ONE",result));
        positionalDO.setTransientOilWearTwo(HbaseUtil.getStringObj("TRANSIENT_OILWEAR_TWO",result));
        positionalDO.setTotalTimeOne(HbaseUtil.getStringObj("TOTAL_TIME_ONE",result));
        positionalDO.setTotalTimeTwo(HbaseUtil.getStringObj("TOTAL_TIME_TWO",result));
    }

    private void dealRecordIoApiField(Result result,V1p1PositionalDO positionalDO){
        //IO接口详细信息
        positionalDO.setIoOne(HbaseUtil.getIntegerObj("IO_ONE",result));
        positionalDO.setIoTwo(HbaseUtil.getIntegerObj("IO_TWO",result));
        positionalDO.setIoThree(HbaseUtil.getIntegerObj("IO_THREE",result));
        positionalDO.setIoFour(HbaseUtil.getIntegerObj("IO_FOUR",result));
        positionalDO.setSignalState(HbaseUtil.getLongObj("SIGNAL_STATE",result));
        positionalDO.setIoObjOne(HbaseUtil.getStringObj("IO_OBJ_ONE",result));
        positionalDO.setIoObjTwo(HbaseUtil.getStringObj("IO_OBJ_TWO",result));
    }
    private void dealPowerMonitorInfoField(Result result, V1p1PositionalDO positionalDO){
        //电量功耗详细信息
        positionalDO.setElectricType(HbaseUtil.getIntegerObj("ELECTRIC_TYPE",result));
        positionalDO.setDeviceElectric(HbaseUtil.getDoubleObj("DEVICE_ELECTRIC",result));
        positionalDO.setDrivingElectric(HbaseUtil.getDoubleObj("DRIVING_ELECTRIC",result));
        positionalDO.setColdStorage(HbaseUtil.getDoubleObj("COLD_STORAGE",result));
        positionalDO.setCommunicationType(HbaseUtil.getIntegerObj("COMMUNICATION_TYPE",result));
        positionalDO.setOperator(HbaseUtil.getIntegerObj("OPERATOR",result));
        positionalDO.setRefrigerationType(HbaseUtil.getIntegerObj("REFRIGERATION_TYPE",result));
    }

    private void dealRecordSpinSensorField(Result result,V1p1PositionalDO positionalDO){
        //转速传感器详细信息
        positionalDO.setWinchStatus(HbaseUtil.getIntegerObj("WINCH_STATUS",result));
        positionalDO.setWinchOrientation(HbaseUtil.getIntegerObj("WINCH_ORIENTATION",result));
        positionalDO.setWinchSpeed(HbaseUtil.getIntegerObj("WINCH_SPEED",result));
        positionalDO.setWinchTime(HbaseUtil.getIntegerObj("WINCH_TIME",result));
        positionalDO.setWinchCounter(HbaseUtil.getIntegerObj("WINCH_COUNTER",result));
        positionalDO.setWinchRotateTime(HbaseUtil.getIntegerObj("WINCH_ROTATE_TIME",result));
    }

    private void dealRecordTempSensorField(Result result,V1p1PositionalDO positionalDO){
        //温度传感器详细信息
        positionalDO.setTempValueOne(HbaseUtil.getIntegerObj("TEMP_VALUE_ONE",result));
        positionalDO.setTempTimeOne(HbaseUtil.getIntegerObj("TEMP_TIME_ONE",result));
        positionalDO.setTempHighLowOne(HbaseUtil.getIntegerObj("TEMP_HIGH_LOW_ONE",result));
        positionalDO.setTempValueTwo(HbaseUtil.getIntegerObj("TEMP_VALUE_TWO",result));
        positionalDO.setTempTimeTwo(HbaseUtil.getIntegerObj("TEMP_TIME_TWO",result));
        positionalDO.setTempHighLowTwo(HbaseUtil.getIntegerObj("TEMP_HIGH_LOW_TWO",result));
        positionalDO.setTempValueThree(HbaseUtil.getIntegerObj("TEMP_VALUE_THREE",result));
        positionalDO.setTempTimeThree(HbaseUtil.getIntegerObj("TEMP_TIME_THREE",result));
        positionalDO.setTempHighLowThree(HbaseUtil.getIntegerObj("TEMP_HIGH_LOW_THREE",result));
        positionalDO.setTempValueFour(HbaseUtil.getIntegerObj("TEMP_VALUE_FOUR",result));
        positionalDO.setTempTimeFour(HbaseUtil.getIntegerObj("TEMP_TIME_FOUR",result));
        positionalDO.setTempHighLowFour(HbaseUtil.getIntegerObj("TEMP_HIGH_LOW_FOUR",result));
        positionalDO.setTempValueFive(HbaseUtil.getIntegerObj("TEMP_VALUE_FIVE",result));
        positionalDO.setTempTimeFive(HbaseUtil.getIntegerObj("TEMP_TIME_FIVE",result));
        positionalDO.setTempHighLowFive(HbaseUtil.getIntegerObj("TEMP_HIGH_LOW_FIVE",result));
    }

    private void dealRecordTireSensorField(Result result,V1p1PositionalDO positionalDO){
        //胎压传感器详细信息
        positionalDO.setTirePressureParameter(HbaseUtil.getStringObj("TIRE_PRESSURE_PARAMETER",result));
    }

    private void dealRecordWorkHoursSensorField(Result result,V1p1PositionalDO positionalDO){
        //工时传感器详细信息
        positionalDO.setWorkInspectionMethodOne(HbaseUtil.getIntegerObj("WORK_INSPECTION_METHOD_ONE",result));
        positionalDO.setWorkingPositionOne(HbaseUtil.getIntegerObj("WORKING_POSITION_ONE",result));
        positionalDO.setContinueTimeOne(HbaseUtil.getLongObj("CONTINUE_TIME_ONE",result));
        positionalDO.setCheckDataOne(HbaseUtil.getDoubleObj("CHECK_DATA_ONE",result));
        positionalDO.setWorkTotalOne(HbaseUtil.getLongObj("WORK_TOTAL_ONE",result));
        positionalDO.setStandbyTotalOne(HbaseUtil.getLongObj("STANDBY_TOTAL_ONE",result));
        positionalDO.setHaltTotalOne(HbaseUtil.getLongObj("HALT_TOTAL_ONE",result));
        positionalDO.setImportantDataOne(HbaseUtil.getIntegerObj("IMPORTANT_DATA_ONE",result));
        positionalDO.setFluctuateValueOne(HbaseUtil.getDoubleObj("FLUCTUATE_VALUE_ONE",result));

        positionalDO.setWorkInspectionMethodTwo(HbaseUtil.getIntegerObj("WORK_INSPECTION_METHOD_TWO",result));
        positionalDO.setWorkingPositionTwo(HbaseUtil.getIntegerObj("WORKING_POSITION_TWO",result));
        positionalDO.setContinueTimeTwo(HbaseUtil.getLongObj("CONTINUE_TIME_TWO",result));
        positionalDO.setCheckDataTwo(HbaseUtil.getDoubleObj("CHECK_DATA_TWO",result));
        positionalDO.setWorkTotalTwo(HbaseUtil.getLongObj("WORK_TOTAL_TWO",result));
        positionalDO.setStandbyTotalTwo(HbaseUtil.getLongObj("STANDBY_TOTAL_TWO",result));
        positionalDO.setHaltTotalTwo(HbaseUtil.getLongObj("HALT_TOTAL_TWO",result));
        positionalDO.setImportantDataTwo(HbaseUtil.getIntegerObj("IMPORTANT_DATA_TWO",result));
        positionalDO.setFluctuateValueTwo(HbaseUtil.getDoubleObj("FLUCTUATE_VALUE_TWO",result));
    }

    private void setFormatAddress(List<V1p1PositionalDO> v1p1PositionalDOList){
        // Keys are longitude,latitude text for records with no address but both coordinates;
        // collecting into a set means each distinct point is sent to the address service once.
        Set<String> coordinateList = v1p1PositionalDOList.stream()
                .filter(obj -> StringUtils.isBlank(obj.getAddress()) &&
                        StringUtils.isNotBlank(obj.getLongtitude()) && StringUtils.isNotBlank(obj.getLatitude()))
                .map(o -> o.getLongtitude() + "," + o.getLatitude())
                .distinct().collect(Collectors.toSet());

        // The resolved map is keyed by the same longitude,latitude text.
        Map<String, String> coordinateAddress = addressService.batchAddressDispose(coordinateList,false);

        v1p1PositionalDOList.forEach(obj -> {
            // Records that already have an address keep it.
            if(StringUtils.isBlank(obj.getAddress())){
                String longitude = obj.getLongtitude();
                if(StringUtils.isBlank(longitude)){
                    // A blank coordinate becomes 0.0, giving a key like 0.0,30.5 that was never
                    // sent for lookup, so such records get an empty address unless the map holds
                    // that key.
                    longitude = "0.0";
                }
                String latitude = obj.getLatitude();
                if(StringUtils.isBlank(latitude)){
                    latitude = "0.0";
                }
                String coordinate = longitude + "," + latitude;
                // Points the address service did not resolve get an empty string instead of null.
                obj.setAddress(coordinateAddress.getOrDefault(coordinate,""));
            }
            // Every record, with or without an address, gets its UUID string id and a
            // yyyyMMddHHmmss string from its seconds timestamp.
            obj.setMonitorId(UuidUtils.getUUIDStrFromBytes(obj.getVehicleId()));
            obj.setTimeStr(PaasDateFormatUtil.timestampSecFormat(obj.getVtime(),"yyyyMMddHHmmss"));
            if(StringUtils.isNotBlank(obj.getUploadTime())){
                // UPLOAD_TIME holds seconds as text and is replaced by its formatted form;
                // non-numeric text throws NumberFormatException out of the history query.
                obj.setUploadTime(PaasDateFormatUtil.timestampSecFormat(Long.parseLong(obj.getUploadTime()),"yyyyMMddHHmmss"));
            }
        });
    }

    /**
     * Returns the coordinate points of one monitor for the query's time range as DTOs, in dao
     * order; no rows give an empty list.
     */
    @Override
    public List<CoordinatesInfoDTO> listMonitorCoordinatesByTime(SingleMonitorTimeQueryParam queryParam) throws Exception{

        List<CoordinatesInfoDO> coordinatesInfoDOList = positionInfoDao.listMonitorCoordinatesByTime(queryParam);

        if(CollectionUtils.isEmpty(coordinatesInfoDOList)){
            return new ArrayList<>();
        }

        // Each record is copied field by field through coordinatesDoToDto.
        return coordinatesInfoDOList.stream().map(this::coordinatesDoToDto).collect(Collectors.toList());

    }

    private CoordinatesInfoDTO coordinatesDoToDto(CoordinatesInfoDO coordinatesInfoDO){
        CoordinatesInfoDTO dtoEntity = new CoordinatesInfoDTO();
        dtoEntity.setLongitude(coordinatesInfoDO.getLongitude());
        dtoEntity.setLatitude(coordinatesInfoDO.getLatitude());
        dtoEntity.setInvalid(coordinatesInfoDO.getInvalid());
        dtoEntity.setReissue(coordinatesInfoDO.getReissue());
        // gpsTime is the seconds vtime formatted as yyyyMMddHHmmss, and the raw vtime is copied as
        // well so callers get both forms.
        dtoEntity.setGpsTime(PaasDateFormatUtil.timestampSecFormat(coordinatesInfoDO.getVtime(),"yyyyMMddHHmmss"));
        dtoEntity.setVtime(coordinatesInfoDO.getVtime());
        return dtoEntity;
    }
}
