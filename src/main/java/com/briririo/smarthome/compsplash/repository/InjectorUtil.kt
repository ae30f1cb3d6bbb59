/*
 * Builds the splash ViewModel factory from a SplashRepository singleton backed by the shared
 * UpdateNetworkSource instance; callers need only getUpdateModelFactory.
 */
package com.briririo.smarthome.compsplash.repository

import com.briririo.smarthome.compaegis.repository.SplashRepository
import com.briririo.smarthome.compsplash.SplashModelFactory
import com.briririo.smarthome.manager.UpdateNetworkSource

object InjectorUtil {
    private fun getUpdateRepository(): SplashRepository {
        return SplashRepository.getInstance(UpdateNetworkSource.getInstance())
    }


     fun getUpdateModelFactory():SplashModelFactory{
        return  SplashModelFactory(getUpdateRepository())
    }
}
