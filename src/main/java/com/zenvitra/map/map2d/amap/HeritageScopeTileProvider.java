/*
 * Supplies map tiles by requesting each one from a WMS service and passing the tile size of 256 to
 * the tile provider base class. For each tile, getTileUrl appends a bounding box in EPSG:3857
 * meters to a fixed query prefix. tileBbox computes that box from the tile column, row and zoom
 * level. The conversion helpers turn pixel positions into meters and meters into longitude and
 * latitude, and feed the degree-based tileBounds.
 */
package com.zenvitra.map.map2d.amap;

import com.amap.api.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 史迹范围瓦片提供者
 */
public class HeritageScopeTileProvider extends UrlTileProvider {
    // 瓦片大小
    private static int tileSize = 256;

    // 定义底图在第0级瓦片上的分辨率
    private final double initialResolution = 156543.03392804062;

    // 原点偏移
    private final double originShift = 2 * Math.PI * 6378137 / 2.0;

    private String mRootUrl;

    public HeritageScopeTileProvider(String url) {
        super(tileSize, tileSize);
        // The prefix ends in "bbox=", so the four bbox numbers and the width and height are
        // appended directly after it.
        mRootUrl = url + "&service=WMS&transparent=true&&version=1.1.0&tiled=true&request=GetMap&srs=EPSG:3857&format=image/png&bbox=";
    }

    @Override
    public URL getTileUrl(int x, int y, int zoom) {
        try {
            String url = mRootUrl + tileBbox(x, y, zoom);
            return new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Returns null when the assembled string is not a valid URL.
        return null;
    }

    /**
     * 获取瓦片的经纬度范围
     */
    private String tileBounds(int tx, int ty, int zoom) {
        // 瓦片左下角坐标X
        double minx = Pixels2Meters(tx * tileSize, zoom);
        // 瓦片右上角坐标Y
        double maxy = -Pixels2Meters(ty * tileSize, zoom);
        // 瓦片右上角坐标X
        double maxx = Pixels2Meters((tx + 1) * tileSize, zoom);
        // 瓦片左下角坐标Y
        double miny = -Pixels2Meters((ty + 1) * tileSize, zoom);

        // 坐标转换为经纬度
        minx = Meters2Lon(minx);
        miny = Meters2Lat(miny);
        maxx = Meters2Lon(maxx);
        maxy = Meters2Lat(maxy);

        return minx + "," + Double.toString(miny) + "," + Double.toString(maxx) + "," + Double.toString(
                maxy) + "&width=256&height=256";
    }

    private double Pixels2Meters(int p, int zoom) {
        // Pixel positions are counted from the west and north edge, so subtracting originShift
        // moves the origin to the map centre.
        double m = p * Resolution(zoom) - originShift;
        return m;
    }

    private double Resolution(int zoom) {
        // Meters per pixel halve with each zoom level.
        double r = initialResolution / Math.pow(2, zoom);
        return r;
    }

    private double Meters2Lon(double mx) {
        double lon = (180.0 / originShift) * mx;
        return lon;
    }

    private double Meters2Lat(double my) {
        // Inverse spherical Mercator turns north-south meters into latitude in degrees.
        double lat = Math.atan(Math.sinh(my / originShift)) * (180.0 / Math.PI);
        return lat;
    }

    private static class EPSG3857 {
        static double origin = -20037508.342789244;
        static double max = 20037508.342789244;
        static double size = EPSG3857.max * 2;
    }

    /**
     * 获取瓦片的外接矩形范围
     */
    private String tileBbox(int tx, int ty, int zoom) {
        double max_tile = Math.pow(2.0, zoom);
        // For an index outside 0 to 2^zoom minus 1, the method returns an empty string and the URL
        // ends with "bbox=".
        if (tx < 0 || tx >= max_tile || ty < 0 || ty >= max_tile) {
            System.out.println("-----------瓦片索引超出范围 = ");
            return "";
        }

        // Tile edge length in meters. For example, at zoom 1 with tx=0 and ty=0, it is
        // 20037508.34, giving minx=-20037508.34, maxy=20037508.34, maxx=0 and miny=0, the
        // north-west quarter.
        double resolution = EPSG3857.size / max_tile;
        double minx = EPSG3857.origin + tx * resolution;
        // Rows are counted downward from the north edge, so the top edge is max minus the row
        // offset.
        double maxy = EPSG3857.max - ty * resolution;
        double maxx = minx + resolution;
        double miny = maxy - resolution;

        return minx + "," + miny + "," + maxx + "," + maxy + "&width=256&height=256";
    }
}
