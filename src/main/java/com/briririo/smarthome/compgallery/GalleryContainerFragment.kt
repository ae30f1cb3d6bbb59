/*
 * Hosts the local and cloud gallery tabs in a ViewPager and keeps one edit-mode flag in step with
 * them over EventBus. Tapping the menu item flips mInEditStatus, swaps its icon and posts a
 * GallerySelectedStatusEvent; changing page sets the flag to false and posts it too; each event
 * received sets the flag and rebuilds the menu. The fragment registers with the bus in onCreate
 * and unregisters in onDestroy, so it also receives the events it posts.
 */
package com.briririo.smarthome.compgallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compgallery.adapter.GalleryFragmentAdapter
import com.briririo.smarthome.compgallery.share.GallerySelectedStatusEvent
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GalleryContainerFragment : BaseFragment() {

    /**
     * Selection mode for the tabs; onCreateOptionsMenu reads it to choose the edit icon.
     */
    private var mInEditStatus = false

    private var sectionsPagerAdapter: GalleryFragmentAdapter? = null
    override fun layoutId(): Int = R.layout.fragment_gallery_container

    override fun initData() {
        initAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initAdapter() {
        // The null check means the pages, adapter and page listener are built once per fragment
        // instance, even if initData runs again.
        if (sectionsPagerAdapter == null) {
            val fragmentList = ArrayList<GalleryFragment>()
            // List order sets tab order: index 0 is the local gallery and index 1 the cloud
            // gallery.
            fragmentList.add(LocalGalleryFragment())
            fragmentList.add(CloudGalleryFragment())
            // childFragmentManager makes the pages child fragments of this container.
            sectionsPagerAdapter = GalleryFragmentAdapter(fragmentList, childFragmentManager, 1)
            mBaseBinding?.root?.let { root ->
                val viewPager: ViewPager = root.findViewById(R.id.vpFragmentContainer)
                viewPager.adapter = sectionsPagerAdapter!!
                val tabs: TabLayout = root.findViewById(R.id.tabLayout)
                tabs.setupWithViewPager(viewPager)
                viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Moving to another page leaves edit mode, and the post tells the pages to
                    // leave selection mode as well.
                    override fun onPageSelected(position: Int) {
                        mInEditStatus = false
                        // Invalidating the menu makes onCreateOptionsMenu run again, which shows
                        // the icon for the new flag.
                        requireActivity().invalidateOptionsMenu()
                        EventBus.getDefault()
                            .post(GallerySelectedStatusEvent(mInEditStatus))
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
            }
        }
    }

    @Subscribe
    fun onSelectedStatusChange(mediaEvent: GallerySelectedStatusEvent) {
        mInEditStatus = mediaEvent.mInEditStatus
        requireActivity().invalidateOptionsMenu()
    }

    override fun enableCacheView(): Boolean = true

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.gallery_menu, menu)
        val item = menu.findItem(R.id.edit_status)
        // The icon follows the flag each time the menu is rebuilt: the normal edit icon when
        // false, the selected one when true.
        item.setIcon(if (!mInEditStatus) R.mipmap.ic_common_edit else R.mipmap.ic_common_edit_select)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.edit_status) {
            mInEditStatus = !mInEditStatus
            // The icon is set right away; the posted event then comes back through
            // onSelectedStatusChange, which rebuilds the menu with the same flag.
            item.setIcon(if (!mInEditStatus) R.mipmap.ic_common_edit else R.mipmap.ic_common_edit_select)
            EventBus.getDefault().post(GallerySelectedStatusEvent(mInEditStatus))
        }
        // Returning true marks every item as handled here, not only edit_status.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate keeps the subscription for the fragment's whole life, including
        // while its view is torn down.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
