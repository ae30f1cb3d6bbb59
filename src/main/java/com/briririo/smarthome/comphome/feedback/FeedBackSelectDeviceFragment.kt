/*
 * Shows one tappable row per device in the shared FeedBackViewModel's mDeviceList, stacked in
 * llIpcContainer. A check mark appears on the row whose pid matches the currently selected device.
 * Tapping a row stores that device as the selection in the view model and navigates up.
 */
package com.briririo.smarthome.comphome.feedback

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.utils.IconUtil
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.fragment_feedback_select_device.*
import org.jetbrains.anko.margin

class FeedBackSelectDeviceFragment : BaseFragment(), View.OnClickListener {

    override fun layoutId(): Int = R.layout.fragment_feedback_select_device

    private lateinit var mViewModel: FeedBackViewModel
    override fun initData() {
        // Scoped to the activity, so every fragment of that activity that asks for
        // FeedBackViewModel gets this same instance, including the selected device.
        mViewModel = ViewModelProvider(requireActivity(), InjectorUtil.getFeedbackFactory()).get(FeedBackViewModel::class.java)
        mViewModel.mDeviceList?.forEachIndexed{ index, productItem ->
            addItems(productItem, index, llIpcContainer)
        }
    }

    private fun addItems(productItem: DeviceModel, position: Int, llContainer: LinearLayout?) {
        // A divider goes in only when the container already has children, so it sits between rows.
        // Example: three devices produce 3 rows and 2 dividers, 5 children in all.
        if (llContainer?.childCount ?: 0 > 0) {
            val viewLine = View(requireContext())
            viewLine.setBackgroundColor(resources.getColor(R.color.line_color))
            val lineHeight = resources.getDimension(R.dimen.dp_1).toInt()
            val lineParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight)
            lineParams.marginStart = resources.getDimension(R.dimen.dp_15).roundToInt()
            lineParams.marginEnd = resources.getDimension(R.dimen.dp_15).roundToInt()
            viewLine.layoutParams = lineParams
            llContainer?.addView(viewLine)
        }
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
        // The row is inflated without a parent, so its layout params are supplied when it is added
        // at the end.
        val item = layoutInflater.inflate(R.layout.item_select_type, null)
        val ivIcon = item.findViewById<ImageView>(R.id.ivIcon)
        val tvContent = item.findViewById<TextView>(R.id.tvContent)
        val ivRightIcon = item.findViewById<ImageView>(R.id.ivRightIcon)

        // Rows are matched by pid. Non-matching rows hide the check icon instead of leaving it
        // empty.
        if(mViewModel.mDeviceModelSelected?.pid==productItem.pid){
            ivRightIcon.setImageDrawable(resources.getDrawable(R.mipmap.ic_setting_common_check))
        } else {
            ivRightIcon.visibility = View.GONE
        }

        val icon = IconUtil.getDeviceIcon(productItem.modelCode, false)
        val iconLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        iconLayoutParams.gravity = Gravity.CENTER
        iconLayoutParams.margin = resources.getDimension(R.dimen.dp_10).toInt()
        iconLayoutParams.width = resources.getDimension(R.dimen.dp_40).toInt()
        ivIcon.layoutParams = iconLayoutParams

        ivIcon.setImageDrawable(resources.getDrawable(icon))
        tvContent.text = productItem.deviceName
        // The tag holds the row's index in mDeviceList; onClick reads it back to find the chosen
        // device.
        item.tag = position
        item.setOnClickListener(this)
        llContainer?.addView(item,layoutParams)
    }

    override fun onClick(v: View?) {
        doClickProcess(v?.tag as Int)
    }

    private fun doClickProcess(position: Int) {
        // Writes the chosen device to the view model before leaving the screen, so the selection
        // is in place when navigation returns.
        mViewModel.mDeviceModelSelected = mViewModel.mDeviceList?.get(position)
        findNavController().navigateUp()
    }

}
