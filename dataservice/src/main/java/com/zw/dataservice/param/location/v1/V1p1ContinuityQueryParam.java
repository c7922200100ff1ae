/*
 * Adds a break distance to the continuity query parameters and converts it after the parent's own
 * checks have run.
 */
package com.zw.dataservice.param.location.v1;

import com.zw.common.util.OperationUtil;
import com.zw.dataservice.param.location.ContinuityQueryParam;

import lombok.Data;

@Data
public class V1p1ContinuityQueryParam extends ContinuityQueryParam {

    private Double breakDistance;

    @Override
    public void checkQueryParam() {
        super.checkQueryParam();
        checkBreakDistance();
    }

    private void checkBreakDistance() {
        // Writes the converted value, with one as the place count, back over the raw input.
        setBreakDistance(OperationUtil.preservedDecimalPlace(breakDistance, false, 1));
    }

}
