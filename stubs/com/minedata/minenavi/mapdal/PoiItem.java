// Stand-in for the MineData SDK's PoiItem (no registry serves it): one place found by PoiSearch.
package com.minedata.minenavi.mapdal;

import com.minedata.minenavi.poiquery.LatLonPoint;

public class PoiItem {
    private final LatLonPoint location;
    private final String title;
    private final String snippet;
    private final String cityName;
    private final String adCode;
    private final int distance;

    public PoiItem(LatLonPoint location, String title, String snippet, String cityName, String adCode, int distance) {
        this.location = location;
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
        this.adCode = adCode;
        this.distance = distance;
    }

    public LatLonPoint getLocation() {
        return location;
    }

    public String getTitle() {
        return title;
    }

    /** The address. */
    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdCode() {
        return adCode;
    }

    /** Metres from the query location. */
    public int getDistance() {
        return distance;
    }
}
