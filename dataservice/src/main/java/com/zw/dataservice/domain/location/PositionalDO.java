package com.zw.dataservice.domain.location;

import lombok.Data;

/**
 * Lombok generates getters, setters, toString and an equals/hashCode that compare every field
 * below. Two records with the same id but different readings are therefore unequal. All fields are
 * wrappers or Strings and start as null, so unboxing a getter result such as getTime() into a
 * primitive throws NullPointerException when it was never set.
 */
@Data
public class PositionalDO {
    private String id;
    /**
     * For this array field Lombok's equals and hashCode compare contents, not references. toString
     * prints the bytes, so a large key makes log lines longer.
     */
    private byte[] monitorIdHbase;
    private String monitorId; // 监控对象ID
    private String monitorName;
    private String deviceNumber; // 设备号
    private String simCard; // SIM卡号
    private String groupName; //分组名
    private String assignmentName; //任务名
    private String signColor; // 标识颜色
    private String objectType;
    private Integer monitorType;
    private Long time; // 当前时间
    private String alarm; // 当前报警
    private String status; // 当前状态
    /**
     * Coordinates are held as text, so they must be parsed before numeric comparison or distance
     * math. As strings, "10.1" sorts before "9.5".
     */
    private String longitude; // 经度
    private String latitude; // 纬度
    private String address; // 地址
    private String height; // 高度
    private String recorderSpeed; // 行驶记录速度
    private String speed; // 速度
    private String angle; // 角度
    /**
     * The property name is "temperture" as spelled, so the accessor is getTemperture. Name-based
     * mapping such as JSON or bean copying must use that spelling.
     */
    private String temperture;  // 车载温度
    private String reserve; //备用字段
    private String gpsMile; //GPS总里程

    //二、附加位置信息
    private String deviceIdOne; //设备ID【1】
    /**
     * Each paired sensor reading uses a One/Two field rather than an indexed collection. Code
     * handling the second channel must call the matching Two accessor.
     */
    private String deviceIdTwo; //设备ID【2】
    private String messageLengthOne; //消息长度【1】
    private String messageLengthTwo; //消息长度【2】
    private String totalOilWearOne; //总油耗【1】
    private String totalOilWearTwo; //总油耗【2】
    private String oilTankTemperatureOne; //油箱温度【1】
    private String oilTankTemperatureTwo; //油箱温度【2】
    private String transientOilWearOne; //瞬时油耗【1】
    private String transientOilWearTwo; //瞬时油耗【2】
    private String totalTimeOne; //累计工作时长【1】
    private String totalTimeTwo; //累计工作时长【2】
    private String fuelType; //油品类型
    private String airConditionStatus; //空调状态
    private String satelliteNumber; //卫星数

    //三、油箱传感器信息
    private String oilTankIdOne; //油箱ID【1】
    private String oilTankIdTwo; //油箱ID【2】
    private String oilTankMsgLengthOne; //油箱信息长度【1】
    private String oilTankMsgLengthTwo; //油箱信息长度【2】
    private String fuelTemOne; //燃油温度【1】
    private String fuelTemTwo; //燃油温度【2】
    private String environmentTemOne; //环境温度【1】
    private String environmentTemTwo; //环境温度【2】
    private String fuelAmountOne; //燃油量【1】
    private String fuelAmountTwo; //燃油量【2】
    private String fuelSpillOne; //燃油泄漏【1】
    private String fuelSpillTwo; //燃油泄漏【2】
    private String oilTankOne; //油箱【1】
    private String oilTankTwo; //油箱【2】
    private String adHeightOne; //油量AD值【1】
    private String oilHeightOne; //油量高度【1】
    private String adHeightTwo; //油量AD值【2】
    private String oilHeightTwo; //油量高度【2】

    //四、传感器信息
    private Double mileageSpeed;   //车速
    private Double mileageTotal;   //里程数

    //五、绞车信息
    private Integer winchStatus;    //绞车移动状态
    private Integer winchOrientation;   //绞车移动方向
    private Integer winchSpeed;     //绞车速度
    private Integer winchTime;      //绞车累时
    private Integer winchCounter;   //绞车报警计数器
    private Integer winchRotateTime;    //绞车数据录取的转数

    //六、环境温度信息
    private Integer tempValueOne;  //温度值1号探头
    private Integer tempTimeOne;   //温度时间1号探头
    private Integer tempHighLowOne;    //高低温1号探头
    private Integer tempValueTwo;  //温度值2号探头
    private Integer tempTimeTwo;   //温度时间2号探头
    private Integer tempHighLowTwo;    //高低温2号探头
    private Integer tempValueThree;    //温度值3号探头
    private Integer tempTimeThree; //温度时间3号探头
    private Integer tempHighLowThree;  //高低温3号探头
    private Integer tempValueFour; //温度值4号探头
    private Integer tempTimeFour;  //温度时间4号探头
    private Integer tempHighLowFour;   //高低温4号探头
    private Integer tempValueFive;     //温度值5号探头
    private Integer tempTimeFive;  //温度时间5号探头
    private Integer tempHighLowFive;   //高低温5号探头

    //七、环境湿度信息
    private Integer wetnessValueOne;   //湿度值1号探头
    private Integer wetnessTimeOne;    //湿度时间1号探头
    private Integer wetnessHighLowOne; //高低湿1号探头
    private Integer wetnessValueTwo;   //湿度值2号探头
    private Integer wetnessTimeTwo;    //湿度时间2号探头
    private Integer wetnessHighLowTwo; //高低湿2号探头
    private Integer wetnessValueThree; //湿度值3号探头
    private Integer wetnessTimeThree;  //湿度时间3号探头
    private Integer wetnessHighLowThree;   //高低湿3号探头
    private Integer wetnessValueFour;  //湿度值4号探头
    private Integer wetnessTimeFour;   //湿度时间4号探头
    private Integer wetnessHighLowFour;    //高低湿4号探头

    //八、终端状态信息
    private String uploadTime;    //上传时间
    private Integer batteryElectricity; //终端电池电量
    private Integer batteryVoltage; //终端电池电压
    private Integer signalStrength; //终端信号强度
    private String terminalVersion; //终端软硬件版本

    //九、位置卫星定位数据
    private Integer locationType;  //卫星定位类型

    //十、报警附件信息
    private Integer abnormityStatus; //报警状态
    private Integer abnormityType;   //报警类型
    private Integer abnormityLevel;  //报警级别
    private Integer abnormityFatigueTime;    //疲劳持续时间
    private Integer abnormityMediaTotal; //媒体总数
    private String abnormityMediaInfo;   //媒体信息

    //十一、报警附件信息
    private Integer driverStatus;  //报警状态
    private Integer driverType;    //报警类型
    private Integer driverLevel;   //报警级别
    private Integer driverMediaTotal;  //媒体总数
    /**
     * The accessor is getDriveReserveValue, without the "driver" prefix that the other fields in
     * this group use.
     */
    private Integer driveReserveValue; //预留值
    private String driverMediaInfo;    //媒体信息

    private Integer airCompStatus;

    private String originalLongitude;      //原始经度
    private String originalLatitude;     //原始纬度
    private Integer roadMarkingsType; //道路标识类型
    private Integer roadMarkingsData; //道路标识数据

    //其它
    private Integer limitingVelocity;  //限速
    private Integer ioOne;
    private Integer ioTwo;
    private Integer ioThree;
    private Integer ioFour;
    private Long signalState;
    //优先级1
    private Integer workInspectionMethodOne; //作业判断方式
    private Integer workingPositionOne;  //作业位置
    private Long continueTimeOne;    //持续时间
    private Double checkDataOne; //校验数据
    private Long workTotalOne;   //作业累计量
    private Long standbyTotalOne;    //待命累计量
    private Long haltTotalOne;   //停机累计量
    private Integer importantDataOne;    //重要数据计数
    //优先级2
    private Integer workInspectionMethodTwo; //作业判断方式
    private Integer workingPositionTwo;  //作业位置
    private Long continueTimeTwo;    //持续时间
    private Double checkDataTwo; //校验数据
    private Long workTotalTwo;   //作业累计量
    private Long standbyTotalTwo;    //待命累计量
    private Long haltTotalTwo;   //停机累计量
    private Integer importantDataTwo;    //重要数据计数

    /**
     * Both protocol fields are free text, so comparisons must match the exact stored string.
     */
    private String protocolType;                // 协议类型
    private String subProtocolType;       // 子协议类型
    /**
     * This is a separate property from satelliteNumber above, with its own getSatellitesNumber
     * accessor. Setting one leaves the other unchanged.
     */
    private String satellitesNumber;
    private String userCode;
    private Integer keep1;
    private Integer keep2;
    private Integer alarmSign;
    private String wifiInfo;
    private String stationInfo;
    private Integer humiditySign; //  湿度传感器信号
    private Integer temperatureSign;// 温度传感器信号
    private Integer oilWearSign;//    油耗传感器信号
    private Integer oilMassSign;//    油量传感器信号
    private String ioObjOne;
    private String ioObjTwo;
    private String liquidOneObj;
    private String liquidTwoObj;
    private String liquidThreeObj;
    private String liquidFourObj;
    private String liquidFiveObj;
    private String liquidSixObj;
    private String liquidSevenObj;
    private String liquidEightObj;
    private Double fluctuateValueOne; //油位波动值
    private Double fluctuateValueTwo;
    private String loadObjOne;
    private String loadObjTwo;
    private String obdObj;
    private String province;    //省份代码
    private String obdOriginalVehicleData; //原始车辆数据
    private String obdTripData;    //行程数据
    private String tirePressureParameter;      //胎压参数
    private Integer terminalAlarmSign;   //终端报警标识
    private Long airPressure;   //气压
    private Integer voltageValid;    //电压有效
    private Integer accValid;   //ACC有效
    private Integer terminalState;  //终端状态
    private Double locationPrecision;  //卫星定位精度
    private Integer electricType;
    private Double deviceElectric; //设备电池电压
    private Double drivingElectric; //行车电池电压
    private Double coldStorage;  //冷库温度
    private Integer communicationType;    //通信制式
    private Integer operator;  //运营商
    private Integer refrigerationType;     //制冷类型
    private String scheduledStatus; //时刻驶离状态
    private String workStatus; //作业状态
    private Double vh;
    private Double vl;
    private Double stopValue;
}
