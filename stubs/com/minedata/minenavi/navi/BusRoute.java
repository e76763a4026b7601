// Stand-in for the MineData SDK's BusRoute (no registry serves it): a bus route; calculateDriveRoute never makes one.
package com.minedata.minenavi.navi;

public class BusRoute {
}
