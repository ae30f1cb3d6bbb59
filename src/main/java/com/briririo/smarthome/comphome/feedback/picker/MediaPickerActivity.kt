/*
 * Hosts the imagepicker library's ImagePickerFragment inside the app's toolbar layout and hands
 * the chosen images back to the calling activity. A caller launches it through
 * startActivityForResult, which packs an ImagePickerConfig into the Intent. onCreate reads that
 * config, then either creates the fragment or picks up the one restored after recreation, and
 * attaches a listener to it. The Done and Camera menu items are forwarded to the fragment. The
 * listener finishes the activity: with RESULT_OK and the fragment's result Intent when picking
 * ends, or with no result on cancel.
 */
package com.briririo.smarthome.comphome.feedback.picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.comphome.R
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerFragment
import com.esafirm.imagepicker.features.ImagePickerInteractionListener
import com.esafirm.imagepicker.helper.ConfigUtils
import com.esafirm.imagepicker.model.Image
import com.vlog.ViseLog

class MediaPickerActivity : BaseActivity() {

    private val mViewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
        MediaPickerViewModel::class.java
    ) }

    companion object {
        /**
         * The caller should match this code in onActivityResult to recognise the picker's result.
         */
        const val REQUEST_CODE = 1001
        fun startActivityForResult(activity: Activity, imagePickerConfig: ImagePickerConfig) {
            val intent = Intent(activity, MediaPickerActivity::class.java).apply {
                // This key must match the one read back in onCreate, or the config arrives as
                // null.
                this.putExtra("ImagePickerConfig", imagePickerConfig)
            }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private lateinit var imagePickerFragment: ImagePickerFragment
    var imagePickerConfig: ImagePickerConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_picker)
        initTitle()
        // Starting the activity without this extra leaves the config null, and the fragment
        // creation below then throws.
        imagePickerConfig = intent.extras?.getParcelable("ImagePickerConfig")
        if (savedInstanceState != null) {
            // After recreation the fragment manager has already restored the fragment, so it is
            // looked up rather than added again, which would put a second picker over the first.
            imagePickerFragment = supportFragmentManager.findFragmentById(R.id.ef_imagepicker_fragment_placeholder) as ImagePickerFragment
        } else {
            imagePickerFragment = ImagePickerFragment.newInstance(imagePickerConfig!!)
            supportFragmentManager.beginTransaction()
                .replace(R.id.ef_imagepicker_fragment_placeholder, imagePickerFragment)
                .commit()
        }

        // Set in both branches so a restored fragment also reports to this activity instance.
        imagePickerFragment.setInteractionListener(CustomInteractionListener())
    }

    //standard 标题布局
    private fun initTitle() {
        commonToolbar?.apply {
            initToolBar(this)
            setNavigationIcon(R.mipmap.common_back_yellow)
            title = ""
        }
        toolbarTitle?.apply {
            text = getString(R.string.key_home_menu_feedback_label)
        }
        commonToolbar?.setTitleTextColor(ContextCompat.getColor(this, R.color.view_titleText_color))
        setSupportActionBar(commonToolbar)

        commonToolbar?.setNavigationOnClickListener {
            initToolBarStatus()
            checkBackUp()
        }
    }

    /**
     * Shows the toolbar with an empty title and hides the right-hand title and icon.
     */
    private fun initToolBarStatus() {
        commonToolbar?.visibility = View.VISIBLE
        commonToolbar?.setTitle("")
        toolbarRightTitle?.visibility = View.GONE
        toolbarRightIcon  ?.visibility = View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.ef_image_picker_menu_main, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // If the config is null, the camera item keeps its inflated visibility; otherwise it
        // follows isShowCamera.
        menu.findItem(R.id.menu_camera)?.let {
            if (imagePickerConfig != null) {
                it.isVisible = imagePickerConfig!!.isShowCamera
            }
        }

        menu.findItem(R.id.menu_done)?.let {
            // The Done label is derived from the config, while its visibility is decided by the
            // fragment.
            it.title = ConfigUtils.getDoneButtonText(this, imagePickerConfig!!)
            it.isVisible = imagePickerFragment.isShowDoneButton
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow arrives as android.R.id.home and is treated as a back press.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.menu_done -> {
                imagePickerFragment.onDone()
                return true
            }
            R.id.menu_camera -> {
                imagePickerFragment.captureImage()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }


    override fun initDataBeforeView() {

    }

    override fun initData() {

    }

    private fun checkBackUp() {

    }


    inner class CustomInteractionListener : ImagePickerInteractionListener {
        override fun setTitle(title: String?) {
            // Only logs the title; the toolbar title is not changed.
            ViseLog.e("title: " + title)
        }

        override fun cancel() {
            finish()
        }

        override fun finishPickImages(result: Intent) {
            setResult(Activity.RESULT_OK, result)
            finish()
        }

        override fun selectionChanged(imageList: List<Image>?) {
            // A null list from the fragment throws and crashes the screen instead of being
            // ignored.
            imageList ?: throw IllegalStateException("Image list is null")
            ViseLog.i("selectionChanged : $imageList")
        }
    }
}
