/*
 * Forwards every ParseInterface call unchanged to the parser given at construction.
 */
package com.briririo.blemodule.data.delegate

import com.briririo.blemodule.data.interf.ParseInterface

class SLParserDelegate(slParseInterface: ParseInterface) : ParseInterface by slParseInterface
