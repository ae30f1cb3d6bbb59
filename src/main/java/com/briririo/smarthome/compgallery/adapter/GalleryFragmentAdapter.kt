/*
 * Serves a fixed list of GalleryFragment pages to a FragmentPagerAdapter. The page count is the
 * list size. Each position returns the very fragment instance held in the list, and that
 * fragment's own getFragmentTitle supplies the tab title.
 */
package com.briririo.smarthome.compgallery.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.briririo.smarthome.compgallery.GalleryFragment

class GalleryFragmentAdapter(
    private val fragments: ArrayList<GalleryFragment>,
    fm: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fm, behavior) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): GalleryFragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): String? {
        return fragments[position].getFragmentTitle()
    }
}
