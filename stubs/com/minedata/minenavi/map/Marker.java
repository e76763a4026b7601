// Stand-in for the map SDK's Marker (no registry serves it): an overlay made from MarkerOptions.
package com.minedata.minenavi.map;

public class Marker extends Overlay {
    Marker(MarkerOptions options) {
        super(options);
    }
}
