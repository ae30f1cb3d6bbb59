/*
 * Application class that adds nothing and takes all behaviour from BaseApplication.
 */
package com.briririo.smarthome.comphome

import com.briririo.smarthome.BaseApplication

class MyApplication : BaseApplication()
