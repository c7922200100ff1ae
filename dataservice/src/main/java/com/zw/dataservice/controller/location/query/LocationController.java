/*
 * Exposes LocationService's address lookups as POST endpoints under /location, all driven by
 * request parameters. Two handlers share the /getAddressByLongitudeAndLatitude path, and Spring
 * chooses between them by which parameters the request carries.
 */
package com.zw.dataservice.controller.location.query;

import com.zw.dataservice.domain.location.query.PositionInfo;
import com.zw.dataservice.dto.location.AddressDTO;
import com.zw.dataservice.service.location.query.LocationService;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * LocationService的web接口
 */
@RestController
@RequestMapping("/location")
public class LocationController {

    private final LocationService locationService;

    public LocationController(LocationService locationService) {
        this.locationService = locationService;
    }

    @PostMapping("/processLongitudeAndLatitudeGetAddress")
    public String processLongitudeAndLatitudeGetAddress(@RequestParam(required = false) String longitude, @RequestParam(required = false) String latitude) throws Exception {
        return locationService.processLongitudeAndLatitudeGetAddress(longitude, latitude);
    }

    @PostMapping(value = "/getAddressByLongitudeAndLatitude", params = "longitudeAndLatitude")
    public String getAddressByLongitudeAndLatitude(@RequestParam(required = false) String longitudeAndLatitude) {
        // Chosen only when the request carries a longitudeAndLatitude parameter.
        return locationService.getAddressByLongitudeAndLatitude(longitudeAndLatitude);
    }

    @PostMapping(value = "/getAddressByLongitudeAndLatitude", params = {"longitude", "latitude"})
    public String getAddressByLongitudeAndLatitude(@RequestParam(required = false) String longitude, @RequestParam(required = false) String latitude) {
        // Chosen only when both longitude and latitude are present. If a request also carries
        // longitudeAndLatitude, Spring prefers this handler because its params condition has more
        // expressions. If neither form is present, the path has no matching handler.
        return locationService.getAddressByLongitudeAndLatitude(longitude, latitude);
    }

    @PostMapping("/batchGetAddress")
    public List<AddressDTO> batchGetAddress(@RequestParam(required = false) String locations) throws Exception {
        // locations is a single optional String passed through whole, so splitting it into points
        // is left to the service.
        return locationService.batchGetAddress(locations);
    }

    @PostMapping("/getAddressDetail")
    public PositionInfo getAddressDetail(@RequestParam(required = false) String longitude, @RequestParam(required = false) String latitude) {
        // Passes the optional coordinates straight to the service and returns its PositionInfo.
        return locationService.getAddressDetail(longitude, latitude);
    }
}
