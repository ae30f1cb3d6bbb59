/*
 * Shows a device's storage screen as a ViewPager2 of StorageFragment pages with a tab strip kept
 * in step with it. The DeviceModel comes from the navigation arguments and is read on first use.
 * It feeds both the view model factory and every page. initData picks one page for the built-in
 * card or two pages for card and USB from the model code. It then sets the pager adapter and
 * attaches a TabLayoutMediator, whose tab titles come from getPageTitle by index.
 */
package com.briririo.smarthome.devicesetting.storage

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.navArgs

import com.briririo.p2p.setting.enums.ENUM_MEMORY_CARD_TYPE
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseMVVMFragment
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentStorageManagerBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 *  存储空间管理主界面
 */
class StorageMainFragment :
    BaseMVVMFragment<FragmentStorageManagerBinding, StorageManagerViewModel>() {
    /**
     * navArgs reads the fragment's arguments, so this fails if it is touched before they are set
     * or when deviceModel is missing.
     */
    private val mDeviceModel: DeviceModel by lazy {
        navArgs<StorageMainFragmentArgs>().value.deviceModel
    }

    override fun layoutId(): Int {
        return R.layout.fragment_storage_manager
    }

    override fun createBaseViewModel(owner: ViewModelStoreOwner): StorageManagerViewModel? {
        // When pid is null, no view model is built and null goes back to the base class.
        return mDeviceModel.pid?.let {
            val factory =
                StorageManagerViewModelFactory(mDeviceModel)
            ViewModelProvider(this, factory).get(StorageManagerViewModel::class.java)
        }
    }

    override fun initData() {
        super.initData()
        val fragments = when (mDeviceModel.modelCode) {
            "011002", "011001" -> {
                //这两种型号包含 “内置SD卡” 和 “可拆卸磁盘”
                mDataBinding?.setShowTab(true)
                arrayListOf(
                    StorageFragment.getInstance(
                        mDeviceModel,
                        ENUM_MEMORY_CARD_TYPE.MEMORY_CARD_TYPE_CARD.value
                    ),
                    StorageFragment.getInstance(
                        mDeviceModel,
                        ENUM_MEMORY_CARD_TYPE.MEMORY_CARD_TYPE_USB.value
                    )
                )
            }
            else -> {
                //其他型号只显示 “内置SD卡”
                mDataBinding?.setShowTab(false)
                arrayListOf(
                    StorageFragment.getInstance(
                        mDeviceModel,
                        ENUM_MEMORY_CARD_TYPE.MEMORY_CARD_TYPE_CARD.value
                    )
                )
            }

        }
        mDataBinding?.run {
            vpFragmentContainer.adapter = StorageViewPagerAdapter(fragments, this@StorageMainFragment)
            // -1 is ViewPager2's default offscreen limit, so how many off-screen pages stay alive
            // is left to RecyclerView's own caching.
            vpFragmentContainer.offscreenPageLimit = -1
            // TabLayoutMediator needs the pager adapter to be set before attach, which is why the
            // adapter is assigned first.
            TabLayoutMediator(tabLayout, vpFragmentContainer) { tab, position ->
                tab.text = getPageTitle(position)
            }.attach()
        }
    }

    private fun getPageTitle(position: Int): String {
        // Titles follow the page order built in initData: index 0 is the card page and 1 is the
        // USB page. Any other index gets an empty title.
        return when (position) {
            0 -> BaseApplication.mAppContext.getString(R.string.key_storage_sd)
            1 -> BaseApplication.mAppContext.getString(R.string.key_storage_removable_disk)
            else -> ""
        }
    }
}
