/*
 * Builds the fingerprint repository over the network source and wraps it in a view-model factory
 * for each fingerprint screen; every factory getter calls getFingerPrintRepository again, so
 * whether screens share one repository depends on getInstance.
 */
package com.briririo.smarthome.compsentry.fingerprint.repository

import com.briririo.smarthome.manager.FingerPrintNetworkSource

object InjectorUtil {
    fun getFingerPrintRepository() =
        FingerPrintRepository.getInstance(FingerPrintNetworkSource.getInstance())

    fun getFingerPrintFactory(): FingerPrintFactory =
        FingerPrintFactory(getFingerPrintRepository())


    fun getFingerPrintAddFactory(): FingerPrintAddFactory =
        FingerPrintAddFactory(getFingerPrintRepository())


    fun getFingerPrintEditFactory(): FingerPrintEditFactory =
        FingerPrintEditFactory(getFingerPrintRepository())


    fun getFingerPrintBindFactory(): FingerPrintBindFactory =
        FingerPrintBindFactory(getFingerPrintRepository())

}
