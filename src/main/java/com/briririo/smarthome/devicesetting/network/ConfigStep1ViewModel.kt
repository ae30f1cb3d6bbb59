/*
 * Holds no state; it only gives step one's layout a vm binding target.
 */
package com.briririo.smarthome.devicesetting.network

import androidx.lifecycle.ViewModel

class ConfigStep1ViewModel : ViewModel() {

}
