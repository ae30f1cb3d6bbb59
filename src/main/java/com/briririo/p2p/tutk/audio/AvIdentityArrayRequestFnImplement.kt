package com.briririo.p2p.tutk.audio

import com.tutk.IOTC.AvIdentityArrayRequestFn

/**
 * Passed in St_AVServStartInConfig when the audio send channel starts with avServStartEx.
 */
class AvIdentityArrayRequestFnImplement : AvIdentityArrayRequestFn
