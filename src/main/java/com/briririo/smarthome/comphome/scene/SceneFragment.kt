/*
 * Shows the current family's scenes in two tabs, manual and automatic, and keeps both tabs in step
 * with the view model's scene list. initData builds the pager and tab strip, turns on loading and
 * requests the list. The observer then turns loading off and splits the list between the two child
 * fragments. EventBus scene events either edit the cached list in place and split it again, or
 * trigger a full reload. Resume, hide/show changes and personal mode also decide whether to reload
 * or to show empty tabs.
 */
package com.briririo.smarthome.comphome.scene

import android.os.Bundle
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.adapter.FragmentAdapter
import com.briririo.smarthome.base.wiget.tablayout.SlidingTabLayout
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.repository.InjectorUtil
import com.briririo.smarthome.data.scene.SceneDetails
import com.briririo.smarthome.eventbus.EvFamilyChange
import com.briririo.smarthome.eventbus.EvSceneStatus
import com.vlog.ViseLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SceneFragment : BaseFragment() {
    /**
     * Built lazily through the injector's factory and scoped to this fragment. It is first created
     * by whichever comes first: initData, or an event handler that reads the list.
     */
    private val sceneViewModel: SceneFragmentViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getSceneListFactory()).get(
            SceneFragmentViewModel::class.java
        )
    }
    private var mSceneFragmentAdapter: FragmentAdapter? = null
    /**
     * Both child fragments are created once and reused. New data reaches them only through their
     * data-source setters.
     */
    private val autoSceneFragment = AutoSceneFragment()
    private val manualSceneFragment = ManualSceneFragment()
    private val sceneTabTitleArray = mutableListOf<String>()
    private val sceneFragmentList = mutableListOf<BaseFragment>()
    /**
     * The family id captured when the fragment is constructed. onResume and onHiddenChanged
     * compare it with the session's current id to detect a family switch.
     */
    private var currentFamilyId = Session.getCurrentFamilyId()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration starts in onCreate, so events arrive even while the fragment is hidden. It
        // is matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun layoutId(): Int = R.layout.fragment_home_scene

    override fun initData() {
        mBaseViewModel = sceneViewModel
        // Titles and fragments are paired by index, so manual comes first in both lists and auto
        // second.
        sceneTabTitleArray.add(getString(R.string.key_home_manual__scene_menu_title))
        sceneTabTitleArray.add(getString(R.string.key_home_auto_scene_menu_title))
        sceneFragmentList.add(manualSceneFragment)
        sceneFragmentList.add(autoSceneFragment)
        // With this behavior, only the tab on screen reaches RESUMED. The other page stays at most
        // STARTED.
        mSceneFragmentAdapter = FragmentAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        requireView().findViewById<ViewPager>(R.id.vpFragmentHomeSceneFragmentContainer).adapter =
            mSceneFragmentAdapter
        mSceneFragmentAdapter?.setDataList(sceneFragmentList, sceneTabTitleArray)
        requireView().findViewById<SlidingTabLayout>(R.id.stlFragmentHomeSceneTabContainer)
            .setViewPager(requireView().findViewById(R.id.vpFragmentHomeSceneFragmentContainer))
        // Loading is cleared either by the observer in initObserve or straight away in personal
        // mode.
        sceneViewModel.isLoadingProgress().value = true
        getFamilySceneListAndDetailController()
        // Observing after the request is issued still catches the result, because LiveData
        // delivers its latest value when the observer becomes active.
        initObserve()
    }

    override fun onResume() {
        super.onResume()
        val currentSelectFamilyId = Session.getCurrentFamilyId()
        // This only reloads when no family was known at construction and one is selected now.
        // Example: constructed with null, resumed with "f1", so it reloads. Constructed with "f1",
        // resumed with "f2", so nothing happens here. onHiddenChanged handles that second case.
        if (currentFamilyId.isNullOrEmpty()) {
            if (!currentSelectFamilyId.isNullOrEmpty()) {
                currentFamilyId = currentSelectFamilyId
                ViseLog.i("Current Select Family is switch to Family Id: $currentFamilyId try to reload scene data")
                sceneViewModel.isLoadingProgress().value = true
                getFamilySceneListAndDetailController()
            }
        }
    }

    private fun initObserve() {
        // Runs on every emission, including the postValue from status 0 on an empty list. Each
        // emission clears loading and splits the list again.
        sceneViewModel.familySceneListAndDetailLiveData.observe(this, { familySceneDetailList ->
            sceneViewModel.isLoadingProgress().value = false
            updateFamilySceneUi(familySceneDetailList)
        })
    }

    private fun getFamilySceneListAndDetailController() {
        // In personal mode no request is made. Both tabs get empty lists and loading is cleared.
        // Otherwise the request uses the session's current id, not currentFamilyId.
        val personalMode = Session.isPersonalMode()
        if (personalMode) {
            sceneViewModel.isLoadingProgress().value = false
            autoSceneFragment.setAutoSceneDataSource(ArrayList())
            manualSceneFragment.setManualSceneDataSource(ArrayList())
        } else if (!personalMode) {
            sceneViewModel.getFamilySceneListAndDetail(Session.getCurrentFamilyId())
        }
    }

    /**
     * Delivered on the main thread, so the list edits and child-fragment updates run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSceneData(event: EvSceneStatus) {
        notifyFamilySceneData(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataUpdateSubscribe(evDeviceStatus: EvFamilyChange) {
        // Reloads on any family change without updating currentFamilyId. A later onHiddenChanged
        // may therefore still see a difference and reload again.
        getFamilySceneListAndDetailController()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val currentSelectFamilyId = Session.getCurrentFamilyId()
        // Runs on both hide and show, and null versus a value counts as a change. Example:
        // remembered "f1", session "f2", so it stores "f2", shows loading and reloads.
        if (currentFamilyId != currentSelectFamilyId) {
            currentFamilyId = currentSelectFamilyId
            ViseLog.i("Current Select Family is switch to Family Id: $currentFamilyId try to reload scene data")
            sceneViewModel.isLoadingProgress().value = true
            getFamilySceneListAndDetailController()
        }
    }

    /**
     * 通过EvSceneStatus更新首页场景相关变更
     */
    private fun notifyFamilySceneData(evSceneStatus: EvSceneStatus? = null) {
        // With no event, nothing is edited and the current list is just split again at the end.
        if (evSceneStatus != null) {
            // The edits below change this list object in place without setting it back. Observers
            // are not notified, so the split at the end pushes the result to the tabs.
            val sceneControllerList: MutableList<SceneDetails>? =
                sceneViewModel.familySceneListAndDetailLiveData.value as MutableList<SceneDetails>?
            when (evSceneStatus.status) {
                // Status 0 adds a scene, or replaces one that has the same sceneId.
                0 -> {
                    if (evSceneStatus.sceneDetail != null) {
                        val newSceneDetail = evSceneStatus.sceneDetail
                        /**
                         * 1.原有列表为空，直接新建
                         */
                        val newListCreateFlag = sceneControllerList.isNullOrEmpty()
                        // With no list to edit, a one-element list is posted and the method
                        // returns. The observer performs the split once the posted value is
                        // delivered.
                        if (newListCreateFlag) {
                            val newSceneList = ArrayList<SceneDetails>()
                            newSceneDetail?.let { newSceneList.add(it) }
                            sceneViewModel.familySceneListAndDetailLiveData.postValue(newSceneList)
                            return
                        }
                        /**
                         * 2.原有列表已经存在相同的场景，先移除再追加
                         */
                        if (!newListCreateFlag) {
                            // Only the first entry with the same id is removed, and the new one is
                            // appended, so an edited scene moves to the end. Example: [A, B, C]
                            // with B' becomes [A, C, B'].
                            val sceneControllerIterator = sceneControllerList!!.iterator()
                            while (sceneControllerIterator.hasNext()) {
                                val sceneDetails = sceneControllerIterator.next()
                                val existSceneDetail = sceneDetails.scene?.sceneId
                                // Two scenes that both have a null sceneId compare equal here, so
                                // one would replace the other.
                                if (existSceneDetail == newSceneDetail?.scene?.sceneId) {
                                    sceneControllerIterator.remove()
                                    break
                                }
                            }
                            //追加场景
                            sceneControllerList.add(newSceneDetail!!)
                        }
                    }
                }
                //删除场景：存在，直接删除
                1 -> {
                    // Status 1 removes the first scene whose id matches the event's sceneId. A
                    // null list is left alone.
                    if (sceneControllerList != null) {
                        val sceneControllerIterator = sceneControllerList.iterator()
                        while (sceneControllerIterator.hasNext()) {
                            val sceneDetails = sceneControllerIterator.next()
                            if (sceneDetails.scene?.sceneId == evSceneStatus.sceneId) {
                                sceneControllerIterator.remove()
                                break
                            }
                        }
                    }
                }
                //更新场景：直接替换封面和名称
                2 -> {
                    // Status 2 overwrites the background and name only with non-empty values, and
                    // only on the first matching scene.
                    if (sceneControllerList != null) {
                        val sceneControllerIterator = sceneControllerList.iterator()
                        while (sceneControllerIterator.hasNext()) {
                            val sceneDetails = sceneControllerIterator.next()
                            if (sceneDetails.scene?.sceneId == evSceneStatus.sceneId) {
                                //更新场景封面
                                if (!evSceneStatus.sceneBg.isNullOrEmpty()) {
                                    sceneDetails.scene?.sceneBackground = evSceneStatus.sceneBg!!
                                }
                                //更新场景名称
                                if (!evSceneStatus.sceneName.isNullOrEmpty()) {
                                    sceneDetails.scene?.sceneName = evSceneStatus.sceneName!!
                                }
                                break
                            }
                        }
                    }
                }
                // Statuses 3, 4, 6 and 7 reload the whole list and return. The observer, not the
                // final split, updates the tabs. Statuses not handled here fall through with the
                // list unchanged.
                3 -> {
                    getFamilySceneListAndDetailController()
                    return
                }
                4 -> {
                    getFamilySceneListAndDetailController()
                    return
                }
                //删除条件：直接删除条件ID
                5 -> {
                    // Status 5 removes the first condition with the event's conditionId from the
                    // first matching scene. A null conditionId removes nothing, but scanning still
                    // stops at that scene.
                    if (sceneControllerList != null) {
                        val sceneControllerIterator = sceneControllerList.iterator()
                        while (sceneControllerIterator.hasNext()) {
                            val sceneDetails = sceneControllerIterator.next()
                            if (sceneDetails.scene?.sceneId == evSceneStatus.sceneId) {
                                evSceneStatus.conditionId?.let { _conditionId -> //删除条件ID
                                    val conditionInfoIterator =
                                        sceneDetails.conditionInfoList.iterator()
                                    while (conditionInfoIterator.hasNext()) {
                                        if (conditionInfoIterator.next().condition?.conditionId == _conditionId) {
                                            conditionInfoIterator.remove()
                                            break
                                        }
                                    }
                                }
                                break
                            }
                        }
                    }
                }
                6 -> {
                    getFamilySceneListAndDetailController()
                    return
                }
                7 -> {
                    getFamilySceneListAndDetailController()
                    return
                }
                //删除动作：直接删除指定动作
                8 -> {
                    // Status 8 works like status 5, but on the matching scene's action list using
                    // actionId.
                    if (sceneControllerList != null) {
                        val sceneControllerIterator = sceneControllerList.iterator()
                        while (sceneControllerIterator.hasNext()) {
                            val sceneDetails = sceneControllerIterator.next()
                            if (sceneDetails.scene?.sceneId == evSceneStatus.sceneId) {
                                evSceneStatus.actionId?.let { _actionId ->
                                    val actionInfoIterator =
                                        sceneDetails.actionInfoList.iterator()
                                    while (actionInfoIterator.hasNext()) {
                                        if (actionInfoIterator.next().action?.actionId == _actionId) {
                                            actionInfoIterator.remove()
                                            break
                                        }
                                    }
                                }
                                break
                            }
                        }
                    }
                }
            }
        }
        // Splits the current value again, because edits made in place never reach the observer.
        updateFamilySceneUi(sceneViewModel.familySceneListAndDetailLiveData.value)
    }

    private fun updateFamilySceneUi(sceneDetailList: List<SceneDetails>?) {
        //0-自动场景 1-手动场景
        val sceneEntityMap = mutableMapOf<Int, List<SceneDetails>?>()
        val autoSceneList: MutableList<SceneDetails> = mutableListOf()
        val manualSceneList: MutableList<SceneDetails> = mutableListOf()
        val autoSceneKey = 0
        val manualSceneKey = 1
        sceneDetailList?.forEach {
            // Only scenes whose sceneFrom is 0 or 1 are kept. Type 1 goes to manual, type 0 goes
            // to auto, and any other type is dropped. Example: three kept scenes of types 0, 1, 1
            // give auto 1 and manual 2.
            if ((it.scene?.sceneFrom == 0) || (it.scene?.sceneFrom == 1)) {
                when (it.scene?.sceneType) {
                    1 -> manualSceneList.add(it)
                    0 -> autoSceneList.add(it)
                    else -> {}
                }
            }
        }
        // An empty group is left out of the map, so its fragment receives null rather than an
        // empty list.
        if (autoSceneList.isNotEmpty()) {
            sceneEntityMap[0] = autoSceneList
        }
        if (manualSceneList.isNotEmpty()) {
            sceneEntityMap[1] = manualSceneList
        }
        autoSceneFragment.setAutoSceneDataSource(sceneEntityMap[autoSceneKey])
        manualSceneFragment.setManualSceneDataSource(sceneEntityMap[manualSceneKey])
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate, so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
