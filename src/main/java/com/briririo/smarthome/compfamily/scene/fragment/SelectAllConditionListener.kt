/*
 * Handles the "all conditions" item of the trigger type dialog by closing the dialog and posting
 * trigger type 1 to the shared view model.
 */
package com.briririo.smarthome.compfamily.scene.fragment

import com.briririo.smarthome.base.wiget.CustomSelectListDialog

class SelectAllConditionListener(private val fragment: ConditionInfoListFragment) : CustomSelectListDialog.SelectItemListener {

    override fun onClick() {
        fragment.mEditDialog?.dismiss()
        fragment.mViewModel.triggerTypeMD.postValue(1)
    }
}
