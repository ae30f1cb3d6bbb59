/*
 * Application entry class; all of its behaviour comes from BaseApplication.
 */
package com.briririo.smarthome.compusercenter

import com.briririo.smarthome.BaseApplication

class MyApplication : BaseApplication()
