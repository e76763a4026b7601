/*
 * A mutable holder for one sensed target, which ParkRoad.upDatePreTarget turns into a Participant.
 */
package com.zenvitra.map.parkroad

class PtcBean {
    var ptcId: String = ""
    /**
     * The default of 1 makes an unset bean map to CAR.
     */
    var ptcType: Int = 1 //1车。2人
    var lng: Double = 0.0
    var lat: Double = 0.0
    var heading: Double = 0.0
}
