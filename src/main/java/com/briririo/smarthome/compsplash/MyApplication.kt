/*
 * Uses BaseApplication unchanged as this module's application class.
 */
package com.briririo.smarthome.compsplash

import com.briririo.smarthome.BaseApplication

class MyApplication : BaseApplication()
