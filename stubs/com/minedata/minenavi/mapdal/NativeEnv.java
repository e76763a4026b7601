// Stand-in for the map SDK's NativeEnv (no registry serves it): dp to px from the display density.
package com.minedata.minenavi.mapdal;

import android.content.res.Resources;

public final class NativeEnv {
    private NativeEnv() {
    }

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
