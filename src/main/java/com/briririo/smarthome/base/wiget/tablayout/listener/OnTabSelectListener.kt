package com.briririo.smarthome.base.wiget.tablayout.listener

/**
 * Taps on the tabs: a newly selected tab, or the selected one tapped again.
 */
interface OnTabSelectListener {
    fun onTabSelect(position: Int)
    fun onTabReselect(position: Int)
}
