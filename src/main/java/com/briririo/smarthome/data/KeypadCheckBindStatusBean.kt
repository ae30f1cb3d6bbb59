package com.briririo.smarthome.data

/**
 * Data of the keypad bind-status answer; callers read only the answer's code.
 */
class KeypadCheckBindStatusBean
