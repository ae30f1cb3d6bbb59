/*
 * Plain holder that a push message's JSON is read into, with the event details nested in
 * ExtParameters.
 */
package com.briririo.smarthome.notificationpush

/**
 * A push message as its JSON arrives: the text shown (body) and, in extParameters, the event it
 * is about. A message without extParameters is no device event.
 */
class AliPushMessageData {
    var body: String? = null
    var extParameters: ExtParameters? = null

    /**
     * Every field is a nullable string defaulting to null, so a key the message leaves out simply
     * reads as null.
     */
    class ExtParameters {
        var category: String? = null
        var alarmType: String? = null
        var familyId: String? = null
        var devicePid: String? = null
        var pid: String? = null
        var mediaUrl: String? = null
        var offset: String? = null
        var occurTime: String? = null
        var token: String? = null
        var durtTime: String? = null
        var beginTime: String? = null
        var sound: String? = null
        var gatewayPid: String? = null
        var endpointPid: String? = null
    }
}
