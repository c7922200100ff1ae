/*
 * Finds reporting gaps in a monitor's position history and returns them together with the track's
 * coordinates. Both entry points load positions through ContinuityReportDao, sort them by time and
 * compare each point with the one before it. A gap is recorded when the time difference reaches
 * the query's breakSecond. In the v1p1 flow the mileage jump must also reach breakDistance when
 * one is given. The v1p1 flow also resolves addresses for all distinct coordinates in one batch
 * call before the scan, then fills blank gap addresses from that map. Points that
 * AddressUtil.checkLongitudeAndLatitude rejects are left out of the coordinate list.
 */
package com.zw.dataservice.service.location.report.impl;

import com.zw.common.util.OperationUtil;
import com.zw.dataservice.dao.phoenix.location.report.ContinuityReportDao;
import com.zw.dataservice.domain.location.Coordinates;
import com.zw.dataservice.domain.location.PositionalDO;
import com.zw.dataservice.domain.location.report.ShieldDataFilter;
import com.zw.dataservice.domain.location.v1.position.V1p1PositionalDO;
import com.zw.dataservice.dto.location.report.TrackValidityDTO;
import com.zw.dataservice.dto.location.report.v1.V1p1ShieldDataFilterDTO;
import com.zw.dataservice.dto.location.report.v1.V1p1TrackValidityDTO;
import com.zw.dataservice.param.location.ContinuityQueryParam;
import com.zw.dataservice.param.location.v1.V1p1ContinuityQueryParam;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.service.location.report.ContinuityReportService;
import com.zw.dataservice.utils.AddressUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class ContinuityReportServiceImpl implements ContinuityReportService {

    private final ContinuityReportDao continuityReportDao;
    private final PositionalAddressService addressService;

    public ContinuityReportServiceImpl(ContinuityReportDao continuityReportDao,
                                       PositionalAddressService addressService) {
        this.continuityReportDao = continuityReportDao;
        this.addressService = addressService;
    }

    @Override
    public TrackValidityDTO getData(ContinuityQueryParam queryParam) throws Exception {
        List<PositionalDO> monitorPositionalInfo = continuityReportDao.getMonitorPositionalInfo(queryParam);
        return getContinuityData(monitorPositionalInfo, queryParam.getBreakSecond());
    }

    /**
     * 组装查询结果
     *
     * @param monitorPositionalInfo
     * @param breakSecond
     * @return
     */
    private TrackValidityDTO getContinuityData(List<PositionalDO> monitorPositionalInfo, Integer breakSecond) {
        // With no positions, a fresh TrackValidityDTO is returned without break detail or
        // coordinates being set.
        if (CollectionUtils.isEmpty(monitorPositionalInfo)) {
            return new TrackValidityDTO();
        }
        //根据时间排序
        monitorPositionalInfo = monitorPositionalInfo.stream()
                .sorted(Comparator.comparing(PositionalDO::getTime))
                .collect(Collectors.toList());
        int size = monitorPositionalInfo.size();
        //查询结果数量小于等于1,时间跨度为0
        ShieldDataFilter shieldDataFilter;
        List<ShieldDataFilter> shieldDataFilters = new ArrayList<>();

        for (int i = 1; i < size; i++) {
            //当前上报数据
            PositionalDO positional = monitorPositionalInfo.get(i);
            //上一条上报数据
            PositionalDO prevPositional = monitorPositionalInfo.get(i - 1);
            //前后上报时间差
            long actualBreakTime = positional.getTime() - prevPositional.getTime();

            // A difference exactly equal to breakSecond counts as a gap. For example, with
            // breakSecond 120 and points at times 100, 160 and 400, only the pair 160 and 400
            // qualifies, giving a gap with duration 240 in the same unit as getTime.
            if (actualBreakTime >= breakSecond) {
                //大于设定的缺失数据时间,根据缺失数据判定规则生成缺失数据间隔,实际缺失时间
                long startTime = prevPositional.getTime();
                // The constructor receives both neighbouring points. The end time and duration are
                // then set from the raw times of this pair.
                shieldDataFilter = new ShieldDataFilter(positional, prevPositional);
                long endTimeL = positional.getTime();
                shieldDataFilter.setEndTime(endTimeL);
                shieldDataFilter.setDuration(endTimeL - startTime);
                shieldDataFilters.add(shieldDataFilter);
            } else {
                //本期定位数据时间相差小于缺失判定规则,存在连续上报
                int length = shieldDataFilters.size();
                //队列中上一条 ShieldDataFilter 结束时间为空，则设置结束时间为上一条定位数据的位置上报时间
                if (length > 0 && Objects.isNull(shieldDataFilters.get(length - 1).getEndTime())) {
                    long endTimeL = prevPositional.getTime() * 1000L;
                    shieldDataFilters.get(length - 1).setEndTime(endTimeL);
                    long startTimeL = shieldDataFilters.get(length - 1).getStartTime();
                    shieldDataFilters.get(length - 1).setDuration(endTimeL - startTimeL);
                }
            }
        }
        TrackValidityDTO trackValidityDTO = new TrackValidityDTO();
        trackValidityDTO.setBreakDetail(shieldDataFilters);
        //坐标集合
        List<Coordinates> locationInfo = getLocationInfo(monitorPositionalInfo);
        trackValidityDTO.setCoordinates(locationInfo);
        return trackValidityDTO;
    }

    /**
     * 查询指定时间内定位数据的经纬度坐标
     *
     * @param monitorPositionalInfo
     * @return
     */
    private List<Coordinates> getLocationInfo(List<PositionalDO> monitorPositionalInfo) {
        if (CollectionUtils.isEmpty(monitorPositionalInfo)) {
            return new ArrayList<>();
        }
        return monitorPositionalInfo.stream()
                .filter(result -> AddressUtil.checkLongitudeAndLatitude(result.getLongitude(), result.getLatitude()))
                .map(obj -> new Coordinates(obj.getLongitude(), obj.getLatitude()))
                .collect(Collectors.toList());
    }

    /**
     * List查询的结果
     *
     * @param queryParam 查询参数
     **/
    @Override
    public V1p1TrackValidityDTO v1p1ListContinuityData(V1p1ContinuityQueryParam queryParam) {
        List<V1p1PositionalDO> monitorPositionalInfo = continuityReportDao.listVp1pPositionalInfo(queryParam);
        return v1p1GetContinuityData(monitorPositionalInfo, queryParam);
    }

    /**
     * 组装查询结果
     *
     * @param monitorPositionalInfo
     * @return
     */
    private V1p1TrackValidityDTO v1p1GetContinuityData(List<V1p1PositionalDO> monitorPositionalInfo,
                                                       V1p1ContinuityQueryParam queryParam) {
        if (CollectionUtils.isEmpty(monitorPositionalInfo)) {
            // With no positions, an empty V1p1TrackValidityDTO is returned and no address lookup
            // is made.
            return new V1p1TrackValidityDTO();
        }
        //根据时间排序
        monitorPositionalInfo = monitorPositionalInfo.stream()
                .sorted(Comparator.comparing(V1p1PositionalDO::getVtime))
                .collect(Collectors.toList());
        // Addresses are fetched once, before the loop, for the distinct "longitude,latitude" keys.
        // The gap lookup below builds its key the same way, and a key missing from the map gives
        // an empty address.
        Map<String, String> addressMap = addressService.batchAddressDispose(new HashSet<>(getCoordinateList(monitorPositionalInfo)), false);

        int breakSecond = queryParam.getBreakSecond();
        // breakDistance stays boxed because null switches the distance condition off.
        Double breakDistance = queryParam.getBreakDistance();
        int size = monitorPositionalInfo.size();
        //查询结果数量小于等于1,时间跨度为0
        List<V1p1ShieldDataFilterDTO> shieldDataFilters = new ArrayList<>();
        for (int i = 1; i < size; i++) {
            //当前上报数据
            V1p1PositionalDO positional = monitorPositionalInfo.get(i);
            //上一条上报数据
            V1p1PositionalDO prevPositional = monitorPositionalInfo.get(i - 1);

            //前后两条数据的里程差
            Double breakStartMile = OperationUtil.preservedDecimalPlace(Double.parseDouble(prevPositional.getGpsMile()), false, 1);
            Double breakEndMile = OperationUtil.preservedDecimalPlace(Double.parseDouble(positional.getGpsMile()), false, 1);
            // Math.max clamps a decreasing mileage reading to a distance of 0, so a reset odometer
            // never yields a negative distance.
            Double distance = Math.max(0.0D, OperationUtil.doubleSubtraction(breakEndMile, breakStartMile, false, 1));

            // When breakDistance is set, both conditions must hold. For example, with
            // breakDistance 2.0 a distance of 3.5 passes and 1.0 does not, so a long silence with
            // almost no movement is not reported.
            boolean judgmentBreakDistance = Objects.isNull(breakDistance) || distance >= breakDistance;
            //前后上报时间差
            long actualBreakTime = Math.max(0, positional.getVtime() - prevPositional.getVtime());
            // Each qualifying pair yields its own complete gap record here; no record stays open
            // for later points to close.
            if (actualBreakTime >= breakSecond && judgmentBreakDistance) {
                //大于设定的缺失数据时间,根据缺失数据判定规则生成缺失数据间隔,实际缺失时间
                V1p1ShieldDataFilterDTO filterDTO = new V1p1ShieldDataFilterDTO(positional, prevPositional);
                filterDTO.setDistance(OperationUtil.doubleConvertToString(distance));
                // The address from the batch map is used only when the gap record holds no address
                // of its own.
                if (StringUtils.isBlank(filterDTO.getAddress())) {
                    filterDTO.setAddress(addressMap.getOrDefault(filterDTO.getLongitude() + "," + filterDTO.getLatitude(), ""));
                }
                shieldDataFilters.add(filterDTO);
            }
        }
        V1p1TrackValidityDTO trackValidityDTO = new V1p1TrackValidityDTO();
        trackValidityDTO.setBreakDetail(shieldDataFilters);
        //坐标集合
        List<Coordinates> locationInfo = getCoordinatesEntityList(monitorPositionalInfo);
        trackValidityDTO.setCoordinates(locationInfo);
        return trackValidityDTO;
    }

    /**
     * 查询指定时间内定位数据的经纬度坐标
     *
     * @param monitorPositionalInfo
     * @return
     */
    private List<Coordinates> getCoordinatesEntityList(List<V1p1PositionalDO> monitorPositionalInfo) {
        if (CollectionUtils.isEmpty(monitorPositionalInfo)) {
            return new ArrayList<>();
        }
        return monitorPositionalInfo.stream()
                .filter(result -> AddressUtil.checkLongitudeAndLatitude(result.getLongtitude(), result.getLatitude()))
                .map(obj -> new Coordinates(obj.getLongtitude(), obj.getLatitude()))
                .collect(Collectors.toList());
    }

    /**
     * Keys put longitude before latitude and join them with a comma, the same format used when gap
     * addresses are looked up. distinct drops repeated points before the batch call.
     */
    private List<String> getCoordinateList(List<V1p1PositionalDO> positionalList) {
        return positionalList.stream()
                .map(obj -> {
                    String latitude = obj.getLatitude();
                    String longitude = obj.getLongtitude();
                    return longitude + "," + latitude;
                }).distinct().collect(Collectors.toList());
    }
}
