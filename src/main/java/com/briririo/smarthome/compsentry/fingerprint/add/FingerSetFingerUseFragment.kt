/*
 * Shows whether fingerprints unlock the doorbell and which security mode they set, and lets the
 * user change the unlock choice. On start it requests the bind status and the fingerprint scope,
 * then observers update the unlock switch and the security label. If no fingerprint device MAC is
 * cached in ConstantValue.DOORBELL_FB_MAC, the bind status reply supplies one and the device list
 * and scope are requested again with it. Turning the unlock switch opens the open-or-close screen
 * when the doorbell is bound, and otherwise shows a toast and flips the switch back.
 */
package com.briririo.smarthome.compsentry.fingerprint.add

import android.text.TextUtils
import android.widget.Button
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CustomSettingItem
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compsentry.R
import com.briririo.smarthome.compsentry.fingerprint.FingerPrintSettingMainFragment
import com.briririo.smarthome.compsentry.fingerprint.FingerPrintViewModel
import com.briririo.smarthome.compsentry.fingerprint.repository.InjectorUtil
import com.briririo.smarthome.data.DoorbellBindStatusModel
import com.briririo.smarthome.data.success
import com.vlog.ViseLog

class FingerSetFingerUseFragment : BaseFragment(),CompoundButton.OnCheckedChangeListener {

    /**
     * Value of lockSwitch that means unlocking is on; the comparison is case-sensitive.
     */
    private val mSwitchFlag = "1"

    /**
     * Scoped to the activity, so this is the same instance the other screens in this activity use,
     * and mDeviceModel comes from there.
     */
    private val mAddViewModel by lazy {
        val factory = InjectorUtil.getFingerPrintAddFactory()
        ViewModelProvider(requireActivity(), factory).get(FingerPrintAddViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so its LiveData does not outlive it.
     */
    private val mViewModel by lazy {
        val factory = InjectorUtil.getFingerPrintFactory()
        ViewModelProvider(this, factory).get(FingerPrintViewModel::class.java)
    }

    /**
     * Stays null until a successful bind status reply; while null the unlock switch treats the
     * doorbell as unbound.
     */
    private var mDbBindStatusModel: DoorbellBindStatusModel?=null

    override fun layoutId(): Int {
        return R.layout.fragment_finger_set_finger_use
    }

    override fun initData() {
        // The requests are sent before the observers are registered; LiveData hands a newly active
        // observer its latest value, so an early reply is still seen.
        mViewModel.checkDoorBellBindStatus(mAddViewModel.mDeviceModel?.pid)
        // Uses the cached MAC, or an empty string when none is cached yet; the bind status
        // observer then repeats this call with the real MAC.
        mViewModel.getFbScope(ConstantValue.DOORBELL_FB_MAC ?: "", "", "", "", "", "")
        handleClick()

        getFbScopeObserve()
        checkDoorBellBndStatusObserve()
    }

    private fun handleClick() {
        view?.findViewById<CustomSettingItem>(R.id.CSISecurity)?.let { it.setSafeOnClickListener {

              findNavController().navigate(FingerSetFingerUseFragmentDirections.actionFingerSetFingerUseFragmentToFingerPrintSecurityFragment())
        } }

        view?.findViewById<Button>(R.id.btnFingerUseSave)?.let { it.setSafeOnClickListener {
            activity?.finish()
        } }
        // The tag lets onCheckedChanged tell this switch apart from any other button routed to the
        // same listener.
        view?.findViewById<CustomSettingItem>(R.id.CSIUnlock)?.mSwitchBtn?.tag="unlock"

        view?.findViewById<CustomSettingItem>(R.id.CSIUnlock)?.mSwitchBtn?.setOnCheckedChangeListener(this)

    }

    private fun checkDoorBellBndStatusObserve(){
        mViewModel.checkDoorBellBindStatusMD.observe(viewLifecycleOwner,{
            if (it!=null){
                closeProgressLoading()
                // Clears the held reply so it is not handled a second time when the view is
                // recreated; the null check above skips the cleared value.
                mViewModel.checkDoorBellBindStatusMD.postValue(null)
                if (it.success){
                    // Only when no MAC was cached and the server returns one, because the first
                    // scope request in initData went out with an empty MAC.
                    if (TextUtils.isEmpty( ConstantValue.DOORBELL_FB_MAC) &&  it.data.fbMac != null) {
                        val fbMac = it.data.fbMac


                        mViewModel.fbDeviceList(fbMac?:"")

                        mViewModel.getFbScope(fbMac ?: "", "", "", "", "", "")
                    }
                    mDbBindStatusModel = it.data
                    // Caches the MAC for later screens and requests, and can set it to null if the
                    // reply has none.
                    ConstantValue.DOORBELL_FB_MAC = it.data.fbMac
                }else{
                    ViseLog.i("it = $it")
                }
            }
        })
    }

    private fun getFbScopeObserve(){
        mViewModel.getFbScopeMD.observe(viewLifecycleOwner,{
            if (isHidden) {
                return@observe
            }
            if (it!=null){
                mViewModel.getFbScopeMD.postValue(null)
                ViseLog.i("getFbScope data = " + it.data)
                closeProgressLoading()
                if (it.success){
                    // A null lockSwitch, or any value other than "1", counts as off.
                    if (it.data.lockSwitch?.equals(mSwitchFlag,false)==true){
                        // ignoreChange is raised around the programmatic setChecked so
                        // onCheckedChanged returns early instead of navigating.
                        FingerPrintSettingMainFragment.ignoreChange=true
                        view?.findViewById<CustomSettingItem>(R.id.CSIUnlock)?.mSwitchBtn?.setChecked(true,false)
                        FingerPrintSettingMainFragment.ignoreChange=false
                    }else{
                        FingerPrintSettingMainFragment.ignoreChange=true
                        view?.findViewById<CustomSettingItem>(R.id.CSIUnlock)?.mSwitchBtn?.setChecked(false,false)
                        FingerPrintSettingMainFragment.ignoreChange=false
                    }
                    // defendedSwitch is checked first, so if both switches are "1" the at-home
                    // label is shown.
                    if (it.data.defendedSwitch?.equals("1",false)==true){
                        //布防
                        view?.findViewById<CustomSettingItem>(R.id.CSISecurity)?.rightTextView?.text=getString(R.string.key_fingerprint_security_atHome)
                    }else if (it.data.undefendedSwitch?.equals("1",false)==true){
                        //解防
                        view?.findViewById<CustomSettingItem>(R.id.CSISecurity)?.rightTextView?.text=getString(R.string.key_fingerprint_security_disarming)
                    }else{
                        view?.findViewById<CustomSettingItem>(R.id.CSISecurity)?.rightTextView?.text=getString(R.string.key_fingerprint_security_Nothing)
                    }
                }else{
                    ViseLog.i("it = $it")
                }
            }
        })
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (buttonView?.tag=="unlock") {
            if (FingerPrintSettingMainFragment.ignoreChange) {

                return
            }
            // A missing bind status, from no reply yet or from a failed one, goes to the not-bound
            // branch.
            if (mDbBindStatusModel?.isBind == true) {
                findNavController().navigate(
                    FingerSetFingerUseFragmentDirections.actionFingerSetFingerUseFragmentToFingerPrintOpenOrCloseAegisFragment(
                        mDbBindStatusModel,
                        isChecked
                    )
                )
            }else{
                showTopToast(getString(R.string.key_fingerprint_setting_usefor_noDevice))
                view?.findViewById<CustomSettingItem>(R.id.CSIUnlock)?.mSwitchBtn?.toggle()
            }

        }
    }


}
