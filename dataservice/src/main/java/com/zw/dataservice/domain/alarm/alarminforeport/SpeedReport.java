package com.zw.dataservice.domain.alarm.alarminforeport;

/**
 * 超速报警信息上报
 */
public class SpeedReport {
}
