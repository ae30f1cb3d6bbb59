/*
 * Back-press action that does nothing. A single object instance serves every caller.
 */
package com.briririo.smarthome.devicesetting

internal object IPCSettingFragmentOnBackPressedAction : () -> Unit {
    override fun invoke() = Unit
}
