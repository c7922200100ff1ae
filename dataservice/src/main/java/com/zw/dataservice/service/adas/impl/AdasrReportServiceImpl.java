/*
 * Spring service that reads ADAS risk and risk-event data, either by fetching rows from the RISK
 * and RISK_EVENT HBase tables through HbaseClint or by passing ids to the two DAOs. The HBase
 * methods share one shape: a form class builds the Get objects for the given row keys, the batch
 * is fetched, and the same class turns each Result back into a form, so the columns requested and
 * the parsing stay paired. An IOException from the fetch is logged and the method returns an empty
 * list instead of throwing. The other methods hand their ids straight to AdasRiskDao or
 * AdasRiskDisposeRecordHBaseDao.
 */
package com.zw.dataservice.service.adas.impl;

import com.google.common.collect.Lists;
import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.dao.phoenix.adas.riskdisposerecord.AdasRiskDao;
import com.zw.dataservice.dao.phoenix.adas.riskdisposerecord.AdasRiskDisposeRecordHBaseDao;
import com.zw.dataservice.dto.adas.AdasMedia;
import com.zw.dataservice.dto.adas.AdasRiskDisposeRecordForm;
import com.zw.dataservice.dto.adas.AdasRiskDisposeRecordFormV1;
import com.zw.dataservice.dto.adas.AdasRiskEventAlarmForm;
import com.zw.dataservice.dto.adas.AdasRiskEventAlarmFormV1;
import com.zw.dataservice.dto.adas.AdasRiskReportForm;
import com.zw.dataservice.service.adas.AdasReportService;
import com.zw.db.hbase.util.UuidUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Result;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AdasrReportServiceImpl implements AdasReportService{

	private final Logger logger = LoggerFactory.getLogger(AdasrReportServiceImpl.class);
	
    @Autowired
    private HbaseClint hbaseClint;
    
    @Autowired
    private AdasRiskDao adasRiskDao;
    
    @Autowired
    private AdasRiskDisposeRecordHBaseDao adasRiskDisposeRecordHBaseDao;
    
	@Override
	public List<AdasRiskDisposeRecordForm> getAdasRiskList(List<byte[]> riskIds){
		List<AdasRiskDisposeRecordForm> list = Lists.newLinkedList();
		// Stays null when the fetch throws, and the null check below then turns that into an empty
		// list.
		Result[] riskRe = null;
		try {
			List<Get> getList = Lists.newLinkedList();
			for(byte[] rowKey : riskIds){
				getList.add(AdasRiskDisposeRecordForm.hbaseRiskGet(rowKey));
			}
	        riskRe = hbaseClint.get("RISK", getList);
		} catch (IOException e) {
			logger.error("查询风险列表失败！",e);
		}
		if(riskRe != null){
			for(Result result : riskRe){
				// getInstance can return null for a result, and such entries are dropped, so the
				// list can be shorter than riskIds.
				AdasRiskDisposeRecordForm form = AdasRiskDisposeRecordForm.getInstance(result);
				if(form != null)
					list.add(form);
			}
		}
		return list;
	}
	
	@Override
	public List<AdasRiskDisposeRecordFormV1> getAdasRiskListV1p1(List<byte[]> riskIds) {

		List<AdasRiskDisposeRecordFormV1> list = new ArrayList<>();
		Result[] riskResult = null;
		try {
			List<Get> getList = Lists.newLinkedList();
			for(byte[] rowKey : riskIds){
                getList.add(AdasRiskDisposeRecordFormV1.hbaseRiskGet(rowKey));
			}
			riskResult = hbaseClint.get("RISK", getList);
		} catch (IOException e) {
			logger.error("查询风险列表失败！",e);
		}
		if(riskResult != null){
			for(Result result : riskResult) {
                // Each fetched Result adds one entry, whatever getInstance returns for it.
                AdasRiskDisposeRecordFormV1 form = AdasRiskDisposeRecordFormV1.getInstance(result);
                list.add(form);
			}
		}

		return list;
	}

	@Override
	public List<AdasRiskEventAlarmForm> getAdasRiskEventList(List<byte[]> eventIds) {
		List<AdasRiskEventAlarmForm> list = Lists.newLinkedList();
		// The event Gets are built from the whole id list in one call, outside the try, so only
		// the fetch itself is guarded.
		List<Get> gets = AdasRiskEventAlarmForm.hbaseEventGet(eventIds);
		Result[] eventRe = null;
		try {
			eventRe = hbaseClint.get("RISK_EVENT", gets);
		} catch (IOException e) {
			logger.error("查询adas事件失败！",e);
		}
		if(eventRe != null){
			for(Result result : eventRe) {
				// In HBase, a Get that matches no row comes back as an empty Result whose row is
				// null, so skipping these keeps only events that exist.
				if(result.getRow() != null){
					AdasRiskEventAlarmForm form = AdasRiskEventAlarmForm.getEvent(result);
					list.add(form);
				}
			}
		}
		return list;
	}

	@Override
	public List<AdasRiskEventAlarmFormV1> getAdasRiskEventListV1(List<byte[]> eventIds) {

		List<AdasRiskEventAlarmFormV1> list = Lists.newLinkedList();
		List<Get> gets = AdasRiskEventAlarmFormV1.hbaseEventGet(eventIds);
		Result[] eventResult = null;
		try {
			eventResult = hbaseClint.get("RISK_EVENT", gets);
		} catch (IOException e) {
			logger.error("查询adas事件失败！",e);
		}
		if(eventResult != null){
			for(Result result : eventResult) {
				if(result.getRow() != null){
                    AdasRiskEventAlarmFormV1 form = AdasRiskEventAlarmFormV1.getEvent(result);
					list.add(form);
				}
			}
		}

		return list;

	}

	@Override
	public List<AdasRiskDisposeRecordForm> getExportData(List<byte[]> riskEventIds) {
		List<AdasRiskDisposeRecordForm> list = Lists.newLinkedList();
		Result[] riskRe = null;
		try {
			List<Get> getList = AdasRiskDisposeRecordForm.hbaseRiskEventGet(riskEventIds);
			// The export reads from RISK_EVENT, not RISK, using the event-oriented Get list built
			// from riskEventIds.
			riskRe = hbaseClint.get("RISK_EVENT", getList);
		} catch (IOException e) {
			logger.error("查询导出adas事件失败！",e);
		}
		if(riskRe != null){
			for(Result result : riskRe){
				AdasRiskDisposeRecordForm form = AdasRiskDisposeRecordForm.getExportRiskEvent(result);
				// Forms whose risk number is null, empty or whitespace are left out of the export.
				if(!StringUtils.isBlank(form.getRiskNumber()))
					list.add(form);
			}
		}
		return list;
	}

	@Override
	public AdasRiskReportForm searchRiskReportFormById(byte[] riskId) {
		return adasRiskDao.searchRiskReportFormById(riskId);
	}

	@Override
	public String getRiskEvidenceUrl(byte[] riskId) {
		return adasRiskDao.getRiskEvidenceUrl(riskId);
	}

	@Override
	public List<Map<String, String>> getMediaByIds(List<byte[]> ids) {
		return adasRiskDao.getMediaByIds(ids);
	}

	@Override
	public List<AdasRiskReportForm> getRiskReportsByIds(List<byte[]> riskIds) {
		return adasRiskDao.getRiskReportsByIds(riskIds);
	}

	@Override
	public String getRiskStatus(String riskId) {
		// The string id is turned into bytes with UuidUtils before the lookup, matching the byte[]
		// keys that the other methods take.
		return adasRiskDisposeRecordHBaseDao.getRiskStatus(UuidUtils.getBytesFromStr(riskId));
	}

	@Override
	public List<AdasMedia> getMediaList(List<byte[]> mediaIds) {
		return adasRiskDao.getMediaList(mediaIds);
	}


	@Override
    public AdasRiskDisposeRecordForm getRiskDisposeRecordsById(byte[] riskId) {
	    // Returns null, not an empty form, when the fetch fails. Any Exception is caught here,
	    // which is wider than the IOException caught by the list methods.
	    AdasRiskDisposeRecordForm adasRiskDisposeRecordForm = null;
	    Result riskRe = null;
	    try {
	        Get get = AdasRiskDisposeRecordForm.hbaseRiskGet(riskId);
            riskRe = hbaseClint.get("RISK", get);
        } catch (Exception e) {
	        logger.error("根据riskId获取风险信息异常！", e);
        }
        if(riskRe != null) {
	        adasRiskDisposeRecordForm = AdasRiskDisposeRecordForm.getInstance(riskRe);
        }
        return adasRiskDisposeRecordForm;
    }

    @Override
    public boolean updateEventAttachmentStatus(byte[] id, byte attachmentStatus) {
        return adasRiskDisposeRecordHBaseDao.updateEventAttachmentStatus(id, attachmentStatus);
    }
}
