package com.zw.dataservice.service.adas;

import com.zw.dataservice.dto.adas.devicerepair.VehicleDeviceRunStatusDTO;
import com.zw.dataservice.param.adas.PageOrgQueryParam;
import com.zw.dataservice.param.adas.VehicleDeviceRunStatusQueryParam;
import com.zw.dataservice.param.page.PageResultBean;

/**
 * The paged call lists every vehicle of an org. The single lookup narrows to one group and vehicle
 * and returns one status record.
 */
public interface AdasVehicleDeviceRunStatusService {

    /**
     * 查询终端设备按状态分类的信息 分页
     * @param queryParam orgId
     * @return result
     * @throws Exception e
     */
    PageResultBean<VehicleDeviceRunStatusDTO> listOrgVehicleAndDeviceStatusInfo(PageOrgQueryParam queryParam)
            throws Exception;

    /**
     * 根据分组id和车id 查询该维度车的车辆和设备状态
     * @param queryParam 查询参数
     * @return result
     * @throws Exception e
     */
    VehicleDeviceRunStatusDTO getVehicleDeviceRunStatusInfoByParam(VehicleDeviceRunStatusQueryParam queryParam)
            throws Exception;

}
