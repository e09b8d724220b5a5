/*
 * A plain mutable holder for one position fix: coordinates plus address parts from country down to
 * road and poi. Every field is public and may be left null or zero.
 */
package com.elrenor.ghej.common.location;

public class LocationModel {
    public double latitude;
    public double longitude;
    public String address;
    public String country;
    public String province;
    public String city;
    public String district;
    public String street;
    public String road;
    public String poi;

    @Override
    public String toString() {
        // Latitude is labelled "lat" and longitude "lang" in this output, so search logs for those
        // labels.
        return "LocationModel{" +
                "lat=" + latitude +
                ", lang=" + longitude +
                ", address='" + address + '\'' +
                ", country='" + country + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", street='" + street + '\'' +
                ", road='" + road + '\'' +
                ", poi='" + poi + '\'' +
                '}';
    }
}
