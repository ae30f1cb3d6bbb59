/*
 * Empty class with no fields or methods, only the default constructor.
 */
package com.briririo.smarthome.network;

public class BriririoHttpManager {
}
