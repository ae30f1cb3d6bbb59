/*
 * A clickable span for help text whose click does nothing.
 */
package com.briririo.smarthome.compliveview

import android.text.style.ClickableSpan
import android.view.View

class BaseLiveViewActivityHelpClickableSpan:ClickableSpan()
{
   override fun onClick(widget:View)
   {
   }

}
