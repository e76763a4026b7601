// Stand-in for the MineData SDK's NaviSpeaker (no registry serves it): there is no speech engine here, so stop has nothing to silence.
package com.minedata.minenavi.tts;

public class NaviSpeaker {
    public static void stop() {
    }
}
