/*
 * Serves one storage page per memory card type and titles each page by its position in the pager.
 */
package com.briririo.smarthome.compaibox

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.briririo.smarthome.BaseApplication

class StorageFragmentPageAdapter(
    memoryCardTypes: MutableList<Int>,
    fm: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fm, behavior) {

    /**
     * Filled once in init, in the order of memoryCardTypes, so getItem returns the same fragment
     * instance for a position every time.
     */
    private val fragments = ArrayList<AiBoxStorageFragment>()

    init {
        memoryCardTypes.forEach {
            fragments.add(AiBoxStorageFragment.getInstance(it))
        }
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * Titles depend only on position, not on the card type: page 0 is the SD card, page 1 the
     * removable disk, and any further page gets an empty title.
     */
    override fun getPageTitle(position: Int): String {
        return when (position) {
            0 -> {
                BaseApplication.mAppContext.getString(R.string.key_storage_sd)
            }

            1 -> {
                BaseApplication.mAppContext.getString(R.string.key_storage_removable_disk)
            }

            else -> {
                ""
            }
        }
    }


}
