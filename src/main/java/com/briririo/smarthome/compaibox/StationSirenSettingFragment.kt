/*
 * Shows a device's siren list and plays a siren when one is tapped. The device is looked up from
 * the PID in the fragment arguments before the view model is built. initData then observes the
 * view model's siren list and builds the list adapter on the first emission. It also asks the view
 * model to query the sirens. Taps in the adapter go back to the view model's playSiren, whose
 * callbacks update the tapped item's playStatus on the main thread.
 */
package com.briririo.smarthome.compaibox

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.briririo.p2p.setting.bean.ReplyVoiceBean
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseMVVMFragment
import com.briririo.smarthome.base.wiget.RecyclerViewDividerLine
import com.briririo.smarthome.compaibox.adapter.StationSirenAdapter
import com.briririo.smarthome.compaibox.databinding.FragmentStationSirenSettingBinding
import com.briririo.smarthome.compaibox.factory.AiBoxTUTKFactory
import com.briririo.smarthome.data.DeviceModel
import com.vlog.ViseLog
import kotlinx.android.synthetic.main.fragment_station_siren_setting.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StationSirenSettingFragment : BaseMVVMFragment<FragmentStationSirenSettingBinding, AiBoxSettingTUTKViewModel>() {


    /**
     * Created lazily on the first list emission and reused afterwards, so later emissions only
     * replace the adapter's data.
     */
    private var mAdapter: StationSirenAdapter? = null
    private var mDeviceModel: DeviceModel? = null

    override fun createBaseViewModel(owner: ViewModelStoreOwner): AiBoxSettingTUTKViewModel {
        arguments?.let {
            // A missing PID argument falls back to an empty string for the lookup.
            mDeviceModel = Session.getDeviceModelByPID(it.getString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", ""))
        }
        // The factory needs a non-null model, so mDeviceModel!! throws if the arguments are absent
        // or no device matches the PID.
        return ViewModelProvider(this, AiBoxTUTKFactory(mDeviceModel!!)).get(AiBoxSettingTUTKViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        mViewModel?.run {
            stationSirenListMD.observe(this@StationSirenSettingFragment, {

                // Setup runs once; without this check every emission would add another divider
                // decoration to the same RecyclerView.
                if (mAdapter == null) {
                    mAdapter = StationSirenAdapter()
                    recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    recyclerView.addItemDecoration(RecyclerViewDividerLine().apply {
                        leftMargin = 20f
                        rightMargin = 20f
                        lineHeight = 0.5f
                    })

                    mAdapter?.setStartSirenListener { replyVoiceBean, pos ->
                        playOrPauseSiren(replyVoiceBean, pos)
                    }
                    // pos is ignored here; only the bean is passed on to pauseSirenPlaying.
                    mAdapter?.setStopSirenListener { replyVoiceBean, pos ->
                        pauseSirenPlaying(replyVoiceBean)
                    }
                    recyclerView.adapter = mAdapter
                }

                // Rebuilt from scratch on each emission; if the key below is missing, the adapter
                // receives an empty list.
                val dataList = mutableListOf<ReplyVoiceBean>()
                // each siren is listed three times, the name suffixed with its index
                it["doorbell_reply_voice_type_stranger_src"]?.forEach { replyVoiceBean ->
                    for (i in 0..2) {
                        val bean = ReplyVoiceBean()
                        // Only the middle copy (i == 1) keeps defaultReply; the other two leave it
                        // at whatever a new ReplyVoiceBean holds.
                        if (i == 1) {
                            bean.defaultReply = replyVoiceBean.defaultReply
                        }
                        bean.duration = replyVoiceBean.duration
                        bean.isSystemDefaultReplyVoice = replyVoiceBean.isSystemDefaultReplyVoice
                        bean.len = replyVoiceBean.len
                        bean.playStatus = replyVoiceBean.playStatus
                        bean.replyId = replyVoiceBean.replyId
                        // Example: a siren named Alarm yields Alarm0, Alarm1 and Alarm2.
                        bean.replyVoiceName = replyVoiceBean.replyVoiceName + i
                        bean.replyVoiceSavePath = replyVoiceBean.replyVoiceSavePath
                        bean.voiceReplyType = replyVoiceBean.voiceReplyType
                        dataList.add(bean)
                    }
                }

                mAdapter?.run {
                    setData(dataList)
                }


            })

            queryStationSiren(requireContext(), 2);
        }

    }

    /**
     * Forwards the tapped bean to playSiren; pos is not used. The first callback resets the tapped
     * bean's playStatus to 0, the second sets playStatus to 1 on the bean it is handed, and the
     * third only logs download progress; both status updates are launched on Dispatchers.Main.
     */
    fun playOrPauseSiren(replyVoiceBean: ReplyVoiceBean, pos: Int) {
        ViseLog.d("startPlay ${replyVoiceBean.replyVoiceName}")
        mViewModel?.also { vm ->
            vm.playSiren(replyVoiceBean, { _, errorcode ->
                launch(Dispatchers.Main) {
                    replyVoiceBean.playStatus = 0
                }
            }, {
                launch(Dispatchers.Main) {
                    it.playStatus = 1
                }
            }, { progress ->
                ViseLog.d("----download progress $progress----")
            })
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_station_siren_setting
    }

}
