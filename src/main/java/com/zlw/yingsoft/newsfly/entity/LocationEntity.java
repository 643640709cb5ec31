/*
 * Holds one location row as four strings (Id, Longitude, Latitude, Distance) with plain getters
 * and setters, and unlike the other entities here it adds no parcel code of its own.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Coordinates and distance are kept as text, so a caller must parse them, for example "30.5" into
 * a double, before doing any math; constants other than TABLE_NAME equal the field names.
 */
public class LocationEntity extends BaseResultEntity<LocationEntity> {
    /*表名*/
    public static final String TABLE_NAME = "Location_imformation";
    /*Id*/
    public static final String ID = "Id";
    /*经度*/
    public static final String LONGITUDE = "Longitude";
    /*纬度*/
    public static final String LATITUDE = "Latitude";
    /*距离差值*/
    public static final String DISTANCE = "Distance";


    /*Id*/
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    /*经度*/
    private String Longitude;

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }

    /*纬度*/
    private String Latitude;

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    /*距离差值*/
    private String Distance;

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        this.Distance = distance;
    }

}
