package com.zw.dataservice.domain.location.report;

/**
 * 单个轮胎的胎压数据
 */
public class TyreInfo {
}
