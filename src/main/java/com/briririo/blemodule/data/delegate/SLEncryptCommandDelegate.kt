/*
 * Forwards SLEncryptCommandInterface calls to a wrapped instance and overrides no member.
 */
package com.briririo.blemodule.data.delegate

import com.briririo.blemodule.data.command.SLEncryptCommandImpl
import com.briririo.blemodule.data.interf.SLEncryptCommandInterface

/**
 * The constructor takes SLEncryptCommandImpl rather than the interface, so only that class or a
 * subclass can be passed in.
 */
class SLEncryptCommandDelegate(sLEncryptCommandInterface: SLEncryptCommandImpl) : SLEncryptCommandInterface by sLEncryptCommandInterface
