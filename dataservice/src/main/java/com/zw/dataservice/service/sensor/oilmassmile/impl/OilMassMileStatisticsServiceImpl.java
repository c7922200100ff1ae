/*
 * Totals mileage, tank, fuel-added and fuel-spill values per monitor over a time range. The
 * request becomes a list of BigDataReportQuery objects, each run against SensorReportDao with
 * missing tables skipped. The rows are then grouped by the monitor's string UUID. Each group
 * becomes one OilMassMile whose sums are rounded to one decimal place, with name and group copied
 * from the group's first row.
 */
package com.zw.dataservice.service.sensor.oilmassmile.impl;

import com.zw.dataservice.dao.phoenix.sensor.SensorReportDao;
import com.zw.dataservice.domain.location.report.OilMassMile;
import com.zw.dataservice.param.bigdata.BigDataReportQuery;
import com.zw.dataservice.param.query.monitor.MonitorTimeQueryParam;
import com.zw.dataservice.service.sensor.oilmassmile.OilMassMileStatisticsService;
import com.zw.dataservice.utils.BigDataQueryUtil;
import com.zw.dataservice.utils.Converter;
import com.zw.db.hbase.util.UuidUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.phoenix.schema.TableNotFoundException;
import org.springframework.jdbc.BadSqlGrammarException;
import org.springframework.stereotype.Service;

@Service
public class OilMassMileStatisticsServiceImpl implements OilMassMileStatisticsService {

    /**
     * Shared pattern for one-decimal rounding; Locale.ROOT keeps '.' as the decimal separator so
     * Double.parseDouble can read the formatted text back. It is cloned before use because
     * DecimalFormat is not thread-safe.
     */
    private static java.text.DecimalFormat df_1 = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));

    private final SensorReportDao dao;


    public OilMassMileStatisticsServiceImpl(SensorReportDao dao) {
        this.dao = dao;
    }

    @Override
    public List<OilMassMile> listOilMassMileStatistics(MonitorTimeQueryParam queryParam) throws Exception {
        List<BigDataReportQuery> bigDataQuery = BigDataQueryUtil.getBigMonthDataReportQuery(
                queryParam.getMonitorIds(), queryParam.getQueryStartTime(), queryParam.getQueryEndTime());
        // Raw rows from every query, concatenated in query order, before any summing.
        List<OilMassMile> offlineResult = getOilAndMileDataToHbase(bigDataQuery);
        return countOilMassMileData(offlineResult);

    }

    /**
     * Runs each query in turn and concatenates the rows; a null or empty query list yields an
     * empty list.
     */
    private List<OilMassMile> getOilAndMileDataToHbase(List<BigDataReportQuery> bigDataQuery) {
        List<OilMassMile> oilMileDate = new ArrayList<>();
        if (bigDataQuery != null && bigDataQuery.size() > 0) {
            for (BigDataReportQuery query : bigDataQuery) {
                try {
                    oilMileDate.addAll(dao.getOilMassMileData(query));
                } catch (BadSqlGrammarException badSqlGrammarException) {
                    // A query whose table does not exist contributes no rows instead of failing
                    // the whole report; any other bad-SQL error is rethrown.
                    if (badSqlGrammarException.getSQLException() instanceof TableNotFoundException) {
                        continue;
                    }
                    throw badSqlGrammarException;
                }
            }
        }
        return oilMileDate;
    }

    private List<OilMassMile> countOilMassMileData(List<OilMassMile> offlineResult) {
        List<OilMassMile> result = new ArrayList<>();
        // Each call works on its own copy of the shared formatter.
        DecimalFormat format = (DecimalFormat) df_1.clone();
        // Each row gets its byte monitor id converted to a string UUID, which then becomes the
        // grouping key. The result order follows the grouping map, not the input order.
        Map<String, List<OilMassMile>> monitorOilData = offlineResult.stream()
                .peek(oil -> oil.setMonitorStrId(UuidUtils.getUUIDStrFromBytes(oil.getMonitorId())))
                .collect(Collectors.groupingBy(OilMassMile::getMonitorStrId));
        for (Map.Entry<String, List<OilMassMile>> entry : monitorOilData.entrySet()) {
            String vehicleId = entry.getKey();
            List<OilMassMile> monitorOilMass = entry.getValue();
            if (CollectionUtils.isEmpty(monitorOilMass)){
                continue;
            }
            // Sums start as null and only turn numeric once a non-null value is seen, so a monitor
            // with no values for a field reports null rather than 0.
            Double sumGpsMile = null;
            Double sumOilTank = null;
            Double sumFuelAmount = null;
            Double sumFuelSpill = null;
            for (OilMassMile data : monitorOilMass) {
                if (data.getGpsMile() != null) {
                    if (sumGpsMile == null) {
                        sumGpsMile = 0D;
                    }
                    sumGpsMile += data.getGpsMile();
                }
                if (data.getOilTank() != null){
                    if (sumOilTank == null){
                        sumOilTank = 0D;
                    }
                    sumOilTank += data.getOilTank();
                }
                if (data.getFuelAmount() != null) {
                    if (sumFuelAmount == null) {
                        sumFuelAmount = 0D;
                    }
                    sumFuelAmount += data.getFuelAmount();
                }
                if (data.getFuelSpill() != null) {
                    if (sumFuelSpill == null) {
                        sumFuelSpill = 0D;
                    }
                    sumFuelSpill += data.getFuelSpill();
                }
            }

            // Rounds with DecimalFormat's default HALF_EVEN mode and drops trailing zeros: 12.34 +
            // 5.0 = 17.34 gives "17.3", 0.25 gives "0.2", and 17.0 gives "17". These parse back to
            // 17.3, 0.2 and 17.0.
            if (sumGpsMile != null){
                sumGpsMile = Double.parseDouble(format.format(Converter.toDouble(sumGpsMile)));
            }

            if (sumFuelAmount != null) {
                sumFuelAmount = Double.parseDouble(format.format(Converter.toDouble(sumFuelAmount)));
            }

            if (sumFuelSpill != null) {
                sumFuelSpill = Double.parseDouble(format.format(Converter.toDouble(sumFuelSpill)));
            }

            if (sumOilTank != null) {
                sumOilTank = Double.parseDouble(format.format(Converter.toDouble(sumOilTank)));
            }
            OilMassMile oilMassMile = new OilMassMile();
            oilMassMile.setMonitorStrId(vehicleId);
            oilMassMile.setGpsMile(sumGpsMile);
            oilMassMile.setFuelAmount(sumFuelAmount);
            oilMassMile.setFuelSpill(sumFuelSpill);
            oilMassMile.setOilTank(sumOilTank);
            // Name and group are taken from the group's first row; other rows' values are not
            // compared.
            oilMassMile.setMonitorName(monitorOilMass.get(0).getMonitorName());
            oilMassMile.setGroupName(monitorOilMass.get(0).getGroupName());
            result.add(oilMassMile);
        }
        return result;

    }

}
