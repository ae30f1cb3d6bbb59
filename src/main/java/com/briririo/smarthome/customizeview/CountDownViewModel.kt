/*
 * Holds no state or logic; it only extends BaseViewModel.
 */
package com.briririo.smarthome.customizeview

import com.briririo.smarthome.base.BaseViewModel

class CountDownViewModel : BaseViewModel() {
}
