// Stand-in for the GIS helper library's time-based interpolation (commons.gis), written from how
// this project calls it: points between two timed positions, linearly interpolated.
package commons.gis

data class TimedGeoPoint(val lat: Double, val lng: Double, val heading: Float, val time: Long)

object TimeBasedGeoInterpolator {
    /**
     * The points every [intervalMs] from [start] to [end]; [includeEndpoints] adds the two given
     * points themselves. Heading turns the short way round and stays in 0..360.
     */
    fun interpolateByTimeInterval(
        start: TimedGeoPoint,
        end: TimedGeoPoint,
        intervalMs: Long,
        includeEndpoints: Boolean
    ): List<TimedGeoPoint> {
        val points = mutableListOf<TimedGeoPoint>()
        if (includeEndpoints) points.add(start)
        val span = end.time - start.time
        val turn = ((end.heading - start.heading) % 360f + 540f) % 360f - 180f
        var t = start.time + intervalMs
        while (intervalMs > 0 && t < end.time) {
            val f = (t - start.time).toDouble() / span
            points.add(
                TimedGeoPoint(
                    start.lat + (end.lat - start.lat) * f,
                    start.lng + (end.lng - start.lng) * f,
                    ((start.heading + turn * f.toFloat()) % 360f + 360f) % 360f,
                    t
                )
            )
            t += intervalMs
        }
        if (includeEndpoints) points.add(end)
        return points
    }
}
