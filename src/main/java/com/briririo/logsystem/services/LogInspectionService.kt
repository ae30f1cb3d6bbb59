package com.briririo.logsystem.services

const val LOG = "LOG" //logcat tag
