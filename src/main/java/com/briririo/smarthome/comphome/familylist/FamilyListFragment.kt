/*
 * Shows the current family in a header card and the other families in a vertical list, all read
 * from Session, and redraws both through initFamilyListView whenever a ViewModel signals a change.
 * On each resume FamilyListViewModel queries the family list. When that query reports new data,
 * the fragment posts to the activity-scoped HomeShareViewModel and redraws. Changes made elsewhere
 * in the activity, such as setting a default family or switching to person mode, also trigger
 * redraws here, and loading flags from both models drive one progress indicator. mShareViewModel
 * is assigned in initData, so observers and click handlers that use it must run after initData.
 */
package com.briririo.smarthome.comphome.familylist

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.base.wiget.CustomSelectListDialog
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.home.HomeShareViewModel
import com.briririo.smarthome.comphome.listener.OnItemClickListener
import com.briririo.smarthome.comphome.repository.InjectorUtil
import com.briririo.smarthome.data.family.HomeFamilyInfo
import com.briririo.smarthome.utils.AvatarUtil
import com.briririo.smarthome.utils.LoginUtils
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.vlog.ViseLog
import kotlinx.coroutines.launch

/**
 * 管理家庭的Fragment
 */
class FamilyListFragment : BaseFragment(), OnItemClickListener {

    /**
     * Scoped to the activity, so other screens in the same activity share it; being lateinit, any
     * access before initData throws.
     */
    private lateinit var mShareViewModel: HomeShareViewModel
    /**
     * Fragment-scoped and created on first access, through the factory supplied by InjectorUtil.
     */
    private val mViewModel by lazy { ViewModelProvider(this, InjectorUtil.getFamilyListFactory()).get(FamilyListViewModel::class.java) }
    /**
     * Stays null until initAdapter first sees a non-empty filtered list, then is reused for every
     * later redraw.
     */
    private var mFamilyListAdapter: FamilyListAdapter? = null
    /**
     * Re-read from Session on each redraw and on header clicks; initAdapter compares against it to
     * leave the current family out of the list.
     */
    private var currentFamily: HomeFamilyInfo? = null

    override fun layoutId(): Int {
        return R.layout.fragment_family_list
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the add or detail screens refreshes the data;
        // the result comes back through updateQueryHomeFamilyInfoMD.
        mViewModel.doQryFamilyList()
    }

    override fun initData() {
        mShareViewModel = ViewModelProvider(requireActivity(), InjectorUtil.getHomeShareModelFactory()).get(HomeShareViewModel::class.java)
        mBaseViewModel = mViewModel
        // Draws immediately from whatever Session already holds, before the fresh query answers;
        // observe then keeps the views in step.
        initFamilyListView()
        observe()
        // The empty-state container opens the add-family screen.
        requireView().findViewById<View>(R.id.llHomeDeviceEmptyContainer).setSafeOnClickListener {
            ARouter.getInstance().build("/family_add/activity").navigation()
        }
        requireView().findViewById<View>(R.id.flCurrentFamilyItem).setSafeOnClickListener {
            // Read from Session at click time, so the page opened matches Session even if no
            // redraw has happened since the last change.
            currentFamily = Session.getCurrentFamily()
            if (currentFamily == null) {
                ViseLog.e("当前家庭为空，不进行跳转")
            } else {
                toFlutterFamilyPage(currentFamily?.family?.familyId ?: "")
            }
        }
    }

    /**
     * desc : 初始化 family list view
     */
    private fun initFamilyListView() {
        val familyList: List<HomeFamilyInfo>? = Session.getFamilyList()
        // Null and empty lists both show only the empty state; the adapter is left as it was while
        // hidden.
        if (familyList.isNullOrEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.clCurrentFamily).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.clOtherFamily).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.clEmptyFamily).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clCurrentFamily).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.clOtherFamily).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.clEmptyFamily).visibility = View.GONE
            // Must be set before initAdapter, whose filter compares each family against this
            // field.
            currentFamily = Session.getCurrentFamily()
            initCurrentFamilyView(currentFamily)
            initAdapter(familyList)
        }
    }

    private fun observe() {
        // All three loading observers share one indicator, so a false from any of them closes it
        // even while another flag is still true.
        mViewModel.showQueryFamilyListLoading.observe(
            this,
            { showProgress ->
                if (showProgress) {
                    showProgressLoading(false)
                } else {
                    closeProgressLoading()
                }
            })
        mShareViewModel.isFragmentShowLoadingMD.observe(this, { showLoading ->
            if (showLoading) {
                showProgressLoading()
            } else {
                closeProgressLoading()
            }
        })

        mShareViewModel.showChangeCurrentFamilyLoading.observe(this, { showLoading ->
            if (showLoading) {
                showProgressLoading(false)
            } else {
                closeProgressLoading()
            }
        })
        // Switching to person mode changes what Session holds, so the whole screen is rebuilt from
        // it.
        mShareViewModel.updateToPersonModeInFragment.observe(this, {
            initFamilyListView()
        })

        // Fires after a default-family change that onItemClick or the dialog requested, and
        // redraws with the new current family.
        mShareViewModel.isSetDefaultFamilySuccessMD.observe(
            this,
            {
                initFamilyListView()
            })
        mViewModel.updateQueryHomeFamilyInfoMD.observe(this, {
            // Tells other observers of the shared model that the family data changed before this
            // screen redraws itself.
            mShareViewModel.updateCurrentSelectFamilyMD.postValue(true)
            initFamilyListView()
        })
    }

    /**
     * desc : 绑定当前默认家庭
     */
    private fun initCurrentFamilyView(currentFamily: HomeFamilyInfo?) {
        // A null current family hides only the header card; the caller still builds the list of
        // other families.
        if (currentFamily == null) {
            requireView().findViewById<ConstraintLayout>(R.id.clCurrentFamily).visibility = View.GONE
            return
        }

        // 设置家庭名称
        requireView().findViewById<ConstraintLayout>(R.id.clCurrentFamily).visibility = View.VISIBLE
        val tvFamilyName = requireView().findViewById<TextView>(R.id.tvFamilyName)
        tvFamilyName.text = currentFamily.family?.familyName

        // 加载背景图，没有图片时使用占位图
        if (currentFamily.family?.familyPicture.isNullOrEmpty()) {
            // The placeholder is addressed as a local-resource URI whose path is the mipmap's
            // resource id.
            val fileUri = Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path(
                    R.mipmap.bg_home_devices_placeholde.toString()
                ).build()
            requireView().findViewById<SimpleDraweeView>(R.id.ivFamilyListBg).setImageURI(fileUri)
            // Clearing the tag makes sure the next real picture is loaded, even if it matches one
            // shown earlier.
            requireView().findViewById<SimpleDraweeView>(R.id.ivFamilyListBg).tag = null
            return
        }

        // 图片未变化时不重复加载
        if (!TextUtils.isEmpty(requireView().findViewById<SimpleDraweeView>(R.id.ivFamilyListBg).tag?.toString())
            && requireView().findViewById<SimpleDraweeView>(R.id.ivFamilyListBg).tag?.toString() == currentFamily.family?.familyPicture
        ) {
            return
        }
        AvatarUtil.updatePhoto(currentFamily.family?.familyPicture, requireView().findViewById(R.id.ivFamilyListBg))
        // The tag is written only after a load is started, keeping it in step with what the view
        // shows; the placeholder branch clears the tag before returning.
        requireView().findViewById<SimpleDraweeView>(R.id.ivFamilyListBg).tag = currentFamily.family?.familyPicture
    }

    /**
     * desc：过滤掉当前家庭后，展示其余家庭的列表
     *
     * @param familyList
     */
    private fun initAdapter(familyList: List<HomeFamilyInfo>) {

        // The filtering and the adapter setup run in a coroutine started from the fragment's own
        // scope.
        launch {
            val familyFilterCurrentFamily = mutableListOf<HomeFamilyInfo>()
            for (family: HomeFamilyInfo in familyList) {
                // Drops the current family. If currentFamily is null, only families whose id is
                // null match here, and the next check would drop them anyway.
                if (family.family?.familyId == currentFamily?.family?.familyId) {
                    continue
                }
                // Null and empty ids are both dropped, so every listed item has an id to pass on.
                // For example, [A (current), B, C with id ""] becomes [B].
                if (family.family?.familyId == null) {
                    continue
                }
                if (TextUtils.isEmpty(family.family?.familyId)) {
                    continue
                }
                familyFilterCurrentFamily.add(family)
            }

            // With nothing to show, an existing adapter is emptied; if none was ever created,
            // nothing happens and the RecyclerView keeps no adapter.
            if (familyFilterCurrentFamily.isEmpty()) {
                mFamilyListAdapter?.setList(familyFilterCurrentFamily)
            } else {
                // The item decoration is added only on this first-creation path, so repeated
                // redraws do not stack extra spacing.
                if (mFamilyListAdapter == null) {
                    mFamilyListAdapter = FamilyListAdapter(
                        familyFilterCurrentFamily,
                        this@FamilyListFragment
                    )
                    val mLayoutManager = LinearLayoutManager(requireContext())
                    mLayoutManager.orientation = RecyclerView.VERTICAL
                    // 增加分割线
                    requireView().findViewById<RecyclerView>(R.id.rvFamilyList).addItemDecoration(
                        FamilyListItemDecoration(
                            resources.getDimension(R.dimen.dp_10)
                                .toInt()
                        )
                    )
                    requireView().findViewById<RecyclerView>(R.id.rvFamilyList)
                        .run {
                            setHasFixedSize(true)
                            layoutManager = mLayoutManager
                            adapter = mFamilyListAdapter
                        }
                } else {
                    // Later redraws only replace the data of the existing adapter.
                    mFamilyListAdapter?.setList(familyFilterCurrentFamily)
                }
            }
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // Null when no adapter exists yet; such a click is then ignored.
        val itemData = mFamilyListAdapter?.getItem(position)
        ViseLog.i("点击了Item: ${itemData?.family}")
        if (itemData == null) {
            return
        }
        when (view.id) {
            R.id.ivFamilyListBg, R.id.tvFamilyName -> {
                // No redraw happens here; it follows when isSetDefaultFamilySuccessMD fires.
                mShareViewModel.setDefaultFamily(itemData)
            }
            R.id.ivFamilyListDetail -> {
                ViseLog.i("查看家庭：(${itemData.family}) ")
                toFlutterFamilyPage(itemData.family?.familyId ?: "")
            }
        }

    }

    /**
     * Holds at most one dialog: a new call dismisses the old one first, and onDestroyView
     * dismisses whatever is left.
     */
    private var mEditBackgroundDialog: CustomSelectListDialog? = null

    /**
     * 初始化查看家庭信息弹框
     */
    @Deprecated("取消弹框了")
    private fun showEditBackgroundDialog(familyInfo: HomeFamilyInfo?) {
        // Builds three entries: switch to this family, view its details, and close. Each entry
        // dismisses the dialog before it acts.
        if (familyInfo == null) {
            ViseLog.e("选择的Item为空")
            return
        }
        mEditBackgroundDialog?.dismiss()
        // Created with an empty list; the entries are filled in through setItemList just before
        // show.
        mEditBackgroundDialog = CustomSelectListDialog(requireContext(), arrayListOf())
        mEditBackgroundDialog?.setTouchOutSide(true)
        val items = arrayListOf<CustomSelectListDialog.SelectItem>()
        val switchDefaultFamily = CustomSelectListDialog.SelectItem(
            getString(R.string.key_family_list_switch_to_the_following_family),
            isHighLight = false,
            isShowDivider = false,
            isShowDividerLine = true,
            selectItemListener = object :
                CustomSelectListDialog.SelectItemListener {
                override fun onClick() {
                    mEditBackgroundDialog?.dismiss()
                    mShareViewModel.setDefaultFamily(familyInfo)
                }
            }
        )
        items.add(switchDefaultFamily)

        val familyDetail =
            CustomSelectListDialog.SelectItem(
                getString(R.string.key_family_list_family_detail),
                isHighLight = false,
                isShowDivider = true,
                isShowDividerLine = false,
                selectItemListener = object :
                    CustomSelectListDialog.SelectItemListener {
                    override fun onClick() {
                        mEditBackgroundDialog?.dismiss()
                        ViseLog.i("查看家庭：(${familyInfo.family}) ")
                        toFlutterFamilyPage(familyInfo.family?.familyId ?: "")
                    }
                }
            )
        items.add(familyDetail)
        val cancelTurnOff =
            CustomSelectListDialog.SelectItem(
                getString(R.string.key_common_btn_turn_off),
                isHighLight = true,
                isShowDivider = false,
                isShowDividerLine = false,
                selectItemListener = object :
                    CustomSelectListDialog.SelectItemListener {
                    override fun onClick() {
                        mEditBackgroundDialog?.dismiss()
                    }
                })
        items.add(cancelTurnOff)
        mEditBackgroundDialog?.setItemList(items)
        mEditBackgroundDialog?.show()
    }

    private fun toFlutterFamilyPage(familyId: String) {
        // The extra key is this literal string, and an id that was missing arrives as "".
        ARouter.getInstance().build("/family/activity")
            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_FAMILY_ID", familyId)
            .navigation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here so the dialog does not outlive the fragment's view.
        mEditBackgroundDialog?.dismiss()
    }

    private fun updateBackgroundImage(ivFamilyBg: SimpleDraweeView, familyPicture: String?) {
        // The full URL is LoginUtils' server file base followed by the stored picture path.
        val mUri = Uri.parse(LoginUtils.getServerFileBaseUrl() + familyPicture)
        val imageRequest = ImageRequestBuilder
            .newBuilderWithSource(mUri)
            .setProgressiveRenderingEnabled(true)
            .build()
        val controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(imageRequest)
            .setOldController(ivFamilyBg.controller)
            .build()
        ivFamilyBg.controller = controller
    }
}
