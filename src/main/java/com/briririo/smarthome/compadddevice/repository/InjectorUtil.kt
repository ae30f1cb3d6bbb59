/*
 * Builds the factories used by the add-device screens and hands each the repository it needs. Most
 * get the add-device repository, built from AddDeviceRepository.getInstance over
 * AddDeviceNetworkSource.getInstance. The sentry factory gets the fingerprint repository instead.
 * The Wi-Fi input and AI box Wi-Fi config factories get no repository. Each call constructs a new
 * factory; whether the repository behind it is shared depends on those getInstance methods.
 */
package com.briririo.smarthome.compadddevice.repository

import com.briririo.smarthome.compadddevice.AddDeviceFactory
import com.briririo.smarthome.compadddevice.AddQrCodeDeviceFactory
import com.briririo.smarthome.compadddevice.accessory.AccessoryBindingFactory
import com.briririo.smarthome.compadddevice.ble.AddBleBindingFactory
import com.briririo.smarthome.compadddevice.ble.AddBleDeviceFactory
import com.briririo.smarthome.compadddevice.ble.AddBleInputWifiInfoFactory
import com.briririo.smarthome.compadddevice.select.SelectDeviceFactory
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.manager.AddDeviceNetworkSource
import com.briririo.smarthome.manager.FingerPrintNetworkSource

object InjectorUtil {

    private fun getAddDeviceRepository(): AddDeviceRepository {
        return AddDeviceRepository.getInstance(AddDeviceNetworkSource.getInstance())
    }

    private fun getAegisBindSentryRepository(): FingerPrintRepository {
        return FingerPrintRepository.getInstance(FingerPrintNetworkSource.getInstance())
    }

    fun getSelectTypeFactory(): SelectDeviceFactory {
        return SelectDeviceFactory(getAddDeviceRepository())
    }

    /**
     * parentModelCode defaults to null and is passed unchanged to AddDeviceFactory, ahead of the
     * repository.
     */
    fun getAddDeviceFactory(parentModelCode: String? = null): AddDeviceFactory {
        return AddDeviceFactory(parentModelCode, getAddDeviceRepository())
    }

    fun getAddQrCodeFactory(): AddQrCodeDeviceFactory {
        return AddQrCodeDeviceFactory(getAddDeviceRepository())
    }

    fun getAddBleDeviceFactory(): AddBleDeviceFactory {
        return AddBleDeviceFactory(getAddDeviceRepository())
    }

    fun getInputWifiInfoFactory(): AddBleInputWifiInfoFactory {
        return AddBleInputWifiInfoFactory()
    }

    fun getQrCodeBindingFactory(): QrCodeBindingFactory {
        return QrCodeBindingFactory(getAddDeviceRepository())
    }

    fun getAddBleBindingFactory(): AddBleBindingFactory {
        return AddBleBindingFactory(getAddDeviceRepository())
    }

    fun getAddAccessoryFactory(): AccessoryBindingFactory {
        return AccessoryBindingFactory(getAddDeviceRepository())
    }

    fun getAegisBindSentryFactory(): AegisBindSentryFactory {
        return AegisBindSentryFactory(getAegisBindSentryRepository())
    }

    fun getAiBoxFactory(): AiBoxFactory {
        return AiBoxFactory(getAddDeviceRepository())
    }

    /**
     * Only the device model is passed here; this factory receives no repository.
     */
    fun getAiBoxWiFiConfigVMFactory(deviceModel: DeviceModel): AiBoxWiFiConfigVMFactory {
        return AiBoxWiFiConfigVMFactory(deviceModel)
    }

    /**
     * The same device model goes in alongside the add-device repository, in that order.
     */
    fun getAddBoxIpcFactory(mDeviceModel: DeviceModel): AddBoxIpcFactory {
        return AddBoxIpcFactory(mDeviceModel, getAddDeviceRepository())
    }
}
