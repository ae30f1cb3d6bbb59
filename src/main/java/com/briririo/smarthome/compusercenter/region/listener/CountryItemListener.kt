/*
 * Declares a single callback that receives the CountryInfo of a clicked item.
 */
package com.briririo.smarthome.compusercenter.region.listener

import com.briririo.smarthome.data.CountryInfo

interface CountryItemListener {
    fun click(countryInfo: CountryInfo)
}
