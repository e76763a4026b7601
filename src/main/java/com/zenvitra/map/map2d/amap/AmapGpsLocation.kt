/*
 * Wraps one AMap location client behind a lazily created shared instance and forwards each
 * successful fix to the caller's OnGpsLoc. starLoc stores the callback, creates the client on
 * first use through initLoc and starts updates. stopLoc pauses the updates, and cleansLoc destroys
 * the client. initLoc throws at the !! unless UserCtx.instance.mContext is set. The listener
 * writes each fix into LocCbM.instance and passes that object to the callback.
 */
package com.zenvitra.map.map2d.amap

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.zenvitra.map.location.LocCbM
import com.zenvitra.map.location.OnGpsLoc
import com.zenvitra.map.map2d.UserCtx

class AmapGpsLocation {
    companion object{
        val instance:AmapGpsLocation by lazy { AmapGpsLocation() }
    }
    /**
     * Built once and shared by every client this instance creates. It asks for continuous
     * high-accuracy fixes every 2000 ms, with addresses, wifi scanning and the cache on.
     * setLocationProtocol is a static call on the class and does not set a value on mOption.
     */
    private val locationOption:AMapLocationClientOption by lazy {
        val mOption=AMapLocationClientOption()
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mOption.isGpsFirst = false;
        mOption.httpTimeOut = 30000;
        mOption.interval = 2000;
        mOption.isNeedAddress = true;
        mOption.isOnceLocation = false;
        mOption.isOnceLocationLatest = false;
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mOption.isSensorEnable = false;
        mOption.isWifiScan = true;
        mOption.isLocationCacheEnable = true;
        mOption.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT;
        mOption
    }
    private var alocationClient:AMapLocationClient?=null
    private var onMsGpsLoc: OnGpsLoc?=null
    /**
     * A null location or a non-zero errorCode is dropped, and the callback is never told.
     */
    var locationListener= AMapLocationListener{ amapLocation ->
        if(amapLocation!=null){
            if (amapLocation.errorCode == 0) {
                val loc = LocCbM.instance.apply {
                    this.lat= amapLocation.latitude
                    this.lng=amapLocation.longitude
                    this.speed=amapLocation.speed
                    this.bearing=amapLocation.bearing
                    this.accuracy=amapLocation.accuracy
                    this.altitude=amapLocation.altitude
                }
                // onMsGpsLoc is read when each fix arrives, so a later starLoc sends fixes to its
                // new callback.
                onMsGpsLoc?.onGpsLoc(loc)
            }
        }
    }
    private fun initLoc(){
        val context=UserCtx.instance.mContext!!
        this.alocationClient= AMapLocationClient(context)
        this.alocationClient!!.apply {
            this.setLocationOption(locationOption)
            this.setLocationListener(locationListener)
        }
    }
    fun starLoc(onMsGpsLoc: OnGpsLoc?){
        this.onMsGpsLoc=onMsGpsLoc
        // A repeat starLoc keeps the existing client and only swaps the callback before
        // restarting.
        if(alocationClient==null){
            initLoc()
        }
        alocationClient?.startLocation()
    }
    /**
     * Keeps the client and the callback, so starLoc can resume without rebuilding.
     */
    fun stopLoc(){
        alocationClient?.stopLocation()
    }
    /**
     * Destroys the client and drops the reference, so a later starLoc creates a new one.
     */
    fun cleansLoc(){
        alocationClient?.onDestroy()
        alocationClient = null
    }
}
