/*
 * Runs the first screen of the calibration flow. It shows an auto-cycling banner of six guide
 * cards, each a text string with a drawable. Its button moves on to step two only while the BLE
 * link is connected. Otherwise it raises a flag on the activity-scoped view model, which the later
 * step fragments also obtain, and leaves the showing of a dialog to whatever observes that flag.
 * initData calls requireView, so it needs the view to exist already.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compadddevice.calibrate.bean.CalibrateResourceBean
import com.briririo.smarthome.compadddevice.R
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.base.IIndicator
import kotlinx.android.synthetic.main.fragment_calibrate_step1.*

class AutoCalibrate1Fragment: BaseFragment() {

    override fun layoutId(): Int = R.layout.fragment_calibrate_step1
    private lateinit var mViewModel:AutoLockCalibrateViewModel
    private lateinit var mViewPager:BannerViewPager<CalibrateResourceBean>

    override fun initData() {
        // Scoping the view model to the activity gives every calibration step the same instance,
        // so values posted here reach observers outside this fragment.
        mViewModel = ViewModelProvider(requireActivity()).get(AutoLockCalibrateViewModel::class.java)
        initBanner()
        handleClick()
    }

    private fun handleClick() {
        // The synthetic view may be null; in that case no click handler is attached and the button
        // does nothing.
        btnCalibrateGuideClose?.let {
            setSafeOnClickListener(it){
                // Connection is checked at tap time, not at init, so a link that drops while the
                // guide is shown still blocks navigation.
                if (!BleConnectHelper.getInstance().isConnected()){
                    mViewModel.isBleNotConnectDialogMD.postValue(true)
                }else{
                    findNavController().navigate(R.id.action_autoCalibrate1Fragment_to_autoCalibrate2Fragment)
                }
            }
        }
    }


    private fun initBanner() {

        mViewPager = requireView().findViewById(R.id.calibrateBannerView)
        mViewPager.let {
            it.setAdapter(CalibrateGuideIconAdapter(requireContext().applicationContext))
            it.setAutoPlay(true)
            it.setInterval(16000)
            // Gives the banner this fragment's lifecycle so its autoplay can follow the fragment's
            // state.
            it.setLifecycleRegistry(lifecycle)
            // indicator style and slide mode values as defined by the indicator library
            it.setIndicatorStyle(4)
            it.setIndicatorSliderGap(it.resources.getDimensionPixelOffset(R.dimen.dp_4))
            it.setIndicatorSlideMode(2)
            // The indicator is styled fully but kept hidden.
            it.setIndicatorVisibility(View.GONE)
            it.setIndicatorView(calibrateIndicatorView as IIndicator?)
            it.setIndicatorSliderRadius(it.resources.getDimension(R.dimen.dp_5).toInt(), it.resources.getDimension(R.dimen.dp_6).toInt())
            it.setIndicatorSliderColor(ContextCompat.getColor(requireContext(), R.color.home_down_item_line_color), ContextCompat.getColor(requireContext(), R.color.app_foreground_color))
            // create() comes after all configuration calls, and the pages are supplied afterwards
            // through refreshData.
            it.create()
        }

        // The local list shadows the fragment's resources property, so the string lookups below
        // must use this.resources. Cards five and six reuse the drawables of cards one and two.
        val resources = ArrayList<CalibrateResourceBean>()
        resources.add(CalibrateResourceBean(this.resources.getString(R.string.key_aegis_calibration_guide_step1), R.drawable.ic_anim_close_door))
        resources.add(CalibrateResourceBean(this.resources.getString(R.string.key_aegis_calibration_guide_step2), R.drawable.ic_anim_locked))
        resources.add(CalibrateResourceBean(this.resources.getString(R.string.key_aegis_calibration_guide_step3), R.drawable.ic_anim_unlock))
        resources.add(CalibrateResourceBean(this.resources.getString(R.string.key_aegis_calibration_guide_step4), R.drawable.ic_anim_open_door))
        resources.add(CalibrateResourceBean(this.resources.getString(R.string.key_aegis_calibration_guide_step5), R.drawable.ic_anim_close_door))
        resources.add(CalibrateResourceBean(this.resources.getString(R.string.key_aegis_calibration_guide_step6), R.drawable.ic_anim_locked))
        mViewPager.refreshData(resources)
    }
}
