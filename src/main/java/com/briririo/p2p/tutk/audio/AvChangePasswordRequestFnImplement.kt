package com.briririo.p2p.tutk.audio

import com.tutk.IOTC.AvChangePasswordRequestFn

/**
 * Passed in St_AVServStartInConfig when the audio send channel starts with avServStartEx.
 */
class AvChangePasswordRequestFnImplement : AvChangePasswordRequestFn
