/*
 * Wraps every method in the Phoenix DAO package. When an argument is a PageParamBean with both
 * line number and page size set, PageHelper offset paging is armed for that one call and cleared
 * afterwards. Otherwise the call runs unchanged.
 */
package com.zw.dataservice.config;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.zw.dataservice.param.base.PageParamBean;
import com.zw.dataservice.param.page.ApiPageInfo;
import com.zw.dataservice.utils.threadloc.ApiPageInfoThreadLocalUtil;

import java.util.Objects;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;

/**
 * Phoenix DAO的分页：参数带分页信息(PageParamBean)时按其行号和每页条数分页查询，
 * 分页信息放入当前线程，供服务层通过ApiPageInfoThreadLocalUtil读取
 */
@Aspect
@Component
public class DaoPageAspect {

    @Around("execution(* com.zw.dataservice.dao.phoenix..*(..))")
    public Object page(ProceedingJoinPoint point) throws Throwable {
        PageParamBean pageParam = null;
        // With several PageParamBean arguments, the last one wins.
        for (Object arg : point.getArgs()) {
            if (arg instanceof PageParamBean) {
                pageParam = (PageParamBean) arg;
            }
        }
        if (pageParam == null || Objects.isNull(pageParam.getLineNumber()) || Objects.isNull(pageParam.getPageSize())) {
            return point.proceed();
        }
        PageHelper.offsetPage(pageParam.getLineNumber(), pageParam.getPageSize());
        Object result;
        try {
            result = point.proceed();
        } finally {
            // Cleared in finally, so a failing query cannot leave paging armed for the next query
            // on this thread.
            PageHelper.clearPage();
        }
        // Only a PageHelper Page carries totals, so other return types leave the thread-local
        // untouched.
        if (result instanceof Page) {
            ApiPageInfoThreadLocalUtil.setInfoToLocal(new ApiPageInfo((Page<?>) result));
        }
        return result;
    }
}
