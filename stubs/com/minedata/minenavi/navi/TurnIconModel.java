// Stand-in for the MineData SDK's TurnIconModel (no registry serves it): the direction a turn leads to.
package com.minedata.minenavi.navi;

public class TurnIconModel {
    public final int toDirection;

    public TurnIconModel(int toDirection) {
        this.toDirection = toDirection;
    }
}
