// Stand-in for the MineData SDK's TmcSections (no registry serves it): traffic sections, each ending at pixels[i] percent of the bar, in state states[i]: 0 unknown, 1 smooth, 2 slow, 3 jammed, 4 blocked.
package com.minedata.minenavi.navi;

public class TmcSections {
    public final int[] pixels;
    public final int[] states;
    public final int length;

    public TmcSections(int[] pixels, int[] states, int length) {
        this.pixels = pixels;
        this.states = states;
        this.length = length;
    }
}
