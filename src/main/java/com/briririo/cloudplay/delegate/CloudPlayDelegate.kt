/*
 * Forwards every CloudPlayRequestInterface call to the wrapped implementation through Kotlin class
 * delegation.
 */
package com.briririo.cloudplay.delegate

import com.briririo.cloudplay.interf.CloudPlayRequestInterface

class CloudPlayDelegate(parseInterface: CloudPlayRequestInterface) : CloudPlayRequestInterface by parseInterface {
}
