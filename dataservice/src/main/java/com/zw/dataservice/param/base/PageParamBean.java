/*
 * Holds paging and fuzzy-search input, and setQueryParam turns it into query-ready values: it
 * fills a missing page or page size, derives the starting row offset and rewrites the search text.
 * Call setQueryParam before reading lineNumber or the processed fuzzyQueryParam, because it
 * overwrites both.
 */
package com.zw.dataservice.param.base;

import java.util.Objects;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

import org.apache.commons.lang3.StringUtils;

import lombok.Getter;
import lombok.Setter;

/**
 * @ClassName: PageParamBean
 * @Description: 通用分页参数
 */
@Getter
@Setter
public class PageParamBean {

    private String fuzzyQueryParam;

    private Integer page;

    @Max(value = 500, message = "每页最多500条数据")
    @Min(value = 1, message = "每页记录数量不能小于1")
    private Integer pageSize;

    private Integer lineNumber;

    /**
     * @Description: 补全默认分页参数，计算起始行号，并转义模糊查询参数中的特殊字符
     */
    public void setQueryParam() {

        if(Objects.isNull(page) || page < 1){

            setPage(1);

        }

        // Only a null pageSize gets the default of 20; other values are left to the @Min/@Max
        // bounds.
        if(Objects.isNull(pageSize)){

            setPageSize(20);

        }

        // This is the zero-based row offset: page 3 with pageSize 20 gives (3 - 1) * 20 = 40.
        setLineNumber((page - 1) * pageSize);

        // Blank search text is left as it is, and the paging values above are already set.
        if (StringUtils.isBlank(fuzzyQueryParam)) return;

        String resultFuzzyQueryParam = fuzzyQueryParam;

        if (resultFuzzyQueryParam.contains("_")) {

            // Underscores and then percent signs get a slash prefix, so a_b%c becomes a/_b/%c.
            resultFuzzyQueryParam = resultFuzzyQueryParam.replaceAll("_", "/_");

        }

        if (resultFuzzyQueryParam.contains("%")) {

            resultFuzzyQueryParam = resultFuzzyQueryParam.replaceAll("%", "/%");

        }

        if (resultFuzzyQueryParam.contains("'")) {

            // Single quotes are removed rather than prefixed.
            resultFuzzyQueryParam = resultFuzzyQueryParam.replaceAll("'", "");

        }

        setFuzzyQueryParam(resultFuzzyQueryParam);
    }

}
