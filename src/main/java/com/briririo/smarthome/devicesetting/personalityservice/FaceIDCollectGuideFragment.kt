/*
 * Shows the face-capture guide screen. initData starts the guide image's frame animation if its
 * drawable is an AnimationDrawable, then wires two click handlers. The start button navigates to
 * the face naming screen through the generated action, and the help link opens a help web page.
 */
package com.briririo.smarthome.devicesetting.personalityservice

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.utils.HelpWebUtil

class FaceIDCollectGuideFragment : BaseFragment() {

    override fun layoutId(): Int = R.layout.fragment_face_id_collect_guide

    override fun initData() {

        // The animation runs only when the view exists and the image holds an AnimationDrawable;
        // any other drawable is left static.
        if (view?.findViewById<ImageView>(R.id.ivInputFaceGuide) != null)
            if (view?.findViewById<ImageView>(R.id.ivInputFaceGuide)?.drawable is AnimationDrawable) {
                (view?.findViewById<ImageView>(R.id.ivInputFaceGuide)?.drawable as AnimationDrawable).start()
            }

        startCollectFaceClick()

        //帮助
        helpGuideForFaceInputClick()
    }

    /**
     * 开始录入人脸
     */
    private fun startCollectFaceClick() {
        // The !! throws if the view or this button is missing, so this must run once the layout
        // exists.
        val btnStartFace = view?.findViewById<View>(R.id.btnStartFace)!!
        btnStartFace.setSafeOnClickListener {
            findNavController().navigate(
                FaceIDCollectGuideFragmentDirections.actionFaceIDCollectGuideFragmentToFaceIDCreateNameFragment()
            )
        }
    }

    /**
     * 帮助页面
     */
    private fun helpGuideForFaceInputClick() {
        val tvHelp = view?.findViewById<View>(R.id.tvHelp)!!
        tvHelp.setSafeOnClickListener {
            // The two string arguments pick which help page opens.
            HelpWebUtil.startHelpWebPage(requireContext(), "default", "face_id_protocol_cloud")
        }
    }

}
