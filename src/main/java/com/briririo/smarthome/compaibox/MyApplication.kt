/*
 * Application class for this module, taking all its behaviour from BaseApplication.
 */
package com.briririo.smarthome.compaibox

import com.briririo.smarthome.BaseApplication

class MyApplication : BaseApplication()
