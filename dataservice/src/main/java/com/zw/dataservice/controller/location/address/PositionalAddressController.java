/*
 * Exposes PositionalAddressService's coordinate-to-address lookups and address saving as POST
 * endpoints under /positionalAddress. Most endpoints read request parameters rather than a JSON
 * body; saveAddressInfo is the exception and takes a JSON list. A binder hook registered here
 * changes how Set parameters are bound, for this controller's handlers only.
 */
package com.zw.dataservice.controller.location.address;

import com.zw.dataservice.domain.location.query.PositionInfo;
import com.zw.dataservice.service.location.address.PositionalAddressService;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.propertyeditors.CustomCollectionEditor;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * PositionalAddressService的web接口
 */
@RestController
@RequestMapping("/positionalAddress")
public class PositionalAddressController {

    private final PositionalAddressService positionalAddressService;

    public PositionalAddressController(PositionalAddressService positionalAddressService) {
        this.positionalAddressService = positionalAddressService;
    }

    /**
     * coordinatesList的每个值是一个经纬度：只有一个值时也不按逗号拆开
     */
    @InitBinder
    public void initBinder(WebDataBinder binder) {
        // Because of @InitBinder, this applies only within this controller. The
        // CustomCollectionEditor for Set turns the incoming request values into a Set.
        binder.registerCustomEditor(Set.class, new CustomCollectionEditor(Set.class));
    }

    @PostMapping("/getAddressByLongitudeAndLatitude")
    public String getAddressByLongitudeAndLatitude(@RequestParam(required = false) String longitude, @RequestParam(required = false) String latitude) {
        // Both coordinates are optional, so either may reach the service as null when the request
        // omits it.
        return positionalAddressService.getAddressByLongitudeAndLatitude(longitude, latitude);
    }

    @PostMapping("/batchAddressDispose")
    public Map<String, String> batchAddressDispose(@RequestParam Set<String> coordinatesList, @RequestParam boolean enableGeoApi) {
        // coordinatesList and enableGeoApi are both required, and Spring rejects a request missing
        // either one before this line runs. Because coordinatesList is a Set, repeated coordinate
        // strings reach the service once each.
        return positionalAddressService.batchAddressDispose(coordinatesList, enableGeoApi);
    }

    @PostMapping("/saveAddressInfo")
    public void saveAddressInfo(@RequestBody @Validated List<PositionInfo> positionInfos) {
        positionalAddressService.saveAddressInfo(positionInfos);
    }

    @PostMapping("/getDetailAddressByLonLat")
    public PositionInfo getDetailAddressByLonLat(@RequestParam(required = false) String longitude, @RequestParam(required = false) String latitude) {
        // Like the first lookup, this passes the optional longitude and latitude through without
        // checks, and returns the service's PositionInfo as the response body.
        return positionalAddressService.getDetailAddressByLonLat(longitude, latitude);
    }
}
