/*
 * What each type value means is agreed between the caller and the implementing fragment.
 */
package com.briririo.smarthome.base.listener

/**
 * Lets the hosting screen call into a fragment with a type code (for example to refresh it when it
 * comes back into view).
 */
interface CallFragmentListener {
    fun onCall(type: Int)
}
