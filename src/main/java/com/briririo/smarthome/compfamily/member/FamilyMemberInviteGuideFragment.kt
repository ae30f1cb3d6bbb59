/*
 * Shows a guide screen whose next button opens the member invite screen, passing the family id on
 * under the "familyId" key.
 */
package com.briririo.smarthome.compfamily.member

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compfamily.R

class FamilyMemberInviteGuideFragment : BaseFragment() {
    override fun layoutId() = R.layout.fragment_family_share_guide

    override fun initData() {
        // Reads the plain "familyId" argument first and falls back to the longer key; if neither
        // is set, the id forwarded below is null.
        val familyId = arguments?.getString("familyId") ?: arguments?.getString("com.briririo.smarthome.common.IntentKey.EXTRA_FAMILY_ID")
        requireView().findViewById<View>(R.id.btnFamilyGuideNext).setSafeOnClickListener {
            val args = Bundle().apply {
                putString("familyId", familyId)
            }
            findNavController().navigate(R.id.action_familyMemberInviteGuideFragment_to_familyMemberInviteFragment, args)
        }
    }
}
