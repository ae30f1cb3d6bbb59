/*
 * getItemLayoutId names the invite row layout. convert attaches a
 * RecyclerItemHomeInviteManageBinding to each row view through DataBindingUtil.bind and wires the
 * row's buttons. The listener lives in one field shared by all rows and is read at click time, so
 * a listener set after rows are shown still reaches them.
 */
package com.briririo.smarthome.comphome.messagecenter.adapter

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.briririo.smarthome.base.wiget.baseadapter.ViewHolder
import com.briririo.smarthome.base.wiget.baseadapter.base.CommonBaseAdapter
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.databinding.RecyclerItemHomeInviteManageBinding
import com.briririo.smarthome.data.ShareModel

/**
 * The message centre's pending invitations (families and shared devices); each row's refuse and
 * accept buttons report the invitation with 0 or 1 to the OnInviteStatusListener.
 */
class HomeInviteAdapter(context: Context, list: ArrayList<ShareModel>, isOpenLoadMore: Boolean) :
    CommonBaseAdapter<ShareModel>(context, list, isOpenLoadMore) {

    private var onInviteStatusListener: OnInviteStatusListener? = null

    fun setOnInviteStatusListener(listener: OnInviteStatusListener) {
        onInviteStatusListener = listener
    }

    override fun getItemLayoutId(): Int = R.layout.recycler_item_home_invite_manage

    override fun convert(holder: ViewHolder, data: ShareModel, position: Int) {
        // A view that does not come from a data-binding layout yields null, and the row is then
        // left unbound.
        val binding = DataBindingUtil.bind<RecyclerItemHomeInviteManageBinding>(holder.convertView) ?: return
        binding.bean = data
        // The row is bound at once, so a recycled row does not keep showing the previous
        // invitation until the next frame.
        binding.executePendingBindings()
        binding.btnInviteRefuse.setOnClickListener { onInviteStatusListener?.onInviteStatus(data, 0) }
        binding.btnInviteAccept.setOnClickListener { onInviteStatusListener?.onInviteStatus(data, 1) }
    }

    interface OnInviteStatusListener {
        /** isAccept: 1 accept, 0 refuse. */
        fun onInviteStatus(data: ShareModel?, isAccept: Int)
    }
}
