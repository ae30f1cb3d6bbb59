/*
 * Holds the fragments and titles a ViewPager shows and lets the whole set be swapped at once.
 */
package com.briririo.smarthome.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of fragments with their titles (for a tab strip); setDataList replaces both.
 */
class FragmentAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    private var baseId = 0L

    fun setDataList(fragmentList: List<Fragment>, titleList: List<String>) {
        // FragmentPagerAdapter reuses a fragment found under a tag built from getItemId, so moving
        // the base past the old ids makes it ask getItem for the new pages: three old pages with
        // ids 0 to 2 give the new pages ids 3, 4 and so on.
        baseId += fragments.size
        fragments.clear()
        fragments.addAll(fragmentList)
        titles.clear()
        titles.addAll(titleList)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = baseId + position

    /**
     * Every page counts as changed, so notifyDataSetChanged drops and rebuilds all of them.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    override fun getCount(): Int = fragments.size

    /**
     * Null when there are fewer titles than pages.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
