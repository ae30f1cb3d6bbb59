/*
 * Lists ring sounds with name, time, a check mark and a play or pause icon, and lets the user
 * preview and pick one. Tapping the play icon starts a preview: row 0 plays the system default
 * notification ringtone and clears its playing state when a timer fires; any other row plays its
 * raw resource through a MediaPlayer until completion. Tapping a row's content or check mark makes
 * that row the only checked one by name and reports the position to the listener. All rows share
 * the models' isPlaying and isCheck flags, one MediaPlayer, one Ringtone and one timer, and every
 * state change redraws the whole list.
 */
package com.briririo.smarthome.devicesetting.notification2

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
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.bean.RingListModel
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog

/**
 *Desc:铃声列表
 */
class RingListAdapter(
    private val context: Context,
    private val dataList: MutableList<RingListModel>,
    private val mOnItemClickListener: OnItemClickListener?) : RecyclerView.Adapter<RingListAdapter.MyViewHolder>() {

    /**
     * At most one MediaPlayer exists; releasePlay stops it and drops it before a new one is made.
     */
    private var mediaPlayer: MediaPlayer? = null //列表点击播放

    /**
     * Built once on the first default-ringtone preview and reused afterwards.
     */
    private var mRingTone:Ringtone? = null
    private  var mSystemDefaultTimmer : RxTimerUtil? = null //默认播放系统铃声定时器

    /**
     * Replaces the contents of the list passed to the constructor in place, so a null or empty
     * list leaves it empty.
     */
    fun setList(list: List<RingListModel>?) {
        dataList.clear()
        if (list != null && list.isNotEmpty()) {
            dataList.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun getItem(position: Int) : RingListModel ? {
        return when {
           // Only the upper bound is checked: with 3 items, position 3 gives null and position 2
           // gives the third item.
           dataList.isEmpty() || position > dataList.size-1  ->null
           else -> dataList[position]
        }
    }

    override fun getItemCount(): Int {
       return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_event_notification_ring_item,
            parent,
            false
        )
        return MyViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val ringModel = dataList[position]
        holder.tvAudioName.text = ringModel.name
        holder.tvTime.text = ringModel.time.toString()
        if(ringModel.isCheck){
            holder.ivAudioCheck.visibility = View.VISIBLE
        }else{
            holder.ivAudioCheck.visibility = View.INVISIBLE
        }
        if (ringModel.isPlaying)
            holder.ivPlayIcon.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.ic_sentry_response_pause))
        else
            holder.ivPlayIcon.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.ic_sentry_response_play))

        // A tap is ignored while any row is flagged as playing, so a preview cannot be interrupted
        // from the list; the flags clear on completion or when the timer fires.
        holder.ivPlayIcon.setOnClickListener{
            for (ringListModel  in dataList){
                if (ringListModel.isPlaying) { //有正在播放的
                    ViseLog.e("正在播放声音，不进行操作")
                    return@setOnClickListener
                }
            }
            // Frees any finished player and cancels a pending timer before a new preview starts.
            releasePlay()
            holder.ivPlayBg.stopAnim()
            if (mediaPlayer == null || !mediaPlayer!!.isPlaying) { //暂无播放音频或者播放音频没有在播放
                if (!ringModel.isPlaying) {
                   // Row 0 is always treated as the system default ringtone, whatever its resid
                   // is.
                   if (position == 0){ //默认铃声
                       defaultMediaPlayer(position,ringModel,holder)
                       return@setOnClickListener
                   }
                    // resid must be non-null for every row except the first, otherwise the !!
                    // throws.
                    mediaPlayer = MediaPlayer.create(
                        context,
                        ringModel.resid!!
                    )
                    // On completion every row's playing flag is cleared, which re-enables the play
                    // icons.
                    mediaPlayer?.setOnCompletionListener {
                        for (ringListModel  in dataList){
                            ringListModel.isPlaying = false
                        }
                        holder.ivPlayBg.stopAnim()
                        notifyDataSetChanged()
                    }
                    holder.ivPlayBg.startAnim()
                    ringModel.isPlaying = true
                    mediaPlayer?.start()
                    notifyDataSetChanged()
                }else{
                    ringModel.isPlaying = false
                    notifyDataSetChanged()
                }
            } else {
                ringModel.isPlaying = false
                notifyDataSetChanged()
            }
        }

        if(mOnItemClickListener != null){
            //直接点击内容
            holder.rlContent.setOnClickListener {
                for (ringListModel  in dataList){
                    // Selection matches by name, so rows that share a name all become checked
                    // together.
                    ringListModel.isCheck = ringListModel.name == ringModel.name
                }
                // Reports the position bound to this row when it was drawn.
                mOnItemClickListener.onItemClick(holder.rlContent,position)
                notifyDataSetChanged()
            }
            holder.ivAudioCheck.setOnClickListener {
                for (ringListModel  in dataList){
                    ringListModel.isCheck = ringListModel.name == ringModel.name
                }
                mOnItemClickListener.onItemClick(holder.rlContent,position)
                notifyDataSetChanged()
            }
        }
    }


    class MyViewHolder (val view: View) : RecyclerView.ViewHolder(view) {
        val tvTime: TextView = view.findViewById(R.id.tvTime)
        val ivPlayIcon: ImageView = view.findViewById(R.id.ivPlayIcon)
        val ivPlayBg: AudioWaveView = view.findViewById(R.id.ivAudioBg)
        val tvAudioName:TextView = view.findViewById(R.id.tvAudioName)
        val ivAudioCheck:ImageView = view.findViewById(R.id.ivAudioCheck)  //提示是否选中图标
        val rlContent:RelativeLayout = view.findViewById(R.id.rlContent)  //整体内容布局
    }
    /**
     * Public so the owner can stop playback. It also cancels the timer, so a pending reset of the
     * default row does not fire later.
     */
    fun releasePlay() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        mSystemDefaultTimmer?.cancel()
    }

    /**
     * 播放系统默认铃声
     */
    private fun defaultMediaPlayer(position: Int,ringModel :RingListModel,holder : MyViewHolder){
        if (mRingTone == null) {
            val notification: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            mRingTone = RingtoneManager.getRingtone(context, notification)
        }

        // The timer clears the flag without stopping the ringtone, so a tap while the sound is
        // still going stops it instead of restarting it.
        if (mRingTone!!.isPlaying) {
            mRingTone?.stop()
            holder.ivPlayBg.stopAnim()
            ringModel.isPlaying = false
            notifyDataSetChanged()
            return
        } else {
            mRingTone?.play()
            holder.ivPlayBg.startAnim()
            ringModel.isPlaying = true
            notifyDataSetChanged()
            // Any earlier timer is cancelled so only the newest one resets the row. When
            // RxTimerUtil fires after 2200, it clears the flag and stops the animation.
            mSystemDefaultTimmer?.cancel()
            mSystemDefaultTimmer = RxTimerUtil()
            mSystemDefaultTimmer?.timer(2200, object : RxTimerUtil.IRxNext {
                override fun doNext(number: Long) {
                    holder.ivPlayBg.stopAnim()
                    ringModel.isPlaying = false
                    notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * Row 0 is skipped by the loop and is only unchecked when another row matches. For names
     * [Default, A, B], "B" gives [false, false, true]; "X" leaves row 0 unchanged and clears rows
     * 1 and 2.
     */
    fun updateSelect(ringName: String) {
        for (i in dataList.indices){
            if(i != 0){
                if(dataList[i].name == ringName){
                    dataList[0].isCheck = false
                    dataList[i].isCheck = true
                }else{
                    dataList[i].isCheck = false
                }
            }
        }
        notifyDataSetChanged()
    }
}
