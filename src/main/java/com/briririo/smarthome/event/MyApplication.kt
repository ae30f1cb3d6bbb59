/*
 * Application class for this module, adding nothing to BaseApplication.
 */
package com.briririo.smarthome.event

import com.briririo.smarthome.BaseApplication

class MyApplication : BaseApplication()
