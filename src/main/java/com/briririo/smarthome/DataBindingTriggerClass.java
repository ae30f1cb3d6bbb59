/*
 * Declares an empty class with no fields or methods.
 */
package com.briririo.smarthome;

public class DataBindingTriggerClass {
}
