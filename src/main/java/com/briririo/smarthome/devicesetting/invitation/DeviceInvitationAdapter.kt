/*
 * Shows device invitations as rows with the invitee email, the formatted invite time and an
 * acceptance status, and passes row taps to a single registered listener. setList fills the
 * adapter: it replaces the held contents and redraws every row. onBindViewHolder then reads that
 * copy by position. Each row's click hands its InvitationResult to the listener set through
 * setInvitationItemClick.
 */
package com.briririo.smarthome.devicesetting.invitation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.data.InvitationResult
import com.briririo.smarthome.devicesetting.R
import com.briririo.utils.CalendarUtil

import java.util.TimeZone

import org.jetbrains.anko.sdk27.coroutines.onClick

class DeviceInvitationAdapter(private val context: Context) :
    RecyclerView.Adapter<DeviceInvitationAdapter.ItemViewHolder>() {

    /**
     * The adapter owns this list. setList copies entries into it rather than keeping the caller's
     * list, so the caller's later changes do not show until setList runs again.
     */
    private var mInvitationList = ArrayList<InvitationResult>()//邀请数据
    /**
     * This stays null until setInvitationItemClick runs. Because the call uses a safe call, taps
     * before then do nothing.
     */
    private var mInvitationItemClick: InvitationItemClick? = null//点击监听

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val llItem: LinearLayout = itemView.findViewById(R.id.llInvitationItem)
        val ivUserIcon: ImageView = itemView.findViewById(R.id.ivInvitationUserIcon)
        val tvUserName: TextView = itemView.findViewById(R.id.tvInvitationUserName)
        val tvAddTime: TextView = itemView.findViewById(R.id.tvInvitationUserAddTime)
        val tvAddStatus: TextView = itemView.findViewById(R.id.tvInvitationUserStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_device_invitation, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mInvitationList.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = mInvitationList[position]
        // Every row gets the same icon, whatever the invitation holds.
        holder.ivUserIcon.setImageResource(R.mipmap.ic_common_edit)
        holder.tvUserName.text = data.inviteeEmail
        // inviteDate is converted to a Long and formatted in the device's current default time
        // zone.
        holder.tvAddTime.text = (
                CalendarUtil.getDateTimeString(
                    TimeZone.getDefault(),
                    data.inviteDate.toLong()
                )
                )
        // State 0 shows the invited text, 1 shows the accepted text and -1 clears the field.
        when (data.state) {
            //未接受
            0 -> holder.tvAddStatus.text = (
                    context.getString(R.string.key_aegisSetting_guest_status_invited))
            //已接受
            1 -> holder.tvAddStatus.text = (
                    context.getString(R.string.key_aegisSetting_guest_status_accepted))
            //默认什么也不显示
            -1 -> holder.tvAddStatus.text = ""
        }
        // The listener is read when the row is tapped, not when it is bound, so a listener set
        // after binding still receives taps on rows already shown.
        holder.llItem.onClick {
            mInvitationItemClick?.onItemClick(data)
        }
    }

    /// update list
    fun setList(list: ArrayList<InvitationResult>) {
        mInvitationList.clear()
        mInvitationList.addAll(list)
        // This is a full refresh, so every visible row is bound again from the new contents.
        notifyDataSetChanged()
    }

    /// set item click listener
    fun setInvitationItemClick(listener: InvitationItemClick) {
        mInvitationItemClick = listener
    }

    interface InvitationItemClick {
        fun onItemClick(item: InvitationResult)
    }
}
