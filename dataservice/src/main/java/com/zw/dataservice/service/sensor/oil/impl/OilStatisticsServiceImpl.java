/*
 * Reads oil records from SensorReportDao and enriches them for display. The list path fills in ACC
 * state, monitor id, a formatted time and coordinates. It resolves missing addresses in one batch
 * call to PositionalAddressService, keyed by "longitude,latitude" strings. The paged path picks an
 * amount or spill query by type and attaches paging metadata read from a thread-local.
 */
package com.zw.dataservice.service.sensor.oil.impl;

import com.zw.dataservice.dao.phoenix.sensor.SensorReportDao;
import com.zw.dataservice.domain.sensor.OilStatistics;
import com.zw.dataservice.param.location.OilMileDetailQueryParam;
import com.zw.dataservice.param.page.ApiPageInfo;
import com.zw.dataservice.param.page.PageResultBean;
import com.zw.dataservice.param.query.monitor.SingleMonitorTimeQueryParam;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.service.sensor.oil.OilStatisticsService;
import com.zw.dataservice.utils.AddressUtil;
import com.zw.dataservice.utils.ConverUtil;
import com.zw.dataservice.utils.PaasDateUtil;
import com.zw.dataservice.utils.threadloc.ApiPageInfoThreadLocalUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class OilStatisticsServiceImpl implements OilStatisticsService {

	private final SensorReportDao sensorReportDao;
	private final PositionalAddressService addressService;

	/**
	 * Type value that selects the amount query; every other type value, null included, selects the
	 * spill query.
	 */
	private static final Integer OIL_AMOUNT_TYPE = 0;

	public OilStatisticsServiceImpl(SensorReportDao sensorReportDao, PositionalAddressService addressService) {
		this.sensorReportDao = sensorReportDao;
		this.addressService = addressService;
	}

	@Override
	public List<OilStatistics> listOilInfo(SingleMonitorTimeQueryParam queryParam) throws Exception {
		List<OilStatistics> queryResult = sensorReportDao.getOilStatistics(queryParam.getByteMonitorId(), queryParam.getQueryStartTime(), queryParam.getQueryEndTime());
		if(CollectionUtils.isEmpty(queryResult)){
			return new ArrayList<>();
		}
		// Coordinates are deduplicated and sent in one batch, so each distinct point is resolved
		// once. The map keys use the same longitude-comma-latitude format built below, so both
		// places must change together.
		Map<String, String> addressMap = addressService.batchAddressDispose(new HashSet<>(getCoordinateList(queryResult)), false);
		return queryResult.stream().peek(oilStatistics -> {
			// Status must be a numeric string: Long.parseLong throws NumberFormatException on null
			// or non-digits, which aborts the whole list.
			Integer accStatus = ConverUtil.binaryLongWithOne(Long.parseLong(oilStatistics.getStatus()),0);
			oilStatistics.setAcc(accStatus);
			oilStatistics.setMonitorId(queryParam.getMonitorId());
			oilStatistics.setVTimeStr(PaasDateUtil.getDateFormatStr(oilStatistics.getVTime()));

			String latitude = oilStatistics.getLatitude();
			String longitude = oilStatistics.getLongtitude();
			String location = longitude + "," + latitude;
			oilStatistics.setPositionCoordinates(location);
			// Records that already carry an address keep it; coordinates missing from the map get
			// an empty address rather than null.
			if (StringUtils.isBlank(oilStatistics.getAddress())){
				String address;
				if (AddressUtil.judgeNoLocation(location)) {
					address = "未定位";
				} else {
					address = addressMap.getOrDefault(location,"");
				}
				oilStatistics.setAddress(address);
			}


		}).collect(Collectors.toList());
	}

	/**
	 * Builds coordinate keys only for records without an address, in the same format used for the
	 * lookup.
	 */
	private List<String> getCoordinateList(List<OilStatistics> queryResult) {
		return queryResult.stream()
				.filter(entity->StringUtils.isBlank(entity.getAddress()))
				.map(obj -> {
					String latitude = obj.getLatitude();
					String longitude = obj.getLongtitude();
					return longitude + "," + latitude;
				}).distinct().collect(Collectors.toList());
	}

	@Override
	public PageResultBean<OilStatistics> pageOilInfo(OilMileDetailQueryParam queryParam) throws Exception {
		Integer type = queryParam.getType();
		List<OilStatistics> queryResult;
		if (Objects.equals(OIL_AMOUNT_TYPE, type)) {
			queryResult = sensorReportDao.getOilAmountStatistics(queryParam);
		} else {
			queryResult = sensorReportDao.getOilSpillStatistics(queryParam);
		}
		// An empty or null DAO result returns a bare PageResultBean without reading the
		// thread-local page info.
		if (CollectionUtils.isEmpty(queryResult)) {
			return new PageResultBean<>();
		}
		queryResult.forEach(o -> {
			o.setMonitorId(queryParam.getMonitorId());
			// vTime is multiplied by 1000 as a long before formatting, unlike listOilInfo, which
			// formats vTime as stored.
			o.setVTimeStr(PaasDateUtil.dateFormat(o.getVTime() * 1000L, PaasDateUtil.DATE_FORMAT_SHORT));
		});
		// Paging metadata is read from the current thread, so it reflects whatever was stored
		// there before this point.
		ApiPageInfo pageInfo = ApiPageInfoThreadLocalUtil.getInfoToLocal();
		return new PageResultBean<>(queryResult, pageInfo);
	}
}
