/*
 * Named even character offsets, so that a field is cut as getSubString(frame, NUM_x, NUM_y). For
 * example, NUM_4 to NUM_6 is the third byte of the frame.
 */
package com.briririo.blemodule.data.parser

/**
 * Hex character offsets into a response frame (two characters a byte), used by SLParseImpl.
 */
const val NUM_2 = 2
const val NUM_4 = 4
const val NUM_6 = 6
const val NUM_8 = 8
const val NUM_10 = 10
const val NUM_12 = 12
const val NUM_14 = 14
const val NUM_16 = 16
const val NUM_18 = 18
const val NUM_20 = 20
const val NUM_22 = 22
const val NUM_24 = 24
const val NUM_26 = 26
const val NUM_28 = 28
const val NUM_30 = 30
const val NUM_32 = 32
const val NUM_34 = 34
const val NUM_36 = 36
const val NUM_38 = 38
const val NUM_40 = 40
const val NUM_42 = 42
const val NUM_44 = 44
const val NUM_46 = 46
const val NUM_50 = 50
const val NUM_52 = 52
const val NUM_58 = 58
const val NUM_60 = 60
const val NUM_62 = 62
const val NUM_66 = 66
