package com.zw.dataservice.dto.location;

import lombok.Data;

/**
 * Lombok generates getters, setters, toString, and equals/hashCode over every field. There are no
 * final fields, so the generated constructor takes no arguments. Every field is a wrapper or
 * String, so anything not set stays null, and unboxing a numeric getter needs a null check first.
 */
@Data
public class PositionalDTO {

    /**
     * Equality is not keyed on id alone. Two objects with the same id but any differing reading
     * compare unequal and hash differently.
     */
    private String id;//主键的id（车牌号或者sim卡号）

    private String monitorId;//车id

    private String monitorName;//车名

    private String deviceNumber;//设备号

    private String simCard;//sim卡号

    private String groupName;//分组名称

    private String assignmentName;//所属组织

    private String signColor;//标识颜色

    private String objectType;//车辆类型

    private Integer monitorType;//终端类型

    /**
     * This is boxed, so null means no time was set. It is not read as zero.
     */
    private Long time;//定位时间

    private String alarm;//报警信号

    private String status;//车辆状态

    /**
     * Coordinates are held as text, and nothing here checks their format or range.
     */
    private String longitude;//经度

    private String latitude;//纬度

    private String address;//地址

    //------------------------------（以下为可选信息）--------------------------
    private String height;//海拔

    private String recorderSpeed;//行车记录仪速度

    private String speed;//速度

    private String angle;

    /**
     * Accessor names come from the field name as spelled, getTemperture and setTemperture.
     * Renaming the field renames both accessors.
     */
    private String temperture;//温度 一般为0或者0x

    private String reserve;

    private String gpsMile;//gps里程

    /**
     * Each numbered sensor field is its own property. Filling the "One" set implies nothing about
     * the "Two" set.
     */
    private String deviceIdOne;//传感器id1

    private String deviceIdTwo;//传感器id2

    private String messageLengthOne;//传感1消息长度

    private String messageLengthTwo;//传感器2消息长度

    private String totalOilWearOne;//传感器1总油耗

    private String totalOilWearTwo;//传感器2总油耗

    private String oilTankTemperatureOne;//传感器1油箱温度

    private String oilTankTemperatureTwo;//传感器2油箱温度

    private String transientOilWearOne;//传感器1瞬时油耗

    private String transientOilWearTwo;//传感器2瞬时油耗

    private String totalTimeOne;//传感器1累计时间

    private String totalTimeTwo;//传感器2累计时间

    private String fuelType;//使用何种燃料

    private String airConditionStatus;//空调状态

    /**
     * This field and satellitesNumber further down are separate properties. Setting one leaves the
     * other null.
     */
    private String satelliteNumber;//卫星个数

    private String oilTankIdOne;//传感器1设备id

    private String oilTankIdTwo;//传感器2设备id

    private String oilTankMsgLengthOne;//传感器1通信消息长度

    private String oilTankMsgLengthTwo;//传感器2通信消息长度

    private String fuelTemOne;//传感器1燃料温度

    private String fuelTemTwo;//传感器2燃料温度

    private String environmentTemOne;//传感器1环境温度

    private String environmentTemTwo;//传感器2环境温度

    private String fuelAmountOne;//传感器1燃料容量

    private String fuelAmountTwo;//传感器2燃料容量

    private String fuelSpillOne;//传感器1燃料洒漏

    private String fuelSpillTwo;//传感器2燃料洒漏

    private String oilTankOne;//传感器1油箱

    private String oilTankTwo;//传感器2油箱

    private String adHeightOne;//传感器1AD高度

    private String oilHeightOne;//传感器1油量高度

    private String adHeightTwo;//传感器2AD高度

    private String oilHeightTwo;//传感器2油量高度

    private Double mileageSpeed;//里程速度

    private Double mileageTotal;//总里程

    private Integer winchStatus;//绞车状态

    private Integer winchOrientation;//绞车方向

    private Integer winchSpeed;//绞车速度

    private Integer winchTime;//绞车时间

    private Integer winchCounter;//绞车计数器

    private Integer winchRotateTime;//绞车旋转时间

    /**
     * The five temperature and four humidity sensor slots are fixed fields. Adding another sensor
     * means adding fields, which also extends equals, hashCode and toString.
     */
    private Integer tempValueOne;//数字温度传感器1的值

    private Integer tempTimeOne;//数字温度传感器1的时间

    private Integer tempHighLowOne;//数字温度传感器1的高低值

    private Integer tempValueTwo;//数字温度传感器2的值

    private Integer tempTimeTwo;//数字温度传感器2的时间

    private Integer tempHighLowTwo;//数字温度传感器2的高低值

    private Integer tempValueThree;//数字温度传感器3的值

    private Integer tempTimeThree;//数字温度传感器3的时间

    private Integer tempHighLowThree;//数字温度传感器3的高低值

    private Integer tempValueFour;//数字温度传感器4的值

    private Integer tempTimeFour;//数字温度传感器4的时间

    private Integer tempHighLowFour;//数字温度传感器4的高低值

    private Integer tempValueFive;//数字温度传感器5的值

    private Integer tempTimeFive;//数字温度传感器5的时间

    private Integer tempHighLowFive;//数字温度传感器5的高低值

    private Integer wetnessValueOne;//数字湿度传感器1的值

    private Integer wetnessTimeOne;//数字湿度传感器1的时间

    private Integer wetnessHighLowOne;//数字湿度传感器1的高低值

    private Integer wetnessValueTwo;//数字湿度传感器2的值

    private Integer wetnessTimeTwo;//数字湿度传感器2的时间

    private Integer wetnessHighLowTwo;//数字湿度传感器2的高低值

    private Integer wetnessValueThree;//数字湿度传感器3的值

    private Integer wetnessTimeThree;//数字湿度传感器3的时间

    private Integer wetnessHighLowThree;//数字湿度传感器3的高低值

    private Integer wetnessValueFour;//数字湿度传感器4的值

    private Integer wetnessTimeFour;//数字湿度传感器4的时间

    private Integer wetnessHighLowFour;//数字湿度传感器4的高低值

    private String uploadTime;//自定义协议消息上传时间

    private Integer batteryElectricity;//电池电量

    private Integer batteryVoltage;//电池电压

    private Integer signalStrength;//信号强度

    private String terminalVersion;//终端版本

    private Integer locationType;//数据类型

    private Integer abnormityStatus;//异常状态

    private Integer abnormityType;//异常类型

    private Integer abnormityLevel;//疲劳分级

    private Integer abnormityFatigueTime;//疲劳程度

    private Integer abnormityMediaTotal;//总媒体个数

    private String abnormityMediaInfo;//多媒体信息列表

    private Integer driverStatus;//驾驶行为状态

    private Integer driverType;//驾驶行为类型

    private Integer driverLevel;//驾驶行为等级

    private Integer driverMediaTotal;//驾驶行为媒体总数

    private Integer driveReserveValue;//驾驶行为保留值

    private String driverMediaInfo;//驾驶行为多媒体信息

    private Integer airCompStatus;

    /**
     * The original coordinates are kept apart from longitude and latitude. Writing either pair
     * never changes the other.
     */
    private String originalLongitude;//原始经度

    private String originalLatitude;//原始纬度

    private Integer roadMarkingsType;//路面标识类型

    private Integer roadMarkingsData;//路面标识数据

    private Integer limitingVelocity;//限速状态

    private Integer ioOne;

    private Integer ioTwo;

    private Integer ioThree;

    private Integer ioFour;

    private Long signalState;//信号状态

    private Integer workInspectionMethodOne;//工况检测方式1

    private Integer workingPositionOne;//工作位置1

    private Long continueTimeOne;//持续左右时长1

    private Double checkDataOne;//检测值1

    private Long workTotalOne;//工作总时长1

    private Long standbyTotalOne;//待机总时长1

    private Long haltTotalOne;//停机总时长1

    private Integer importantDataOne;//重要数据1

    private Integer workInspectionMethodTwo;//工况检测方式2

    private Integer workingPositionTwo;//工作位置2

    private Long continueTimeTwo;//持续左右时长2

    private Double checkDataTwo;//检测值2

    private Long workTotalTwo;//工作总时长2

    private Long standbyTotalTwo;//待机总时长2

    private Long haltTotalTwo;//停机总时长2

    private Integer importantDataTwo;//重要数据2

    //------------------------------（以上为可选信息）--------------------------

    private String protocolType;

    private String subProtocolType;

    private String satellitesNumber;//定位卫星数

    private String userCode;//用户代码

    /**
     * The reserved values stay null until a caller sets them.
     */
    private Integer keep1;//保留属性

    private Integer keep2;//保留属性

    private Integer alarmSign;//报警标志

    private String wifiInfo;//WIFI信息

    private String stationInfo;//基站定位信息

    private Integer humiditySign;//湿度传感器浓度标志

    private Integer temperatureSign;//温度传感器温度标志

    private Integer oilWearSign;//油耗传感器油耗标志

    private Integer oilMassSign;//油量传感器油量标志

    private String ioObjOne;//io对象

    private String ioObjTwo;//io对象

    private String liquidOneObj;//液位对象

    private String liquidTwoObj;//液位对象

    private String liquidThreeObj;//液位对象

    private String liquidFourObj;//液位对象

    private String liquidFiveObj;//液位对象

    private String liquidSixObj;//液位对象

    private String liquidSevenObj;//液位对象

    private String liquidEightObj;//液位对象

    private Double fluctuateValueOne;//波动值

    private Double fluctuateValueTwo;//波动值

    private String loadObjOne;//载重对象

    private String loadObjTwo;//载重对象

    /**
     * The OBD, tyre pressure, WIFI and base station data are each held as one string. This class
     * does no parsing of them.
     */
    private String obdObj; //obd obj

    private String province; //省份

    private String obdOriginalVehicleData; //obd车况数据

    private String obdTripData; //obd 行程数据

    private String tirePressureParameter; //胎压参数

    private Integer terminalAlarmSign;//终端报警标志

    private Long airPressure; //大气压力

    /**
     * A null here is neither 0 nor 1. It only means the value was not set.
     */
    private Integer voltageValid; //电压有效性 0有效 1无效

    private Integer accValid; //ACC有效性 0有效 1无效

    private Integer terminalState; //终端状态

    private Double locationPrecision;//定位精度

    private Integer electricType; //用电类型

    private Double deviceElectric; //整车电量

    private Double drivingElectric; //可行驶电量

    private Double coldStorage; //冷冻仓库温度

    private Integer communicationType; //通信类别

    private Integer operator; //运营商

    private Integer refrigerationType; //制冷类别

    private String scheduledStatus; //调度车登录状态

    private String workStatus; //工作状态

    private Double vh; //左电机电压

    /**
     * Like every field, these are included in equality and toString.
     */
    private Double vl;


    private Double stopValue;
}
