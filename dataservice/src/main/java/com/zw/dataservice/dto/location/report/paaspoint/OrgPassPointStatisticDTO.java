/*
 * Maps one per-organization pass-point count from its data object to a report row, carrying the
 * group id and name over as orgId and orgName.
 */
package com.zw.dataservice.dto.location.report.paaspoint;

import com.zw.dataservice.domain.location.report.passpoint.OrgPassPointStatisticDO;
import com.zw.db.hbase.util.UuidUtils;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 终端组通过卡口统计report Dto类
 * 
 */
@EqualsAndHashCode
@ToString
@Getter
@Setter
public class OrgPassPointStatisticDTO {
    private String orgId;
    private String orgName;
    private String passPointId;
    private String passPointName;
    private Long passNum;

    /**
     * Both ids arrive as bytes and become UUID strings through UuidUtils, while the names and the
     * count are copied unchanged; every field is set here.
     */
    public OrgPassPointStatisticDTO(OrgPassPointStatisticDO doEntity) {
        orgId = UuidUtils.getUUIDStrFromBytes(doEntity.getGroupId());
        passPointId = UuidUtils.getUUIDStrFromBytes(doEntity.getPassId());
        orgName = doEntity.getGroupName();
        passPointName = doEntity.getPassName();
        passNum = doEntity.getPassNum();
    }
}
