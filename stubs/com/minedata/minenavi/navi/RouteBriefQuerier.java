// Stand-in for the MineData SDK's RouteBriefQuerier (no registry serves it): only its RouteBrief type, which listeners receive.
package com.minedata.minenavi.navi;

public class RouteBriefQuerier {
    public static class RouteBrief {
    }
}
