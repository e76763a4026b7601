// Stand-in for the MineData SDK's GuidanceText (no registry serves it): a guidance text; this stand-in speaks and shows none.
package com.minedata.minenavi.navi;

public class GuidanceText {
}
