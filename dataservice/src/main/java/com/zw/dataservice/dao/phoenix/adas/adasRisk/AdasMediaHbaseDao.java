/*
 * Declares MyBatis operations on risk media keyed by byte-array IDs: list media for several IDs,
 * fetch one, and update a batch.
 */
package com.zw.dataservice.dao.phoenix.adas.adasRisk;

import com.zw.dataservice.dto.adas.AdasMedia;
import com.zw.dataservice.dto.adas.AdasMediaForm;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AdasMediaHbaseDao {
    List<AdasMediaForm> listMediaById(@Param("mediaIds") List<byte[]> mediaIds);
    AdasMedia getMediaInfoById(@Param("id") byte[] id);

    void updateRiskMedia(List<AdasMediaForm> adasMediaForms);
}
