/*
 * Subclasses BaseApplication without adding members, so it only inherits its behavior.
 */
package com.briririo.smarthome.devicesetting

import com.briririo.smarthome.BaseApplication

class MyApplication: BaseApplication() {
}
