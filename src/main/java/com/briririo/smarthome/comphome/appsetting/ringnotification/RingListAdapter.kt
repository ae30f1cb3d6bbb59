/*
 * Backs a RecyclerView list of rings in which each row can be previewed and selected. A play click
 * stops whatever is already sounding, clears every isPlaying flag and starts a timer for the
 * ring's time in seconds. It then plays the system default notification ringtone for position 0,
 * or the RingsConst.RING_RES entry at the same index for any other position. Selection is
 * single-choice by key, set by row clicks or updateSelect, and every change is redrawn with
 * notifyDataSetChanged. The adapter owns the MediaPlayer, the Ringtone and the timer.
 */
package com.briririo.smarthome.comphome.appsetting.ringnotification

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.base.wiget.AudioWaveView
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.appsetting.ringnotification.model.RingListModel
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog

@SuppressLint("NotifyDataSetChanged")
class RingListAdapter(
    private val context: Context,
    private val dataList: MutableList<RingListModel>,
    private val mOnItemClickListener: OnItemClickListener?,
) :
    RecyclerView.Adapter<RingListAdapter.MyViewHolder>() {

    private var playItemPosition = -1
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Created on the first default preview and reused after that; another row's play click stops
     * it but does not release it.
     */
    private var mRingTone: Ringtone? = null
    private var mRingTimer: RxTimerUtil? = null

    /**
     * Replaces the contents in place, and a null or empty list leaves the adapter empty.
     */
    fun setList(list: List<RingListModel>?) {
        dataList.clear()
        list?.apply {
            if (list.isNotEmpty()) {
                dataList.addAll(list)
            }
        }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): RingListModel? {
        // Returns null for an empty list or for a position past the last item.
        return if (dataList.isNotEmpty() && position <= dataList.size - 1) {
            dataList[position]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_user_notification_ring_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = dataList[position]
        holder.tvAudioName.text = model.name
        holder.tvTime.text = model.time.toString()
        if (model.isCheck) {
            holder.ivAudioCheck.visibility = View.VISIBLE
        } else {
            holder.ivAudioCheck.visibility = View.INVISIBLE
        }

        // A playing row gets stopAnim before startAnim, so each bind restarts the wave animation
        // from a stopped state.
        if (model.isPlaying) {
            holder.ivPlayBg.stopAnim()
            holder.ivPlayBg.startAnim()
            holder.ivPlayIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_sentry_response_pause))
        } else {
            holder.ivPlayBg.stopAnim()
            holder.ivPlayIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_sentry_response_play))
        }

        holder.ivPlayIcon.setOnClickListener {
            ViseLog.i("播放Item $position")

            // Both the default ringtone and the MediaPlayer are stopped first, so only one preview
            // sounds at a time.
            if (mRingTone != null && mRingTone!!.isPlaying) {
                ViseLog.i("停止系统默认的播放")
                mRingTone?.stop()
            }

            releasePlay()

            dataList.forEach { i ->
                if (i.isPlaying) {
                    ViseLog.e("正在播放声音，先进行停止操作")
                    i.isPlaying = false
                }
            }


            startPlayTimer(model.time)

            // Positions other than 0 index RING_RES directly, so the list order has to follow
            // RING_RES; for example, position 3 plays R.raw.bubble.
            if (position == 0) {
                defaultMediaPlayer(model)
            } else {
                mediaPlayer = MediaPlayer.create(context, RingsConst.RING_RES[position])
                model.isPlaying = true
                mediaPlayer?.start()

                notifyDataSetChanged()
            }
        }

        // Without a listener, row and check-icon clicks are not wired, so the selection cannot
        // change from the list.
        if (mOnItemClickListener != null) {
            holder.rlContent.setOnClickListener {
                doOnClickItem(model, holder, position)
            }
            holder.ivAudioCheck.setOnClickListener {
                doOnClickItem(model, holder, position)
            }
        }
    }

    /**
     * Every item whose key equals the clicked one is checked and the rest are unchecked, then the
     * click is reported with the row's position.
     */
    private fun doOnClickItem(itemBean: RingListModel, holder: MyViewHolder, position: Int) {
        dataList.forEach { item ->
            item.isCheck = item.key == itemBean.key
        }
        mOnItemClickListener?.onItemClick(holder.rlContent, position)
        notifyDataSetChanged()
    }

    /**
     * Frees the MediaPlayer and cancels the timer but leaves mRingTone untouched; the play click
     * stops that separately.
     */
    fun releasePlay() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        mRingTimer?.cancel()
    }

    /**
     * The earlier timer is cancelled so only the newest preview clears the flags. Seconds become
     * milliseconds, so a time of 5 gives 5000. When doNext runs, it clears isPlaying on every item
     * and redraws, which turns the icons back to play.
     */
    private fun startPlayTimer(time: Int) {
        mRingTimer?.cancel()
        mRingTimer = RxTimerUtil()
        mRingTimer?.timer(time * 1000L, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                dataList.forEach { i ->
                    i.isPlaying = false
                }
                notifyDataSetChanged()
            }
        })
    }

    private fun defaultMediaPlayer(ringModel: RingListModel) {
        if (mRingTone == null) {
            val uri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            mRingTone = RingtoneManager.getRingtone(context, uri)
        }
        mRingTone?.play()
        ringModel.isPlaying = true
        notifyDataSetChanged()
    }

    /**
     * Index 0 is skipped. A matching key at another index unchecks item 0 and checks that item,
     * while a key that matches nothing leaves item 0 as it was. For example, with item 0 checked
     * and "bulb" at index 4, item 4 becomes the only checked item.
     */
    fun updateSelect(ringKey: String) {
        dataList.forEachIndexed { index, ringListModel ->
            if (index != 0) {
                if (ringListModel.key == ringKey) {
                    dataList[0].isCheck = false
                    ringListModel.isCheck = true
                } else {
                    ringListModel.isCheck = false
                }
            }
        }
        notifyDataSetChanged()
    }

    class MyViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {
        val tvTime: TextView = view.findViewById(R.id.tvTime)
        val ivPlayIcon: ImageView = view.findViewById(R.id.ivPlayIcon)
        val ivPlayBg: AudioWaveView = view.findViewById(R.id.ivAudioBg)
        val tvAudioName: TextView = view.findViewById(R.id.tvAudioName)
        val ivAudioCheck: ImageView = view.findViewById(R.id.ivAudioCheck)
        val rlContent: RelativeLayout = view.findViewById(R.id.rlContent)

    }

}
