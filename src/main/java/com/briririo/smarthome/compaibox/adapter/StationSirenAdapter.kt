/*
 * Lists reply voices, each with a play button for a test and a checkbox that marks the default. A
 * playStatus of 0 means the item is playing and shows the pause icon; 1 means it is stopped and
 * shows the play icon. mPlayingPosition lets a new start first stop the item started before it.
 * mSelectedPosition lets a newly checked box clear the previous default's flag. The start and stop
 * callbacks receive the item and a position, and the list owner supplies the data through setData.
 */
package com.briririo.smarthome.compaibox.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briririo.p2p.setting.bean.ReplyVoiceBean
import com.briririo.smarthome.compaibox.R

class StationSirenAdapter : RecyclerView.Adapter<StationSirenViewHolder>() {

    private var mDataset: List<ReplyVoiceBean>? = null
    /**
     * Called with the item and its bound position when a test starts; mStopSirenListener is the
     * matching stop callback.
     */
    private var mStartSirenListener: ((ReplyVoiceBean,Int) -> Unit)? = null
    private var mStopSirenListener: ((ReplyVoiceBean,Int) -> Unit)? = null
    //当前哨兵默认响应语位置
    private var mSelectedPosition = -1
    //当前正在播放测试响应语的位置
    private var mPlayingPosition = -1

    fun setStartSirenListener(sirenItemClickListener: (ReplyVoiceBean,Int) -> Unit) {
        mStartSirenListener = sirenItemClickListener
    }

    fun setStopSirenListener(stopSirenListener: (ReplyVoiceBean,Int) -> Unit) {
        mStopSirenListener = stopSirenListener
    }

    fun setData(dataset: List<ReplyVoiceBean>?) {
        this.mDataset = dataset
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationSirenViewHolder {
        // create a new view
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_station_siren, parent, false)
        return StationSirenViewHolder(adapterLayout)
    }

    override fun onBindViewHolder(holder: StationSirenViewHolder, position: Int) {
        mDataset?.let { dataSet ->
            val item = dataSet[position]
            holder.btnPlay.setOnClickListener {
                //如果点击状态是播放，则执行停止播放测试
                if(item.playStatus == 0) {
                    // A tap on a playing item stops the test, marks the item stopped and clears
                    // mPlayingPosition.
                    mStopSirenListener?.invoke(item, position)
                    item.playStatus = 1
                    notifyItemChanged(position)
                    mPlayingPosition = -1
                } else {
                    //如果之前有正在播放的测试，则先停止播放
                    if (mPlayingPosition != -1)  {
                        val lastItem = dataSet[mPlayingPosition]
                        lastItem.playStatus = 1
                        notifyItemChanged(mPlayingPosition)
                        mStopSirenListener?.invoke(lastItem, position)
                    }
                    //开始播放当前点击的位置
                    item.playStatus = 0
                    // Records where the holder sits now, so the next start can find this item and
                    // stop it.
                    mPlayingPosition = holder.adapterPosition
                    notifyItemChanged(position)
                    mStartSirenListener?.invoke(item, position)
                }

            }
            //设置默认响应语
            holder.checkbox.setOnCheckedChangeListener { checkBox, isChecked ->
                if (checkBox.isPressed) {
                    if (mSelectedPosition != -1) {
                        dataSet[mSelectedPosition].defaultReply = 0
                    }
                    item.defaultReply = 1
                    mSelectedPosition = holder.adapterPosition
                    // Both the old and the new default rows change, so every row is rebound to
                    // refresh its checkbox.
                    notifyDataSetChanged()
                }
            }

            holder.tvSirenName.text = item.replyVoiceName
            if (item.defaultReply.toInt() == 1) {
                holder.checkbox.isChecked = true
                // Binding the row flagged as default also records its position, so
                // mSelectedPosition is taken from the data as rows bind.
                mSelectedPosition = holder.adapterPosition
            } else {
                holder.checkbox.isChecked = false
            }

            if (item.isSystemDefaultReplyVoice)
                holder.tvSirenDes.visibility = View.VISIBLE
            else
                holder.tvSirenDes.visibility = View.GONE

            if (item.playStatus == 1) {
                holder.btnPlay.setImageResource(R.mipmap.ic_sentry_response_play)
            } else {
                holder.btnPlay.setImageResource(R.mipmap.ic_sentry_response_pause)
            }
        }



    }


    /**
     * Zero rows until setData supplies a list.
     */
    override fun getItemCount() = mDataset?.size ?: 0

}
