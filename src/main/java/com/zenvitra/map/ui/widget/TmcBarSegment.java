/*
 * Holds one segment of a traffic condition bar: a colour state value and the rectangle it covers.
 */
package com.zenvitra.map.ui.widget;

import android.graphics.RectF;

/**
 * 路况条
 */
public class TmcBarSegment {
    public int colorStates;
    public RectF rect;

    @Override
    public String toString() {
        return "TmcBarSegment{" +
                "colorStates=" + colorStates +
                ", rect=" + rect +
                '}';
    }
}
