/*
 * Forwards every X1CommandInterface call to the wrapped implementation through Kotlin class
 * delegation.
 */
package com.briririo.blemodule.data.delegate

import com.briririo.blemodule.data.interf.X1CommandInterface

class X1CommandDelegate(x1CommandInterface: X1CommandInterface) :
    X1CommandInterface by x1CommandInterface
