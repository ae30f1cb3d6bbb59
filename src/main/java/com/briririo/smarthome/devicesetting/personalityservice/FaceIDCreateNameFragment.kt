/*
 * Lets the user name a new face before capture. When the start button is tapped, the name field's
 * text is trimmed and checked. An empty name shows an error toast and the screen stays put.
 * Otherwise the name is stored in the view model's save request and the app moves to the example
 * list screen.
 */
package com.briririo.smarthome.devicesetting.personalityservice

import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.repository.InjectorUtil

class FaceIDCreateNameFragment : BaseFragment() {

    /**
     * Scoped to the activity, so other fragments that ask the same activity for it receive this
     * instance and can read the stored name.
     */
    private val mViewModel: FaceIDViewModel by lazy {
        ViewModelProvider(requireActivity(),InjectorUtil.getFaceIDFactory()).get(FaceIDViewModel::class.java)
    }

    override fun layoutId(): Int = R.layout.fragment_face_id_create_name

    override fun initData() {
        handleClick()

        hidSoftInput(view?.findViewById<View>(R.id.llFaceDetail)!!)
    }


    /**
     * 按钮点击事件
     */
    private fun handleClick() {
        view?.findViewById<Button>(R.id.btnStartCollectFace)?.let {
            it.setSafeOnClickListener {
                val etCommonItem= view?.findViewById<CommonItem>(R.id.ciFaceIdName)?.etCommonItem?.text


                //判断昵称是否为空
                if (TextUtils.isEmpty(etCommonItem.toString().trim())) {
                    showTopToastError(getString(R.string.key_ipcSettings_reply_add_name_length_zero_tips));
                    return@setSafeOnClickListener
                }

                mViewModel.mValidAndSaveRequestBean.name =
                    view?.findViewById<CommonItem>(R.id.ciFaceIdName)?.etCommonItem?.text.toString().trim()

                findNavController().navigate(FaceIDCreateNameFragmentDirections.actionFaceIDCreateNameFragmentToFaceIDListOfExampleFragment())
            }
        }
    }
}
