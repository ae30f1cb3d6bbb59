/*
 * Holds four optional image settings as Short values that stay null until assigned.
 */
package com.briririo.smarthome.devicesetting.bean

class ImageParametersBean {
    var contrast             /*对比度(0-255)*/: Short? = null
    var brightness           /*亮度(0-255)*/: Short? = null
    var saturation           /*饱和度(0-255)*/: Short? = null
    var sharpness            /*锐度(0-255)*/: Short? = null
}
