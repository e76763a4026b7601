package com.zenvitra.map.core

import android.content.Context
import android.util.Log
import com.zenvitra.map.map2d.MAP_TYPE
import com.zenvitra.map.map2d.MapSdkInit
import com.zenvitra.map.map2d.cdata.LatLng as CLatLng
import com.zenvitra.map.ui.MapReadyView
import com.zenvitra.map.utils.FileIoUtils
import com.zenvitra.map.utils.SmoothMoveUtils
import com.minedata.minenavi.map.Model
import com.minedata.minenavi.map.ModelOptions
import com.minedata.minenavi.mapdal.LatLng
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * FileName: MShowMainCarModel.kt
 * Description: 展示
 */
object MShowMainCarModel {
    var objPath:String = ""

    /**
     *
     * Description: 主车模型
     */
    var mainCarMo: Model? = null

    private val adds = Mutex()

    /**
     * Copies the OBJ, texture and MTL assets; the texture and material are copied so the OBJ can
     * find them next to it. On IOException objPath keeps its previous value.
     */
    internal suspend fun loadMainCar(context: Context) {
        withContext(Dispatchers.IO) {
            try {
                val modelDir = File(context.filesDir, "models/car_model")
                if (!modelDir.exists()) {
                    modelDir.mkdirs()
                }

                // ✅ 复制 OBJ 文件
                objPath = FileIoUtils.assetFilePath(context,"models/car_model/gszh_xyz.obj")
                Log.d("-----","✅ OBJ文件复制成功: $objPath")

                // ✅ 复制 JPEG 纹理文件
                val textFile = FileIoUtils.assetFilePath(
                    context,
                    "models/car_model/Binary_0.jpeg"
                )
                Log.d("-----","✅ 纹理文件复制成功: $textFile")

                // ✅ 复制 MTL 材质文件
                val mtlFile = FileIoUtils.assetFilePath(
                    context,
                    "models/car_model/gszh_xyz.mtl"
                )
                Log.d("-----","✅ 材质文件复制成功: $mtlFile")

            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 当前定位
     * Description:
     */
    fun addMyLocCarModel(mapReadView: MapReadyView?, context: Context,lat:Double,lng:Double,heading:Float) {
        when(MapSdkInit.mapType){
            MAP_TYPE.MINE->{
                // Loading copies asset files to disk, so it runs on the IO dispatcher; each call
                // starts a new scope that nothing cancels. Started undispatched, it queues on the
                // fair lock at once, so the calls take effect one at a time in call order.
                CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) { adds.withLock {
                    loadMainCar(context)

                    // A latitude of exactly 0.0 is treated as no fix yet, so no model is added; an
                    // empty objPath means the OBJ copy failed.
                    if(objPath.isNotEmpty()&&lat!=0.0){
                        val options =
                            ModelOptions().objFile(objPath)
                                .position(
                                    LatLng(
                                        lat, lng
                                    )
                                )
                                .layer(4)
                                .heading(-180F - heading)
                                .keepScaleSize(8f)
                                .scaleFactor(0.01f)
                                .visible(true)

                        // The previous model is removed before adding the new one, so repeated
                        // calls keep a single car on the map.
                        if(mainCarMo!=null){
                            mapReadView?.mMineMap?.removeOverlay(mainCarMo)
                        }

                        // If the view or its map is null this leaves mainCarMo null, and later
                        // position updates are skipped.
                        mainCarMo=  mapReadView?.mMineMap?.addModel(options)
                    }
                } }
            }
            MAP_TYPE.AMAP->{}
        }

    }
    /**
     *  模拟 更新位置
     * Description:
     */
    fun upMyLocCarModel(lat:Double,lng:Double,heading:Float) {
        when(MapSdkInit.mapType){
            MAP_TYPE.MINE->{
                // Updates before the model is added are dropped.
                if(mainCarMo==null){
                    return
                }

                mainCarMo?.setPosition(LatLng(
                    lat, lng
                ))

                // The model's heading is set to -180 minus the supplied heading, so a heading of
                // 90 becomes -270, as in addMyLocCarModel.
                mainCarMo?.heading = -180F-heading
            }
            MAP_TYPE.AMAP->{

            }
        }

    }


    /**
     * 汽车转动 更新位置 平滑
     * Description:
     */
    fun upMyLocCarModelSmooth(from: CLatLng, to: CLatLng,durationMillis:Long=1000L) {
        when(MapSdkInit.mapType){
            MAP_TYPE.MINE->{
                SmoothMoveUtils.startSmoothMove(
                    LatLng(from.lat, from.lng),
                    LatLng(to.lat, to.lng),
                    durationMillis,
                    sCarSmooth
                )
            }
            MAP_TYPE.AMAP->{

            }
        }

    }


    /**
     * Each interpolated point moves and turns the car model.
     */
    private var sCarSmooth = object :SmoothMoveUtils.OnPositionUpdateListener{
        override fun onUpdate(interpolatedLatLng: LatLng, bearing: Float) {
            upMyLocCarModel(interpolatedLatLng.latitude, interpolatedLatLng.longitude, bearing)
        }

        override fun onFinish() {
            println("--------------动画完成")
        }

    }
}
