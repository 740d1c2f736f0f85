/*
 * Holds a latitude and longitude; the constructor takes primitives, so both fields are non-null
 * when built through it.
 */
package com.telsaria.sherlock.mobile.client.dto.booking;

/**
 * A point on the map.
 */
public class CoordinateDto {
    public Double latitude;
    public Double longitude;

    public CoordinateDto(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
