/*
 * Turns coordinates into address text by delegating to PositionalAddressService. The comma-joined
 * lookup checks its input before passing it on, and the batch lookup drops duplicate
 * semicolon-separated pairs before making one batch call, then wraps each returned entry as an
 * AddressDTO.
 */
package com.zw.dataservice.service.location.query.impl;

import com.google.common.collect.Sets;
import com.zw.dataservice.domain.location.query.PositionInfo;
import com.zw.dataservice.dto.location.AddressDTO;
import com.zw.dataservice.service.location.address.PositionalAddressService;
import com.zw.dataservice.service.location.query.LocationService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * @ClassName LocationServiceImpl LocationService实现类
 **/
@Service
public class LocationServiceImpl implements LocationService {

    private final PositionalAddressService addressService;

    public LocationServiceImpl(PositionalAddressService addressService) {
        this.addressService = addressService;
    }

    @Override
    public String processLongitudeAndLatitudeGetAddress(String longitude, String latitude){

        return addressService.getAddressByLongitudeAndLatitude(longitude, latitude);
    }

    @Override
    public String getAddressByLongitudeAndLatitude(String longitude, String latitude) {
        // Both two-argument lookups end in the same address-service call.
        return this.processLongitudeAndLatitudeGetAddress(longitude, latitude);
    }

    @Override
    public String getAddressByLongitudeAndLatitude(String longitudeAndLatitude) {
        // Empty input returns the not-located text without calling the address service.
        if (StringUtils.isEmpty(longitudeAndLatitude)){
            return "未定位";
        }
        // Only exactly two parts pass: "116.4,39.9" splits into two, while "116.4" or "1,2,3"
        // fail; split also drops trailing empties, so "116.4," yields one part.
        String[] location = longitudeAndLatitude.split(",");
        if (location.length != 2) {
            return "未定位";
        }
        String longitude = location[0];
        String latitude = location[1];
        return processLongitudeAndLatitudeGetAddress(longitude, latitude);
    }

    @Override
    public List<AddressDTO> batchGetAddress(String locations) {

        // Blank input gives an empty list and makes no service call.
        if(StringUtils.isBlank(locations)){
            return new ArrayList<>();
        }

        // The set drops repeated pairs, so "a;b;a" queries two coordinates, and result order
        // follows map iteration, not input order.
        Set<String> coordinate = Sets.newHashSet(locations.split(";"));
        return disposeAddress(addressService.batchAddressDispose(coordinate, true));
    }

    /**
     * Each map key becomes the DTO coordinate and each value its address.
     */
    private List<AddressDTO> disposeAddress(Map<String,String> addressMap){
        List<AddressDTO> result = new ArrayList<>();
        addressMap.forEach((key,value)->{
            AddressDTO addressDTO = new AddressDTO();
            addressDTO.setCoordinate(key);
            addressDTO.setAddress(value);
            result.add(addressDTO);
        });
        return result;
    }

    @Override
    public PositionInfo getAddressDetail(String longitude, String latitude) {
        return addressService.getDetailAddressByLonLat(longitude,latitude);
    }
}
