// Stand-in for the map SDK's PoiFavorite (no registry serves it): a named map point (fixed-point
// units, see util.Tools).
package com.minedata.minenavi.mapdal;

import android.graphics.Point;

public class PoiFavorite {
    public Point pos;
    public String name;

    public PoiFavorite(Point pos, String name) {
        this.pos = pos;
        this.name = name;
    }
}
