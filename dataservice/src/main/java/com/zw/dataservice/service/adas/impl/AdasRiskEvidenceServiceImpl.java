/*
 * Reads forensic media and evidence for ADAS risk events from HBase. Media lists come either from
 * a batch of single-row reads built here against the RISK_MEDIA table, or from the evidence DAO.
 * In the batch path, each row is mapped through the record form's static helpers. Lookup by risk
 * event id also goes to the DAO.
 */
package com.zw.dataservice.service.adas.impl;

import com.google.common.collect.Lists;
import com.zw.dataservice.dao.client.HbaseClint;
import com.zw.dataservice.dao.phoenix.adas.riskEvidence.AdasRiskEvidenceHbDao;
import com.zw.dataservice.dto.adas.AdasRiskDisposeRecordForm;
import com.zw.dataservice.service.adas.AdasRiskEvidenceService;

import java.util.List;

import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Result;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 取证可视化从hbase获取
 **/
@Service
public class AdasRiskEvidenceServiceImpl implements AdasRiskEvidenceService {

    private final Logger logger = LoggerFactory.getLogger(AdasRiskEvidenceServiceImpl.class);
    @Autowired
    private HbaseClint hbaseClint;

    @Autowired
    private AdasRiskEvidenceHbDao adasRiskEvidenceHbDao;

    @Override
    public List<AdasRiskDisposeRecordForm> getEvidenceMediaList(List<byte[]> ids) {
        List<AdasRiskDisposeRecordForm> list = Lists.newLinkedList();
        // This stays null when building or running the read fails, and the check below uses that
        // to skip mapping.
        Result[] risks = null;
        try {
            List<Get> getList = Lists.newLinkedList();
            for (byte[] rowKey : ids) {
                getList.add(AdasRiskDisposeRecordForm.hbaseRiskMediaGet(rowKey));
            }
            risks = hbaseClint.get("RISK_MEDIA", getList);
        } catch (Exception e) {
            // Any exception is logged and swallowed, including the one thrown by a null id list,
            // so callers get an empty list rather than an error.
            logger.error("查询adas媒体信息异常！", e);
        }
        if (risks != null) {
            for (Result result: risks) {
                // One form is added per returned row, in the order the client returns the results.
                AdasRiskDisposeRecordForm form = AdasRiskDisposeRecordForm.getHbaseRiskMedia(result);
                list.add(form);
            }
        }
        return list;
    }

    @Override
    public AdasRiskDisposeRecordForm getEvidenceByRiskEventId(byte[] eventId){
        return adasRiskEvidenceHbDao.queryDeviceRiskEvidenceByRiskEventId(eventId);
    }

    @Override
    public List<AdasRiskDisposeRecordForm> queryMediaInfo(List<byte[]> ids){
        return adasRiskEvidenceHbDao.queryMediaInfo(ids);

    }
}
