/*
 * Declares a MyBatis lookup that takes a list of driver records and returns matching DriverInfo
 * rows.
 */
package com.zw.dataservice.dao.mysql;

import com.zw.dataservice.domain.mysql.DriverInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProfessionalInfoDao {

    List<DriverInfo> getDriverPhoneByNameAndCarId(@Param("driverInfos") List<DriverInfo> driverInfos);
}
