/*
 * Holds a tab's title and the icon resources for its selected and unselected states, and returns
 * them unchanged through the CustomTabEntity getters.
 */
package com.briririo.smarthome.comphome.home

import com.briririo.smarthome.base.wiget.tablayout.listener.CustomTabEntity

/**
 * One tab of the home screen's bottom bar.
 */
class TabEntity(
    private val title: String,
    private val selectedIcon: Int,
    private val unSelectedIcon: Int
) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}
