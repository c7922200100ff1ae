package com.zw.dataservice.domain.supervise.v2013.sichuan;

import lombok.Data;

/**
 * @desc: 车辆月度里程明细
 */
@Data
public class VehicleMileMonth {
}
