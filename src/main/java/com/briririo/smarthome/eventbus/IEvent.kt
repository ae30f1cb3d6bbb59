/*
 * Declares an empty interface that requires no members from its implementers.
 */
package com.briririo.smarthome.eventbus

interface IEvent
