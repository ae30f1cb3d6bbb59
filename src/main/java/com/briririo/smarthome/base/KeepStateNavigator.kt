/*
 * Switches between navigation-graph destinations in one container by hiding and showing fragments
 * instead of replacing them. Each destination's fragment is kept under a tag built from its id. It
 * is created only on the first visit and set as primary navigation fragment, so the next call
 * knows which fragment to hide.
 */
package com.briririo.smarthome.base

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * A fragment navigator that keeps each destination's fragment: going to a destination hides the
 * current fragment and shows (or first adds) the destination's, instead of replacing it, so each
 * page keeps its state. Destinations use it as <keep_state_fragment> in the navigation graph.
 */
@Navigator.Name("keep_state_fragment")
class KeepStateNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    override fun navigate(
        destination: Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        val tag = destination.id.toString()
        val transaction = manager.beginTransaction()

        var initialNavigate = false
        // Null only before anything has been shown, which marks the first navigation.
        val currentFragment = manager.primaryNavigationFragment
        if (currentFragment != null) {
            transaction.hide(currentFragment)
        } else {
            initialNavigate = true
        }

        var fragment = manager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = manager.fragmentFactory.instantiate(context.classLoader, destination.className)
            // Arguments reach a fragment only when it is created; a later visit keeps the ones it
            // got then.
            fragment.arguments = args
            transaction.add(containerId, fragment, tag)
        } else {
            transaction.show(fragment)
        }

        transaction.setPrimaryNavigationFragment(fragment)
        transaction.setReorderingAllowed(true)
        // Committed at once so the next call's findFragmentByTag already sees the added fragment.
        transaction.commitNow()

        // Null tells the NavController the back stack is unchanged, so only the first page goes on
        // it.
        return if (initialNavigate) destination else null
    }
}
