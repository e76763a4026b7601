// Stand-in for the MineData SDK's GeocodeSearch (no registry serves it): reverse geocoding to the nearest place of PoiSearch's table within 5 km.
package com.minedata.minenavi.poiquery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    private static final int MAX_METRES = 5000;
    private final List<OnGeocodeSearchListener> listeners = new ArrayList<>();

    public GeocodeSearch(Context context) {
    }

    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int rCode);

        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }

    public void addOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        listeners.add(listener);
    }

    /** Posts, on the main thread, a result holding the nearest place's address, or none. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        String[] nearest = null;
        int best = MAX_METRES;
        for (String[] p : PoiSearch.places()) {
            int d = PoiSearch.metres(query.point, p);
            if (d <= best) {
                nearest = p;
                best = d;
            }
        }
        List<RegeocodeAddress> addresses = new ArrayList<>();
        if (nearest != null) {
            addresses.add(new RegeocodeAddress(nearest[4], nearest[5], nearest[6], nearest[8], nearest[9]));
        }
        RegeocodeResult result = new RegeocodeResult(addresses);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (OnGeocodeSearchListener listener : listeners) {
                listener.onRegeocodeSearched(result, 0);
            }
        });
    }
}
