package com.zw.dataservice.domain.location.sensor;

import lombok.Data;

/**
 * 液体传感器字段
 */
@Data
public class LiquidSensorField {

    /**
     * Each slot holds a String and stays null unless set.
     */
    private String liquidOneObj; //一号液体对象
    private String liquidTwoObj; //二号液体对象
    private String liquidThreeObj; //三号液体对象
    private String liquidFourObj; //四号液体对象
    private String liquidFiveObj; //五号液体对象
    private String liquidSixObj; //六号液体对象
    private String liquidSevenObj; //七号液体对象
    private String liquidEightObj; //八号液体对象
}
