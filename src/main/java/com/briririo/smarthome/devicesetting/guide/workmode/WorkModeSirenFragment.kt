/*
 * Fills a siren settings page from the device's work-mode specs and keeps the user's choices in
 * the view model's work-mode model. initData first gives the binding its card icons. Next,
 * initView matches each spec by identifier to label the two warning cards, set both seek-bar
 * ranges and show any stored volume and duration. Only then are the listeners attached and
 * saveModeObserve called. The cards write siren 0 or 1 together with binding.isSelected, the seek
 * bars write to the model only on release, and the complete button calls saveWorkMode.
 */
package com.briririo.smarthome.devicesetting.guide.workmode

import android.widget.Button

import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.base.wiget.seekbar.SignSeekBar
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.databinding.FragmentWorkModeSirenBinding
import com.vlog.ViseLog

/**
 * @Description: 音效与警示灯 Fragment
 * -----------------------------------------------------------------
 */
class WorkModeSirenFragment: BaseWorkModeFragment() {

    /**
     * Filled in initData from mBaseBinding; every use goes through ?., so a null binding makes
     * those calls do nothing.
     */
    private var binding: FragmentWorkModeSirenBinding?=null

    override fun layoutId(): Int = R.layout.fragment_work_mode_siren

    override fun initData() {
        // A null mBaseBinding stays null here, so the icon ids and isSelected below are then never
        // applied.
        binding = mBaseBinding as FragmentWorkModeSirenBinding?
        binding?.resGeneralWarningSelectImgId = R.mipmap.ic_ipc_setting_event_voice_play_select
        binding?.resGeneralWarningImgId = R.mipmap.ic_ipc_setting_event_voice_play
        binding?.resSoundLightWarningSelectImgId = R.mipmap.ic_live_view_siren_white
        binding?.resSoundLightWarningImgId = R.mipmap.ic_setting_component_siren
        // initView runs before handleClick so the model defaults and seek-bar ranges are in place
        // before any listener is attached.
        initView()
        handleClick()
        saveModeObserve()
    }

    private fun initView() {
        // Specs may come in any order; each is matched by identifier, and identifiers not listed
        // here are skipped.
        mViewModel.mWorkModeSpecsList.forEach {
            when (it.identifier) {
                "sirenType" -> {
                    ViseLog.i("it.enumSpecs?.list?.get(0)?.value = ${it.enumSpecs?.list?.get(0)?.value}")
                    ViseLog.i("it.enumSpecs?.list?.get(1)?.value = ${it.enumSpecs?.list?.get(1)?.value}")
                    // Enum entry 0 labels the general warning card and entry 1 the sound-and-light
                    // card, matching the siren values 0 and 1 the card clicks write.
                    it.enumSpecs?.list?.get(0)?.value?.let {
                        view?.findViewById<MyCardView>(R.id.mcvGeneralWarning)?.setText(it)
                    }
                    it.enumSpecs?.list?.get(1)?.value?.let {
                        view?.findViewById<MyCardView>(R.id.mcvSoundLightWarning)?.setText(it)
                    }
                }

                "sirenVol" -> {
                    ViseLog.i("it.intSpecs?.max = ${it.intSpecs?.max}")
                    ViseLog.i("it.intSpecs?.min = ${it.intSpecs?.min}")
                    it.intSpecs?.max?.let {
                        // Each bound is set through configBuilder and then build(); a null max or
                        // min leaves that bound unchanged.
                        view?.findViewById<SignSeekBar>(R.id.sbSirenVolume)?.configBuilder?.max(
                            it.toFloat()
                        )?.build()
                    }
                    it.intSpecs?.min?.let {
                        view?.findViewById<SignSeekBar>(R.id.sbSirenVolume)?.configBuilder?.min(
                            it.toFloat()
                        )?.build()
                    }
                    // Here it is the spec again, not the let value above. With no stored volume
                    // the model takes the spec minimum (min 0 gives sirenVol 0) and the bar is not
                    // moved; a stored 60 is shown as setProgress(60f).
                    if (mViewModel.mWorkModeModel?.sirenVol == null) {
                        mViewModel.mWorkModeModel?.sirenVol = it?.intSpecs?.min
                    } else {
                        mViewModel.mWorkModeModel?.sirenVol ?.toFloat()?.let {
                            view?.findViewById<SignSeekBar>(R.id.sbSirenVolume)?.setProgress(it)
                        }
                    }

                }

                "sirenDuration" -> {
                    ViseLog.i("it.intSpecs?.max = ${it.intSpecs?.max}")
                    ViseLog.i("it.intSpecs?.min = ${it.intSpecs?.min}")
                    it.intSpecs?.max?.let {
                        view?.findViewById<SignSeekBar>(R.id.sbSirenDuration)?.configBuilder?.max(
                            it.toFloat()
                        )?.build()
                    }
                    it.intSpecs?.min?.let {
                        view?.findViewById<SignSeekBar>(R.id.sbSirenDuration)?.configBuilder?.min(
                            it.toFloat()
                        )?.build()
                    }
                    // Same rule as volume: a null duration takes intSpecs.min, otherwise the
                    // stored value is shown on sbSirenDuration.
                    if (mViewModel.mWorkModeModel?.sirenDuration == null) {
                        mViewModel.mWorkModeModel?.sirenDuration = it?.intSpecs?.min
                    } else {
                        mViewModel.mWorkModeModel?.sirenDuration?.toFloat()?.let {
                            view?.findViewById<SignSeekBar>(R.id.sbSirenDuration)?.setProgress(it)
                        }
                    }

                }

                else -> {}
            }
        }
        // No siren mode set yet: fall back to the general warning
        if (mViewModel.mWorkModeModel?.siren == null || mViewModel.mWorkModeModel?.siren == 0) {
            // Writing 0 back turns a null siren into an explicit 0, so the model matches the
            // highlighted general card.
            binding?.isSelected = true
            mViewModel.mWorkModeModel ?.siren = 0
        } else {
            // Any non-zero siren, not only 1, shows the sound-and-light card as chosen.
            binding?.isSelected = false
        }

    }

    /**
     * Each helper finds its view through view?, so a call made before the view exists attaches
     * nothing.
     */
    private fun handleClick() {
        sirenVolumeSeekBarProgressChangedListener()
        sirenDurationSeekBarProgressChangedListener()
        generalWarningClick()
        soundLightWarningClick()
        btnCompleteClick()
    }

    private fun soundLightWarningClick() {
        // isSelected and siren always change together so the highlighted card matches the stored
        // mode.
        view?.findViewById<MyCardView>(R.id.mcvSoundLightWarning) ?.setSafeOnClickListener {
            binding?.isSelected = false
            mViewModel.mWorkModeModel ?.siren = 1
        }
    }

    private fun generalWarningClick() {
        view?.findViewById<MyCardView>(R.id.mcvGeneralWarning) ?.setSafeOnClickListener {
            binding?.isSelected = true
            mViewModel.mWorkModeModel ?.siren = 0
        }
    }

    private fun btnCompleteClick() {
        view?.findViewById<Button>(R.id.btnComplete) ?.setSafeOnClickListener {
            // Saves whatever siren, sirenVol and sirenDuration the cards and seek bars last wrote
            // into the model.
            saveWorkMode()
        }
    }

    private fun sirenDurationSeekBarProgressChangedListener() {
        view?.findViewById<SignSeekBar>(R.id.sbSirenDuration)?.onProgressChangedListener =
            object : SignSeekBar.OnProgressChangedListener {
                // Live drag values are ignored; only the value at release reaches the model.
                override fun onProgressChanged(
                    signSeekBar: SignSeekBar,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

                override fun getProgressOnActionUp(signSeekBar: SignSeekBar, progress: Int, progressFloat: Float) {
                    ViseLog.i("progress = ${progress},progressFloat = ${progressFloat}")
                    // The integer progress at finger-up replaces sirenDuration; nothing is written
                    // while dragging.
                    mViewModel.mWorkModeModel ?.sirenDuration = progress

                }

                override fun getProgressOnFinally(signSeekBar: SignSeekBar,progress: Int,progressFloat: Float,fromUser: Boolean) {

                }

            }
    }
    private fun sirenVolumeSeekBarProgressChangedListener() {
        view?.findViewById<SignSeekBar>(R.id.sbSirenVolume)?.onProgressChangedListener =
            object : SignSeekBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    signSeekBar: SignSeekBar,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {
                }

                override fun getProgressOnActionUp(
                    signSeekBar: SignSeekBar,
                    progress: Int,
                    progressFloat: Float
                ) {
                    ViseLog.i("progress = ${progress},progressFloat = ${progressFloat}")
                    // The integer progress at finger-up replaces sirenVol, the same way duration
                    // is stored.
                    mViewModel.mWorkModeModel ?.sirenVol = progress

                }

                override fun getProgressOnFinally(
                    signSeekBar: SignSeekBar,
                    progress: Int,
                    progressFloat: Float,
                    fromUser: Boolean
                ) {

                }

            }
    }




}
