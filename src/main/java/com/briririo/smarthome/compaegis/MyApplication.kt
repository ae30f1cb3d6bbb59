/*
 * Application entry class; all of its behavior comes from BaseApplication.
 */
package com.briririo.smarthome.compaegis

import com.briririo.smarthome.BaseApplication

class MyApplication : BaseApplication()
