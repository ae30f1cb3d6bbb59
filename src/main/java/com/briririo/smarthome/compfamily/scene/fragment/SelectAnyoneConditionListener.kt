/*
 * Handles the "any condition" item of the trigger type dialog by closing the dialog and posting
 * trigger type 0, which the fragment's observer shows.
 */
package com.briririo.smarthome.compfamily.scene.fragment

import com.briririo.smarthome.base.wiget.CustomSelectListDialog

class SelectAnyoneConditionListener(private val fragment: ConditionInfoListFragment) : CustomSelectListDialog.SelectItemListener {

    override fun onClick() {
        fragment.mEditDialog?.dismiss()
        fragment.mViewModel.triggerTypeMD.postValue(0)
    }
}
