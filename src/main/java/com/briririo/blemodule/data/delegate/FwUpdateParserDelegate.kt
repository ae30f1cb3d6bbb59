/*
 * Exposes FwUpdateCommandInterface by forwarding each call to the wrapped instance, adding no
 * behaviour.
 */
package com.briririo.blemodule.data.delegate

import com.briririo.blemodule.data.interf.FwUpdateCommandInterface

class FwUpdateParserDelegate(fwParseInterface: FwUpdateCommandInterface) :FwUpdateCommandInterface by fwParseInterface
