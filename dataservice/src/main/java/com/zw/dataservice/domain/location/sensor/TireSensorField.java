/*
 * Carries one tire pressure parameter as a plain string, read and written only through its getter
 * and setter.
 */
package com.zw.dataservice.domain.location.sensor;

public class TireSensorField {

    private String tirePressureParameter;

    public String getTirePressureParameter() {
        return tirePressureParameter;
    }

    public void setTirePressureParameter(String tirePressureParameter) {
        this.tirePressureParameter = tirePressureParameter;
    }


}
