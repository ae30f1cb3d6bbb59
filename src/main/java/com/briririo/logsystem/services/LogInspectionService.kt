package com.briririo.logsystem.services

const val LOG = "LOG" //logcat tag

/**
 * This is a mutable top-level var, so any code in the process can change it at runtime.
 */
var LOG_NUM_MAX = 10
