// Stand-in for the Baidu map SDK's geocoding search (an online service that can't be had here).
// The answer to a point-to-address lookup.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeResult {
    private String address;
    private LatLng location;
    private AddressComponent addressDetail;

    public ReverseGeoCodeResult(String address, LatLng location, AddressComponent addressDetail) {
        this.address = address;
        this.location = location;
        this.addressDetail = addressDetail;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }
}
