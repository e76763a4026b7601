// Stand-in for the MineData SDK's GeocodeResult (no registry serves it): forward geocoding is never done here, so it carries nothing.
package com.minedata.minenavi.poiquery;

public class GeocodeResult {
}
