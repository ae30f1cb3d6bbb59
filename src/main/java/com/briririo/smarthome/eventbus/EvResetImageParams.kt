/*
 * Declares an empty class; instances hold no state and differ only by identity.
 */
package com.briririo.smarthome.eventbus

class EvResetImageParams
