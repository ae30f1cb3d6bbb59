/*
 * Shows a summary of the family selected in the activity-scoped FamilyViewModel: four cards with
 * counts of active members, devices, security scenes and custom scenes, plus a background picture.
 * initData copies the selected family and its cached detail into this fragment's own
 * FamilyDetailViewModel, wires each card's click to navigation, attaches the observer and then
 * asks FamilyViewModel to reload. When updateFamilyInfoRespMD becomes true, the cached detail is
 * copied again and the cards and background are redrawn. Showing the fragment again after it was
 * hidden repeats the same reload.
 */
package com.briririo.smarthome.compfamily.family

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.utils.AvatarUtil
import com.facebook.common.util.UriUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.vlog.ViseLog
import kotlinx.android.synthetic.main.fragment_family_detail.*

/**
 *  描述：家庭信息详情
 */
class FamilyDetailFragment : BaseFragment() {

    override fun layoutId(): Int {
        return R.layout.fragment_family_detail
    }

    // Scoped to this fragment, unlike mFamilyViewModel, which is fetched from the activity and so
    // is shared with the other fragments of that activity.
    private val mViewModel: FamilyDetailViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getFamilyDetailFactory()).get(FamilyDetailViewModel::class.java)
    }

    /**
     * 【家庭】ViewModel
     */
    private lateinit var mFamilyViewModel: FamilyViewModel


    override fun initData() {
        mFamilyViewModel = ViewModelProvider(requireActivity(), InjectorUtil.getFamilyFactory()).get(
                FamilyViewModel::class.java)
        val infoModel = mFamilyViewModel.homeFamilyInfo
        val familyId = infoModel?.family?.familyId
        // familyId!! throws when FamilyViewModel has no homeFamilyInfo or no family in it. The
        // HomeFamilyInfo used later for the background is looked up in Session, not taken from the
        // shared view model.
        mViewModel.homeFamilyInfo = Session.getFamilyById(familyId!!)
        mViewModel.familyDetailModel = mFamilyViewModel.sFamilyDetailModel
        mBaseViewModel = mViewModel
        //初始化4个长文本
        setMemberText("0")
        setDeviceText("0")
        setSecuritySceneText("0")
        setCustomSceneText("0")

        mvMember.setSafeOnClickListener {
            if (mViewModel.familyDetailModel == null) {
                ViseLog.e("家庭详情为空")
                return@setSafeOnClickListener
            }
            // Opens the member screen with request code 1 and passes the family id from the detail
            // model.
            ARouter.getInstance()
                    .build("/family_member/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_FAMILY_ID", mViewModel
                            .familyDetailModel?.familyInfo?.familyId)
                    .navigation(activity, 1)
        }

        mvDevices.setSafeOnClickListener {

            navigateToFragment(R.id.action_familyDetailFragment_to_familyDeviceListFragment)
        }

        mvSecurity.setSafeOnClickListener {
            if (mViewModel.familyDetailModel == null) {
                ViseLog.e("家庭详情为空")
                return@setSafeOnClickListener
            }
            // The scene type is both written to the shared view model and passed as the
            // "sceneType" argument to the scene list.
            mFamilyViewModel.currentSceneType = "SceneArm"
            val bundle = Bundle()
            bundle.putString("sceneType", "SceneArm")
            findNavController().navigate(R.id.action_familyDetailFragment_to_familySceneListFragment, bundle)
        }

        mvScene.setSafeOnClickListener {
            if (mViewModel.familyDetailModel == null) {
                ViseLog.e("家庭详情为空")
                return@setSafeOnClickListener
            }
            mFamilyViewModel.currentSceneType = "SceneCustom"
            val bundle = Bundle()
            bundle.putString("sceneType", "SceneCustom")
            findNavController().navigate(R.id.action_familyDetailFragment_to_familySceneListFragment, bundle)
        }

        observe()

        mFamilyViewModel.queryFamilyInfo()
        // Cleared again in observe when updateFamilyInfoRespMD emits, whether the value is true or
        // false.
        mViewModel.isLoadingProgress().postValue(true)
        // Redraws at once from whatever detail and scene lists are already cached, so the counts
        // appear before the reload answers.
        updateDetailView()
        updateFamilyBg()
    }

    // A hide and show cycle does not run initData again, so the reload and redraw are repeated
    // here.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mFamilyViewModel.queryFamilyInfo()
            mViewModel.isLoadingProgress().postValue(true)
            updateDetailView()
            updateFamilyBg()
        }
    }


    /**
     * 跳转至子Fragment
     */
    private fun navigateToFragment(resId: Int) {
        if (mViewModel.familyDetailModel == null) {
            ViseLog.e("家庭详情为空")
            return
        }
        findNavController().navigate(resId)
    }

    private fun observe() {
        // After a true value is handled, the flag is posted back to false so that a later true
        // marks a new completion. That false value comes back through this observer and only
        // clears the loading flag.
        mFamilyViewModel.updateFamilyInfoRespMD.observe(this, Observer {
            mViewModel.isLoadingProgress().postValue(false)
            if (it) {
                mFamilyViewModel.updateFamilyInfoRespMD.postValue(false)
                mViewModel.familyDetailModel = mFamilyViewModel.sFamilyDetailModel
                updateDetailView()
                updateFamilyBg()
            }
        })
    }

    /**
     * 更新界面
     */
    private fun updateDetailView() {
        if (mViewModel.familyDetailModel?.memberList == null) {
            setMemberText("0")
        } else {
            // Only members whose state is 1 are counted. For example, states [1, 0, 1] give "2".
            val activeNum = mViewModel.familyDetailModel?.memberList!!.filter { it.state == 1 }.size
            setMemberText(activeNum.toString())
        }
        if (mViewModel.familyDetailModel?.deviceList == null) {
            setDeviceText("0")
        } else {
            setDeviceText(mViewModel.familyDetailModel?.deviceList?.size.toString())
        }
        // The scene counts come from the shared view model's scene lists, not from
        // familyDetailModel.
        if (mFamilyViewModel.sSystemSceneList == null) {
            setSecuritySceneText("0")
        } else {
            setSecuritySceneText(mFamilyViewModel.sSystemSceneList?.size.toString())
        }
        if (mFamilyViewModel.sCustomSceneList == null) {
            setCustomSceneText("0")
        } else {
            setCustomSceneText(mFamilyViewModel.sCustomSceneList?.size.toString())
        }
    }

    private fun setMemberText(text: String) {
        mvMember.setSubText(text)
    }

    private fun setSecuritySceneText(text: String) {
        mvSecurity.setSubText(text)
    }

    private fun setCustomSceneText(text: String) {
        mvScene.setSubText(text)
    }

    private fun setDeviceText(text: String) {
        mvDevices.setSubText(text)
    }

    /**
     * 更新背景图片
     */
    private fun updateFamilyBg() {
        // The tag holds the last picture URL or resource id text that was applied, so the image is
        // loaded again only when the source changes.
        var tag = ivFamilyBg.tag as String?
        var picUrl = mViewModel.homeFamilyInfo?.family?.familyPicture
        if (!TextUtils.isEmpty(picUrl)) {
            if (TextUtils.isEmpty(tag) || tag != picUrl) {
                AvatarUtil.updatePhoto(picUrl, ivFamilyBg)
                ivFamilyBg.tag = picUrl
            }
        } else {
            // With no picture URL, a bundled mipmap is shown through a "res" scheme URI whose path
            // is the resource id. The same id text is stored in the tag.
            val resId = R.mipmap.bg_sence_elevation
            if (TextUtils.isEmpty(tag) || tag != resId.toString()) {
                ivFamilyBg.setImageURI(Uri.Builder()
                        .scheme(UriUtil.LOCAL_RESOURCE_SCHEME) //"res"
                        .path(resId.toString())
                        .build())
                ivFamilyBg.tag = resId.toString()
            }
        }
    }

}
