/*
 * Serves a list of fragments that the caller builds to a ViewPager2 hosted by the given parent
 * fragment, one page per list entry.
 */
package com.briririo.smarthome.devicesetting.storage

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class StorageViewPagerAdapter (val fragments: ArrayList<Fragment>, fm: Fragment): FragmentStateAdapter(fm) {
    override fun getItemCount(): Int {
       return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
       return fragments[position]
    }
}
