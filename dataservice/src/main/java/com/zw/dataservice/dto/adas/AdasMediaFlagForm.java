/*
 * Holds a byte-array id with its picture and video flags, built through an all-args constructor.
 */
package com.zw.dataservice.dto.adas;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AdasMediaFlagForm {

    private byte[] id;
    private Integer picFlag;
    private Integer videoFlag;

}
