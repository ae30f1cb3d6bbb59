/* Stand-in for Android-Image-Picker's CameraOnlyConfig (com.esafirm.imagepicker, not served): take one photo. */
package com.esafirm.imagepicker.features.cameraonly

import com.esafirm.imagepicker.features.BaseConfig

class CameraOnlyConfig : BaseConfig()
