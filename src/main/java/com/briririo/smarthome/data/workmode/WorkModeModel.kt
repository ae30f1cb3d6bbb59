/*
 * Flat set of twelve nullable Int settings that ModeDataModel and WorkModeListModel hold in their
 * modeData field; toString lists every field.
 */
package com.briririo.smarthome.data.workmode

import java.io.Serializable

class WorkModeModel : Serializable {
    /**
     * Each field stays null until set, so an unset value can be told apart from 0.
     */
    var recordTime: Int? = null
    var spotLight: Int? = null
    var siren: Int? = null
    var spotlightBrightness: Int? = null
    var sirenVol: Int? = null
    var spotlightTime: Int? = null
    var sirenDuration: Int? = null
    var humanFilter: Int? = null
    var motionFilter: Int? = null
    var eventFilter: Int? = null
    var resolution: Int? = null
    var pirInterval: Int? = null
    /**
     * Unset fields print as null.
     */
    override fun toString(): String {
        return "WorkModeModel(recordTime=$recordTime, spotLight=$spotLight, siren=$siren, spotlightBrightness=$spotlightBrightness, sirenVol=$sirenVol, spotlightTime=$spotlightTime, sirenDuration=$sirenDuration, humanFilter=$humanFilter, motionFilter=$motionFilter, eventFilter=$eventFilter, resolution=$resolution, pirInterval=$pirInterval)"
    }
}
