/*
 * Shows a device's AI recognition abilities as a list and opens the setting screen for a tapped
 * ability. Device data, product features, the ability list and the chosen item live in an
 * AiRecognitionViewModel taken from the activity's ViewModelStore. A fragment-scoped
 * DeviceSettingTUTKViewModel runs the ability query while a loading spinner is shown. The list is
 * redrawn on every resume and whenever the shared model reports an update. A tap turns the item's
 * event type into a feature name and checks the AI package status first.
 */
package com.briririo.smarthome.devicesetting.aiservice.recognition

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.common.ModelCodeUtil
import com.briririo.p2p.setting.bean.APP_AI_ABILITY
import com.briririo.p2p.setting.enums.EVENT_PROPERTY
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKFactory
import com.briririo.smarthome.devicesetting.DeviceSettingTUTKViewModel
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.aiservice.recognition.adapter.AiRecognitionListAdapter
import com.briririo.smarthome.utils.CheckAIPackageUtil
import com.briririo.smarthome.utils.LoginUtils

/**
 *  Describe : AI识别首页
 */
class AiRecognitionMainFragment : BaseFragment() {

    /**
     * Created in initData with a factory built from the device, so it only exists once
     * mDeviceModel is set.
     */
    private var mTUTKViewModel: DeviceSettingTUTKViewModel? = null
    /**
     * Scoped to the activity, so it outlives this fragment and is the place where the tapped item
     * is left for the setting screen.
     */
    private lateinit var aiRecognitionViewModel: AiRecognitionViewModel
    private lateinit var mAdapter: AiRecognitionListAdapter
    private lateinit var mDeviceModel: DeviceModel

    override fun layoutId(): Int {
        return R.layout.fragment_ai_recognition
    }

    override fun initData() {
        //数据共享
        aiRecognitionViewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(AiRecognitionViewModel::class.java)
        // Precondition: the shared view model must already hold a device, or this throws.
        mDeviceModel = aiRecognitionViewModel.mDeviceModel!!
        mBaseViewModel = aiRecognitionViewModel
        mTUTKViewModel = ViewModelProvider(this, DeviceSettingTUTKFactory(mDeviceModel)).get(DeviceSettingTUTKViewModel::class.java)
        // initView must run before handClick, since it creates the lateinit mAdapter that
        // handClick attaches the click block to.
        initView()
        observe()
        handClick()
        // The spinner is closed by the qryAiAbilityParamsDataMD observer registered just above, on
        // any emitted value.
        showProgressLoading()
        mTUTKViewModel?.qryAiAbilityParams()
    }

    override fun onResume() {
        super.onResume()
        // Redraws the list each time the fragment comes back into view, for example after
        // returning from the setting screen.
        refreshAbilityView()
    }

    private fun handClick() {
        mAdapter.setItemBlock { item, _ ->

            val type = when (item.type.value.toInt()) {
                EVENT_PROPERTY.EVENT_PROPERTY_AI_BODY.value -> {
                    "body"
                }
                EVENT_PROPERTY.EVENT_PROPERTY_AI_FACE.value -> {
                    "face"
                }
                EVENT_PROPERTY.EVENT_PROPERTY_AI_PACKAGE.value -> {
                    "parcel"
                }
                EVENT_PROPERTY.EVENT_PROPERTY_AI_CAR.value -> {
                    "vehicle"
                }
                EVENT_PROPERTY.EVENT_PROPERTY_AI_ANIMAL.value -> {
                    "animal"
                }
                EVENT_PROPERTY.EVENT_PROPERTY_STAY.value -> {
                    "stay"
                }
                else -> "face"
            }

            // True when the device's userId equals the logged-in user's ID.
            val isFamilyDevice = mDeviceModel.userId == LoginUtils.getUserID()
            val checkStatus = CheckAIPackageUtil.checkAIFeatureStatus(
                    aiRecognitionViewModel.mProductFeatureModel,
                    type,
                    mDeviceModel.pid,
                    isFamilyDevice
            )
            // Only "aiServiceIsUsed" opens the setting screen, after storing the item for it.
            // "isFamilyDevice" shows a toast, and any other status does nothing here.
            if ("aiServiceIsUsed" == checkStatus) {
                aiRecognitionViewModel.currentAiAbilityBean = item
                findNavController().navigate(R.id.action_aiRecognitionMainFragment_to_aiRecognitionSettingFragment)
            } else if ("isFamilyDevice" == checkStatus) {
                showTopToast(getString(R.string.key_ipcSettings_family_device_no_plan_tip))
            }

        }
    }

    private fun observe() {
        // Closes the spinner whatever the query result is.
        mTUTKViewModel?.qryAiAbilityParamsDataMD?.observe(this, Observer {
            closeProgressLoading()
        })

        aiRecognitionViewModel.updateQryAiAbilityDataMD.observe(this, Observer {
            // Only a true value triggers a redraw; false is ignored.
            if (it) {
                refreshAbilityView()
            }
        })

    }

    private fun initView() {
        // The container stays hidden until refreshAbilityView finds at least one ability.
        requireView().findViewById<LinearLayout>(R.id.llAiContainer).visibility = View.GONE
        mAdapter = AiRecognitionListAdapter(requireContext())
        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvAiRecognitionList).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvAiRecognitionList).adapter = mAdapter
        //Ex系列设备，去除标题副标题
        if (ModelCodeUtil.Setting.isExSeriesDevices(mDeviceModel.modelCode)) {
            requireView().findViewById<TitleTextView>(R.id.titleTextView).setDesc01Visibility(View.GONE)
        }
    }

    private fun refreshAbilityView() {
        // An empty ability list hides the whole container and leaves the adapter's current items
        // untouched.
        if (aiRecognitionViewModel.aiAbilityList.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llAiContainer).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llAiContainer).visibility = View.VISIBLE
            // Gives the adapter a fresh ArrayList of the current abilities rather than the view
            // model's own list object.
            ArrayList<APP_AI_ABILITY>().apply {
                addAll(aiRecognitionViewModel.aiAbilityList)
                mAdapter.setList(this)
            }
        }
    }

}
