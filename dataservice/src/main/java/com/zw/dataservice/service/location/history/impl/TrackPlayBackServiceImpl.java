/*
 * Serves track-playback requests: a search by area and time period, and an offline mileage lookup
 * that hands a converted query to the injected TrackPlayBackDao. The area search runs in three
 * steps on the shared query param. First, time strings become epoch seconds written back onto the
 * param. Next, the JSON area list is validated and a task starts for each area and each period
 * whose two bounds are set. Finally, the collected positions are sorted and mapped to DTOs per
 * area id. Tasks share a ConcurrentHashMap of synchronized lists and a CountDownLatch sized at two
 * per area, which the caller awaits before building the result.
 */
package com.zw.dataservice.service.location.history.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.common.collect.Lists;
import com.zw.common.exception.service.ServiceException;
import com.zw.common.util.StringUtils;
import com.zw.common.util.ThreadTaskUtils;
import com.zw.common.util.date.LocalDateUtils;
import com.zw.dataservice.dao.phoenix.location.history.TrackPlayBackDao;
import com.zw.dataservice.domain.location.TimeZoneDetailDTO;
import com.zw.dataservice.domain.location.history.AreaInfo;
import com.zw.dataservice.domain.location.history.MileageStatisticInfo;
import com.zw.dataservice.domain.location.history.TimeZonePositional;
import com.zw.dataservice.domain.location.history.TimeZoneQuery;
import com.zw.dataservice.mapper.UniversalMapper;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.param.location.TimeZoneQueryParam;
import com.zw.dataservice.service.location.history.TrackPlayBackService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.db.hbase.util.UuidUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class TrackPlayBackServiceImpl implements TrackPlayBackService {

	/**
	 * The only use is logging a failure while starting or awaiting the area queries.
	 */
	Logger logger = LoggerFactory.getLogger(TrackPlayBackServiceImpl.class);

	private final TrackPlayBackDao trackPlayBackDao;

	/**
	 * Spring supplies the DAO through this constructor, and both public operations reach it:
	 * directly here, or through TimeZoneQuery.
	 */
	public TrackPlayBackServiceImpl(TrackPlayBackDao trackPlayBackDao) {
		this.trackPlayBackDao = trackPlayBackDao;
	}

	/**
	 * Order matters: setTimeZoneQueryParam must run first because getTimeAreaData reads the
	 * query*Time values it writes, and a null area map ends as a null result.
	 */
	@Override
	public Map<String, List<TimeZoneDetailDTO>> timeAreaSearch(TimeZoneQueryParam timeZoneQueryParam) throws Exception {
		// 处理查询参数中的时间参数
		setTimeZoneQueryParam(timeZoneQueryParam);
		// 查询时段区域数据
		Map<String, List<TimeZonePositional>> timeAreaData = getTimeAreaData(timeZoneQueryParam);
		// 组装返回信息，并返回
		return getResultTimeZoneInfo(timeAreaData);
	}

	@Override
	public List<MileageStatisticInfo> getOffLineMileageStatisticData(String monitorId, String startTime, String endTime, String month) throws Exception {
		BigDataReportQuery param = new BigDataReportQuery();
		// Each yyyyMMddHHmmss string is parsed and its milliseconds divided by 1000, which drops
		// the fraction, e.g. 1700000000999 ms becomes 1700000000 s; a mismatching string throws
		// and propagates.
		param.setStartTime(DateUtils.parseDate(startTime, "yyyyMMddHHmmss").getTime() / 1000L);
		param.setEndTime(DateUtils.parseDate(endTime, "yyyyMMddHHmmss").getTime() / 1000L);
		// The DAO query takes a list of byte ids, so the single monitor id is wrapped in a
		// one-element list.
		param.setByteUuidList(Collections.singletonList(UuidUtils.getBytesFromStr(monitorId)));
		param.setMonth(month);
		return trackPlayBackDao.getOffLineMileageStatisticData(param);
	}

	/**
	 * 组装返回信息
	 *
	 * @param timeAreaData 时段区域数据
	 */
	private Map<String, List<TimeZoneDetailDTO>> getResultTimeZoneInfo(Map<String, List<TimeZonePositional>> timeAreaData) {
		Map<String, List<TimeZoneDetailDTO>> result = new HashMap<>(16);
		// 构建返回数据
		if (MapUtils.isEmpty(timeAreaData)) {
			// Null rather than an empty map is returned when there is no area data, e.g. when the
			// area list parsed to nothing.
			return null;
		}
		for (Map.Entry<String, List<TimeZonePositional>> entry : timeAreaData.entrySet()) {
			String areaId = entry.getKey();
			List<TimeZonePositional> valuesList = entry.getValue();
			// An area that matched no positions keeps only the empty list seeded in
			// getTimeAreaData, so it is left out of the result instead of mapping to an empty
			// list.
			if (CollectionUtils.isEmpty(valuesList)) {
				continue;
			}
			// 根据areaName,startTime升序排列
			valuesList = valuesList.stream()
					.sorted(Comparator.comparing(TimeZonePositional::getAreaName)
							.thenComparing(TimeZonePositional::getStartTimeFormat))
					.collect(Collectors.toList());
			// addTimeZoneList stores the area id in areaName, so every entry of one list shares it
			// and the sort effectively orders by the formatted start-time string of each entry's
			// period.
			result.put(areaId, UniversalMapper.INSTANCE.listTimeZoneDoToDto(valuesList));
		}

		return result;
	}

	/**
	 * 处理查询参数中的时间
	 *
	 * @param queryParam 查询关键字实体
	 */
	private void setTimeZoneQueryParam(TimeZoneQueryParam queryParam) throws Exception {
		String startTimeOne = queryParam.getStartTimeOne();
		// The first period is always parsed, and a missing or mismatching string throws out of
		// timeAreaSearch.
		queryParam.setQueryStartTimeOne(DateUtils.parseDate(startTimeOne, "yyyyMMddHHmmss").getTime() / 1000L);
		String endTimeOne = queryParam.getEndTimeOne();
		queryParam.setQueryEndTimeOne(DateUtils.parseDate(endTimeOne, "yyyyMMddHHmmss").getTime() / 1000L);
		String startTimeTwo = queryParam.getStartTimeTwo();
		String endTimeTwo = queryParam.getEndTimeTwo();
		// The second period is optional: when both strings are blank its query values are not
		// written here, and addressAssemblyTimeThread then counts it down without querying.
		if (StringUtils.isNotBlank(startTimeTwo) || StringUtils.isNotBlank(endTimeTwo)) {
			queryParam.setQueryStartTimeTwo(DateUtils.parseDate(startTimeTwo, "yyyyMMddHHmmss").getTime() / 1000L);
			queryParam.setQueryEndTimeTwo(DateUtils.parseDate(endTimeTwo, "yyyyMMddHHmmss").getTime() / 1000L);
		}
	}

	/**
	 * 按区域查询时段内的定位数据
	 *
	 * @param queryParam 查询实体
	 */
	private Map<String, List<TimeZonePositional>> getTimeAreaData(TimeZoneQueryParam queryParam) {
		// 组装区域参数
		String areaListStr = queryParam.getAreaList();
		// The areaList text is a JSON array of AreaInfo, and an empty array ends the search with
		// null.
		List<AreaInfo> areaInfoList = JSON.parseObject(areaListStr, new TypeReference<List<AreaInfo>>() {
		});
		if (CollectionUtils.isEmpty(areaInfoList)) {
			return null;
		}
		// 判断区域信息是否合法
		if (!checkoutAreaInfo(areaInfoList)) {
			return null;
		}
		// 初始化结果集
		Map<String, List<TimeZonePositional>> resultMap = new ConcurrentHashMap<>(16);
		// Each area id is seeded with a synchronized list before any task starts, because both
		// period tasks for one area append to the same list concurrently.
		areaInfoList.forEach(e -> resultMap.put(e.getAreaId(), Collections.synchronizedList(Lists.newArrayList())));
		// 组装监控对象参数
		List<String> monitorIdList = Arrays.asList(queryParam.getMonitorIds().split(","));
		List<byte[]> monitoryIdByteList = UuidUtils.batchTransition(monitorIdList);
		getResultMap(resultMap, queryParam, monitoryIdByteList, areaInfoList);
		return resultMap;
	}

	/**
	 * 判断区域信息是否合法
	 */
	private boolean checkoutAreaInfo(List<AreaInfo> areaInfoList) {
		// Problems from every area are concatenated into one message, so a single ServiceException
		// reports them all. true is returned only when nothing was appended.
		StringBuilder errorMsg = new StringBuilder();
		List<String> areaIdList = new ArrayList<>();
		for (int index = 0, len = areaInfoList.size(); index < len; index++) {
			AreaInfo areaInfo = areaInfoList.get(index);
			// A null entry skips its id and coordinate checks through continue.
			if (Objects.isNull(areaInfo)) {
				errorMsg.append("区域信息不能为空");
				continue;
			}
			String areaId = areaInfo.getAreaId();
			if (StringUtils.isBlank(areaId)) {
				errorMsg.append("区域id不能为空");
			} else {
				// Duplicate ids are rejected because both would map to one result list.
				if (areaIdList.contains(areaId)) {
					errorMsg.append("区域id重复");
				} else {
					areaIdList.add(areaId);
				}
			}

			// 校验东北角坐标
			String leftTopLongitude = String.valueOf(areaInfo.getLeftTopLongitude());
			String leftTopLatitude = String.valueOf(areaInfo.getLeftTopLatitude());
			if (!AddressUtil.checkLongitudeAndLatitude(leftTopLongitude, leftTopLatitude)) {
				errorMsg.append("区域东北角经纬度坐标错误");
			}
			// 校验西南角坐标
			String rightFloorLongitude = String.valueOf(areaInfo.getRightFloorLongitude());
			String rightFloorLatitude = String.valueOf(areaInfo.getRightFloorLatitude());
			if (!AddressUtil.checkLongitudeAndLatitude(rightFloorLongitude, rightFloorLatitude)) {
				errorMsg.append("区域西南角经纬度坐标错误");
			}
		}
		if (StringUtils.isBlank(errorMsg)) {
			return true;
		}
		throw new ServiceException(errorMsg.toString());
	}

	/**
	 * 根据查询参数，获取结果集
	 *
	 * @param resultMap 结果集
	 * @param queryParam 查询入参
	 * @param monitoryIdByteList 监控对象id
	 * @param areaInfoList 区域参数
	 */
	private void getResultMap(Map<String, List<TimeZonePositional>> resultMap, TimeZoneQueryParam queryParam, List<byte[]> monitoryIdByteList, List<AreaInfo> areaInfoList) {
		if (CollectionUtils.isEmpty(areaInfoList)) {
			return;
		}
		Long startTimeOne = queryParam.getQueryStartTimeOne();
		Long endTimeOne = queryParam.getQueryEndTimeOne();
		Long startTimeTwo = queryParam.getQueryStartTimeTwo();
		Long endTimeTwo = queryParam.getQueryEndTimeTwo();
		List<List<byte[]>> averageMonitorIdList = new ArrayList<>();
		// averageMonitorId fills the empty averageMonitorIdList from the byte ids and returns the
		// count passed to every TimeZoneQuery as threadNum.
		int threadNum = TimeZoneQuery.averageMonitorId(monitoryIdByteList, averageMonitorIdList);

		// There is one count per area and period. With 3 areas the latch starts at 6, and each
		// addressAssemblyTimeThread call counts down exactly once, either immediately or when its
		// task ends.
		int doneSingle = areaInfoList.size() * 2;
		CountDownLatch queryCountDownLatch = new CountDownLatch(doneSingle);
		// 多时段多线程查询区域
		multiThreadQueryArea(resultMap, areaInfoList, startTimeOne, endTimeOne, startTimeTwo, endTimeTwo, averageMonitorIdList, threadNum, queryCountDownLatch);
	}

	/**
	 * 多时段多线程查询区域
	 */
	private void multiThreadQueryArea(Map<String, List<TimeZonePositional>> resultMap, List<AreaInfo> areaInfoList, Long startTimeOne, Long endTimeOne, Long startTimeTwo, Long endTimeTwo, List<List<byte[]>> averageMonitorIdList, int threadNum, CountDownLatch queryCountDownLatch) {
		try {
			for (AreaInfo areaInfo : areaInfoList) {
				// 查询第一个时段的定位
				addressAssemblyTimeThread(resultMap, startTimeOne, endTimeOne, averageMonitorIdList, threadNum, queryCountDownLatch, areaInfo);
				// 查询第二个时段的定位
				addressAssemblyTimeThread(resultMap, startTimeTwo, endTimeTwo, averageMonitorIdList, threadNum, queryCountDownLatch, areaInfo);
			}
			// This blocks the caller until every count is down, so resultMap is filled before
			// timeAreaSearch reads it. An exception here is logged and not rethrown.
			queryCountDownLatch.await();
		} catch (Exception e) {
			logger.error("多时段多区域查询异常", e);
		}
	}

	// 时段完整时异步查询，否则直接计数
	private void addressAssemblyTimeThread(Map<String, List<TimeZonePositional>> resultMap, Long startTime, Long endTime, List<List<byte[]>> averageMonitorIdList, int threadNum, CountDownLatch queryCountDownLatch, AreaInfo areaInfo) {
		// A period with a null bound is not queried, but it still counts down so the latch can
		// reach zero.
		if (Objects.nonNull(startTime) && Objects.nonNull(endTime)) {
			ThreadTaskUtils.runRunnable(() -> getTimeDataByAddress(resultMap, averageMonitorIdList, areaInfo, startTime, endTime, threadNum, queryCountDownLatch));
		} else {
			queryCountDownLatch.countDown();
		}
	}

	/**
	 * 根据时间从hbase获取指定区域的轨迹
	 *
	 * @param resultMap            位置查询返回的结果合集
	 * @param averageMonitorIdList 查询条件中的监控对象id
	 * @param areaInfo             区域信息
	 * @param startTime            查询开始时间
	 * @param endTime              查询结束时间
	 * @param threadNum            查询hbase开启的线程数
	 * @param queryCountDownLatch  查询线程的计数器
	 */
	private void getTimeDataByAddress(Map<String, List<TimeZonePositional>> resultMap, List<List<byte[]>> averageMonitorIdList, AreaInfo areaInfo, Long startTime, Long endTime, int threadNum, CountDownLatch queryCountDownLatch) {
		try {
			// Seconds are multiplied back to milliseconds to format the period bounds that are
			// stamped on each result.
			String startTimeFormat = LocalDateUtils.dateTimeFormat(new Date(startTime * 1000L));
			String endTimeStrFormat = LocalDateUtils.dateTimeFormat(new Date(endTime * 1000L));
			List<TimeZonePositional> areaOnePositionalList = new ArrayList<>();
			TimeZoneQuery timeZoneQuery = new TimeZoneQuery(trackPlayBackDao, startTime, endTime, averageMonitorIdList, threadNum, areaInfo);
			// 获取查询结果
			addTimeZoneList(startTimeFormat, endTimeStrFormat, areaOnePositionalList, areaInfo, timeZoneQuery);
			// computeIfAbsent normally finds the list seeded in getTimeAreaData, and only creates
			// one for an unseeded id.
			resultMap.computeIfAbsent(areaInfo.getAreaId(), x -> Collections.synchronizedList(new ArrayList<>())).addAll(areaOnePositionalList);
		} finally {
			// countDown sits in finally, so a failing query still releases its count and the await
			// is not left waiting for it.
			queryCountDownLatch.countDown();
		}
	}

	private void addTimeZoneList(String startTimeFormat,
								 String endTimeStrFormat,
								 List<TimeZonePositional> areaOnePositionalList,
								 AreaInfo areaInfo,
								 TimeZoneQuery timeZoneQuery) {
		// The positions come from TimeZoneQuery, which was built with this area, period, monitor
		// id groups and thread count.
		List<TimeZonePositional> timeZonePositionalList = timeZoneQuery.queryPositionalList();
		// 组装其他参数
		if (CollectionUtils.isNotEmpty(timeZonePositionalList)) {
			timeZonePositionalList.forEach(timeZone -> {
				// Each hit gets its monitor id as a UUID string, the area id as areaName (the sort
				// key in getResultTimeZoneInfo), and the bounds of the period that produced it.
				timeZone.setVehicleIdStr(UuidUtils.getUUIDStrFromBytes(timeZone.getVehicleId()));
				timeZone.setAreaName(areaInfo.getAreaId());
				timeZone.setStartTimeFormat(startTimeFormat);
				timeZone.setEndTimeFormat(endTimeStrFormat);
			});
		}
		areaOnePositionalList.addAll(timeZonePositionalList);
	}

}
