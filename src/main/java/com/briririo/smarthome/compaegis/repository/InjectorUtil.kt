/*
 * Gathers the view model factories and repositories that screens use. Each property has a custom
 * getter, so every read builds a new factory. The repositories come from the getInstance calls on
 * AegisRepository and DeviceSettingRepository, which are given network sources that are also
 * obtained through getInstance. Factories whose view models need device settings get both
 * repositories, while AegisHomeFragmentFactory and GatewayOtaFactory take no arguments.
 */
package com.briririo.smarthome.compaegis.repository

import com.briririo.smarthome.manager.AegisNetworkSource
import com.briririo.smarthome.manager.DeviceSettingNetworkSource
import com.briririo.smarthome.repository.DeviceSettingRepository

/**
 * The object keeps no backing fields of its own. Any reuse of a repository across reads depends
 * entirely on what the getInstance calls return.
 */
object InjectorUtil {

    /**
     * aegisRepository
     */
    private val aegisRepository: AegisRepository
        get() = AegisRepository.getInstance(
            AegisNetworkSource.getInstance(),
            DeviceSettingNetworkSource.getInstance()
        )

    /**
     * aegisSettingFactory
     */
    val aegisSettingFactory
        get() = AegisSettingFactory(aegisRepository)

    /**
     * aegisRemoveInputFactory
     */
    val aegisRemoveInputFactory
        get() = AegisRemoveInputFactory(aegisRepository)

    /**
     * aegisVerifyCodeInputFactory
     */
    val aegisVerifyCodeInputFactory
        get() = AegisVerifyCodeInputFactory(aegisRepository)

    /**
     * aegisFactory
     */
    val aegisFactory
        get() = AegisFactory(aegisRepository)

    /**
     * buttonEventFactory
     */
    val buttonEventFactory
        get() = ButtonEventFactory(aegisRepository)

    /**
     * aegisOtaDownloadFactory
     */
    val aegisOtaDownloadFactory
        get() = AegisOtaDownloadFactory(aegisRepository)

    /**
     * deviceSettingRepository
     */
    val deviceSettingRepository: DeviceSettingRepository
        get() = DeviceSettingRepository.getInstance(DeviceSettingNetworkSource.getInstance())


    /**
     * aegisHomeFactory
     */
    val aegisHomeFactory
        get() = AegisHomeFactory(aegisRepository, deviceSettingRepository)

    /**
     * aegisOtaFactory
     */
    val aegisOtaFactory
        get() = AegisOtaFactory(aegisRepository)


    /**
     * Unlike most entries, this factory is built without any repository.
     */
    val aegisHomeFragmentFactory
        get() = AegisHomeFragmentFactory()
    /**
     * aegisUnLockLogFactory
     */
    val aegisUnLockLogFactory
        get() = AegisUnlockLogFactory(aegisRepository)

    /**
     * gatewayFactory
     */
    val gatewayFactory
        get() = GatewayFactory(aegisRepository)

    /**
     * gatewaySettingFactory
     */
    val gatewaySettingFactory
        get() = GatewaySettingFactory(aegisRepository)

    /**
     * gatewayUpdateFactory
     */
    val gatewayUpdateFactory
        get() = GatewayUpdateFactory(aegisRepository, deviceSettingRepository)


    /**
     * gatewayUpdateInfoFactory
     */
    val gatewayUpdateInfoFactory
        get() = GatewayUpdateInfoFactory(aegisRepository)

    /**
     * autoUnlockFactory
     */
    val autoUnlockFactory
        get() = AegisAutoUnlockFactory(aegisRepository)

    /**
     * gatewayOtaFactory
     */
    val gatewayOtaFactory
        get() = GatewayOtaFactory()

    /**
     * Both auto-unlock factories take the repository from aegisRepository, and each read creates a
     * new factory instance.
     */
    val autoUnlockSettingFactory
        get() = AegisAutoUnlockSettingFactory(aegisRepository)

    val autoUnlockEditFactory
        get() = AegisAutoUnlockEditFactory(aegisRepository)
}
