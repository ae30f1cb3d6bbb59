/*
 * Tests the photos gallery against MediaStoreProvider, registered under the "media" authority
 * before each test. Files are saved through GalleryStorageManager or rows inserted directly. Then
 * either LocalGalleryRepository is called or the gallery screen is reached from home's side menu.
 * rows and add go through the application's content resolver, so they see the same provider the
 * app writes to. The media player's info provider reports a fixed 15,000 length, so recordings get
 * a duration without decoding their bytes.
 */
package com.briririo.smarthome.compgallery

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.briririo.smarthome.R
import com.briririo.smarthome.comphome.HomeScreens
import com.briririo.smarthome.compgallery.adapter.GalleryFragmentAdapter
import com.briririo.smarthome.compgallery.repsoitory.LocalGalleryRepository
import com.briririo.smarthome.compusercenter.UserCenterScreens
import com.briririo.smarthome.utils.Gallery
import com.briririo.smarthome.testing.AppDriver
import com.briririo.smarthome.testing.AppTestRunner
import com.briririo.smarthome.testing.TestCloud
import com.briririo.smarthome.utils.GalleryStorageManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import stub.cloud.EventModule
import java.io.File

@RunWith(AppTestRunner::class)
class GalleryTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun phoneMediaStore() {
        // A provider registered per test keeps each test's store apart from the others.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // The phone's media player reads a recording's length (15 s) from its file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(15_000, 0) }
    }

    /**
     * A snapshot and a recording the app saved on the phone show on the side menu's
     * photos page; the picture opens in the browser, which deletes it from the phone. The cloud
     * tab lists the picture the account's camera put into its cloud album.
     */
    @Test
    fun thePhotosPageListsOpensAndDeletesWhatTheAppSaved() {
        // A 16 by 9 bitmap is enough for a picture row; the completion callback is not needed.
        GalleryStorageManager.saveBitmap(app, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888)) {}
        // The 64 zero bytes are never decoded. The recording's length comes from the media info
        // provider.
        val recording = File(app.cacheDir, "recording.mp4").apply { writeBytes(ByteArray(64)) }
        GalleryStorageManager.saveVideoMp4File(app, recording, "porch.mp4") {}
        val home = HomeScreens.startAtHome("gail.gallery@example.com") { uid ->
            TestCloud.server.module(EventModule::class.java).snapshot(HomeScreens.devices.bind(uid, "010320", "Porch camera").pid, 1_709_288_100)
        }
        HomeScreens.tapText(home, home.getString(R.string.key_home_menu_photos_label))
        val gallery = HomeScreens.opened() as GalleryHomeActivity
        val list = gallery.findViewById<RecyclerView>(R.id.rvGalleryHome)
        // One picture and one recording.
        AppDriver.runUntil { list.childCount == 2 }
        assertEquals(2, list.childCount)
        val items = (0 until list.childCount).map { list.getChildAt(it) }
        // The picture is the item without the video flag.
        val picture = items.first { !it.findViewById<View>(R.id.ivGalleryItemVideoFlag).isShown }
        HomeScreens.tap(picture.findViewById(R.id.ivGalleryItem))
        HomeScreens.tapId(gallery, R.id.ivGalleryBrowserDelete)
        UserCenterScreens.tapDialogButton(R.id.btnDialogOk)
        // Deleting must remove the picture's row from the store, not only from the list.
        AppDriver.runUntil { rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) == 0 }
        assertEquals(0, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
        // The browser goes on to the recording, which is left; back on the page only it shows.
        HomeScreens.awaitText(gallery, "00:15")
        HomeScreens.tapId(gallery, R.id.ivGalleryBrowserBack)
        val shown = gallery.findViewById<RecyclerView>(R.id.rvGalleryHome)
        AppDriver.runUntil { shown.isShown && shown.childCount == 1 }
        assertEquals(1, shown.childCount)
        assertTrue(shown.getChildAt(0).findViewById<View>(R.id.ivGalleryItemVideoFlag).isShown)
        // The recording stays in the store.
        assertEquals(1, rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI))

        HomeScreens.tapText(gallery, gallery.getString(R.string.key_gallery_menu_cloud_title))
        // The cloud list is the pager's page 1. Its RecyclerView shares the id rvGalleryHome, so
        // it is found through that fragment's view, not the activity.
        val pages = gallery.findViewById<ViewPager>(R.id.vpFragmentContainer).adapter as GalleryFragmentAdapter
        val cloud = pages.getItem(1).requireView().findViewById<RecyclerView>(R.id.rvGalleryHome)
        AppDriver.runUntil { cloud.isShown && cloud.childCount == 1 }
        assertEquals(1, cloud.childCount)
    }

    /** A picture file saved into the album (as a web page's picture is) is filed among the phone's pictures, not its videos. */
    @Test
    fun aSavedPictureFileIsFiledAsAPicture() {
        val picture = File(app.cacheDir, "picture.jpg").apply { writeBytes(ByteArray(64)) }
        // A .jpg file goes into the images table and none into videos.
        GalleryStorageManager.saveBitmapFile(app, picture)
        assertEquals(1, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
        assertEquals(0, rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI))
    }

    /**
     * A null projection makes the provider return its default columns. Only the count is used.
     */
    private fun rows(uri: Uri) = app.contentResolver.query(uri, null, null, null, null)!!.use { it.count }

    /**
     * Inserts one row with the columns MediaStoreProvider keeps. The modification time is in
     * seconds.
     */
    private fun add(uri: Uri, name: String, mime: String, folder: String, modified: Long) {
        app.contentResolver.insert(uri, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
            put(MediaStore.MediaColumns.DATE_MODIFIED, modified)
        })
    }

    /**
     * The local gallery lists the app's own JPEG pictures and MP4 videos (named after the app or
     * kept in its album) from the phone's media store, newest first across both kinds; other
     * apps' pictures and other picture types are left out.
     */
    @Test
    fun theLocalGalleryListsTheAppsPicturesAndVideosNewestFirst() {
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        add(images, "Briririo-20240301101500.jpg", "image/jpeg", "DCIM/", 1_709_288_100)
        add(images, "IMG_0001.jpg", "image/jpeg", "DCIM/", 1_709_288_400)
        add(images, "Briririo-20240301102000.png", "image/png", "DCIM/", 1_709_288_500)
        add(images, "porch.jpg", "image/jpeg", "Pictures/Briririo/", 1_709_288_300)
        add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Briririo-porch.mp4", "video/mp4", "DCIM/", 1_709_288_200)
        val listed = runBlocking { LocalGalleryRepository().loadGallery(app) }
        // By time: png (500) is left out as another type, and IMG_0001 (400) as another app's
        // picture. Then porch.jpg (300, in the app's album), the video (200) and the app-named jpg
        // (100), in that order.
        assertEquals(listOf("porch.jpg", "Briririo-porch.mp4", "Briririo-20240301101500.jpg"), listed.map { it.fileName })
        assertEquals(listOf(Gallery.FileType.photo, Gallery.FileType.video, Gallery.FileType.photo), listed.map { it.type })
    }

    /** A long press picks a picture for deleting; back leaves the picking, and back again the page. */
    @Test
    fun backLeavesPickingAndThenThePhotosPage() {
        GalleryStorageManager.saveBitmap(app, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888)) {}
        val home = HomeScreens.startAtHome("gail.picking@example.com")
        HomeScreens.tapText(home, home.getString(R.string.key_home_menu_photos_label))
        val gallery = HomeScreens.opened() as GalleryHomeActivity
        val list = gallery.findViewById<RecyclerView>(R.id.rvGalleryHome)
        AppDriver.runUntil { list.childCount == 1 }
        // A long press starts picking and shows the bottom bar.
        list.getChildAt(0).findViewById<View>(R.id.ivGalleryItem).performLongClick()
        val bar = gallery.findViewById<View>(R.id.flGalleryBottomBar)
        AppDriver.runUntil { bar.isShown }
        gallery.onBackPressed()
        AppDriver.runUntil { !bar.isShown }
        // The first back only leaves picking; the activity stays.
        assertTrue(!bar.isShown && !gallery.isFinishing)
        gallery.onBackPressed()
        AppDriver.runUntil { gallery.isFinishing }
        assertTrue(gallery.isFinishing)
    }
}
