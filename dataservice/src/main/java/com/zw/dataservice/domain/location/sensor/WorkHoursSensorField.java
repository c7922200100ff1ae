package com.zw.dataservice.domain.location.sensor;

import lombok.Data;

@Data
public class WorkHoursSensorField {
  /** 检查方式 */
  private Integer workInspectionMethodOne;
  /** 工作位置 */
  private Integer workingPositionOne;
  /** 工作时长 */
  private Long continueTimeOne;
  /** 测量数据 */
  private Double checkDataOne;
  /** 工作累计时长 */
  private Long workTotalOne;
  /** 待机累计时长 */
  private Long standbyTotalOne;
  /** 停机累计时长 */
  private Long haltTotalOne;
  /** 重点检测状态 */
  private Integer importantDataOne;
  /** 波动值 */
  private Double fluctuateValueOne;

  /** 检查方式 */
  private Integer workInspectionMethodTwo;
  /** 工作位置 */
  private Integer workingPositionTwo;
  /** 工作时长 */
  private Long continueTimeTwo;
  /** 测量数据 */
  private Double checkDataTwo;
  /** 工作累计时长 */
  private Long workTotalTwo;
  /** 待机累计时长 */
  private Long standbyTotalTwo;
  /** 停机累计时长 */
  private Long haltTotalTwo;
  /** 重点检测状态 */
  private Integer importantDataTwo;
  /** 波动值 */
  private Double fluctuateValueTwo;
}
