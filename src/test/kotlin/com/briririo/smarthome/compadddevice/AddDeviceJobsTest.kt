package com.briririo.smarthome.compadddevice

// PARKED (.pending) until com/briririo/smarthome/compadddevice/** compiles (it waits for the app core,
// part-core); rename to .kt then, run, and fix what the run shows. Written, not yet run.

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.wiget.CardViewCommonItem
import com.briririo.smarthome.compadddevice.adapter.ProductAdapter
import com.briririo.smarthome.compadddevice.qrcode.AddQrCodeDeviceActivity
import com.briririo.smarthome.compadddevice.select.NotSupportGatewayActivity
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.TestCloud
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.briririo.api.lab.net.UrlConfig
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stub.cloud.AddDeviceModule

private const val SELECT_TYPE = "com.briririo.smarthome.common.IntentKey.EXTRA_ADD_DEVICE_SELECT_TYPE"
private const val DEVICE_PID = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID"
private const val MODEL_CODE = "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE"

/** Jobs 7 and 8 of ref/jobs.md: picking a device type, and adding a camera by QR code. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddDeviceJobsTest {

    private val cloud get() = TestCloud.server
    private val app get() = RuntimeEnvironment.getApplication()

    /** Stores a session the way the app's login does: the token and the user and OTA domains. */
    private fun signIn(token: String) {
        MKDataUtil.putToken(token)
        UrlConfig.addDomainUrl("user_domain", cloud.url("user"))
        UrlConfig.addDomainUrl("ota_domain", cloud.url("ota"))
    }

    private fun post(token: String, path: String, fields: Map<String, String>): JsonObject {
        val body = FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build()
        val request = Request.Builder().url(cloud.url("user") + path).header("token", token).post(body).build()
        OkHttpClient().newCall(request).execute().use { return Gson().fromJson(it.body!!.string(), JsonObject::class.java) }
    }

    private fun products(list: RecyclerView): List<String> =
        (0 until (list.adapter?.itemCount ?: 0)).map { (list.adapter as ProductAdapter).getItem(it).name }

    @Test
    fun pickingADeviceTypeListsTheCloudsProducts() {
        signIn("add-picker")
        val intent = Intent(app, AddDeviceActivity::class.java).putExtra(SELECT_TYPE, "-1").putExtra(DEVICE_PID, "")
        val activity = AppDriver.start(AddDeviceActivity::class.java, intent).get()
        val list = activity.findViewById<RecyclerView>(R.id.rvAddDeviceSelectDevice)
        assertTrue(AppDriver.runUntil { products(list).isNotEmpty() })
        assertTrue("Video doorbell" in products(list))
        // cameras made for an AI box are offered only when adding to one
        assertFalse("Battery camera" in products(list))
    }

    @Test
    fun anAccessoryForADoorbellWithoutTheHubModuleIsNotSupported() {
        val token = "add-doorbell"
        signIn(token)
        val bound = post(token, "api/userdevice/add", mapOf("deviceId" to "DB-0001", "modelCode" to "010501", "deviceName" to "Front door"))
        val doorbell = Gson().fromJson(bound.getAsJsonObject("data"), DeviceModel::class.java)
        cloud.module(AddDeviceModule::class.java).deviceReports("DB-0001", mapOf("modules" to "[]"))
        Session.addDeviceToSession(doorbell)
        val intent = Intent(app, AddDeviceActivity::class.java).putExtra(SELECT_TYPE, "0")
            .putExtra(DEVICE_PID, doorbell.pid).putExtra(MODEL_CODE, "010501")
        val activity = AppDriver.start(AddDeviceActivity::class.java, intent).get()
        val list = activity.findViewById<RecyclerView>(R.id.rvAddDeviceSelectDevice)
        assertTrue(AppDriver.runUntil { "Door sensor" in products(list) })
        list.findViewHolderForAdapterPosition(products(list).indexOf("Door sensor"))!!.itemView
            .findViewById<View>(R.id.cvAddDeviceSelect).performClick()
        assertEquals(NotSupportGatewayActivity::class.java.name, AppDriver.nextStartedActivity()?.component?.className)
    }

    /** Runs the QR flow up to the code the phone shows; returns the activity and the code's text. */
    private fun showCode(token: String, ssid: String, password: String): Pair<AddQrCodeDeviceActivity, String?> {
        signIn(token)
        val intent = Intent(app, AddQrCodeDeviceActivity::class.java).putExtra(MODEL_CODE, "010801")
        val activity = AppDriver.start(AddQrCodeDeviceActivity::class.java, intent).get()
        activity.findViewById<View>(R.id.btnQrCodeStep1Next).performClick()
        AppDriver.runUntil { activity.findViewById<View>(R.id.ciWifiSSID) != null }
        activity.findViewById<CardViewCommonItem>(R.id.ciWifiSSID).etCommonItem!!.setText(ssid)
        activity.findViewById<CardViewCommonItem>(R.id.ciWifiPassword).etCommonItem!!.setText(password)
        activity.findViewById<View>(R.id.btWifiNext).performClick()
        if (!AppDriver.runUntil(3_000) { activity.findViewById<View>(R.id.ivQrCodeScanDescription) != null }) return activity to null
        activity.findViewById<View>(R.id.btWifiNext).performClick()
        AppDriver.runUntil { (activity.findViewById<ImageView>(R.id.ivQRCodeImage)?.drawable as? BitmapDrawable) != null }
        val bitmap: Bitmap = (activity.findViewById<ImageView>(R.id.ivQRCodeImage).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return activity to MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun theQrCodeCarriesTheWifiAndTheBindSession() {
        val (_, text) = showCode("add-qr-payload", "HomeNet", "secret-pass")
        val qr = Gson().fromJson(text, JsonObject::class.java)
        assertEquals("HomeNet", qr.get("s").asString)
        assertEquals("secret-pass", qr.get("p").asString)
        assertTrue(qr.get("t").asString.isNotEmpty())
    }

    @Test
    fun aCameraThatReadsTheCodeIsBoundToTheAccount() {
        val token = "add-qr-camera"
        val (_, text) = showCode(token, "HomeNet", "secret-pass")
        // the camera reads the code and joins the cloud with its session
        cloud.module(AddDeviceModule::class.java).cameraJoins(text!!, "CAM-0001", "010801")
        // the app polls the bind result every 3 s and then moves on to naming the camera
        assertTrue(AppDriver.runUntil(15_000) { Session.getAllDevices()?.any { it.deviceId == "CAM-0001" } == true })
        val listed = Request.Builder().url(cloud.url("user") + "api/userdevice/queryAllByType?type=all").header("token", token).build()
        OkHttpClient().newCall(listed).execute().use { assertTrue(it.body!!.string().contains("CAM-0001")) }
    }

    @Test
    fun aTooShortWifiPasswordGetsTheAppsCheck() {
        val (activity, text) = showCode("add-qr-short", "HomeNet", "short")
        assertEquals(null, text)
        assertTrue(activity.findViewById<View>(R.id.ciWifiSSID) != null)
        assertTrue(ShadowDialog.getLatestDialog() != null)
    }
}
