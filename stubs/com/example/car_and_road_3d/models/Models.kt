// Stand-in for the models of the 3D road web page's client (com.example.car_and_road_3d.models),
// written from how this project calls them. Gson turns them into the page's JSON arguments.
package com.example.car_and_road_3d.models

data class Position(val lat: Double, val lng: Double)

data class InitRoadRequest(
    val startLat: Double,
    val startLng: Double,
    val endLat: Double,
    val endLng: Double
)

data class MainCar(val position: Position, val bearing: Float)

data class Alarm(
    var participantId: String = "",
    var alarm: Boolean = false,
    var time: Int = 0
)

enum class EarlyMarker { NONE, JIE_BING, SHI_GONG, MAN_XING, DEFAULT }

data class Participant(
    val ptcId: String,
    val ptcType: ParticipantType,
    val position: Position,
    val heading: Double
) {
    enum class ParticipantType { CAR, PEOPLE }
}
