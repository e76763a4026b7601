package com.zenvitra.map.parkroad

/**
 * 被感知对象类型
 */
enum class PartType {
    /**
     * Selects which participant model preloadParticipant loads, CAR or PEOPLE.
     */
    CAR,  // 车
    PEOPLE // 人
}
