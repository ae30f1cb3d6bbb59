/*
 * Application subclass that adds nothing of its own to BaseApplication.
 */
package com.briririo.smarthome.compadddevice

import com.briririo.smarthome.BaseApplication

class MyApplication : BaseApplication()
