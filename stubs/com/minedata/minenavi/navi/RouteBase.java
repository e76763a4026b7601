// Stand-in for the MineData SDK's RouteBase (no registry serves it): straight legs through Tools points, with their length in metres.
package com.minedata.minenavi.navi;

import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;

import com.minedata.minenavi.mapdal.LatLng;
import com.minedata.minenavi.util.Tools;

public class RouteBase {
    private final Point[] points;
    /** Metres from the first point to each point. */
    private final double[] along;

    RouteBase(Point[] points) {
        this.points = points;
        along = new double[points.length];
        for (int i = 1; i < points.length; i++) {
            along[i] = along[i - 1] + metres(points[i - 1], points[i]);
        }
    }

    public Point[] getPoints() {
        return points;
    }

    public int getLength() {
        return (int) Math.round(along[along.length - 1]);
    }

    /** left / right: least and greatest x (longitude), top / bottom: least and greatest y (latitude). */
    public Rect getBoundingBox() {
        Rect box = new Rect(points[0].x, points[0].y, points[0].x, points[0].y);
        for (Point p : points) {
            box.union(p.x, p.y);
        }
        return box;
    }

    /** Metres along the route to the route point nearest the given place. */
    double travelled(double lat, double lng) {
        double k = Math.cos(Math.toRadians(lat)), best = Double.MAX_VALUE, result = 0;
        for (int i = 1; i < points.length; i++) {
            LatLng a = Tools.pointToLatLng(points[i - 1]), b = Tools.pointToLatLng(points[i]);
            double ax = (a.longitude - lng) * k, ay = a.latitude - lat;
            double dx = (b.longitude - a.longitude) * k, dy = b.latitude - a.latitude, dd = dx * dx + dy * dy;
            double t = dd == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / dd));
            double px = ax + t * dx, py = ay + t * dy;
            if (px * px + py * py < best) {
                best = px * px + py * py;
                result = along[i - 1] + t * (along[i] - along[i - 1]);
            }
        }
        return result;
    }

    static double metres(Point from, Point to) {
        LatLng a = Tools.pointToLatLng(from), b = Tools.pointToLatLng(to);
        float[] d = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, d);
        return d[0];
    }
}
