// Stand-in for the map SDK's CoordType (no registry serves it): the coordinate systems named by callers.
package com.minedata.minenavi.mapdal;

public enum CoordType {
    GCJ02
}
