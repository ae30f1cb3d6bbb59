/*
 * Forwards parse to the wrapped ParseInterface implementation through Kotlin class delegation.
 */
package com.briririo.blemodule.data.delegate

import com.briririo.blemodule.data.interf.ParseInterface

class X1ParserDelegate(x1ParseInterface: ParseInterface) : ParseInterface by x1ParseInterface
