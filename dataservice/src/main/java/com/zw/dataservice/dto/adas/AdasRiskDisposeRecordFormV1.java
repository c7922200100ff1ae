package com.zw.dataservice.dto.adas;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Result;
import org.springframework.beans.BeanUtils;

/**
 * 风险处置记录（v1.1 待办单），读取与 AdasRiskDisposeRecordForm 相同的 RISK 列
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AdasRiskDisposeRecordFormV1 extends AdasRiskDisposeRecordForm {

    private static final long serialVersionUID = 1L;

    /**
     * hbase 风险查询，与父类的列相同
     */
    public static Get hbaseRiskGet(byte[] row) {
        return AdasRiskDisposeRecordForm.hbaseRiskGet(row);
    }

    /**
     * Maps a row fetched with hbaseRiskGet. Like the parent, a Result with no row key gives null.
     */
    public static AdasRiskDisposeRecordFormV1 getInstance(Result result) {
        AdasRiskDisposeRecordForm form = AdasRiskDisposeRecordForm.getInstance(result);
        if (form == null) {
            return null;
        }
        AdasRiskDisposeRecordFormV1 formV1 = new AdasRiskDisposeRecordFormV1();
        BeanUtils.copyProperties(form, formV1);
        return formV1;
    }
}
