// Stand-in for the map SDK's SDKInitializer (no registry serves it): keeps the debug, privacy and
// style-url settings and reports whether initialisation may go ahead.
package com.minedata.minenavi;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class SDKInitializer {
    private static boolean sDebug;
    private static boolean sAgreePrivacy;
    private static final Map<Integer, String> sStyleUrls = new HashMap<>();

    public interface InitListener {
        void onInitSuccess();

        void onInitFailed(String reason);
    }

    private SDKInitializer() {
    }

    public static void debug(boolean debug) {
        sDebug = debug;
    }

    public static void setAgreePrivacy(boolean agree) {
        sAgreePrivacy = agree;
    }

    public static void setStyleUrl(int type, String url) {
        sStyleUrls.put(type, url);
    }

    public static String getStyleUrl(int type) {
        return sStyleUrls.get(type);
    }

    public static void initialize(Context context, InitListener listener) {
        if (!sAgreePrivacy) {
            listener.onInitFailed("privacy not agreed");
        } else if (context == null) {
            listener.onInitFailed("context is null");
        } else {
            listener.onInitSuccess();
        }
    }
}
