/*
 * A singleton that forwards parallel road test display commands to the webViewClient of a stored
 * CarRoadVM. setCarRoadVM must run first while MapSdkInit.mapType is MINE. Until then carRoadVM is
 * null, and every other method reaches the client only through safe calls on it, so nothing is
 * forwarded. Each method reads the map type again at call time and does its work only in the MINE
 * branch. Caller data such as PtcBean lists, Int marker codes and PartType is translated into the
 * Participant, EarlyMarker and Alarm models before it is passed on.
 */
package com.zenvitra.map.parkroad

import android.content.res.AssetManager
import com.zenvitra.map.map2d.MAP_TYPE
import com.zenvitra.map.map2d.MapSdkInit
import com.zenvitra.map.map2d.MsOperationParent
import com.zenvitra.map.ui.MapReadyView
import com.zenvitra.map.vms.CarRoadVM
import com.example.car_and_road_3d.models.Alarm
import com.example.car_and_road_3d.models.EarlyMarker
import com.example.car_and_road_3d.models.Participant
import com.example.car_and_road_3d.models.Position

//平行路测工具
object ParkRoad : MsOperationParent() {

    /**
     * Stays null until setCarRoadVM runs under MINE, and it is shared by every forwarding method
     * below.
     */
    private var carRoadVM: CarRoadVM? = null

    //设置平行路测vm
    fun setCarRoadVM(mapReadyView: MapReadyView?) {
        // A null view returns early and keeps whatever VM was stored before, so this method cannot
        // clear the reference.
        if (mapReadyView == null) return
        // The map type is read when this runs; if it is not MINE at that moment, no VM is stored.
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                carRoadVM = mapReadyView.carRoadVM
            }

            MAP_TYPE.AMAP -> {

            }
        }
    }

    /**
     * 平行路测实体车位置更新
     * roadPos 位置对象
     * onPrAddCar 回调
     */
    fun updateMainCar(roadPos: RoadPos, onPrAddCar: OnPrAddCar?) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // The callback is passed on as is; when it fires and with which flag is decided
                // inside CarRoadVM.updateMainCar.
                carRoadVM?.updateMainCar(roadPos, onPrAddCar)
            }

            MAP_TYPE.AMAP -> {

            }
        }
    }

    /**
     * 显示安全预警圆
     */
    fun showWarningCircle(circle: Boolean) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // The trailing empty lambda ignores the client's completion callback, and the
                // other forwarding methods repeat this pattern.
                carRoadVM?.webViewClient?.showWarningCircle(circle) {}
            }

            MAP_TYPE.AMAP -> {

            }
        }
    }

    /**
     * 显示距离
     */
    fun setDistanceVisible(distance: Double) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                carRoadVM?.webViewClient?.setDistanceVisible(distance) {}
            }

            MAP_TYPE.AMAP -> {

            }
        }
    }


    /**
     * 设置摄像头位置
     */
    fun setCameraPosition(camera: Double) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                carRoadVM?.webViewClient?.setCameraPosition(camera) {}
            }

            MAP_TYPE.AMAP -> {

            }
        }
    }


    /**
     * 显示两车之间的虚线
     */
    fun showWalkLine(showWalk: Boolean) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                carRoadVM?.webViewClient?.showWalkLine(showWalk) {}
            }

            MAP_TYPE.AMAP -> {

            }
        }
    }

    /**
     * 避让标志显示
     * -1：隐藏。 1：节冰
     * 2：施工
     * 3：慢行
     * 其他：默认
     */
    fun showMarker(marker: Int) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // Codes map to markers: -1 hides, and 1, 2 and 3 select their own markers. Any
                // other value, for example 0 or 7, falls back to DEFAULT.
                when (marker) {
                    -1 -> carRoadVM?.webViewClient?.showEarlyMarker(EarlyMarker.NONE) {}
                    1 -> carRoadVM?.webViewClient?.showEarlyMarker(EarlyMarker.JIE_BING) {}
                    2 -> carRoadVM?.webViewClient?.showEarlyMarker(EarlyMarker.SHI_GONG) {}
                    3 -> carRoadVM?.webViewClient?.showEarlyMarker(EarlyMarker.MAN_XING) {}
                    else ->  carRoadVM?.webViewClient?.showEarlyMarker(EarlyMarker.DEFAULT) {}
                }
            }

            MAP_TYPE.AMAP -> {

            }
        }
    }


    /**
     * 雷达显示
     */
    fun toggleRadar(radar: Boolean) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                carRoadVM?.webViewClient?.showRadar(radar) {}
            }

            MAP_TYPE.AMAP -> {

            }
        }
    }


    /**
     * 实时刷新被感知目标预警灯颜色
     */
    fun warnAlerm(ptcId: String, isRed: Boolean, time: Int) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // A single alarm is wrapped as a one-element list so it goes through the same
                // setAlarms call that warnAlerms uses.
                val alarm = Alarm(ptcId, isRed, time)
                carRoadVM?.webViewClient?.setAlarms(alarmList = listOf(alarm))
            }

            MAP_TYPE.AMAP -> {

            }
        }
    }

    /**
     * 刷新被感知目标预警灯颜色
     */
    fun warnAlerms(alarms:List<Alarm>) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                carRoadVM?.webViewClient?.setAlarms(alarmList = alarms)
            }

            MAP_TYPE.AMAP -> {

            }
        }
    }


    /**
     * 刷新平行路测感知目标
     */
    fun upDatePreTarget(prelist:List<PtcBean>) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // An empty list clears the shown targets and returns early, so refreshParticipants
                // is never called with an empty list.
                if (prelist.isEmpty()) {
                    carRoadVM?.webViewClient?.clearAllTargets()
                    return
                }
                val ptcs:List<Participant> = prelist.map {
                    // The type defaults to CAR, so code 1 and any unknown code such as 3 become
                    // CAR; only code 2 becomes PEOPLE.
                    var ptcType = Participant.ParticipantType.CAR
                    if (it.ptcType == 1) {
                        ptcType = Participant.ParticipantType.CAR
                    } else if (it.ptcType == 2) {
                        ptcType = Participant.ParticipantType.PEOPLE
                    }
                    Participant(
                        ptcId = it.ptcId,
                        ptcType = ptcType,
                        position = Position(it.lat, it.lng), // 纬度, 经度
                        heading = it.heading
                    )
                }
                carRoadVM?.webViewClient?.refreshParticipants(ptcs)
            }

            MAP_TYPE.AMAP -> {

            }
        }
    }

    /**
     * 清除所有被感知的目标
     */
    fun clearAllTargets() {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                carRoadVM?.webViewClient?.clearAllTargets()
            }

            MAP_TYPE.AMAP -> {

            }
        }
    }

    /**
     * 预加载
     * @param assets assets资源管理器
     * @param fileName 主车文件资源命名
     */
    fun preloadMainCar(assets: AssetManager,fileName:String) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // Because this is a safe call, assets.open runs only when the VM and its
                // webViewClient exist. A missing asset file makes it throw IOException.
                carRoadVM?.webViewClient?.preloadMainCar(assets.open(fileName)){ }
            }

            MAP_TYPE.AMAP -> {

            }
        }
    }

    /**
     * 预加载感知对象
     * @param assets assets资源管理器
     * @param fileName 感知文件资源命名
     * @param ptcType 感知对象类型 PartType.CAR  PartType.PEOPLE
     */
    fun preloadParticipant(assets: AssetManager, fileName:String,ptcType: PartType) {
        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> {
                // Both PartType values are handled. Each one opens its own stream for the named
                // asset and preloads it under the matching Participant type.
                if (ptcType == PartType.CAR) {
                    carRoadVM?.webViewClient?.preloadParticipant(
                        Participant.ParticipantType.CAR,
                        assets.open(fileName)
                    ){ }
                } else if (ptcType == PartType.PEOPLE) {
                    carRoadVM?.webViewClient?.preloadParticipant(
                        Participant.ParticipantType.PEOPLE,
                        assets.open(fileName)
                    ){ }
                }
            }

            MAP_TYPE.AMAP -> {

            }
        }
    }


}
