/*
 * Empty subclass of BaseApplication that adds no members, so it inherits everything unchanged.
 */
package com.briririo.smarthome.compfamily

import com.briririo.smarthome.BaseApplication

class MyApplication : BaseApplication() {
}
