/*
 * Empty class with no fields or methods, so it carries no request data.
 */
package com.zw.dataservice.param.location;

public class VehicleInfoStatisticVhicleDetailParam {
}
