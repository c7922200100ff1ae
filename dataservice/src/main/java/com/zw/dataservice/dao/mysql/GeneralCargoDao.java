/*
 * Declares a MyBatis query for cargo record rows whose group ID is in the given set, bounded by a
 * start and an end time.
 */
package com.zw.dataservice.dao.mysql;

import com.zw.dataservice.domain.mysql.CargoRecordFormDO;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface GeneralCargoDao {

    List<CargoRecordFormDO> getCargoRecordByGroupId(@Param("groupId") Set<String> groupId, @Param("startTime") Date startTime, @Param("endTime") Date endTime);
}
