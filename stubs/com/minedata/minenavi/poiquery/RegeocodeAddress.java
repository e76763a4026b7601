// Stand-in for the MineData SDK's RegeocodeAddress (no registry serves it): the administrative areas of a place.
package com.minedata.minenavi.poiquery;

public class RegeocodeAddress {
    private final String province;
    private final String city;
    private final String cityCode;
    private final String district;
    private final String town;

    RegeocodeAddress(String province, String city, String cityCode, String district, String town) {
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.town = town;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getTown() {
        return town;
    }
}
