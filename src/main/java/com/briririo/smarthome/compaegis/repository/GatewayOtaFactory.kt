package com.briririo.smarthome.compaegis.repository

import androidx.lifecycle.ViewModelProvider

/**
 * Takes no repository: the hub update screens' own view models are built with no arguments.
 */
class GatewayOtaFactory : ViewModelProvider.NewInstanceFactory()
