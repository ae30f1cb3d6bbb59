/*
 * Wraps each navigation action leaving the home fragment in a NavDirections object, so callers
 * pass the result straight to a NavController's navigate call instead of handling raw action ids.
 * Each factory returns a new ActionOnlyNavDirections that carries no arguments.
 */
package com.briririo.smarthome.comphome.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.comphome.R

/**
 * The private constructor blocks instances, so the factories are reached only through the
 * companion object.
 */
class HomeFragmentDirections private constructor() {
  companion object {
    /**
     * The action must exist in the navigation graph with the home fragment as its origin;
     * navigating with it from another destination fails at runtime.
     */
    fun actionHomeFragmentToFamilyListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_familyListFragment)

    fun actionHomeFragmentToDeviceListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_deviceListFragment)

    fun actionHomeFragmentToHomeAboutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_homeAboutFragment)

    fun actionHomeFragmentToBriririoStoreBridgeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_briririoStoreBridgeFragment)

    fun actionHomeFragmentToCloudServiceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_cloudServiceFragment)

    fun actionHomeFragmentToHomeInviteManageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_homeInviteManageFragment)

    fun actionHomeFragmentToPromoteJsBridgeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_promoteJsBridgeFragment)

    fun actionHomeFragmentToFaqJsBridgeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_faqJsBridgeFragment)

    fun actionHomeFragmentToScenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_scenFragment)

    fun actionHomeFragmentToEventFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_eventFragment)

    /**
     * Adding a destination needs both a new action in the graph and a factory here; because ids
     * resolve through R, a removed action breaks compilation.
     */
    fun actionHomeFragmentToAppSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_appSettingFragment)
  }
}
