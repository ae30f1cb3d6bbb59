/*
 * Builds command objects for a device, first making sure the P2P command SDK is initialized with
 * the given Application. Both factories check initialization before testing the endpoint model for
 * null, so the SDK is started even when they return null. Each factory packs the two models into a
 * new CommandWrapBean for its commander.
 */
package com.briririo.p2p.setting;

import android.app.Application;

import com.briririo.p2p.aibox.AiBoxCommander;
import com.briririo.p2p.tutk.ApiP2pCmdApplication;
import com.briririo.p2p.tutk.ApiP2pCmdController;
import com.briririo.smarthome.data.DeviceModel;

public class DeviceCommandHelper {

    public static DeviceSettingCommander getDeviceCommander(Application application, DeviceModel endpointDeviceModel, DeviceModel masterDeviceModel){
        // Lazy start: initSDK runs only while ApiP2pCmdApplication has no application registered.
        if (ApiP2pCmdApplication.getApplication() == null) {
            ApiP2pCmdController.INSTANCE.initSDK(application);
        }
        if(endpointDeviceModel == null){
            return null;
        }
        CommandWrapBean wrapBean = new CommandWrapBean(endpointDeviceModel,masterDeviceModel);
        DeviceSettingCommander deviceSettingCommander = new DeviceSettingCommander(wrapBean);
        return deviceSettingCommander;
    }

    public static AiBoxCommander getAiBoxCommander(Application application, DeviceModel endpointDeviceModel, DeviceModel masterDeviceModel){
        if (ApiP2pCmdApplication.getApplication() == null) {
            ApiP2pCmdController.INSTANCE.initSDK(application);
        }
        if(endpointDeviceModel != null){
            CommandWrapBean wrapBean = new CommandWrapBean(endpointDeviceModel,masterDeviceModel);
            AiBoxCommander aiBoxCommander = new AiBoxCommander(wrapBean);
            return aiBoxCommander;
        }
        return null;

    }
}
