// Stand-in for the MineData SDK's RegeocodeResult (no registry serves it): the addresses found for a point.
package com.minedata.minenavi.poiquery;

import java.util.List;

public class RegeocodeResult {
    private final List<RegeocodeAddress> addresses;

    RegeocodeResult(List<RegeocodeAddress> addresses) {
        this.addresses = addresses;
    }

    public List<RegeocodeAddress> getRegeocodeAddressList() {
        return addresses;
    }
}
