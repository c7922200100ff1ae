/*
 * Holds one monitored object's figures for one day: its identifier in both byte-array and string
 * form, its name, a vehicle status code, a count of sent commands, and an alarm total with counts
 * split by alarm kind. It is a mutable holder filled through setters with no initial values, so
 * every field is null until set. equals, hashCode and toString cover all thirteen fields. The
 * byte-array identifier is handled with java.util.Arrays, so its contents rather than its identity
 * decide equality, hashing and printing.
 */
package com.zw.dataservice.domain.composite.shangdong;

import java.util.Arrays;

/**
 * 监控对象的综合信息
 */
public class MonitorCompositeInfoDO {
    /**
     * The setter and getter store and return the same array reference without copying it, so
     * writing into the array after setting it changes what equals and hashCode see for this
     * object.
     */
    private byte[] monitorId;//监控对象

    /**
     * Nothing here keeps this string in step with the byte form, and equals compares both, so two
     * records with the same bytes but different strings are unequal.
     */
    private String monitorIdStr;//监控对象ID

    /**
     * Compared with Long.equals, so a null day matches only another null day.
     */
    private Long day;//日期

    private String monitorName;//监控对象名称

    private Integer vehicleStatus;//车辆状态

    private Integer sendMsg;//下发指令

    /**
     * Nothing in this class ties this total to the per-kind counts below. Each count is set and
     * compared on its own, so changing one per-kind count leaves the total as it was.
     */
    private Integer alarmTotal;//报警总数

    private Integer overSpeed;//超速报警数量

    private Integer fatigue;//疲劳驾驶报警数量

    private Integer notFollowLine;//不按规定路线行驶报警数量

    private Integer exceptionMove;//车辆异动报警数量

    private Integer videoShelter;//视频异常报警数量

    private Integer otherAlarm;//其他报警


    public byte[] getMonitorId() {
        return monitorId;
    }

    public String getMonitorIdStr() {
        return monitorIdStr;
    }

    public Long getDay() {
        return day;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public Integer getVehicleStatus() {
        return vehicleStatus;
    }

    public Integer getSendMsg() {
        return sendMsg;
    }

    public Integer getAlarmTotal() {
        return alarmTotal;
    }

    public Integer getOverSpeed() {
        return overSpeed;
    }

    public Integer getFatigue() {
        return fatigue;
    }

    public Integer getNotFollowLine() {
        return notFollowLine;
    }

    public Integer getExceptionMove() {
        return exceptionMove;
    }

    public Integer getVideoShelter() {
        return videoShelter;
    }

    public Integer getOtherAlarm() {
        return otherAlarm;
    }

    public void setMonitorId(byte[] monitorId) {
        this.monitorId = monitorId;
    }

    public void setMonitorIdStr(String monitorIdStr) {
        this.monitorIdStr = monitorIdStr;
    }

    public void setDay(Long day) {
        this.day = day;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public void setVehicleStatus(Integer vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public void setSendMsg(Integer sendMsg) {
        this.sendMsg = sendMsg;
    }

    public void setAlarmTotal(Integer alarmTotal) {
        this.alarmTotal = alarmTotal;
    }

    public void setOverSpeed(Integer overSpeed) {
        this.overSpeed = overSpeed;
    }

    public void setFatigue(Integer fatigue) {
        this.fatigue = fatigue;
    }

    public void setNotFollowLine(Integer notFollowLine) {
        this.notFollowLine = notFollowLine;
    }

    public void setExceptionMove(Integer exceptionMove) {
        this.exceptionMove = exceptionMove;
    }

    public void setVideoShelter(Integer videoShelter) {
        this.videoShelter = videoShelter;
    }

    public void setOtherAlarm(Integer otherAlarm) {
        this.otherAlarm = otherAlarm;
    }


    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MonitorCompositeInfoDO)) return false;
        final MonitorCompositeInfoDO other = (MonitorCompositeInfoDO) o;
        // The instanceof test rejects null and unrelated types before the cast. The canEqual call
        // then lets a subclass that narrows canEqual refuse equality with a base instance.
        if (!other.canEqual((Object) this)) return false;
        // Arrays.equals compares the length and each byte, and treats two null arrays as equal, so
        // two separately built arrays with the same bytes match.
        if (!Arrays.equals(this.getMonitorId(), other.getMonitorId())) return false;
        final Object this$monitorIdStr = this.getMonitorIdStr();
        final Object other$monitorIdStr = other.getMonitorIdStr();
        // The remaining fields follow one pattern in declaration order: both null is a match, one
        // null is a mismatch, and otherwise the boxed equals decides. The first mismatch returns
        // false.
        if (this$monitorIdStr == null ? other$monitorIdStr != null : !this$monitorIdStr.equals(other$monitorIdStr))
            return false;
        final Object this$day = this.getDay();
        final Object other$day = other.getDay();
        if (this$day == null ? other$day != null : !this$day.equals(other$day)) return false;
        final Object this$monitorName = this.getMonitorName();
        final Object other$monitorName = other.getMonitorName();
        if (this$monitorName == null ? other$monitorName != null : !this$monitorName.equals(other$monitorName))
            return false;
        final Object this$vehicleStatus = this.getVehicleStatus();
        final Object other$vehicleStatus = other.getVehicleStatus();
        if (this$vehicleStatus == null ? other$vehicleStatus != null : !this$vehicleStatus.equals(other$vehicleStatus))
            return false;
        final Object this$sendMsg = this.getSendMsg();
        final Object other$sendMsg = other.getSendMsg();
        if (this$sendMsg == null ? other$sendMsg != null : !this$sendMsg.equals(other$sendMsg)) return false;
        final Object this$alarmTotal = this.getAlarmTotal();
        final Object other$alarmTotal = other.getAlarmTotal();
        if (this$alarmTotal == null ? other$alarmTotal != null : !this$alarmTotal.equals(other$alarmTotal))
            return false;
        final Object this$overSpeed = this.getOverSpeed();
        final Object other$overSpeed = other.getOverSpeed();
        if (this$overSpeed == null ? other$overSpeed != null : !this$overSpeed.equals(other$overSpeed)) return false;
        final Object this$fatigue = this.getFatigue();
        final Object other$fatigue = other.getFatigue();
        if (this$fatigue == null ? other$fatigue != null : !this$fatigue.equals(other$fatigue)) return false;
        final Object this$notFollowLine = this.getNotFollowLine();
        final Object other$notFollowLine = other.getNotFollowLine();
        if (this$notFollowLine == null ? other$notFollowLine != null : !this$notFollowLine.equals(other$notFollowLine))
            return false;
        final Object this$exceptionMove = this.getExceptionMove();
        final Object other$exceptionMove = other.getExceptionMove();
        if (this$exceptionMove == null ? other$exceptionMove != null : !this$exceptionMove.equals(other$exceptionMove))
            return false;
        final Object this$videoShelter = this.getVideoShelter();
        final Object other$videoShelter = other.getVideoShelter();
        if (this$videoShelter == null ? other$videoShelter != null : !this$videoShelter.equals(other$videoShelter))
            return false;
        final Object this$otherAlarm = this.getOtherAlarm();
        final Object other$otherAlarm = other.getOtherAlarm();
        if (this$otherAlarm == null ? other$otherAlarm != null : !this$otherAlarm.equals(other$otherAlarm))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MonitorCompositeInfoDO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Arrays.hashCode gives 0 for a null array, while the other null fields add 43, so a null
        // monitorId and a null monitorIdStr shift the result differently. For example, the
        // one-byte array {5} hashes to 31*1+5=36, making result 1*59+36=95 after this step.
        result = result * PRIME + Arrays.hashCode(this.getMonitorId());
        final Object $monitorIdStr = this.getMonitorIdStr();
        // Each further field folds in as result * 59 plus its hash, or plus 43 when it is null.
        // Int overflow wraps silently as the fields pile up.
        result = result * PRIME + ($monitorIdStr == null ? 43 : $monitorIdStr.hashCode());
        final Object $day = this.getDay();
        result = result * PRIME + ($day == null ? 43 : $day.hashCode());
        final Object $monitorName = this.getMonitorName();
        result = result * PRIME + ($monitorName == null ? 43 : $monitorName.hashCode());
        final Object $vehicleStatus = this.getVehicleStatus();
        result = result * PRIME + ($vehicleStatus == null ? 43 : $vehicleStatus.hashCode());
        final Object $sendMsg = this.getSendMsg();
        result = result * PRIME + ($sendMsg == null ? 43 : $sendMsg.hashCode());
        final Object $alarmTotal = this.getAlarmTotal();
        result = result * PRIME + ($alarmTotal == null ? 43 : $alarmTotal.hashCode());
        final Object $overSpeed = this.getOverSpeed();
        result = result * PRIME + ($overSpeed == null ? 43 : $overSpeed.hashCode());
        final Object $fatigue = this.getFatigue();
        result = result * PRIME + ($fatigue == null ? 43 : $fatigue.hashCode());
        final Object $notFollowLine = this.getNotFollowLine();
        result = result * PRIME + ($notFollowLine == null ? 43 : $notFollowLine.hashCode());
        final Object $exceptionMove = this.getExceptionMove();
        result = result * PRIME + ($exceptionMove == null ? 43 : $exceptionMove.hashCode());
        final Object $videoShelter = this.getVideoShelter();
        result = result * PRIME + ($videoShelter == null ? 43 : $videoShelter.hashCode());
        final Object $otherAlarm = this.getOtherAlarm();
        result = result * PRIME + ($otherAlarm == null ? 43 : $otherAlarm.hashCode());
        return result;
    }

    public String toString() {
        // Arrays.toString prints the identifier bytes as a bracketed list of signed values such as
        // [5, -1], or null when unset, instead of the array's identity.
        return "MonitorCompositeInfoDO(monitorId=" + Arrays.toString(this.getMonitorId()) + ", monitorIdStr=" + this.getMonitorIdStr() + ", day=" + this.getDay() + ", monitorName=" + this.getMonitorName() + ", vehicleStatus=" + this.getVehicleStatus() + ", sendMsg=" + this.getSendMsg() + ", alarmTotal=" + this.getAlarmTotal() + ", overSpeed=" + this.getOverSpeed() + ", fatigue=" + this.getFatigue() + ", notFollowLine=" + this.getNotFollowLine() + ", exceptionMove=" + this.getExceptionMove() + ", videoShelter=" + this.getVideoShelter() + ", otherAlarm=" + this.getOtherAlarm() + ")";
    }
}
