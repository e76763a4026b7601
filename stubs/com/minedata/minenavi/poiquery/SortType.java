// Stand-in for the MineData SDK's SortType (no registry serves it): the sort the caller asks for; results here always come nearest first.
package com.minedata.minenavi.poiquery;

public class SortType {
    public static final int SORT_TYPE_RECOMMEND = 0;
}
