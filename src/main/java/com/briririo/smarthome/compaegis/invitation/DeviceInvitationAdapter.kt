/*
 * Adapter for a RecyclerView that lists invitations, with rows filled from its own copy of the
 * list that setList replaces in one step. Each row shows an avatar fetched from the server address
 * in Session user info, the invitee's email or mobile, the invite time in the default time zone
 * and a status label. Row clicks are forwarded to whichever listener was last set through
 * setInvitationItemClick.
 */
package com.briririo.smarthome.compaegis.invitation

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.Session
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.data.InvitationResult
import com.briririo.utils.CalendarUtil
import com.facebook.drawee.view.SimpleDraweeView
import java.util.TimeZone
import org.jetbrains.anko.sdk27.coroutines.onClick

class DeviceInvitationAdapter(private val context: Context) :
    RecyclerView.Adapter<DeviceInvitationAdapter.ItemViewHolder>() {
    /**
     * Holds its own copy, so later changes to the list passed to setList do not reach the adapter.
     */
    private var mInvitationList = ArrayList<InvitationResult>()
    private var mInvitationItemClick: InvitationItemClick? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_device_invitation, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mInvitationList.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = mInvitationList[position]
        // Avatar URL is the server base from the session user joined with the download path and
        // the item's avatar file path.
        holder.ivUserIcon.setImageURI("${Session.getUserInfo()?.svr}api/file/download?filePath=${data.avatar}")
        // Email wins when present; an empty or null email shows the mobile number.
        if (TextUtils.isEmpty(data.inviteeEmail)) {
            holder.tvUserName.text = data.inviteeMobile
        } else {
            holder.tvUserName.text = data.inviteeEmail
        }
        // inviteDate must be a numeric string of epoch milliseconds for toLong to succeed.
        holder.tvAddTime.text =
            CalendarUtil.getDateTimeString(TimeZone.getDefault(), data.inviteDate.toLong())
        // state codes: 0 invited, 1 accepted, -1 shows no status
        when (data.state) {
            0 -> holder.tvAddStatus.text =
                context.getString(R.string.key_aegisSetting_guest_status_invited)
            1 -> holder.tvAddStatus.text =
                context.getString(R.string.key_aegisSetting_guest_status_accepted)
            -1 -> holder.tvAddStatus.text = ""
        }
        // The listener is read at click time, so one set after binding still applies; with none
        // set, clicks do nothing.
        holder.llItem.onClick {
            mInvitationItemClick?.onItemClick(data)
        }
    }

    /**
     * Clears and refills the same list, then redraws every row.
     */
    fun setList(list: ArrayList<InvitationResult>) {
        mInvitationList.clear()
        mInvitationList.addAll(list)
        notifyDataSetChanged()
    }

    fun setInvitationItemClick(listener: InvitationItemClick){
        mInvitationItemClick = listener
    }

    /**
     * Views are looked up once per holder and reused on each bind.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llItem: LinearLayout = itemView.findViewById(R.id.llInvitationItem)
        val ivUserIcon: SimpleDraweeView = itemView.findViewById(R.id.ivInvitationUserIcon)
        val tvUserName: TextView = itemView.findViewById(R.id.tvInvitationUserName)
        val tvAddTime: TextView = itemView.findViewById(R.id.tvInvitationUserAddTime)
        val tvAddStatus: TextView = itemView.findViewById(R.id.tvInvitationUserStatus)
    }

    interface InvitationItemClick{
        fun onItemClick(item: InvitationResult)
    }
}
