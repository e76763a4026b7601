// Stand-in for the map SDK's NdsPoint (no registry serves it): only named in map listener signatures.
package com.minedata.minenavi.mapdal;

public class NdsPoint {
}
