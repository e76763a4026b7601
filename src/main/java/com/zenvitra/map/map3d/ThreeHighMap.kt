/*
 * Forwards map commands to a Unity scene. Each method reads MapSdkInit.mapType, and only under
 * MINE does it send anything. It packs its arguments into a bean, turns the bean into JSON with
 * one shared Gson, and posts it through UnityPlayer.UnitySendMessage to the object named MODELNAME
 * under a fixed method name. The AMAP branches send nothing. Some methods first return when the
 * inherited isLoadUnityPlayer() is false, and the rest send without that check. No state carries
 * over between calls except the shared PtcData.instance that setPtcData writes into.
 */
package com.zenvitra.map.map3d

import com.zenvitra.map.map2d.MAP_TYPE
import com.zenvitra.map.map2d.MapSdkInit
import com.zenvitra.map.map2d.MsOperationParent
import com.google.gson.Gson
import com.unity3d.player.UnityPlayer

object ThreeHighMap : MsOperationParent() {
    /**
     * One Gson instance is reused by every method to turn beans into the JSON strings Unity
     * receives.
     */
    private var gson = Gson()
    /**
     * This must match the name of the receiving object in the Unity scene, since every
     * UnitySendMessage call here is addressed to it.
     */
    private const val MODELNAME = "MsgBridge"

    fun setTileInit(tileType: Int) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                val tile = TileJsonBean(tileType)
                // This fills host and tiles3d from tileType before serialising. Without this call,
                // or for a tileType other than 1 or -1, the bean goes out with an empty host and
                // no tile list.
                tile.getTileJson()
                UnityPlayer.UnitySendMessage(MODELNAME, "SetTileInit", gson.toJson(tile))
            }
            MAP_TYPE.AMAP -> {
            }
        }
    }

    //heading:车的航向角-正北方0.航向角以°计
    //lat:车的纬度
    //lon:车的经度
    //evel:车的高度
    fun setCarPosition(heading: Double, lat: Double, lon: Double, evel: Double) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // When the player is not loaded, the position is dropped. It is not stored or
                // retried later.
                if (!isLoadUnityPlayer()) return
                // This builds the same HighPos that the other overload accepts, so both overloads
                // send identical JSON for identical values.
                val carPos = HighPos().apply {
                    this.heading = heading
                    this.lat = lat
                    this.lon = lon
                    this.evel = evel
                }
                UnityPlayer.UnitySendMessage(MODELNAME, "SetCarPosition", gson.toJson(carPos))
            }
            MAP_TYPE.AMAP -> {
            }
        }
    }

    /**
     * This is the overload for callers that already hold a HighPos. The bean is serialised as it
     * stands, so every field goes out with whatever value the caller left in it.
     */
    fun setCarPosition(highPos: HighPos) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                if (!isLoadUnityPlayer()) return
                UnityPlayer.UnitySendMessage(MODELNAME, "SetCarPosition", gson.toJson(highPos))
            }
            MAP_TYPE.AMAP -> {
            }
        }
    }

    fun setCarBottomCircle(isOn: Boolean) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // There is no isLoadUnityPlayer() check here, so the message is sent whatever the
                // player state.
                val bottomCircle = BottomCircle(isOn)
                UnityPlayer.UnitySendMessage(MODELNAME, "SetCarBottomCircle", gson.toJson(bottomCircle))
            }
            MAP_TYPE.AMAP -> {
            }
        }
    }

    //	0-12，顺时针，0开始为本车正前方
    fun setCarRadarDirection(dirent: Int) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // dirent is passed through unchecked, so a value outside the 0-12 range noted
                // above reaches Unity unchanged.
                val radarDirection = RadarDirection(dirent)
                UnityPlayer.UnitySendMessage(MODELNAME, "SetCarRadarDirection", gson.toJson(radarDirection))
            }
            MAP_TYPE.AMAP -> {
            }
        }
    }

    /**
     * 设置轨迹线
     *
     * @param lines        轨迹点
     * @param notthrough   未通过的路线颜色"2868D8";
     * @param through      通过后的路线颜色"8e959e";
     * @param drawpassed   是否画已通过轨迹线(true小车行驶后w2面原有轨迹会消失,false则一直留下)
     * @param showdistance 显示给用户多远的线路(默认45米)
     */
    fun setCarNavPath(
        lines: List<AllLine>,
        notthrough: String = "2868D8",
        through: String = "8e959e",
        drawpassed: Boolean = true,
        showdistance: Int = 45
    ) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // Unlike the CarNavPath overload, this one does not consult isLoadUnityPlayer(),
                // so it sends even before the player is loaded.
                val carNavPath = CarNavPath().apply {
                    this.lines = lines
                    this.notthrough = notthrough
                    this.through = through
                    this.drawpassed = drawpassed
                    this.showdistance = showdistance
                }
                UnityPlayer.UnitySendMessage(MODELNAME, "SetCarNavPath", gson.toJson(carNavPath))
            }
            MAP_TYPE.AMAP -> {
            }
        }
    }

    /**
     * This forwards a caller-built CarNavPath unchanged, and it returns without sending while
     * isLoadUnityPlayer() is false.
     */
    fun setCarNavPath(carNavPath: CarNavPath) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                if (!isLoadUnityPlayer()) return
                UnityPlayer.UnitySendMessage(MODELNAME, "SetCarNavPath", gson.toJson(carNavPath))
            }
            MAP_TYPE.AMAP -> {
            }
        }
    }

    //alertLine点是wgs84系
    fun setAlertPath(alertLine: List<AlertLine>, alertType: Int) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // Both alertLine and alertType are wrapped as given, with no check on the type
                // value or the number of points.
                val alertPath = AlertPath(alertLine, alertType)
                UnityPlayer.UnitySendMessage(MODELNAME, "SetAlertPath", gson.toJson(alertPath))
            }
            MAP_TYPE.AMAP -> {
            }
        }
    }

    fun setPtcData(ptcList: List<UnityPtc>) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                if (!isLoadUnityPlayer()) return
                // PtcData.instance is shared, so each call replaces the previous ptcList on
                // that one object before it is serialised.
                val ptcData = PtcData.instance
                ptcData.ptcList = ptcList
                UnityPlayer.UnitySendMessage(MODELNAME, "SetPtcData", gson.toJson(ptcData))
            }
            MAP_TYPE.AMAP -> {
            }
        }
    }

    fun setWarnPtc(warnPtc: List<WarnPtc>) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                if (!isLoadUnityPlayer()) return
                // The list is serialised directly as a JSON array, not wrapped in an object. It is
                // sent under the Unity method name SetWarnPre, which differs from this method's
                // name.
                UnityPlayer.UnitySendMessage(MODELNAME, "SetWarnPre", gson.toJson(warnPtc))
            }
            MAP_TYPE.AMAP -> {
            }
        }
    }

    fun clearPtcData() {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // No bean is built here. The payload is the literal empty JSON object "{}".
                UnityPlayer.UnitySendMessage(MODELNAME, "ClearAllPtcData", "{}")
            }
            MAP_TYPE.AMAP -> {
            }
        }

    }

    fun setCameraAngle(angle: Float = 30f) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // The angle goes as plain text through Float.toString, not as JSON. For example,
                // the default 30f becomes "30.0", so the receiver gets a bare number.
                UnityPlayer.UnitySendMessage(MODELNAME, "SetCameraAngle", angle.toString())
            }
            MAP_TYPE.AMAP -> {
            }
        }
    }

    fun parkRoundLight(spaceCode: String) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                val parkRoundLight = ParkRoundLight()
                parkRoundLight.spaceCode = spaceCode
                // The Unity method name starts with a lower-case letter, unlike the others, and
                // the receiver looks it up by exact name.
                UnityPlayer.UnitySendMessage(MODELNAME, "parkRoundLight", gson.toJson(parkRoundLight))
            }
            MAP_TYPE.AMAP -> {
            }
        }
    }

    fun setParkRever(reverCar: ReverCar) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // ReverCar is sent under SetParking, so the Unity name does not follow this
                // method's name.
                UnityPlayer.UnitySendMessage(MODELNAME, "SetParking", gson.toJson(reverCar))
            }
            MAP_TYPE.AMAP -> {
            }
        }

    }

    fun setParkComplete(complete: Boolean) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                val mapParkComplete = ParkComplete()
                // The flag is set after construction, so the JSON carries the caller's value and
                // not the bean's initial one.
                mapParkComplete.complete = complete
                UnityPlayer.UnitySendMessage(MODELNAME, "SetParkComplete", gson.toJson(mapParkComplete))
            }
            MAP_TYPE.AMAP -> {
            }
        }

    }

    fun setParkStatu(parkStatu: ParkStatu) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // The caller's bean is sent as is, and the Unity method is named
                // SetSpaceParkStatu.
                UnityPlayer.UnitySendMessage(MODELNAME, "SetSpaceParkStatu", gson.toJson(parkStatu))
            }
            MAP_TYPE.AMAP -> {
            }
        }
    }

    fun setLockStatus(lockStatu: LockStatu) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // The caller's LockStatu is serialised unchanged, with no isLoadUnityPlayer()
                // check.
                UnityPlayer.UnitySendMessage(MODELNAME, "SetLockStatus", gson.toJson(lockStatu))
            }
            MAP_TYPE.AMAP -> {
            }
        }
    }
}
