package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation (not served by the registry): one fix as
 * Android's LocationManager gave it, with the address parts Android's Geocoder found (null when
 * it found none). The location types keep the SDK's numbers: 61 for a GPS fix, 161 for a network
 * fix.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;

    double latitude;
    double longitude;
    int locType;
    String country;
    String province;
    String city;
    String district;
    String street;
    String streetNumber;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getLocType() {
        return locType;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }
}
