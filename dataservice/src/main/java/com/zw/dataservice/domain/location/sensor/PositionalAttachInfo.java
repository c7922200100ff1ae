package com.zw.dataservice.domain.location.sensor;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so accessor
 * names follow field names exactly and renaming a field renames its accessors.
 */
@Data
public class PositionalAttachInfo {

    /**
     * Every field is a wrapper type, so a value that was not set stays null; unboxing one into a
     * primitive throws NullPointerException.
     */
    private Integer abnormityStatus;//异常状态
    private Integer abnormityType;  //异常类型
    private Integer abnormityLevel;//异常级别
    private Integer abnormityFatigueTime;//异常持续疲劳时间
    private Integer abnormityMediaTotal;//异常多媒体数量
    private String abnormityMediaInfo;//异常多媒体信息

    private Integer driverStatus;//驾驶行为状态
    private Integer driverType;//驾驶行为类型
    private Integer driverLevel;//驾驶行为级别
    private Integer driverMediaTotal;//驾驶行为多媒体数量
    private Integer driveReserveValue;//驾驶行为保留字
    private String driverMediaInfo;//驾驶行为多媒体信息

    private Integer roadMarkingsType;//道路标识类型
    private Integer roadMarkingsData;//道路标识数据
    private Integer limitingVelocity;//限速阈值
    private Integer terminalAlarmSign;//终端上报报警标志

    /**
     * airPressure and signalState are Long rather than Integer, so copying them into an int can
     * overflow.
     */
    private Long airPressure;//空气压力
    private Integer voltageValid;//电源电压是否有效
    private Integer accValid;//ACC是否有效
    private Integer terminalState;//终端状态

    private Double locationPrecision;//定位精度
    private Double vh;//方向角速度
    private Double vl;//速度变化率
    private Double startValue;//启动加速
    private Double stopValue;//制动加速
    /**
     * Each of the four humidity slots is a value, time and high/low triple sharing one suffix, so
     * adding a slot means adding all three fields.
     */
    private Integer wetnessValueOne;//湿度值1
    private Integer wetnessTimeOne;//湿度时间1
    private Integer wetnessHighLowOne;//是否高低报1
    private Integer wetnessValueTwo;//湿度值2
    private Integer wetnessTimeTwo;//湿度时间2
    private Integer wetnessHighLowTwo;//是否高低报2
    private Integer wetnessValueThree;//湿度值3
    private Integer wetnessTimeThree;//湿度时间3
    private Integer wetnessHighLowThree;//是否高低报3
    private Integer wetnessValueFour;//湿度值4
    private Integer wetnessTimeFour;//湿度时间4
    private Integer wetnessHighLowFour;//是否高低报4


    private String liquidOneObj;//液体对象1
    private String liquidTwoObj;//液体对象2
    private String liquidThreeObj;//液体对象3
    private String liquidFourObj;//液体对象4
    private String liquidFiveObj;//液体对象5
    private String liquidSixObj;//液体对象6
    private String liquidSevenObj;//液体对象7
    private String liquidEightObj;//液体对象8
    private String loadObjOne;//载重对象1
    private String loadObjTwo;//载重对象2
    private Double mileageSpeed;//车速
    private Double mileageTotal;//总里程
    private String obdObj;//OBD对象
    private String province;//省份
    private String obdOriginalVehicleData;//OBD原始车辆数据
    private String obdTripData;//OBD行程数据
    private String oilTankIdOne;//油箱id1
    private String oilTankIdTwo;//油箱id2


    /**
     * The fuel tank readings are held as Strings, so a caller parses them before any arithmetic,
     * and an empty or null string has no numeric value.
     */
    private String oilTankMsgLengthOne;//油箱消息长度1
    private String oilTankMsgLengthTwo;//油箱消息长度2
    private String fuelTemOne;//燃料温度1
    private String fuelTemTwo;//燃料温度2

    private String environmentTemOne;//环境温度1
    private String environmentTemTwo;//环境温度2
    private String fuelAmountOne;//燃料数量1
    private String fuelAmountTwo;//燃料数量2
    private String fuelSpillOne;//燃料泄漏1
    private String fuelSpillTwo;//燃料泄漏2
    private String oilTankOne;//油箱1
    private String oilTankTwo;//油箱2
    private String adHeightOne;//AD高度1
    private String oilHeightOne;//油高度1
    private String adHeightTwo;//AD高度2
    private String oilHeightTwo;//油高度2
    private String totalOilWearOne;//油总消耗量1
    private String totalOilWearTwo;//油总消耗量2
    private String oilTankTemperatureOne;//油箱温度1
    private String oilTankTemperatureTwo;//油箱温度2
    private String transientOilWearOne;//瞬时油耗量1
    private String transientOilWearTwo;//瞬时油耗量2
    private String totalTimeOne;//总时间1
    private String totalTimeTwo;//总时间2

    private Integer ioOne;//io量一
    private Integer ioTwo;//io量二
    private Integer ioThree;//io量三
    private Integer ioFour;//io量四


    private Long signalState;//信号状态
    private String ioObjOne;//io对象一
    private String ioObjTwo;//io对象二

    private Integer electricType;//电池值类型
    private Double deviceElectric;//设备电池值
    private Double drivingElectric;//中控电池值


    private Double coldStorage;//制冷库温度

    private Integer communicationType;//通信类型
    private Integer operator;//运营商


    private Integer refrigerationType;//制冷类型


    private Integer winchStatus;//卷扬状态
    private Integer winchOrientation;//卷扬方向
    private Integer winchSpeed;//卷扬速度
    private Integer winchTime;//卷扬时间
    private Integer winchCounter;//卷扬脉冲计数器
    private Integer winchRotateTime;//卷扬转动时间


    /**
     * The temperature slots follow the same triple layout as humidity but run to five slots, not
     * four.
     */
    private Integer tempValueOne;//温度值1
    private Integer tempTimeOne;//温度时间1
    private Integer tempHighLowOne;//是否高低报1
    private Integer tempValueTwo;//温度值2
    private Integer tempTimeTwo;//温度时间2
    private Integer tempHighLowTwo;//是否高低报2
    private Integer tempValueThree;//温度值3
    private Integer tempTimeThree;//温度时间3
    private Integer tempHighLowThree;//是否高低报3
    private Integer tempValueFour;//温度值4
    private Integer tempTimeFour;//温度时间4
    private Integer tempHighLowFour;//是否高低报4
    private Integer tempValueFive;//温度值5
    private Integer tempTimeFive;//温度时间5
    private Integer tempHighLowFive;//是否高低报5

    private String tirePressureParameter;//轮胎压力参数
    /**
     * The One and Two groups match field for field in name and type, so a change to one group is
     * mirrored in the other.
     */
    private Integer workInspectionMethodOne;//上报方式
    private Integer workingPositionOne;//运行部位
    private Long continueTimeOne;//施工持续时间
    private Double checkDataOne;//累计施工数据
    private Long workTotalOne;//当前运行时间
    private Long standbyTotalOne;//当前怠速时间
    private Long haltTotalOne;//当前停车时间
    private Integer importantDataOne;//施工材料量
    private Double fluctuateValueOne;//施工材料波动值


    private Integer workInspectionMethodTwo;//上报方式
    private Integer workingPositionTwo;//运行部位
    private Long continueTimeTwo;//施工持续时间
    private Double checkDataTwo;//累计施工数据
    private Long workTotalTwo;//当前运行时间
    private Long standbyTotalTwo;//当前怠速时间
    private Long haltTotalTwo;//当前停车时间
    private Integer importantDataTwo;//施工材料量
    private Double fluctuateValueTwo;//施工材料波动值
}
