package com.briririo.p2p.tutk.audio

import com.tutk.IOTC.AvAbilityRequestFn

/**
 * Passed in St_AVServStartInConfig when the audio send channel starts with avServStartEx.
 */
class AvAbilityRequestFnImplement : AvAbilityRequestFn
