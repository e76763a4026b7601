package com.zenvitra.map.scenario.mine

import android.content.Context

import com.zenvitra.map.map2d.MsOperationParent
import com.zenvitra.map.map2d.UserCtx
import com.zenvitra.map.utils.FileIoUtils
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

/**
 * Singleton holding the one car model drawn at the user's position; mainCarMo is null until the
 * model has been added to the map.
 */
object MineVehicleModel : MsOperationParent(){

    private var objPath: String = ""

    internal var mainCarMo: Model? = null

    var loadAddCar = false

    private val updates = Mutex()

    //载车文件到内存
    internal suspend fun loadMainCar(context: Context?) {
        // Without a context no asset path can be resolved, so objPath stays empty and
        // addMyLocCarModel adds nothing.
        if (context == null) return
        try {
            val parentFileDir = File(context.filesDir, "models/car_model")
            if (!parentFileDir.exists()) {
                parentFileDir.mkdirs()
            }
            // objPath doubles as the "ready" flag: addMyLocCarModel only adds a model once this is
            // non-empty.
            objPath = FileIoUtils.assetFilePath(context, "models/car_model/gszh_xyz.obj")
            FileIoUtils.assetFilePath(context, "models/car_model/gszh_xyz.mtl")
            FileIoUtils.assetFilePath(context, "models/car_model/Binary_0.jpeg")
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    //添加车辆
    internal fun addMyLocCarModel(lat:Double,lng:Double,heading:Float){
        // A zero latitude or longitude is treated as "no fix yet", so no car is placed there.
        if(objPath.isNotEmpty() && lat!=0.0 && lng!=0.0){
            // Only one car model may exist; deleteMyLocModel must run before a new one can be
            // added.
            if(mainCarMo != null) return
            val mMineMap = mapReadView?.mMineMap
            val options = ModelOptions().objFile(objPath)
                .position(LatLng(lat,lng))
                .layer(4)
                .heading(heading)
                .keepScaleSize(8f)
                .scaleFactor(0.007f)
                .visible(true)
            mainCarMo =  mMineMap?.addModel(options)
        }
    }

    //更新车辆
    fun upMyLocCarModel(lat:Double,lng:Double,heading:Float){
        // Each call starts a coroutine on the Default dispatcher; started undispatched, it queues
        // on the fair lock at once, so the updates take effect one at a time in call order.
        CoroutineScope(Dispatchers.Default).launch(start = CoroutineStart.UNDISPATCHED) { updates.withLock {
            val context = UserCtx.instance.mContext
            loadMainCar(context)
            // loadAddCar is set only once a car model is on the map, so a failed add (empty path or
            // zero coordinates) is tried again on the next update.
            if(!loadAddCar){
                addMyLocCarModel(lat,lng,heading)
                loadAddCar = mainCarMo != null
            }
            mainCarMo?.position = LatLng(lat,lng)
            //适配车旋转
            mainCarMo?.heading = -180f - heading
        } }
    }
    //删除车辆
    fun deleteMyLocModel(){
        // Copied to a local so the null check and the removal act on the same instance.
        val carModel = mainCarMo
        if(carModel != null){
            val mMineMap = mapReadView?.mMineMap
            mMineMap?.removeOverlay(carModel)
            mainCarMo = null
        }
    }
}
