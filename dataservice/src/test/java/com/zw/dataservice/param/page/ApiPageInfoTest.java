/*
 * Checks how ApiPageInfo derives page number, size, total and page count from a PageHelper Page or
 * from a plain list. It also checks that PageResultBean picks up the ApiPageInfo stored by
 * ApiPageInfoThreadLocalUtil. The info is taken off the thread by the first bean built afterwards,
 * so only that bean gets it.
 */
package com.zw.dataservice.param.page;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.github.pagehelper.Page;
import com.zw.dataservice.utils.threadloc.ApiPageInfoThreadLocalUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class ApiPageInfoTest {

    @Test
    void pagingIsReadFromTheListPageHelperReturned() {
        // what PageHelper.offsetPage(20, 10) gives back for a query over 35 rows
        Page<String> page = new Page<>(new int[] {20, 10}, true);
        page.setTotal(35);
        page.addAll(Arrays.asList("r21", "r22", "r23", "r24", "r25", "r26", "r27", "r28", "r29", "r30"));

        ApiPageInfo info = new ApiPageInfo(page);

        // Offset 20 with 10 rows a page starts on page 3, and 35 rows at 10 a page need ceil(35 /
        // 10) = 4 pages.
        assertEquals(3, info.getPage());
        assertEquals(10, info.getPageSize());
        assertEquals(35, info.getTotal());
        assertEquals(4, info.getTotalPage());
    }

    @Test
    void unpagedListIsOneWholePage() {
        ApiPageInfo info = new ApiPageInfo(Arrays.asList("a", "b", "c"));
        // A plain list counts as one page sized to the list itself, so 3 items give page 1, size
        // 3, total 3.
        assertEquals(1, info.getPage());
        assertEquals(3, info.getPageSize());
        assertEquals(3, info.getTotal());
        assertEquals(1, info.getTotalPage());

        // An empty list has no pages at all, rather than one empty page.
        assertEquals(0, new ApiPageInfo(Collections.emptyList()).getTotalPage());
    }

    @Test
    void resultBeanTakesThePageInfoLeftOnTheThreadOnce() {
        ApiPageInfo info = new ApiPageInfo(Arrays.asList("a", "b"));
        ApiPageInfoThreadLocalUtil.setInfoToLocal(info);
        List<String> items = Arrays.asList("a", "b");

        PageResultBean<String> first = new PageResultBean<>(items);
        PageResultBean<String> second = new PageResultBean<>(items);

        // The bean keeps the same list instance it was given.
        assertSame(items, first.getItems());
        assertSame(info, first.getPageInfo());
        // The second bean finds nothing, because building the first removed the info from the
        // thread.
        assertNull(second.getPageInfo());
    }
}
