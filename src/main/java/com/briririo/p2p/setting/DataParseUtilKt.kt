package com.briririo.p2p.setting

const val systemDefaultReplyVoice:Byte = 0x01
