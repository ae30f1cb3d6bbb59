/*
 * Plays an installation video bundled as a raw resource, then lets the user continue or open a
 * help page for the device model passed in by startActivity. onCreate reads the model code, hides
 * the player's own title and back views, wires the clicks and selects the Exo2 player manager. It
 * then calls the base class's initVideoBuilderMode, which applies the options from
 * getGSYVideoOptionBuilder to the player returned by getGSYVideoPlayer. Playback starts from a
 * coroutine on the activity's MainScope, and onDestroy cancels that scope.
 */
package com.briririo.smarthome.compadddevice.installvideo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.utils.HelpWebUtil
import com.briririo.smarthome.utils.LanguageUtil
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.vlog.ViseLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * Because the CoroutineScope is delegated to MainScope, launch runs on the main thread, and the
 * cancel in onDestroy stops any coroutine that is still pending.
 */
class InstallVideoActivity:GSYBaseActivityDetail<StandardGSYVideoPlayer>() , CoroutineScope by MainScope(){

    /**
     * This is assigned in onCreate before initVideoBuilderMode runs. getGSYVideoPlayer reads it,
     * so calling that method earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var detailPlayer: StandardGSYVideoPlayer

    /**
     * This becomes null when the extra is absent, and initClick then passes an empty string to the
     * help page.
     */
    private var mModelCode: String? = ""

    companion object {

        fun startActivity(context: Context, modelCode: String) {
            val intent = Intent(context, InstallVideoActivity::class.java)
            // The key must match the one read in onCreate, or mModelCode ends up null.
            intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE", modelCode)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_install_video)
        window.navigationBarColor = resources.getColor(com.briririo.smarthome.bapplication.R.color.app_background_color)
        val color: Int = resources.getColor(com.briririo.smarthome.bapplication.R.color.app_background_color)

        window.navigationBarColor = color
        val mCurrentLanguage = MKDataUtil.getCurrentLanguage()
        // VERSION_CODES.N is API 24, so the stored language is applied through LanguageUtil only
        // on API 24 and lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            LanguageUtil.changeAppLanguage(this, mCurrentLanguage)
        }
        mModelCode = intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE")
        detailPlayer = findViewById<View>(R.id.detail_player) as StandardGSYVideoPlayer
        detailPlayer.titleTextView.visibility = View.GONE
        detailPlayer.backButton.visibility = View.GONE

        initClick()

        // This must be set before initVideoBuilderMode and startPlayLogic so the player is built
        // on the Exo2 manager, which can read the raw resource URI from getGSYVideoOptionBuilder.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)

        //增加封面
        initVideoBuilderMode()
        // If the activity is destroyed within the 200 ms, cancel() in onDestroy stops the
        // coroutine before startPlayLogic is called.
        launch {
            delay(200) //播放延迟200
            ViseLog.i("startPlayLogic")
            detailPlayer.startPlayLogic()
        }
    }

    private fun initClick() {
        findViewById<TitleBar>(R.id.titleBar).setOnTitleBarListener(object : OnTitleBarListener {
            // The back arrow finishes without calling setResult, so the caller receives
            // RESULT_CANCELED.
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }
        })
        findViewById<Button>(R.id.btnAddBleStep1Next).onClick {
            // RESULT_OK tells the caller that the user confirmed this step and did not just leave.
            setResult(Activity.RESULT_OK)
            finish()
        }

        findViewById<TextView>(R.id.tvInstallHelp).onClick {
            HelpWebUtil.startHelpWebPage(this@InstallVideoActivity,mModelCode?:"","aegis_full_mount_guide")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override fun getGSYVideoPlayer(): StandardGSYVideoPlayer {
        return detailPlayer
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        // This image is the cover shown before the video starts playing.
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(R.mipmap.img_aegis_instal_video_snapshot)

        // The URI points at the raw resource inside the APK, so the video plays without a network
        // connection.
        val url =
            RawResourceDataSource.buildRawResourceUri(R.raw.aegis_install)
        return GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setUrl(url.toString())
            .setCacheWithPlay(true)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
    }

    override fun clickForFullScreen() {
    }

    override fun getDetailOrientationRotateAuto(): Boolean {
        return true
    }


}
