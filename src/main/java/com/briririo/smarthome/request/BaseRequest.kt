/*
 * Base for request classes: inherits the network source and runs coroutines in a main-thread scope
 * from MainScope.
 */
package com.briririo.smarthome.request

import com.briririo.smarthome.network.api.BaseNetworkSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

abstract class BaseRequest: BaseNetworkSource(), CoroutineScope by MainScope()
