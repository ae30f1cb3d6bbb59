/*
 * Forwards all SLCommandInterface calls to the given implementation through Kotlin class
 * delegation.
 */
package com.briririo.blemodule.data.delegate

import com.briririo.blemodule.data.interf.SLCommandInterface

class SLCommandDelegate(slCommandInterface: SLCommandInterface) : SLCommandInterface by slCommandInterface
