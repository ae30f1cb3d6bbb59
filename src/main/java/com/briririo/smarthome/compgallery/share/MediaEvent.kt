/*
 * Pairs a mutable list of Gallery items with a single MediaOptAction value.
 */
package com.briririo.smarthome.compgallery.share

import com.briririo.smarthome.compgallery.enums.MediaOptAction
import com.briririo.smarthome.utils.Gallery

class MediaEvent(val galleryList: ArrayList<Gallery>, val action: MediaOptAction)
