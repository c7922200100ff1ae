/*
 * Stores issued-message records and reports per-monitor send statistics and detail listings built
 * from them. A single record is saved through the DAO; a batch arrives as a JSON array string and
 * is written to the HBase table as Puts keyed by send time, send type, send status and monitor id
 * bytes. Statistics merge pre-aggregated history rows with rows counted on the fly from today's
 * detail records, then group them by monitor, sum the counters and sort by total, highest first.
 * Detail queries fetch records in a time range, can filter them by content text, and group them
 * per monitor with the newest first. Several helpers clear the list they were given after grouping
 * it, so callers must not reuse that list.
 */
package com.zw.dataservice.service.supervise.v2013.sichuan.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.dao.phoenix.supervise.sichuan.SendMsgStatisticDao;
import com.zw.dataservice.domain.supervise.v2013.sichuan.IssueMessageStatsDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.SendMsgDetailDO;
import com.zw.dataservice.domain.supervise.v2013.sichuan.SendMsgQueryParam;
import com.zw.dataservice.dto.supervise.v2013.sichuan.SendMsgDetailBO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.SendMsgDetailInfoDTO;
import com.zw.dataservice.dto.supervise.v2013.sichuan.SendMsgStatisticDTO;
import com.zw.dataservice.param.RoutineQueryParam;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.service.supervise.v2013.sichuan.SendMsgStatisticService;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.utils.QueryParamCheckUtil;
import com.zw.db.hbase.util.PhType;
import com.zw.db.hbase.util.PhTypeUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.util.Bytes;
import org.apache.phoenix.util.StringUtil;
import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.stereotype.Service;

@Service
public class SendMsgStatisticServiceImpl implements SendMsgStatisticService {

    /**
     * Saves single records and runs both the statistic queries and the detail queries.
     */
    private SendMsgStatisticDao sendMsgStatisticDao;

    /**
     * Copies each monitor's detail records into SendMsgDetailInfoDTO lists in assignmentResult.
     */
    private ModelMapper modelMapper;

    /**
     * Used only by the batch path, which writes all of a batch's Puts with one store call.
     */
    private HbaseClint hbaseClint;

    /**
     * Spring fills all three collaborators through this constructor; none has a default, so each
     * must be supplied.
     */
    public SendMsgStatisticServiceImpl(SendMsgStatisticDao sendMsgStatisticDao, ModelMapper modelMapper, HbaseClint hbaseClint) {
        this.sendMsgStatisticDao = sendMsgStatisticDao;
        this.modelMapper = modelMapper;
        this.hbaseClint = hbaseClint;
    }

    /**
     * A null record is ignored. Otherwise the string monitor id is always converted to the byte
     * form used in the row key, replacing any bytes already set, before the DAO saves it.
     */
    @Override
    public void saveSendMsgDetail(SendMsgDetailDO param) throws Exception {
        if(Objects.isNull(param)){
            return;
        }

        String monitorId = param.getMonitorId();
        param.setMonitorIdHbase(UuidUtils.getBytesFromStr(monitorId));
        sendMsgStatisticDao.sendMsgDetailSave(param);
    }


    /**
     * The argument is a JSON array of SendMsgDetailDO objects parsed with fastjson. If parsing
     * yields null or an empty list, the overload below returns without writing anything.
     */
    @Override
    public void batchSendMsgDetail(String detailList) throws Exception{
        List<SendMsgDetailDO> sendMsgDetailDOList = JSON.parseArray(detailList, SendMsgDetailDO.class);
        saveSendMsgDetail(sendMsgDetailDOList);
    }

    /**
     * This public overload is not part of the interface. It derives monitorIdHbase only when it is
     * missing, so bytes set by the caller are kept. It then builds one Put per record and writes
     * them all to ISSUE_MESSAGE_DETAIL in a single store call.
     */
    public void  saveSendMsgDetail(List<SendMsgDetailDO> detailList) throws  Exception{
        if( CollectionUtils.isEmpty(detailList)){
            return;
        }

        List<Put> sendMsgDetail = new ArrayList<>();
        detailList.forEach(e -> {
            if(Objects.isNull(e.getMonitorIdHbase())) {
                e.setMonitorIdHbase(UuidUtils.getBytesFromStr(e.getMonitorId()));
            }
            sendMsgDetail.add(getPositionalPut(e));
        });
        hbaseClint.store("ISSUE_MESSAGE_DETAIL", sendMsgDetail);
    }



    /**
     * Builds one HBase row. Column names are turned into bytes with String.getBytes, which uses
     * the platform default charset. Values are encoded with the Phoenix type helpers, so each
     * column keeps the type it was written with.
     */
    private Put getPositionalPut(SendMsgDetailDO detailDO){
        Map<byte[], byte[]> fieldMap= Maps.newHashMap();


        fieldMap.put("PLAY_TYPE".getBytes(), StringUtil.toBytes(detailDO.getPlayType()));
        fieldMap.put("MONITOR_NAME".getBytes(),StringUtil.toBytes(detailDO.getMonitorName()));
        fieldMap.put("PLATE_COLOR".getBytes(), PhTypeUtil.toBytes(detailDO.getSignColor() , PhType.SMAILLINT));
        fieldMap.put("MONITOR_TYPE".getBytes(),StringUtil.toBytes(detailDO.getObjectType()));
        fieldMap.put("GROUP_NAME".getBytes(),StringUtil.toBytes( detailDO.getGroupName()));
        fieldMap.put("ISSUE_PEOPLE".getBytes(), StringUtil.toBytes(detailDO.getSendUserName()));
        fieldMap.put("MESSAGE_INFO".getBytes(), StringUtil.toBytes(detailDO.getMsgContent()));
        fieldMap.put("MSG_ID".getBytes(), PhTypeUtil.toBytes(detailDO.getMsgId() , PhType.INTEGER));

        // Status 1 is the value the statistics below count as a failure. Only failed records get a
        // FAIL_REASON column. getSendStatus is unboxed here, so it must not be null.
        if(detailDO.getSendStatus() == 1){
            if(StringUtils.isBlank(detailDO.getFailureReason())){
                // A blank reason is replaced by a fixed default text. The caller's record object
                // is changed as well, not just the Put.
                detailDO.setFailureReason("终端离线");
            }
            fieldMap.put("FAIL_REASON".getBytes(), org.apache.phoenix.util.StringUtil.toBytes(detailDO.getFailureReason()));
        }

        // 行键: 下发时间 + 下发类型 + 下发状态 + 监控对象id
        byte[] issueTime = PhTypeUtil.toBytes(detailDO.getSendTime(),PhType.BIGINT);
        // Send type and send status sit directly after the time, so rows with the same send time
        // are ordered by type and then by status.
        byte[] issueType = PhTypeUtil.toBytes(detailDO.getSendType(),PhType.TINYINT);
        byte[] issueStatus = PhTypeUtil.toBytes(detailDO.getSendStatus(),PhType.TINYINT);
        byte[] monitorId = detailDO.getMonitorIdHbase();
        byte[] row = Bytes.add(issueTime,issueType,issueStatus);
        // The monitor id bytes go last. Two records with the same time, type, status and monitor
        // get the same row key; since their cell timestamps also match, the later write replaces
        // the earlier cells.
        row = Bytes.add(row,monitorId);

        // Each cell's HBase timestamp is the record's send time, not the time of the write.
        return HbaseUtil.getPut(fieldMap,row,detailDO.getSendTime());
    }



    /**
     * Runs the query step and then the grouping and summing step, which returns one DTO per
     * monitor.
     */
    @Override
    public List<SendMsgStatisticDTO> listSendMsgStatistic(String monitorIds, String startTime, String endTime) throws Exception {

        List<IssueMessageStatsDO> sendMsgStatistic = querySendMsgStatistic(monitorIds, startTime, endTime);

        return disposeStatisticInfo(sendMsgStatistic);
    }

    /**
     * @Description: 集合进行分组  统计数据处理
     * @param sendMsgStatistic
     * @return java.util.List<com.zw.dataservice.dto.supervise.v2013.sichuan.SendMsgStatisticDTO>
     */
    private List<SendMsgStatisticDTO> disposeStatisticInfo(List<IssueMessageStatsDO> sendMsgStatistic){

        // Returns null when there are no rows. getResultStatisticInfo treats a null map as empty
        // and returns an empty list.
        Map<String, List<IssueMessageStatsDO>> monitorStatisticInfo = getGroupData(sendMsgStatistic);

        // The grouped map keeps references to the same objects, so clearing the raw list only
        // empties that list. The caller's list is empty after this call.
        sendMsgStatistic.clear();

        return getResultStatisticInfo(monitorStatisticInfo);

    }



    /**
     * Sets every null counter to 0 so the later mapToLong sums never unbox a null. A string
     * monitor id is filled in from its bytes when it is blank. Because sorted buffers the whole
     * sequential stream, peek has run on each element before any comparison. groupingBy keeps the
     * encounter order, so each monitor's list runs from the latest day to the oldest. Every row
     * must have a non-null day and, after this fill-in, a non-null monitor id, or the sort or the
     * grouping throws.
     */
    private Map<String, List<IssueMessageStatsDO>> getGroupData(List<IssueMessageStatsDO> sendMsgStatistic){

        if(CollectionUtils.isEmpty(sendMsgStatistic)){
            return null;
        }

        return sendMsgStatistic.stream()
                .peek(e -> {
                    if (StringUtils.isBlank(e.getMonitorId())) {
                        e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdHbase()));
                    }
                    if (Objects.isNull(e.getSuccessNum())) {
                        e.setSuccessNum(0L);
                    }
                    if (Objects.isNull(e.getFailNum())) {
                        e.setFailNum(0L);
                    }
                    if (Objects.isNull(e.getUrgencySucNum())) {
                        e.setUrgencySucNum(0L);
                    }
                    if (Objects.isNull(e.getUrgencyFailNum())) {
                        e.setUrgencyFailNum(0L);
                    }
                    if (Objects.isNull(e.getNonUrgentSucNum())) {
                        e.setNonUrgentSucNum(0L);
                    }
                    if (Objects.isNull(e.getNonUrgentFailNum())) {
                        e.setNonUrgentFailNum(0L);
                    }
                    if (Objects.isNull(e.getManualIssueSucNum())) {
                        e.setManualIssueSucNum(0L);
                    }
                    if (Objects.isNull(e.getManualIssueFailNum())) {
                        e.setManualIssueFailNum(0L);
                    }
                    if (Objects.isNull(e.getSysIssueSucNum())) {
                        e.setSysIssueSucNum(0L);
                    }
                    if (Objects.isNull(e.getSysIssueFailNum())) {
                        e.setSysIssueFailNum(0L);
                    }
                    if (Objects.isNull(e.getTotalNum())) {
                        e.setTotalNum(0L);
                    }
                })
                .sorted(Comparator.comparing(IssueMessageStatsDO::getDay).reversed())
                .collect(Collectors.groupingBy(IssueMessageStatsDO::getMonitorId));
    }

    /**
     * Both branches are independent. A range that spans earlier days and today runs both, and
     * their rows for the same monitor are summed later. If neither condition holds, the result is
     * empty.
     */
    private List<IssueMessageStatsDO> querySendMsgStatistic( String monitorIds, String startTime, String endTime) throws Exception {
        List<IssueMessageStatsDO> allStatisticInfo = new ArrayList<>();
        //开始时间不在今天时查询历史统计数据
        if(!PaasDateUtil.judgeDateDay(startTime ,"yyyyMMdd")) {
            // History rows come from one or more report query parameters built from the monitor
            // ids and the yyyyMMdd range.
            List<BigDataReportQuery> statisticQueryParam = QueryParamCheckUtil.getMonthReportQueryParam(monitorIds, startTime, endTime, null, "yyyyMMdd", false);
            allStatisticInfo.addAll(executeStatisticQuery(statisticQueryParam));
        }

        //结束时间在今天时根据今天的明细数据统计
        if(PaasDateUtil.judgeDateDay(endTime, "yyyyMMdd")) {
            RoutineQueryParam detailQueryParam = QueryParamCheckUtil.getMoreMonitorQueryParam(monitorIds, startTime, endTime, "yyyyMMdd");
            // The detail query is narrowed to today's start and end, scaled by 1000.
            // getSendMsgDetailByParam applies the same scaling to its range.
            detailQueryParam.setQueryStartTime(PaasDateUtil.getTodayStartTime() * 1000);
            detailQueryParam.setQueryEndTime(PaasDateUtil.getTodayEndTime() * 1000);
            allStatisticInfo.addAll(executeDetailQuery(detailQueryParam));
        }
        return allStatisticInfo;
    }

    /**
     * Runs one DAO query per parameter and collects all the rows.
     */
    private List<IssueMessageStatsDO> executeStatisticQuery(List<BigDataReportQuery> statisticQueryParam){
        List<IssueMessageStatsDO> statisticList = new ArrayList<>();
        if(CollectionUtils.isEmpty(statisticQueryParam)){
            return statisticList;
        }

        statisticQueryParam.forEach(param -> {
            try {
                statisticList.addAll(sendMsgStatisticDao.getMonitorSendMsgStatistic(param));
            } catch (BadSqlGrammarException e) {
                return;
            }
        });

        return statisticList;
    }



    /**
     * A null parameter gives an empty list. Otherwise today's records are counted into one stats
     * row per monitor.
     */
    private List<IssueMessageStatsDO> executeDetailQuery(RoutineQueryParam detailQueryParam){
        if(Objects.isNull(detailQueryParam)){
            return new ArrayList<>();
        }

        //查询今天的数据
        List<SendMsgDetailDO> detailList = sendMsgStatisticDao.getMonitorSendMsgDetail(detailQueryParam);
        return new ArrayList<>(detailStatistic(detailList).values());
    }



    /**
     * Records are sorted by send time, newest first, before grouping, so value.get(0) is each
     * monitor's latest record. That record supplies the name, color, type and group. The input
     * list is cleared afterwards.
     */
    private Map<String, IssueMessageStatsDO> detailStatistic(List<SendMsgDetailDO> detailList){
        Map<String, IssueMessageStatsDO> monitorStatistic = new HashMap<>(128);
        if(CollectionUtils.isEmpty(detailList)){
            return monitorStatistic;
        }

        Map<String, List<SendMsgDetailDO>> monitorDetail = detailList.stream()
                .peek(info -> info.setMonitorId(UuidUtils.getUUIDStrFromBytes(info.getMonitorIdHbase())))
                .sorted(Comparator.comparing(SendMsgDetailDO::getSendTime).reversed())
                .collect(Collectors.groupingBy(SendMsgDetailDO::getMonitorId));
        detailList.clear();

        for(Map.Entry<String,List<SendMsgDetailDO>> entry : monitorDetail.entrySet()){
            String monitorId = entry.getKey();
            if (StringUtils.isBlank(monitorId)){
                continue;
            }

            List<SendMsgDetailDO> value = entry.getValue();
            if(CollectionUtils.isEmpty(value)){
                continue;
            }

            IssueMessageStatsDO statisticEntity = monitorStatistic.getOrDefault(monitorId, new IssueMessageStatsDO());
            if (Objects.isNull(statisticEntity)) {
                continue;
            }

            // Also stamps the row's day as today, so getGroupData orders it together with the
            // history rows.
            setMonitorBasicInfo(statisticEntity, value.get(0));

            //所有消息
            long msgTotalNum = value.size();

            //以下都为应该状态消息
            long sucNum = value.stream().filter(e -> !Objects.isNull(e.getSendStatus())&& e.getSendStatus() == 0 ).count();
            // Status 0 counts as success and status 1 as failure. Records with any other status
            // are counted only in the total.
            long failNum = value.stream().filter(e -> e.getSendStatus() == 1 ).count();

            // Send type 1 is counted in the manual counters and send type 0 in the system
            // counters, each split by status. Example: statuses [0,0,1] with types [1,0,0] give
            // total 3, success 2, fail 1, manual success 1, system success 1 and system fail 1.
            long manualIssueSucNum = value.stream().filter(e -> e.getSendType() == 1 && e.getSendStatus() == 0 ).count();
            long manualIssueFailNum = value.stream().filter(e -> e.getSendType() == 1 && e.getSendStatus() == 1 ).count();

            long sysIssueSucNum = value.stream().filter(e -> e.getSendType() == 0 && e.getSendStatus() == 0 ).count();
            long sysIssueFailNum = value.stream().filter(e -> e.getSendType() == 0 && e.getSendStatus() == 1 ).count();

            // The urgency counters are never set here. They stay null until getGroupData sets them
            // to 0.
            statisticEntity.setMonitorId(monitorId);
            statisticEntity.setSuccessNum(sucNum);
            statisticEntity.setFailNum(failNum);
            statisticEntity.setManualIssueSucNum(manualIssueSucNum);
            statisticEntity.setManualIssueFailNum(manualIssueFailNum);
            statisticEntity.setSysIssueSucNum(sysIssueSucNum);
            statisticEntity.setSysIssueFailNum(sysIssueFailNum);
            statisticEntity.setTotalNum(msgTotalNum);

            // Monitor ids are unique keys after grouping, so each monitor gets exactly one entry.
            monitorStatistic.put(monitorId, statisticEntity);
        }
        return monitorStatistic;
    }


    /**
     * Copies the descriptive fields from the latest record and sets day to the getTodayStartTime
     * value.
     */
    private void setMonitorBasicInfo(IssueMessageStatsDO statisticEntity, SendMsgDetailDO lastSendMsgDetail){
        if(Objects.isNull(statisticEntity)||Objects.isNull(lastSendMsgDetail)){
            return ;
        }


        String monitorName = lastSendMsgDetail.getMonitorName();
        Integer signColor = lastSendMsgDetail.getSignColor();
        String objectType = lastSendMsgDetail.getObjectType();
        String groupName  = lastSendMsgDetail.getGroupName();

        statisticEntity.setMonitorName(monitorName);
        statisticEntity.setSignColor(signColor);
        statisticEntity.setObjectType(objectType);
        statisticEntity.setGroupName(groupName);
        statisticEntity.setDay(PaasDateUtil.getTodayStartTime());
    }



       /**
        * Sums each counter across all of a monitor's rows, history days plus today. For example,
        * day totals of 5 and 3 give 8. Descriptive fields come from the first row, which is the
        * latest day. The urgency counters are not carried into the DTO.
        */
       private List<SendMsgStatisticDTO> getResultStatisticInfo(Map<String, List<IssueMessageStatsDO>> monitorStatisticInfo){

        List<SendMsgStatisticDTO> sendMsgStatisticList = new ArrayList<>();
        if(MapUtils.isEmpty(monitorStatisticInfo)){
            return sendMsgStatisticList;
        }

        for (Map.Entry<String, List<IssueMessageStatsDO> > entry : monitorStatisticInfo.entrySet()) {

            String monitorId = entry.getKey();
            List<IssueMessageStatsDO> statisticInfo = entry.getValue();

            if(StringUtils.isBlank(monitorId) || CollectionUtils.isEmpty(statisticInfo)){
                continue;
            }

            SendMsgStatisticDTO resultEntity = new SendMsgStatisticDTO();
            //设置监控对象基础信息
            setMonitorBasicInfo(resultEntity, statisticInfo.get(0));

            // These sums cannot hit a null, because getGroupData has already replaced null
            // counters with 0.
            long msgTotalNum = statisticInfo.stream().mapToLong(IssueMessageStatsDO::getTotalNum).sum();

            //以下都为应该状态消息
            long sucNum = statisticInfo.stream().mapToLong(IssueMessageStatsDO::getSuccessNum).sum();
            long failNum = statisticInfo.stream().mapToLong(IssueMessageStatsDO::getFailNum).sum();

            long manualIssueSucNum = statisticInfo.stream().mapToLong(IssueMessageStatsDO::getManualIssueSucNum).sum();
            long manualIssueFailNum = statisticInfo.stream().mapToLong(IssueMessageStatsDO::getManualIssueFailNum).sum();

            long sysIssueSucNum = statisticInfo.stream().mapToLong(IssueMessageStatsDO::getSysIssueSucNum).sum();
            long sysIssueFailNum = statisticInfo.stream().mapToLong(IssueMessageStatsDO::getSysIssueFailNum).sum();

            resultEntity.setSuccessNum(sucNum);
            resultEntity.setFailNum(failNum);
            resultEntity.setManualIssueSucNum(manualIssueSucNum);
            resultEntity.setManualIssueFailNum(manualIssueFailNum);
            resultEntity.setSysIssueSucNum(sysIssueSucNum);
            resultEntity.setSysIssueFailNum(sysIssueFailNum);
            resultEntity.setTotalNum(msgTotalNum);

            sendMsgStatisticList.add(resultEntity);

        }

        // Monitors with equal totals are not ordered by any field; they keep the grouping map's
        // iteration order.
        sendMsgStatisticList = sendMsgStatisticList.stream()
                .sorted(Comparator.comparing(SendMsgStatisticDTO::getTotalNum).reversed())
                .collect(Collectors.toList());

        return sendMsgStatisticList;
    }

    /**
     * Copies only the monitor id and descriptive fields; the counters are set by the caller.
     */
    private void setMonitorBasicInfo(SendMsgStatisticDTO dtoEntity, IssueMessageStatsDO lastStatistic){
        if(Objects.isNull(dtoEntity)||Objects.isNull(lastStatistic)){
            return ;
        }


        String monitorName = lastStatistic.getMonitorName();
        Integer signColor = lastStatistic.getSignColor();
        String objectType = lastStatistic.getObjectType();
        String groupName  = lastStatistic.getGroupName();

        dtoEntity.setMonitorId(lastStatistic.getMonitorId());
        dtoEntity.setMonitorName(monitorName);
        dtoEntity.setSignColor(signColor);
        dtoEntity.setObjectType(objectType);
        dtoEntity.setGroupName(groupName);

    }


    /**
     * The parameter must not be null. The DAO filters by send type and send status; content is
     * filtered afterwards in memory.
     */
    @Override
    public List<SendMsgDetailBO> getSendMsgDetailByParam(SendMsgQueryParam param) throws Exception{

        String monitorIds = param.getMonitorIds();
        String startTime  = param.getStartTime();
        String endTime    = param.getEndTime();

        RoutineQueryParam queryParam = QueryParamCheckUtil.getMoreMonitorQueryParam(monitorIds, startTime, endTime, "");
        // The query bounds are multiplied by 1000 in place before the DAO call.
        queryParam.setQueryStartTime(queryParam.getQueryStartTime() * 1000);
        queryParam.setQueryEndTime(queryParam.getQueryEndTime() * 1000);

        Integer sendType   = param.getSendType();
        Integer sendStatus = param.getSendStatus();
        String msgContent  = param.getMsgContent();

        List<SendMsgDetailDO> sendMsgDetailList = sendMsgStatisticDao.getSendMsgDetailByParam(queryParam, sendType, sendStatus);

        // If no records are found or none match the text, the chain ends in null rather than an
        // empty list.
        sendMsgDetailList = filtrationSendMsgDetail(sendMsgDetailList, msgContent);

        return assignmentResult(sendMsgDetailList);
    }

    /**
     * @Description: 筛选下发的详细信息
     * @param sendMsgDetail
     * @param msgContent  需要筛选的文本消息内容
     * @return java.util.List<com.zw.dataservice.domain.supervise.v2013.sichuan.SendMsgDetailDO>
     */
    private List<SendMsgDetailDO> filtrationSendMsgDetail(List<SendMsgDetailDO> sendMsgDetail, String msgContent){
        // An empty input returns null, and a blank filter returns the input list unchanged.
        // Otherwise only records whose content contains the text are kept; the match is
        // case-sensitive.
        if(CollectionUtils.isEmpty(sendMsgDetail)){
            return null;
        }

        if(StringUtils.isBlank(msgContent)){
            return sendMsgDetail;
        }

        return sendMsgDetail.stream().filter(e -> e.getMsgContent().contains(msgContent)).collect(Collectors.toList());
    }


    /**
     * Groups records by the monitor id string rebuilt from its bytes, newest first, and clears the
     * input list. The order of monitors in the result is not defined.
     */
    private List<SendMsgDetailBO> assignmentResult(List<SendMsgDetailDO> sendMsgDetailDOList){
        if(CollectionUtils.isEmpty(sendMsgDetailDOList)){
            return null;
        }


        Map<String, List<SendMsgDetailDO>> monitorSendMsgDetail =
                                 sendMsgDetailDOList.stream()
                .peek(e -> e.setMonitorId(UuidUtils.getUUIDStrFromBytes(e.getMonitorIdHbase())))
                .sorted(Comparator.comparing(SendMsgDetailDO::getSendTime).reversed())
                .collect(Collectors.groupingBy(SendMsgDetailDO::getMonitorId));
        sendMsgDetailDOList.clear();


        List<SendMsgDetailBO> resultList = new ArrayList<>();

        for (Map.Entry<String, List<SendMsgDetailDO> > entry : monitorSendMsgDetail.entrySet()) {

            String monitorId = entry.getKey();
            List<SendMsgDetailDO> detailList = entry.getValue();

            if(StringUtils.isBlank(monitorId) || CollectionUtils.isEmpty(detailList)){
                continue;
            }

            SendMsgDetailBO detailStatistic = new SendMsgDetailBO();
            //设置基础数据
            setMonitorBasicInfo(detailStatistic, detailList.get(0));

            // The anonymous TypeToken subclass keeps the generic element type, which List.class
            // alone cannot express. The mapped list keeps the newest-first order.
            detailStatistic.setDetailInfo(modelMapper.map(detailList,new TypeToken<List<SendMsgDetailInfoDTO>>() {}.getType()));
            resultList.add(detailStatistic);
        }

        return  resultList;
    }


    /**
     * Copies the monitor id and descriptive fields from the newest record; the caller fills in the
     * detail list.
     */
    private void setMonitorBasicInfo(SendMsgDetailBO detailStatistic, SendMsgDetailDO sendMsgDetailDO){
        if(Objects.isNull(detailStatistic)||Objects.isNull(sendMsgDetailDO)){
            return ;
        }

        String monitorId = sendMsgDetailDO.getMonitorId();
        String monitorName = sendMsgDetailDO.getMonitorName();
        Integer signColor = sendMsgDetailDO.getSignColor();
        String objectType = sendMsgDetailDO.getObjectType();
        String groupName  = sendMsgDetailDO.getGroupName();

        detailStatistic.setMonitorId(monitorId);
        detailStatistic.setMonitorName(monitorName);
        detailStatistic.setSignColor(signColor);
        detailStatistic.setObjectType(objectType);
        detailStatistic.setGroupName(groupName);

    }



}
