package com.zw.dataservice.param.page;

import com.zw.dataservice.utils.threadloc.ApiPageInfoThreadLocalUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 分页查询结果: one page of items and its paging info
 */
@Data
public class PageResultBean<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 当前页数据
     */
    private List<T> items;

    /**
     * 分页信息
     */
    private ApiPageInfo pageInfo;

    /**
     * An empty result: no items and no page info.
     */
    public PageResultBean() {
        this.items = new ArrayList<>();
    }

    /**
     * The page info is the one the paged DAO query left for the current thread, so this must run
     * on that thread after the query. Reading it clears it.
     *
     * @param items 当前页数据
     */
    public PageResultBean(List<T> items) {
        this(items, ApiPageInfoThreadLocalUtil.getInfoToLocal());
    }

    public PageResultBean(List<T> items, ApiPageInfo pageInfo) {
        this.items = items;
        this.pageInfo = pageInfo;
    }
}
