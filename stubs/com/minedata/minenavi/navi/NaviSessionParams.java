// Stand-in for the MineData SDK's NaviSessionParams (no registry serves it): the session options the caller sets.
package com.minedata.minenavi.navi;

public class NaviSessionParams {
    public boolean autoReroute;
    public boolean autoRemoveRoute;
}
