// Stand-in for the map SDK's TrafficEventInfo (no registry serves it): only named in callback signatures.
package com.minedata.minenavi.map;

public class TrafficEventInfo {
}
