package com.briririo.p2p.tutk.audio

import com.tutk.IOTC.AvTokenAuthFn

/**
 * Passed in St_AVServStartInConfig when the audio send channel starts with avServStartEx.
 */
class AvTokenAuthFnImplement : AvTokenAuthFn
