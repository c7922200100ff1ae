package com.zw.jedis.redis.util;

/**
 * Redis通用变量
 */
public class RedisCommonVariable {
	/** 整数0 */
	public static final int REDIS_DATABASE_ZERO = 0;
	/** 整数1 */
	public static final int REDIS_DATABASE_ONE = 1;
	/** 整数2 */
	public static final int REDIS_DATABASE_TWO = 2;
	/** 整数3 */
	public static final int REDIS_DATABASE_THREE = 3;
	/** 整数4 */
	public static final int REDIS_DATABASE_FOUR = 4;
	/** 整数5 */
	public static final int REDIS_DATABASE_FIVE = 5;
	/** 整数6 */
	public static final int REDIS_DATABASE_SIX = 6;
	/** 整数7 */
	public static final int REDIS_DATABASE_SEVEN = 7;
	/** 整数8 */
	public static final int REDIS_DATABASE_EIGHT = 8;
	/** 整数9 */
	public static final int REDIS_DATABASE_NINE = 9;
	/** 整数10 */
	public static final int REDIS_DATABASE_TEN = 10;
	/** 整数11 */
	public static final int REDIS_DATABASE_ELEVEN = 11;
	/** 整数12 */
	public static final int REDIS_DATABASE_TWELVE = 12;
	/** 整数13 */
	public static final int REDIS_DATABASE_THIRTEEN = 13;
	/** 整数14 */
	public static final int REDIS_DATABASE_FOURTEEN = 14;
	/** 整数15 */
	public static final int REDIS_DATABASE_FIFTEEN = 15;



	/** redis存储的参数名后缀 */
	public static final String LAST_LOCATION_SUFFIX = "-location";
	/** redis存储的辅助定义监控实体信息参数前缀 */
	public static final String MONITOR_INFO_PREFIX = "MONITOR:INFO:";
	/** redis存储的用户分组信息参数前缀 */
	public static final String USER_GROUP_PREFIX = "USER:GROUP:";
	/** redis存储的分组监控信息参数前缀 */
	public static final String GROUP_MONITOR_PREFIX = "GROUP:MONITOR:";
	/** redis存储的机构分组信息参数前缀 */
	public static final String ORGANIZATION_GROUP_PREFIX = "ORGANIZATION:GROUP:";
	/** redis存储的辅助定义监控设备最近上传模糊定位Cgi/Lac*/
	public static final String FUZZY_MONITOR_DEVICE_SIMCARD = "FUZZY:MONITOR_DEVICE_SIMCARD";
	/** redis存储的辅助定义机构实体信息参数前缀 */
	public static final String ORGANIZATION_INFO= "ORGANIZATION:INFO:";
	/** redis存储的监控绑定排序列表 */
	public static final String MONITOR_BIND_SORT_LIST = "MONITOR:BIND_SORT_LIST";

	/** 围栏设置：呼叫和短信通知设置:围栏有效时呼叫报警语音数据，redis中key后缀*/
	public static final String FENCE_CONFIG_TTS_MESSAGE = "_FENCE_TTS_MESSAGE";
}
