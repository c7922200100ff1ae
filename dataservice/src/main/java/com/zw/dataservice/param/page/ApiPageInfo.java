package com.zw.dataservice.param.page;

import com.github.pagehelper.Page;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 接口分页信息
 */
@Data
public class ApiPageInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 当前页, starting at 1
     */
    private int page;

    /**
     * 每页记录数
     */
    private int pageSize;

    /**
     * 总记录数
     */
    private long total;

    /**
     * 总页数
     */
    private int totalPage;

    public ApiPageInfo() {
    }

    /**
     * Reads the paging of a list that PageHelper paged: a Page carries its page number, page size,
     * total and page count, e.g. offset 20 with 10 per page over 35 rows gives page 3 of 4. Any
     * other list is taken as one whole page holding all its rows.
     *
     * @param list DAO查询结果
     */
    public ApiPageInfo(List<?> list) {
        if (list instanceof Page) {
            Page<?> page = (Page<?>) list;
            this.page = page.getPageNum();
            this.pageSize = page.getPageSize();
            this.total = page.getTotal();
            this.totalPage = page.getPages();
        } else if (list != null) {
            this.page = 1;
            this.pageSize = list.size();
            this.total = list.size();
            this.totalPage = list.isEmpty() ? 0 : 1;
        }
    }
}
