// Stand-in for the MineData SDK's PoiSearch (no registry serves it): keyword search in a small place table, pois.csv beside this class.
package com.minedata.minenavi.poiquery;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.minedata.minenavi.mapdal.PoiItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    /** Rows of pois.csv: name,lat,lng,address,province,city,cityCode,adCode,district,town. */
    private static List<String[]> places;
    private OnPoiSearchListener listener;
    private Query query;
    private SearchBound bound;

    public PoiSearch(Context context) {
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** Country and adCode are accepted; matching is by keyword (and bound) only. */
    public static class Query {
        private final String keyword;
        private LatLonPoint location;
        private int pageNum;
        private int pageSize = 20;

        public Query(String keyword, String country, String adCode) {
            this.keyword = keyword;
        }

        public void setLocation(LatLonPoint location) {
            this.location = location;
        }

        public void setCityLimit(boolean cityLimit) {
        }

        public void setSortType(int sortType) {
        }

        public void requireSubPois(boolean require) {
        }

        /** 0-based. */
        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint centre;
        private final int radius;

        /** radius in metres. */
        public SearchBound(LatLonPoint centre, int radius) {
            this.centre = centre;
            this.radius = radius;
        }
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * Posts to the main thread the requested page of places whose name contains the keyword (and
     * that lie in the bound), nearest the query location first, with code 0; an empty keyword
     * gets code 1 and no result.
     */
    public void searchPOIAsyn() {
        PoiResult result = null;
        if (!query.keyword.isEmpty()) {
            List<PoiItem> found = new ArrayList<>();
            for (String[] p : places()) {
                if (p[0].contains(query.keyword) && (bound == null || metres(bound.centre, p) <= bound.radius)) {
                    LatLonPoint at = new LatLonPoint(Double.parseDouble(p[1]), Double.parseDouble(p[2]));
                    found.add(new PoiItem(at, p[0], p[3], p[5], p[7], metres(query.location, p)));
                }
            }
            found.sort(Comparator.comparingInt(PoiItem::getDistance));
            int from = Math.min(found.size(), query.pageNum * query.pageSize);
            result = new PoiResult(new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize))));
        }
        PoiResult page = result;
        OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> l.onPoiSearched(page, page == null ? 1 : 0));
    }

    static synchronized List<String[]> places() {
        if (places == null) {
            List<String[]> rows = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    PoiSearch.class.getResourceAsStream("pois.csv"), StandardCharsets.UTF_8))) {
                in.readLine(); // the stand-in note
                in.readLine(); // the column names
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    rows.add(line.split(","));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            places = rows;
        }
        return places;
    }

    /** Metres from a point to a table row's place. */
    static int metres(LatLonPoint from, String[] place) {
        float[] d = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(),
                Double.parseDouble(place[1]), Double.parseDouble(place[2]), d);
        return Math.round(d[0]);
    }
}
