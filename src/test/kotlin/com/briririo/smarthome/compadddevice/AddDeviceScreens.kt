/*
 * Holds the user steps shared by the add-device tests, from opening the picker to reading the QR
 * code on screen. The steps run on Robolectric's main looper: `runUntil` polls the app while it
 * works, and `idleFor` advances its clock so that timers and delayed taps fire. The helpers read
 * the product and gateway lists straight from the RecyclerView, so they see only what the screen
 * has loaded. Most steps wait or idle before acting, because the screens fill in asynchronously
 * and drop taps that come too soon.
 */
package com.briririo.smarthome.compadddevice

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.wiget.CardViewCommonItem
import com.briririo.smarthome.common.ARouterPath
import com.briririo.smarthome.common.IntentKey
import com.briririo.smarthome.compadddevice.adapter.ProductAdapter
import com.briririo.smarthome.compsplash.SplashActivity
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppDriver.view
import com.briririo.smarthome.testing.RouteRecorder
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** What a user does on the add-device screens: opens them from home, taps products, types Wi-Fi. */
object AddDeviceScreens {

    /**
     * Starts the app from its launcher with the stored session (it goes on to home), then taps home's
     * "+" as HomeActivity does (home is not in this build yet): the add-device screen opens with the
     * current family's hub; these users have no family, so there is none.
     */
    fun openFromHome(): AddDeviceActivity {
        // The routes are cleared so the wait below sees only this start's request for home.
        RouteRecorder.asked.clear()
        AppDriver.start(SplashActivity::class.java)
        assertTrue(AppDriver.runUntil { "/home/activity" in RouteRecorder.asked })
        assertEquals(null, Session.getCurrentFamily())
        // The hub serial number and model are passed as null because there is no current family to
        // take them from.
        ARouter.getInstance().build(ARouterPath.ACTIVITY_DEVICE_FIND_DEVICES)
            .withString(IntentKey.EXTRA_GATEWAY_SN, null)
            .withString(IntentKey.EXTRA_GATEWAY_PRODUCT_MODEL, null)
            .navigation()
        return follow(AddDeviceActivity::class.java)
    }

    /** The next activity the app starts, built as the system would; it must be a [type]. */
    fun <T : Activity> follow(type: Class<T>): T {
        val next: Intent? = AppDriver.nextStartedActivity()
        assertEquals(type.name, next?.component?.className)
        // `follow` creates and resumes the activity from the intent; `cast` fails the test if
        // another type came back.
        return type.cast(AppDriver.follow(next!!).get())
    }

    fun products(activity: Activity): List<String> {
        // This returns an empty list until the list and its ProductAdapter exist, so callers can
        // poll it.
        val list = activity.findViewById<RecyclerView>(R.id.rvAddDeviceSelectDevice) ?: return emptyList()
        val adapter = list.adapter as? ProductAdapter ?: return emptyList()
        return (0 until adapter.itemCount).map { adapter.getItem(it).name }
    }

    /** The devices the hub picker of the accessory flow offers, by the names on their cards. */
    fun gateways(activity: Activity): List<String> {
        // The wait is for adapter items, but the names are read from the child views, so only
        // cards laid out on screen are listed.
        AppDriver.runUntil { (activity.findViewById<RecyclerView>(R.id.rvAddDeviceSelectDevice)?.adapter?.itemCount ?: 0) > 0 }
        val list = activity.findViewById<RecyclerView>(R.id.rvAddDeviceSelectDevice) ?: return emptyList()
        return (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(com.briririo.smarthome.R.id.tvCardViewText).text.toString()
        }
    }

    /** Taps the card at [position] of the activity's device grid. */
    fun tapCard(activity: Activity, position: Int) {
        // One second of idle time lets the grid settle and keeps the click from being dropped as
        // too quick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = activity.findViewById<RecyclerView>(R.id.rvAddDeviceSelectDevice)
        // This fails if the card at that position isn't laid out, which is why `pick` scrolls to
        // it first.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cvAddDeviceSelect).performClick()
        AppDriver.runUntil(200) { false }
    }

    /** Taps a product card of the picker. */
    fun pick(activity: Activity, product: String) {
        assertTrue("$product not offered (${products(activity)})", AppDriver.runUntil { product in products(activity) })
        val list = activity.findViewById<RecyclerView>(R.id.rvAddDeviceSelectDevice)
        // The position comes from the adapter's product names, so it stays right even if the list
        // is scrolled.
        val position = products(activity).indexOf(product)
        list.scrollToPosition(position)
        AppDriver.runUntil(200) { false }
        tapCard(activity, position)
    }

    /**
     * Lets the app's clock run (its timers and delayed polls fire) while the network answers, until
     * [done] holds or [seconds] of app time have passed.
     */
    fun passTime(seconds: Long, done: () -> Boolean): Boolean {
        // The loop runs seconds × 4 steps of 250 ms each. For example, `passTime(10)` runs 40
        // steps covering 10 s of app time. `done` is checked before each step and once more after
        // the last.
        for (step in 0 until seconds * 4) {
            if (AppDriver.runUntil(50, done)) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        return AppDriver.runUntil(200, done)
    }

    /** Taps a view after a second of looking at the screen (the app's safe clicks drop quicker taps). */
    fun tap(activity: Activity, id: Int) {
        val target = view(activity, id)
        // The view is looked up first, then one second passes before the click, so a
        // click-throttling view accepts it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        target.performClick()
        AppDriver.runUntil(300) { false }
    }

    /**
     * The text is set straight into the card's edit field, which sends no key events.
     */
    fun type(activity: Activity, cardItemId: Int, text: String) {
        (view(activity, cardItemId) as CardViewCommonItem).etCommonItem!!.setText(text)
    }

    /** Reads the QR code the phone shows, as a camera's lens would. */
    fun readQrCode(activity: Activity): String {
        var text: String? = null
        // like a lens, it looks until a code shows whole; the bitmap is the code alone (a pure
        // barcode), and ZXing's search for the finder patterns misses about one code in eight of
        // this size, so it is read as one
        val pure = mapOf(DecodeHintType.PURE_BARCODE to true)
        // The code is polled until the image has a bitmap that decodes, since it is drawn after
        // the form is submitted.
        AppDriver.runUntil {
            val bitmap: Bitmap = (activity.findViewById<ImageView>(R.id.ivQRCodeImage)?.drawable as? BitmapDrawable)?.bitmap
                ?: return@runUntil false
            // The bitmap's pixels are copied row by row for ZXing's luminance source.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            // A failed decode throws, and `runCatching` turns it into null so the loop tries
            // again.
            text = runCatching { MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))), pure).text }.getOrNull()
            text != null
        }
        // If nothing decoded before `runUntil` gave up, the test fails here with a clear message.
        return text ?: throw AssertionError("no readable QR code shows")
    }
}
