/*
 * Declares a class with no fields or methods; every instance carries identical information.
 */
package com.briririo.smarthome.eventbus

class EvCalibrateSuccess
