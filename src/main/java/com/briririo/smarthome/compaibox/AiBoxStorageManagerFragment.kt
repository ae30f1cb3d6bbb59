/*
 * Hosts a tab bar over a pager with two storage pages, memory card first and USB second, each
 * built by StorageFragmentPageAdapter from its type value. initData first gets the activity-scoped
 * main view model. If that model holds a device model, it builds an activity-scoped storage view
 * model from it and hands that to the base class.
 */
package com.briririo.smarthome.compaibox

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compaibox.entity.ENUM_MEMORY_CARD_TYPE
import com.briririo.smarthome.compaibox.factory.AiBoxStorageViewModelFactory
import com.google.android.material.tabs.TabLayout

class AiBoxStorageManagerFragment : BaseFragment() {
    private var mAiBoxMainViewModel: AiBoxMainViewModel? = null
    private var mAiBoxStorageViewModel: AiBoxStorageViewModel? = null

    override fun layoutId(): Int = R.layout.fragment_aibox_storage_manager

    override fun initData() {
        mAiBoxMainViewModel =
            ViewModelProvider(requireActivity(), AiBoxInjector.getDeviceSettingFactory())[AiBoxMainViewModel::class.java]

        mAiBoxMainViewModel?.deviceModelMD?.value?.let {
            mAiBoxStorageViewModel =
                ViewModelProvider(requireActivity(),
                    AiBoxStorageViewModelFactory(it))[AiBoxStorageViewModel::class.java]
        }

        initAdapter()

        mBaseViewModel = mAiBoxStorageViewModel
    }

    private fun initAdapter() {
        val list: ArrayList<Int> =
            arrayListOf(ENUM_MEMORY_CARD_TYPE.MEMORY_CARD_TYPE_CARD.value,
                ENUM_MEMORY_CARD_TYPE.MEMORY_CARD_TYPE_USB.value)
        // The order of the type list sets the tab order, and the child fragment manager makes the
        // pages belong to this fragment.
        val pagerAdapter = StorageFragmentPageAdapter(list, childFragmentManager, 1)

        // The pager and tabs are left unwired when the base binding has no root.
        mBaseBinding?.root?.let { layout ->
            val mViewPager: ViewPager = layout.findViewById(R.id.vpFragmentContainer)
            mViewPager.adapter = pagerAdapter
            val tabLayout: TabLayout = layout.findViewById(R.id.tabLayout)
            tabLayout.setupWithViewPager(mViewPager)
        }
    }
}
