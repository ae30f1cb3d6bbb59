/*
 * A mutable bean whose fields all start as null and are set one by one. Being Serializable, it can
 * travel whole in an Intent extra or a Bundle.
 */
package com.briririo.cloudplay.bean

import java.io.Serializable

/**
 * What the web player needs to play a Kinesis video clip: the temporary keys, the region and the
 * stream, and the clip's start and end (epoch milliseconds as text).
 */
class BSJsPlayerModel : Serializable {
    var accessKeyId: String? = null
    var secretAccessKey: String? = null
    var sessionToken: String? = null
    var region: String? = null
    var streamName: String? = null
    var startTimestamp: String? = null
    var endTimestamp: String? = null
}
