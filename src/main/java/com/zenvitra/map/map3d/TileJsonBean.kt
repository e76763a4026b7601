/*
 * Holds the 3D tile source that ThreeHighMap.setTileInit serialises. tileType picks a host and a
 * list of tileset paths, but only once getTileJson is called after construction.
 */
package com.zenvitra.map.map3d

class TileJsonBean(var tileType: Int) {
    /**
     * This stays empty unless getTileJson matches tileType 1 or -1.
     */
    var host = ""
    /**
     * Null means no tileType matched. When it is set, the list order is kept in the JSON.
     */
    var tiles3d: List<String>? = null

    /**
     * Any tileType other than 1 or -1 leaves both fields as they were, so the bean goes out with
     * an empty host and a null tiles3d.
     */
    fun getTileJson() {
        if (tileType == 1) {
            host = "https://map-tiles.example:13443"
            tiles3d = listOf(
                    "/gis_data/3dtiles/road/LanePolygon/tileset.json",
                    "/gis_data/3dtiles/road/RoadSection/tileset.json",
                    "/gis_data/3dtiles/road/SafetyIsland/tileset.json",
                    "/gis_data/3dtiles/road/SepStrip/tileset.json",
                    "/gis_data/3dtiles/road/SideWalk/tileset.json",
                    "/gis_data/3dtiles/road/TraMarkA/tileset.json",
                    "/gis_data/3dtiles/road/TraMarkL/tileset.json",
                    "/gis_data/3dtiles/road/TraMarkP/tileset.json",
                    "/gis_data/3dtiles/roadequip/yidongronghe/tileset.json",
                    "/gis_data/3dtiles/buildings/tileset.json",
                    "/gis_data/3dtiles/ground/tileset.json"
            )
        } else if (tileType == -1) {
            host = "http://192.168.60.218"//测试
            tiles3d = listOf(
                    "/data/adas/RoadSection/tileset.json",
                    "/data/adas/02shebei/tileset.json",
                    "/data/adas/04jianzhu/tileset.json"
            )
        }
    }
}
