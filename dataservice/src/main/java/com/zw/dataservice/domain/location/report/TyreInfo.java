/*
 * A map subclass, so each tyre keeps whatever keys were reported without a fixed field list.
 */
package com.zw.dataservice.domain.location.report;

import java.util.HashMap;

/**
 * 单个轮胎的胎压数据：胎压参数"list"中一个轮胎的各项数据，按终端上报的名称原样保存
 */
public class TyreInfo extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;
}
