package com.zw.dataservice.dto.location.report;

/**
 * OBD车辆数据原始轨迹信息
 */
public class OBDVehicleDataInfo {
}
