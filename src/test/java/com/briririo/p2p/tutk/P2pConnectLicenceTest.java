/*
 * Drives a full camera connect under Robolectric and checks where it ends. It starts the SDK,
 * builds a commander for a test camera, and launches the connect. It then pumps the main looper
 * until the online LiveData has a value or 20 seconds pass. Finally it checks that the connect
 * callback never fired and that the camera's controller holds the failed-start status.
 */
package com.briririo.p2p.tutk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.briririo.p2p.setting.CommandWrapBean;
import com.briririo.p2p.setting.DeviceSettingCommander;
import com.briririo.p2p.tutk.connect.ConnectResponseBean;
import com.briririo.smarthome.data.DeviceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A camera connect through the app's own P2P path (TUTK start-up, then DeviceSettingCommander)
 * ends where the SDK refuses the licence key, and the app reports the failed SDK start.
 * (com.briririo.p2p.tutk and com.briririo.encrypt are instrumented so that their loadLibrary
 * calls are no-ops and the native key lookup gives null, as the start harness does.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, instrumentedPackages = {"com.briririo.p2p.tutk", "com.briririo.encrypt"})
public class P2pConnectLicenceTest {

    @Test
    public void connectEndsAtTheLicenceRefusal() throws InterruptedException {
        // Must run before the commander is built, because the connect path goes through this SDK
        // start.
        ApiP2pCmdController.INSTANCE.initSDK(RuntimeEnvironment.getApplication());
        DeviceModel camera = new DeviceModel();
        camera.setDeviceId("TESTCAMERAUID0000001");
        camera.setModelCode("010801");
        camera.setDevicePassword("device-password");
        DeviceSettingCommander commander = new DeviceSettingCommander(new CommandWrapBean(camera, null));
        // An array so the lambda can set the flag; it stays false unless the connect callback
        // fires.
        boolean[] connected = {false};

        commander.launchConnect((business, response) -> connected[0] = true);
        // A value in this LiveData marks the end of the connect attempts, whatever their result;
        // the loop below waits for it.
        LiveData<Integer> online = commander.getBaseP2pModel().getDeviceOnLineLiveData();
        // The 20-second cap turns a hang into the assertNotNull failure instead of a blocked run.
        long deadline = System.currentTimeMillis() + 20_000;
        while (online.getValue() == null && System.currentTimeMillis() < deadline) {
            // Idling runs work posted to the main looper, such as LiveData postValue updates; the
            // sleep gives background threads time to move on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertNotNull("connect attempts never ended", online.getValue());
        assertFalse(connected[0]);
        assertFalse(commander.isConnected());
        // Reads the status from the controller registered under the camera's UID.
        ConnectResponseBean status = IpCameraControllerManager.getInstance()
                .getIpCameraControllerWrapperByDeviceId("TESTCAMERAUID0000001")
                .getIPCameraController().getCurrentConnectStatus();
        assertEquals(Integer.valueOf(ConnectResponseBean.CONNECTION_FAILED), status.getConnectCode());
        // The message that marks the failed SDK start, as opposed to a device that cannot be
        // reached.
        assertEquals("TuTk SDK Init Fail", status.getConnectMsg());
    }
}
