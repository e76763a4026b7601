// Stand-in for the MineData SDK's NaviProgressData (no registry serves it): navigation progress data; carries nothing here.
package com.minedata.minenavi.navi;

public class NaviProgressData {
}
