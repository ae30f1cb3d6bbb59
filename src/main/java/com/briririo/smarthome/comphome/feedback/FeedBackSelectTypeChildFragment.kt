/*
 * Lists the feedback sub-types in the shared FeedBackViewModel's mChildItemList as text-only rows
 * in llTypeChildContainer. The row whose typeIdentifier equals mFeedBackIdentifierSelected shows a
 * check mark. Tapping a row stores that identifier back into the view model and navigates up.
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
import com.briririo.smarthome.data.FeedBackListTypeModel
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.fragment_feedback_select_type_child.*

class FeedBackSelectTypeChildFragment : BaseFragment(), View.OnClickListener {

    override fun layoutId(): Int = R.layout.fragment_feedback_select_type_child

    private lateinit var mViewModel: FeedBackViewModel

    override fun initData() {
        // Taking the view model from the activity means this screen edits the same selection state
        // as the other feedback fragments in that activity.
        mViewModel = ViewModelProvider(requireActivity(), InjectorUtil.getFeedbackFactory()).get(FeedBackViewModel::class.java)
        mViewModel.mChildItemList?.forEachIndexed { position, typeModel ->
            addItems(typeModel, position, llTypeChildContainer)
        }
    }

    private fun addItems(typeModel: FeedBackListTypeModel, position: Int, llContainer: LinearLayout?) {
        // As with device rows, a divider is added only before the second and later rows. Example:
        // four types give 4 rows and 3 dividers.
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
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val item = layoutInflater.inflate(R.layout.item_select_type, null)
        val ivIcon = item.findViewById<ImageView>(R.id.ivIcon)
        val tvContent = item.findViewById<TextView>(R.id.tvContent)
        val ivRightIcon = item.findViewById<ImageView>(R.id.ivRightIcon)

        // This row has no icon; giving the text weight 1 lets it fill the space the icon would
        // take, pushing the check icon to the end.
        ivIcon.visibility = View.GONE

        val contentLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        contentLayoutParams.weight = 1.0f
        contentLayoutParams.gravity = Gravity.CENTER
        contentLayoutParams.marginStart = resources.getDimension(R.dimen.dp_10).toInt()
        contentLayoutParams.marginEnd = resources.getDimension(R.dimen.dp_10).toInt()
        tvContent.layoutParams = contentLayoutParams

        // Selection is compared by typeIdentifier, not by position, so the check stays with the
        // same type even if the list order changes.
        if (mViewModel.mFeedBackIdentifierSelected == typeModel.typeIdentifier) {
            ivRightIcon.setImageDrawable(resources.getDrawable(R.mipmap.ic_setting_common_check))
        } else {
            ivRightIcon.visibility = View.GONE
        }

        tvContent.text = typeModel.typeName
        // The tag is the index into mChildItemList used by doClickProcess.
        item.tag = position
        item.setOnClickListener(this)
        llContainer?.addView(item, layoutParams)
    }

    override fun onClick(v: View?) {
        doClickProcess(v?.tag as Int)
    }

    private fun doClickProcess(position: Int) {
        // If mChildItemList is null, the selected identifier becomes null before navigating up.
        val childItemSelectItem = mViewModel.mChildItemList?.get(position)

        mViewModel.mFeedBackIdentifierSelected = childItemSelectItem?.typeIdentifier
        findNavController().navigateUp()
    }

}
