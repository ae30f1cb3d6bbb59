/*
 * Shows which action a device's button click is currently set to trigger, and opens a list screen
 * where the user can change it. initData fills the companion-held mCommonOtherList with four
 * action options, wires the change button, registers the observer and then asks the view model for
 * the stored click action of the device's pid. When a successful result arrives, every option is
 * unchecked and the JSON's exec-action value is compared with each option's execAction. The first
 * match fills the title, description and icon views and becomes the only checked option.
 */
package com.briririo.smarthome.compaegis.configuration

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.AegisViewModel.Companion.mCommonOtherList
import com.briririo.smarthome.compaegis.repository.ButtonEventListItemModel
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.compaegis.settings.AegisSettingFragmentArgs
import com.briririo.smarthome.data.success
import com.briririo.smarthome.data.DeviceModel
import com.vlog.ViseLog

import org.json.JSONObject

class ButtonEventSettingFragment : BaseFragment(){
    override fun layoutId(): Int = R.layout.fragment_button_event_setting

    /**
     * The view model is scoped to the activity, so other fragments of the same activity get this
     * same instance and its mDeviceModel.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.buttonEventFactory).get(ButtonEventViewModel::class.java)
    }
    private var mDeviceModel:DeviceModel? = null

    override fun initData() {
        mDeviceModel = AegisSettingFragmentArgs.fromBundle(requireArguments()).mDeviceModel
        mViewModel.mDeviceModel = mDeviceModel

        // Clearing first keeps repeated initData calls from adding the four options again.
        mCommonOtherList.clear()
        // The blank option is the only one created checked, so it stays the default when no stored
        // action matches.
        mCommonOtherList.add(ButtonEventListItemModel(R.mipmap.ic_smartlock_button_event_blank, getString(R.string.key_aegisSetting_buttonEvent_event_blank) , getString(R.string.key_aegisSetting_buttonEvent_event_blank_description), ConstantValue.EXECACTION_NONE, 0, ConstantValue.ACTION_TYPE_CLICK, true))
        mCommonOtherList.add(ButtonEventListItemModel(R.mipmap.ic_smartlock_button_event_disarmed, getString(R.string.key_aegisSetting_buttonEvent_event_disarmed) , getString(R.string.key_aegisSetting_buttonEvent_event_disarmed_description), ConstantValue.EXECACTION_SCENEDISARM, 0, ConstantValue.ACTION_TYPE_CLICK, false))
        mCommonOtherList.add(ButtonEventListItemModel(R.mipmap.ic_smartlock_button_event_athome, getString(R.string.key_aegisSetting_buttonEvent_event_athome) , getString(R.string.key_aegisSetting_buttonEvent_event_athome_description), ConstantValue.EXECACTION_SCENEHOMEARM, 0, ConstantValue.ACTION_TYPE_CLICK, false))
        mCommonOtherList.add(ButtonEventListItemModel(R.mipmap.ic_smartlock_button_event_protection, getString(R.string.key_aegisSetting_buttonEvent_event_protection), getString(R.string.key_aegisSetting_buttonEvent_event_protection_description), ConstantValue.EXECACTION_SCENEARM, 0, ConstantValue.ACTION_TYPE_CLICK, false))

        handleClick()
        observe()

        // If the device or its pid is null, an empty string is sent as the pid.
        mViewModel.getActionValue(mDeviceModel?.pid ?: "", ConstantValue.ACTION_TYPE_CLICK)
    }


    private fun observe(){
        mViewModel.getActionValueMD.observe(viewLifecycleOwner){
            // Results that arrive while the fragment is hidden are dropped without touching the
            // list or the views.
            if (isHidden){
                return@observe
            }
            if (it.success){
                // Unchecking before matching leaves at most one option checked after each result.
                cancelAllCheck()
                // Empty data leaves every option unchecked and the views as they were.
                if (!TextUtils.isEmpty(it.data)){
                    val ob = JSONObject(it.data)
                    mCommonOtherList.forEach { item->
                        if (item.execAction == ob.getString(ConstantValue.EXECACTION_TAG)){
                            view?.findViewById<TextView>(R.id.tvAction)?.text = item.title
                            view?.findViewById<TextView>(R.id.tvActionDescription)?.text = item.content
                            view?.findViewById<ImageView>(R.id.ivButtonEventAction)?.setImageResource(item.imgRes)
                            item.isCheck = true
                            // This label leaves the whole observer lambda, so the options after
                            // the first match are never compared.
                            return@observe
                        }
                    }
                }
            }else{
                ViseLog.i(it.msg)
            }

        }
    }

    private fun cancelAllCheck(){
        if (mCommonOtherList.size <= 0){
            return
        }
        mCommonOtherList.forEach {
            it.isCheck = false
        }
    }

    private fun handleClick(){
        // If the button is not found, no listener is set.
        view?.findViewById<Button>(R.id.btnChangeButtonEvent)?.let {
            it.setSafeOnClickListener {
                findNavController().navigate(ButtonEventSettingFragmentDirections.actionButtonEventSettingFragmentToButtonEventListFragment())
            }
        }
    }
}
