/*
 * Holds a named area given by a start point and an end point, all zero and named Rect1 by default.
 */
package com.briririo.smarthome.devicesetting.bean

class AreaPointBean {
    var name:String? = "Rect1"
    var s32X:Float = 0F
    var s32Y:Float = 0F
    var e32X:Float = 0F
    var e32Y:Float = 0F

    override fun toString(): String {
        return "AreaPointBean(s32X=$s32X, s32Y=$s32Y, e32X=$e32X, e32Y=$e32Y, name=$name)"
    }

}
