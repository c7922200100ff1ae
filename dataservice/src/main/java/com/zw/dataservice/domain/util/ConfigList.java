package com.zw.dataservice.domain.util;

import java.io.Serializable;

import lombok.Data;

/**
 * 监控对象配置信息, parsed from the JSON stored in Redis db 10 under "监控对象id_config_list".
 * No caller reads a field of it yet, so none is declared; the JSON's own fields are skipped.
 */
@Data
public class ConfigList implements Serializable {

    private static final long serialVersionUID = 1L;
}
