// Stand-in for the 3D engine's player view (com.unity3d.player.UnityPlayer); the engine itself is
// not part of this build. Scene commands are only logged (tag "UnityPlayer").
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    /**
     * Unity calls the named GameObject's method; this stub only logs.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.d("UnityPlayer", gameObject + " " + method + " " + message);
    }
}
