package com.briririo.smarthome.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.briririo.smarthome.base.BaseFragment

/**
 * Pages of a tabbed screen: one fragment per tab, with the tab titles; setDataList replaces both.
 * behavior is one of the FragmentPagerAdapter BEHAVIOR_ values.
 */
class FragmentAdapter(fragmentManager: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(fragmentManager, behavior) {

    private val fragments = mutableListOf<BaseFragment>()
    private val titles = mutableListOf<String>()

    fun setDataList(fragmentList: List<BaseFragment>, titleList: List<String>) {
        fragments.clear()
        fragments.addAll(fragmentList)
        titles.clear()
        titles.addAll(titleList)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
