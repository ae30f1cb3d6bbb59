/*
 * Builds the keypad view-model factories, creating the keypad-backed ones with a KeyPadRepository
 * obtained from its getInstance.
 */
package com.briririo.smarthome.compkeypad.repository

import com.briririo.smarthome.manager.KeyPadNetworkSource

object InjectorUtil {

    private fun getKeypadRepository(): KeyPadRepository {
        return KeyPadRepository.getInstance(KeyPadNetworkSource.getInstance())
    }

    fun getKeypadSettingFactory() = KeypadSettingFactory(getKeypadRepository())

    fun getKeypadOtaFactory() = KeypadOtaFactory(getKeypadRepository())

    fun getHomeButtonFactory() = KeypadHomeButtonFactory(getKeypadRepository())

    /**
     * Unlike the other three factories, this one takes no repository.
     */
    fun getKeypadFingerAddFactory() = KeypadFingerAddFactory()

}
