/*
 * Extends StandardGSYVideoPlayer with its own layout and exposes that layout's controls as public
 * fields, so the owning screen can attach listeners and show or hide the bars. setAspectRatio
 * changes the GSY show type and lays out the texture view again.
 */
package com.briririo.smarthome.event.playback.cloud.gsyvideoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.briririo.smarthome.event.R
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The cloud playback player of GSYVideoPlayerActivity: the GSY player with this screen's top bar
 * (back, favourite, delete) and bottom bar (capture, sound, download, full screen).
 */
class GSYVideoPlayerView(context: Context?, attrs: AttributeSet?) : StandardGSYVideoPlayer(context, attrs) {

    /**
     * All of these fields stay null until init has run.
     */
    var backBtn: ImageView? = null
    var collectBtn: ImageView? = null
    var deleteBtn: ImageView? = null
    var captureBtn: ImageView? = null
    var voiceBtn: ImageView? = null
    var downloadBtn: ImageView? = null
    var layoutTop: ViewGroup? = null
    var layoutBottom: ViewGroup? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_gsy_video_player_view
    }

    override fun init(context: Context?) {
        // super.init builds the view from getLayoutId(), so the lookups below must come after it;
        // the back button and both bars are the base player's own views.
        super.init(context)
        backBtn = mBackButton
        layoutTop = mTopContainer
        layoutBottom = mBottomContainer
        collectBtn = findViewById(R.id.ivGsyVideoPlayerCollect)
        deleteBtn = findViewById(R.id.ivGsyVideoPlayerDelete)
        captureBtn = findViewById(R.id.ivGsyVideoPlayerCapture)
        voiceBtn = findViewById(R.id.ivGsyVideoPlayerVoice)
        downloadBtn = findViewById(R.id.ivGsyVideoPlayerDownload)
    }

    /**
     * 处理显示比例
     * @param aspectRatio GSYVideoType show type (1 16:9, 2 4:3)
     */
    fun setAspectRatio(aspectRatio: Int) {
        // setShowType is called on GSYVideoType itself, not on this view, so the show type it sets
        // is shared by every GSY player; changeTextureViewShowType then applies it here.
        GSYVideoType.setShowType(aspectRatio)
        changeTextureViewShowType()
        mTextureView?.requestLayout()
    }
}
