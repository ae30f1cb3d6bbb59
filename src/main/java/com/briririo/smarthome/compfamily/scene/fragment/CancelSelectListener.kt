/*
 * Closes the fragment's shared trigger-type dialog when the user taps that dialog's cancel item.
 */
package com.briririo.smarthome.compfamily.scene.fragment

import com.briririo.smarthome.base.wiget.CustomSelectListDialog

class CancelSelectListener(private val fragment: ConditionInfoListFragment) : CustomSelectListDialog.SelectItemListener {

    override fun onClick() {
        fragment.mEditDialog?.dismiss()
    }

}
