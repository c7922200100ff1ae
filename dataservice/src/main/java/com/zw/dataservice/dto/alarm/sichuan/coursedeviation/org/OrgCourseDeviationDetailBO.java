/*
 * Holds an organization's course-deviation and not-following-route totals together with the detail
 * list; Lombok generates accessors, equality and toString.
 */
package com.zw.dataservice.dto.alarm.sichuan.coursedeviation.org;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class OrgCourseDeviationDetailBO {

    /**
     * 偏离次数
     */
    private Integer totalCourseDeviation;

    /**
     * 未按要求行次数
     */
    private Integer totalNotFollowLine;

    /**
     * 详情
     */
    private List<OrgCourseDeviationDateDetailDTO> detailList;
}
