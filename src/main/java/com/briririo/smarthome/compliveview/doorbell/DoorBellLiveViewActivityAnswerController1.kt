/*
 * Each invoke calls voiceInterComController on the activity given at construction.
 */
package com.briririo.smarthome.compliveview.doorbell

class DoorBellLiveViewActivityAnswerController1(activity:DoorBellLiveViewActivity):()->Unit by activity::voiceInterComController
