package com.zw.dataservice.domain.location.monthmile;

import lombok.Data;

/**
 * 监控对象某月每天的定位里程
 */
@Data
public class MonthEveryDayMileDO {
    private byte[] vehicleId; // 监控对象id
    private String monitorName; // 监控对象名称
    private String vehicleType; // 对象类型
    private String plateColor; // 车牌颜色
    private byte[] groupId; // 组织id
    private String groupName; // 组织名称

    private Double day1; // 第1天里程
    private Double day2; // 第2天里程
    private Double day3; // 第3天里程
    private Double day4; // 第4天里程
    private Double day5; // 第5天里程
    private Double day6; // 第6天里程
    private Double day7; // 第7天里程
    private Double day8; // 第8天里程
    private Double day9; // 第9天里程
    private Double day10; // 第10天里程
    private Double day11; // 第11天里程
    private Double day12; // 第12天里程
    private Double day13; // 第13天里程
    private Double day14; // 第14天里程
    private Double day15; // 第15天里程
    private Double day16; // 第16天里程
    private Double day17; // 第17天里程
    private Double day18; // 第18天里程
    private Double day19; // 第19天里程
    private Double day20; // 第20天里程
    private Double day21; // 第21天里程
    private Double day22; // 第22天里程
    private Double day23; // 第23天里程
    private Double day24; // 第24天里程
    private Double day25; // 第25天里程
    private Double day26; // 第26天里程
    private Double day27; // 第27天里程
    private Double day28; // 第28天里程
    private Double day29; // 第29天里程
    private Double day30; // 第30天里程
    private Double day31; // 第31天里程
}
