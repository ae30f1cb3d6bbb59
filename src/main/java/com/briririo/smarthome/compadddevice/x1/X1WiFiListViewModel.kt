/*
 * Declares a view model with no members beyond what BaseViewModel provides.
 */
package com.briririo.smarthome.compadddevice.x1

import com.briririo.smarthome.base.BaseViewModel

class X1WiFiListViewModel : BaseViewModel() {

}
