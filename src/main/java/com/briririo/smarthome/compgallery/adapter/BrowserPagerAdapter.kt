/*
 * Declares BrowserPagerAdapter as an empty class with no members or supertype.
 */
package com.briririo.smarthome.compgallery.adapter

class BrowserPagerAdapter
