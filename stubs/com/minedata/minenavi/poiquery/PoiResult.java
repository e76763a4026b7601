// Stand-in for the MineData SDK's PoiResult (no registry serves it): one page of places found.
package com.minedata.minenavi.poiquery;

import com.minedata.minenavi.mapdal.PoiItem;

import java.util.ArrayList;

public class PoiResult {
    private final ArrayList<PoiItem> pois;

    PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
