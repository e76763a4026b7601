// Stand-in for the MineData SDK's ArrowInfo (no registry serves it): a manoeuvre arrow; this stand-in draws none.
package com.minedata.minenavi.navi;

public class ArrowInfo {
}
