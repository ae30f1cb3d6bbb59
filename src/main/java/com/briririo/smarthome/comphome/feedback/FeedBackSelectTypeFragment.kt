/*
 * Shows the main feedback types from an activity-scoped FeedBackViewModel as rows in
 * llTypeContainer, with a divider between rows. Tapping a row with child types stores them, sets
 * pupTypeMainFragment and opens the child screen. Tapping any other row saves its identifier and
 * goes back. When this screen is shown again with the flag set, initData, onResume or
 * onHiddenChanged clears the flag and pops this screen too, so a child choice returns straight to
 * the screen before it.
 */
package com.briririo.smarthome.comphome.feedback

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.repository.InjectorUtil
import com.briririo.smarthome.data.FeedBackListTypeModel
import kotlin.math.roundToInt
import org.jetbrains.anko.setMargin

class FeedBackSelectTypeFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mViewModel: FeedBackViewModel

    override fun layoutId(): Int {
        return R.layout.fragment_feedback_select_type
    }

    override fun initData() {
        // The view model is taken from the activity store so that this screen, the child screen
        // and the caller share one instance of the list, the map, the flag and the selected
        // identifier.
        mViewModel =
            ViewModelProvider(
                requireActivity() as ViewModelStoreOwner,
                InjectorUtil.getFeedbackFactory()
            ).get(FeedBackViewModel::class.java)
        // The flag is cleared before navigating up, so the pop happens only once, and rows are not
        // built for a screen that is leaving.
        if (mViewModel.pupTypeMainFragment) {
            mViewModel.pupTypeMainFragment = false
            findNavController().navigateUp()
            return
        }
        // Each row is tagged with its index in mFeedBackMainTypesList, and doClickProcess looks
        // the item up by that index; if the list is null, no rows are added.
        mViewModel.mFeedBackMainTypesList?.forEachIndexed { index, item ->
            addItems(item, index, view?.findViewById(R.id.llTypeContainer))
        }
    }


    override fun onResume() {
        super.onResume()
        updateOnSelectBack()
    }

    /**
     * Runs the same flag check when the fragment is resumed.
     */
    private fun updateOnSelectBack() {
        if (mViewModel.pupTypeMainFragment) {
            mViewModel.pupTypeMainFragment = false
            findNavController().navigateUp()
        }
    }


    /**
     * Runs the same check when a hidden fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (mViewModel.pupTypeMainFragment) {
                mViewModel.pupTypeMainFragment = false
                findNavController().navigateUp()
            }
        }
    }

    private fun addItems(typeModel: FeedBackListTypeModel, position: Int, llContainer: LinearLayout?) {
        // A divider goes before every row except the first; for example, three types give row,
        // divider, row, divider, row, which is five children.
        val childCount = llContainer?.childCount ?: 0
        if (childCount > 0) {
            val mView = View(requireContext())
            mView.setBackgroundColor(resources.getColor(R.color.line_color))
            val mLayoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimension(R.dimen.dp_1).toInt()
                )
            mLayoutParams.marginStart = resources.getDimension(R.dimen.dp_15).roundToInt()
            mLayoutParams.marginEnd = resources.getDimension(R.dimen.dp_15).roundToInt()
            mView.layoutParams = mLayoutParams
            llContainer?.addView(mView)
        }
        val mLayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        val mView = layoutInflater.inflate(R.layout.item_select_type, null)
        val ivIcon = mView.findViewById<ImageView>(R.id.ivIcon)
        val tvContent = mView.findViewById<TextView>(R.id.tvContent)
        val ivRightIcon = mView.findViewById<ImageView>(R.id.ivRightIcon)
        // The arrow shows only when the type has a non-empty child list, the same test that
        // doClickProcess uses to open the child screen.
        val childList = mViewModel.mFeedBackChildTypesMap[typeModel.typeIdentifier]
        if (childList?.isNotEmpty() == true) {
            ivRightIcon.visibility = View.VISIBLE
        } else {
            ivRightIcon.visibility = View.GONE
        }
        // A null identifier becomes an empty string, which getIcon maps to its default icon.
        val imgSrc = getIcon(typeModel.typeIdentifier ?: "")

        val iconLayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
                // Anko's setMargin sets all four margins, and then the width is fixed at dp_40.
                setMargin(resources.getDimension(R.dimen.dp_10).toInt())
                width = resources.getDimension(R.dimen.dp_40).toInt()
            }
        ivIcon.layoutParams = iconLayoutParams
        ivIcon.setImageDrawable(resources.getDrawable(imgSrc))
        tvContent.text = typeModel.typeName
        mView.tag = position
        mView.setOnClickListener(this)
        llContainer?.addView(mView, mLayoutParams)
    }

    override fun onClick(v: View?) {
        val tag = v?.tag
        // The cast expects the tag set in addItems; a view without an Int tag would throw here.
        doClickProcess(tag as Int)
    }

    private fun doClickProcess(position: Int) {
        val selectTypeBean = mViewModel.mFeedBackMainTypesList?.get(position)
        val childItems = mViewModel.mFeedBackChildTypesMap[selectTypeBean?.typeIdentifier]
        if (childItems?.isNotEmpty() == true) {
            // The child list and the flag are set before navigating, so the child screen can read
            // the list and this screen pops itself when it shows again.
            mViewModel.mChildItemList = childItems
            mViewModel.pupTypeMainFragment = true
            findNavController()
                    .navigate(R.id.action_feedBackSelectTypeFragment_to_feedBackSelectTypeChildFragment)
        } else {
            // The selected identifier is left in the shared view model for the earlier screen to
            // read.
            mViewModel.mFeedBackIdentifierSelected = selectTypeBean?.typeIdentifier
            findNavController()
                .navigateUp()
        }
    }

    private fun getIcon(identify: String): Int {
        // Any identifier not matched below, including the empty string, keeps the app-use icon.
        var imgSrc = R.mipmap.ic_feedback_user_use
        when (identify) {
            "feedback.type.app" -> {
                imgSrc = R.mipmap.ic_feedback_user_use
            }
            "feedback.type.device" -> {
                imgSrc = R.mipmap.ic_feedback_use_product
            }
            "feedback.type.others" -> {
                imgSrc = R.mipmap.ic_feedback_user_other
            }
            "feedback.type.suggestion" -> {
                imgSrc = R.mipmap.ic_feedback_recommendations
            }
        }
        return imgSrc
    }

    override fun enableCacheView(): Boolean {
        return true
    }

}
