/*
 * Builds display rows for ADAS risk events stored in HBase. initHbaseQuery turns event row keys
 * into Gets over column family "0". The caller runs those Gets and passes the Result array to
 * getEventList, which turns each Result into a DTO through assemble and sorts the list newest
 * first. assemble reads the HBase cells and maps the event id to a name. It also fills the group
 * name and vehicle purpose from two Redis databases keyed by the vehicle id. getVehicleStatus
 * renders the status bit field as text.
 */
package com.zw.dataservice.dto.adas;

import com.alibaba.fastjson.JSONObject;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.utils.RiskCommonUtil;
import com.zw.db.hbase.util.UuidUtils;
import com.zw.db.hbase.util.hbaseClient.HbaseUtil;
import com.zw.jedis.redis.util.RedisCommonVariable;
import com.zw.jedis.redis.util.RedisUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Data;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Result;
import org.apache.phoenix.util.StringUtil;

import redis.clients.jedis.Jedis;

@Data
public class AdasEventShowDTO {

    /**
     * Being transient, this field is left out of Java serialization. assemble fills it first
     * because the Redis vehicle key is built from it.
     */
    private transient String vehicleId;

    /**
     * 唯一id
     */
    private String id;

	/**
	 * 车牌号
	 */
    private String brand;
	/**
	 * 所属组织
	 */
	private String groupName;
	/**
	 * 车辆用途
	 */
	private String vehiclePurpose;

	/**
	 * 风险类型
	 */
	private String riskType;

	/**
	 * 等级
	 */
	private Integer riskLevel;

	/**
	 * 速度
	 */
	private Double speed;

	/**
	 * 天气
	 */
	private String weather;

	/**
	 * 时间
	 */
	private String eventTime;

	/**
	 * 地址
	 */
	private String address;

	/**
	 * 事件名称
	 */
	private String eventName;

	/**
	 * 图片标志
	 */
	private Integer picFlag;

	/**
	 * 视频标志
	 */
	private Integer videoFlag;

	/**
	 * 车辆状态
	 */
	private String vehicleStatus;

	private Integer level;

	/**
	 * 协议类型
	 */
	private Integer  protocolType;

	/**
	 * 根据风险事件获取hbase查询的语句
	 *
	 * @param eventIds 事件所有的行键
	 * @param getList  hbase get list
	 */
	public static void initHbaseQuery(List<String> eventIds, List<Get> getList) {
		// One Get is made per row key and appended in the order of eventIds. getList is the
		// caller's list and is added to, not cleared. Each Get names the qualifiers that assemble
		// reads.
		for (String rowKey : eventIds) {
			// Row keys are UUID strings stored as bytes; assemble turns them back into text with
			// getUUIDStrFromBytes.
			Get get = new Get(UuidUtils.getBytesFromStr(rowKey));
			get.addFamily(StringUtil.toBytes("0"));
			get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("ADDRESS"));
			get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("BRAND"));
			get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("ID"));
			get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("EVENT_ID"));
			get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("TIME"));
			get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("PIC_FLAG"));
			get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("RISK_LEVEL"));
			get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("RISK_TYPE"));
			get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("SPEED"));
			get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("VIDEO_FLAG"));
			get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("WEATHER"));
			get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("VEHICLE_ID"));
			get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("VEHICLE_STATUS"));
			get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("LEVEL"));
			get.addColumn(StringUtil.toBytes("0"), StringUtil.toBytes("PROTOCOL_TYPE"));
			getList.add(get);
		}
	}

	/**
	 * 组装风险事件信息
	 *
	 * @param results  查询到的hbase result
	 * @param eventMap 所有的风险事件id和名称的mapping
	 * @return 按时间倒序的adas事件详细信息列表
	 */
	public static List<AdasEventShowDTO> getEventList(Result[] results, Map<String, String> eventMap) {
		List<AdasEventShowDTO> riskList = new ArrayList<>();
		for (Result result : results) {
			AdasEventShowDTO eventShow = assemble(result, eventMap);
			riskList.add(eventShow);
		}
		// Sorts descending by the formatted time string so the newest event comes first. The order
		// is the lexical order of the text produced with DATE_FORMAT_SHORT.
		riskList.sort((o1, o2) -> (o2.getEventTime().compareTo(o1.getEventTime())));
		return riskList;
	}

	/**
	 * 解析风险事件信息
	 *
	 * @param res           hbase result
	 * @param eventMap      所有的风险事件id和名称的mapping
	 * @return AdasEventShowDTO 风险事件信息
	 */
	private static AdasEventShowDTO assemble(Result res, Map<String, String> eventMap) {
		AdasEventShowDTO eventShow = new AdasEventShowDTO();
		// This must be set before initGroupNameAndVehiclePurpose, which builds its Redis key from
		// this field.
		eventShow.vehicleId = HbaseUtil.getString("VEHICLE_ID", res);
		//id
		eventShow.id = UuidUtils.getUUIDStrFromBytes(res.getRow());
        String brand = HbaseUtil.getString("BRAND", res);
		eventShow.brand = brand;
		//设置地址
		eventShow.address = HbaseUtil.getString("ADDRESS", res);
		//获取事件类型名称
		String eventId = HbaseUtil.getString("EVENT_ID", res);
		// An event id that is missing from eventMap leaves eventName null.
		eventShow.eventName = eventMap.get(eventId);
		eventShow.eventTime = PaasDateUtil.getLongToDateStr(HbaseUtil.getLong("TIME", res),
                PaasDateUtil.DATE_FORMAT_SHORT);
		// This makes up to two Redis reads per event, one for the vehicle and one for its group.
		initGroupNameAndVehiclePurpose(eventShow);
		eventShow.picFlag = (int) HbaseUtil.getByte("PIC_FLAG", res);
		eventShow.riskLevel = (int) HbaseUtil.getByte("RISK_LEVEL", res);
		eventShow.riskType = RiskCommonUtil.getRiskTypes(HbaseUtil.getString("RISK_TYPE", res));
		eventShow.speed = HbaseUtil.getDouble("SPEED", res);
		eventShow.videoFlag = (int) HbaseUtil.getByte("VIDEO_FLAG", res);
		eventShow.weather = HbaseUtil.getString("WEATHER", res);
		// The raw integer is not kept; only the text from getVehicleStatus is stored.
		eventShow.vehicleStatus = getVehicleStatus(HbaseUtil.getInteger("VEHICLE_STATUS", res));
		eventShow.level = (int)HbaseUtil.getByte("LEVEL", res);
		eventShow.protocolType = HbaseUtil.getInteger("PROTOCOL_TYPE", res);
		return eventShow;
	}
	private static void initGroupNameAndVehiclePurpose(AdasEventShowDTO eventShow) {
        Jedis vehicleJedis = null;
        Jedis groupJedis = null;
		try {
            vehicleJedis = RedisUtil.getJedis(RedisCommonVariable.REDIS_DATABASE_TEN);
            groupJedis = RedisUtil.getJedis(RedisCommonVariable.REDIS_DATABASE_ELEVEN);
            String vehicleKey = RedisUtil.buildKey(eventShow.vehicleId, "vehicle", "list");
			// Vehicle info in database ten holds groupId and purposeCategory. The group name lives
			// in database eleven, under a key built from that groupId.
			JSONObject vehicleInfo = JSONObject.parseObject(vehicleJedis.get(vehicleKey));
            String groupNameKey = RedisUtil.buildKey(vehicleInfo.getString("groupId"), "group", "name");
			JSONObject groupNameInfo = JSONObject.parseObject(groupJedis.get(groupNameKey));
			// If any read or parse fails, the exception is caught below and the remaining fields
			// stay null. Because groupName is set before vehiclePurpose, a failure at or before
			// this line leaves both unset.
			eventShow.groupName = groupNameInfo.getString("name");
			eventShow.vehiclePurpose = vehicleInfo.getString("purposeCategory");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
            // Both connections are handed back even when the lookup failed, and either may still
            // be null if getJedis threw.
            RedisUtil.returnResource(vehicleJedis);
            RedisUtil.returnResource(groupJedis);
		}
	}

	/**
	 * Each of bits 0 to 5 becomes one "name:state" part, joined by commas; higher bits are
	 * ignored. For 5 (binary 101) the text starts "ACC:打开,leftTurn:关闭,rightTurn:打开," and the other
	 * three parts report off. A null status yields "" rather than all-off text.
	 */
	public static String getVehicleStatus(Integer vehicleStatus) {
		if (vehicleStatus == null) {
			return "";
		}
		StringBuffer stringBuffer = new StringBuffer();
		if (getNum(vehicleStatus, 0) == 1) {
			stringBuffer.append("ACC:打开,");
		} else {
			stringBuffer.append("ACC:关闭,");
		}
		if (getNum(vehicleStatus, 1) == 1) {
			stringBuffer.append("leftTurn:打开,");
		} else {
			stringBuffer.append("leftTurn:关闭,");
		}
		if (getNum(vehicleStatus, 2) == 1) {
			stringBuffer.append("rightTurn:打开,");
		} else {
			stringBuffer.append("rightTurn:关闭,");
		}
		if (getNum(vehicleStatus, 3) == 1) {
			stringBuffer.append("wiperWash:打开,");
		} else {
			stringBuffer.append("wiperWash:关闭,");
		}
		if (getNum(vehicleStatus, 4) == 1) {
			stringBuffer.append("braking:制动,");
		} else {
			stringBuffer.append("braking:未制动,");
		}
		if (getNum(vehicleStatus, 5) == 1) {
			stringBuffer.append("isCard:已插卡");
		} else {
			stringBuffer.append("isCard:未插卡");
		}
		return stringBuffer.toString();
	}
	/**
	 * Returns bit number index of num as 0 or 1. For num 5 and index 2, 5 & 4 is 4, and shifting
	 * right by 2 gives 1.
	 */
	private static Integer getNum(Integer num, Integer index) {
		return ((num & (1 << index)) >> index);
	}
}
