// Stand-in for the MineData SDK's RouterErrorInfo (no registry serves it): why a route calculation failed (1: start and end too close).
package com.minedata.minenavi.navi;

public class RouterErrorInfo {
    public final int errCode;

    RouterErrorInfo(int errCode) {
        this.errCode = errCode;
    }
}
