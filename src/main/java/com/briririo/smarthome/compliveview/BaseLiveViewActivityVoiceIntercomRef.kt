/*
 * A callback that forwards a voice intercom action to voiceInterComController.
 */
package com.briririo.smarthome.compliveview

class BaseLiveViewActivityVoiceIntercomRef(private val activity:BaseLiveViewActivity):()->Unit
{
   override fun invoke()
   {
      activity.voiceInterComController()
   }

}
