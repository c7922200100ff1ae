/*
 * Declares risk data operations keyed by byte-array IDs: a string map for one risk ID, a batch
 * update, and a risk item lookup.
 */
package com.zw.dataservice.dao.phoenix.adas.adasRisk;

import com.zw.dataservice.dto.adas.AdasRiskForm;
import com.zw.dataservice.dto.adas.AdasRiskItem;

import java.util.List;
import java.util.Map;

public interface AdasRiskHbaseDao {
    Map<String, String> getDriversByRiskId(byte[] riskIds);

    void updateRisk(List<AdasRiskForm> adasRiskForms);

    List<AdasRiskItem> getRiskList(List<byte[]> queryRiskId);
}
