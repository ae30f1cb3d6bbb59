/*
 * Shows the details of one family member, passed in the "memberBean" argument, and lets the user
 * remove any member other than the family creator after a confirmation dialog. initData reads the
 * family id from an activity-scoped FamilyMemberViewModel, looks up the family in Session and
 * gives it to the fragment-scoped FamilyMemberDetailViewModel, which sends the delete request. The
 * removed user id comes back through LiveData that observe registers before the delete button is
 * wired. If that id is the logged-in user, the activity finishes with a result; otherwise the
 * fragment navigates back up.
 */
package com.briririo.smarthome.compfamily.member

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.CustomSettingItem
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.data.family.FamilyMemberModel
import com.briririo.smarthome.utils.AvatarUtil
import com.briririo.smarthome.utils.DialogUtils
import com.facebook.drawee.view.SimpleDraweeView

class FamilyMemberDetailFragment : BaseFragment() {

    private val mViewModel: FamilyMemberDetailViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getFamilyMemberDetailFactory())
            .get(FamilyMemberDetailViewModel::class.java)
    }

    private lateinit var mFamilyMemberViewModel: FamilyMemberViewModel

    override fun layoutId(): Int {
        return R.layout.fragment_family_member_detail
    }

    override fun initData() {
        // Scoped to the activity so it shares the family chosen on earlier screens; its familyId
        // must already be set, because the !! on the next line throws when it is null.
        mFamilyMemberViewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(FamilyMemberViewModel::class.java)
        val familyInfo = Session.getFamilyById(mFamilyMemberViewModel.homeFamilyInfo?.family?.familyId!!)
        mViewModel.homeFamilyInfo = familyInfo
        mBaseViewModel = mViewModel
        observe()
        val model = arguments?.getParcelable<FamilyMemberModel>("memberBean")
        requireView().findViewById<TextView>(R.id.tvMemberName).text = model?.nickname ?: "--"
        AvatarUtil.updatePhoto(model?.avatar, requireView().findViewById<SimpleDraweeView>(R.id.ivMemberHeadIcon))
        requireView().findViewById<CustomSettingItem>(R.id.ciAccount).rightTextView?.text = model?.account ?: "--"
        // The state code selects the status label: 0 shows inviting, 1 shows administrator or
        // member, and any other value or a missing model shows "--".
        when (model?.state) {
            0 -> {  //邀请中
                requireView().findViewById<CustomSettingItem>(R.id.ciInviteStatus).rightTextView?.text =
                    getString(R.string.key_family_member_detail_status_inviting)
            }
            1 -> {  //正式成员

                // A full member whose userId matches the family creatorId is labelled
                // administrator, so the creator never appears as a plain member.
                if (familyInfo?.family?.creatorId == model.userId) {
                    requireView().findViewById<CustomSettingItem>(R.id.ciInviteStatus).rightTextView?.text =
                        getString(R.string.key_family_member_list_administrator)
                } else {
                    requireView().findViewById<CustomSettingItem>(R.id.ciInviteStatus).rightTextView?.text =
                        getString(R.string.key_family_member_list_member)
                }
            }
            else -> {
                requireView().findViewById<CustomSettingItem>(R.id.ciInviteStatus).rightTextView?.text = "--"
            }
        }
        // The delete button is hidden for the creator, so the creator cannot be removed from this
        // screen.
        if (familyInfo?.family?.creatorId == model?.userId) {
            requireView().findViewById<Button>(R.id.btnDelete).visibility = View.GONE
        } else {
            requireView().findViewById<Button>(R.id.btnDelete).visibility = View.VISIBLE
        }
        requireView().findViewById<View>(R.id.btnDelete).setSafeOnClickListener {
            DialogUtils.showOkCancelDialog(
                requireContext(),
                getString(R.string.key_family_member_detail_delete_tips),
                getString(R.string.key_common_ok),
                getString(R.string.key_common_cancel), object : OnDialogOkCancelListener {
                    override fun leftButton() {
                        // Shows the loading state before the request starts; the delete observer
                        // clears it, and the view model clears it on failure.
                        mViewModel.isLoadingProgress().postValue(true)
                        // Falls back to an empty id when no member argument was passed.
                        mViewModel.deleteFamilyMember(model?.userId ?: "")
                    }

                    override fun rightButton() {
                    }
                }
            )
        }
    }

    private fun observe() {
        mViewModel.updateFamilyMemberDeleteRespMD.observe(this, {
            mViewModel.isLoadingProgress().postValue(false)
            // The id compared here is the userId posted after a successful delete. Removing the
            // current user finishes the activity with RESULT_OK and the result-code extra 1,
            // because there is nothing left to return to inside this family.
            if (it == Session.getUserInfo()?.uid) {
                val intent = Intent()
                intent.putExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ACTIVITY_RESULT_CODE", 1)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            } else {
                findNavController().navigateUp()
            }
        })
        mViewModel.updateNetworkDataErrorMD.observe(this) {
            showTopToast(it)
        }
    }
}
