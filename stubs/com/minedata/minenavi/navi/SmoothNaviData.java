// Stand-in for the MineData SDK's SmoothNaviData (no registry serves it): smoothed tracking data; carries nothing here.
package com.minedata.minenavi.navi;

public class SmoothNaviData {
}
