/*
 * Removes a marker or overlay made by DrawInMap, using the SDK named by MapSdkInit.mapType. A null
 * argument is ignored.
 */
package com.zenvitra.map.map2d

import com.zenvitra.map.map2d.cdata.MapOverlay
import com.zenvitra.map.map2d.cdata.Marker

object DelDrawInMap : MsOperationParent() {
    fun deleteMarker(mSMarker: Marker?) {
        if (mSMarker == null)
            return

        // Copies the view inherited from MsOperationParent once into a local for the MINE branch.
        val mapReadView = mapReadView

        when (MapSdkInit.mapType) {
            // Under MINE the map removes the marker, so nothing happens if the view or mMineMap is
            // null. Under AMAP the stored marker removes itself.
            MAP_TYPE.MINE -> mapReadView?.mMineMap?.removeMarker(mSMarker.maker)
            MAP_TYPE.AMAP -> mSMarker.amaker?.remove()
        }
    }

    fun deletePolyline(mSOverlay: MapOverlay?) {
        if (mSOverlay == null)
            return

        val mapReadView = mapReadView

        when (MapSdkInit.mapType) {
            // Under MINE, removal needs a view; under AMAP the overlay's own aPolyline, aCircle or
            // aPolygon removes itself. mapType must stay unchanged between drawing and deleting,
            // since each branch reads a different field.
            MAP_TYPE.MINE -> mapReadView?.mMineMap?.removeOverlay(
                mSOverlay.polyline
            )

            MAP_TYPE.AMAP -> mSOverlay.aPolyline?.remove()
        }
    }

    fun deleteCircle(mSOverlay: MapOverlay?) {
        if (mSOverlay == null)
            return

        val mapReadView = mapReadView

        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> mapReadView?.mMineMap?.removeOverlay(
                mSOverlay.circle
            )

            MAP_TYPE.AMAP -> mSOverlay.aCircle?.remove()
        }
    }

    fun deletePolygon(mSOverlay: MapOverlay?) {
        if (mSOverlay == null)
            return

        val mapReadView = mapReadView

        when (MapSdkInit.mapType) {
            MAP_TYPE.MINE -> mapReadView?.mMineMap?.removeOverlay(
                mSOverlay.polygon
            )

            MAP_TYPE.AMAP -> mSOverlay.aPolygon?.remove()
        }
    }
}
