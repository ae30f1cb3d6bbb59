/*
 * Shows one scene's name and its actions, lets the user run it, then polls the run's progress and
 * marks each action as pending, done or failed. The SceneDetails intent extra feeds ActionAdapter.
 * Pressing execute asks ExecuteSceneViewModel to run the scene. Its result starts a RxTimerUtil
 * loop that asks for progress every CHECK_TIME ms, and each progress answer updates
 * checkExecuteSceneStatus, actionStatusList and, after the limit, isNumOut. The adapter reads
 * those three activity fields on every redraw, so they must be set before notifyDataSetChanged is
 * called. Back is ignored; only the OK and cancel buttons close the screen.
 */
package com.briririo.smarthome.compfamily.execute

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.compfamily.scene.data.SystemSkillSwitch
import com.briririo.smarthome.data.SceneExecuteCheckData
import com.briririo.smarthome.data.SceneInfoModel
import com.briririo.smarthome.data.scene.ActionInfo
import com.briririo.smarthome.data.scene.Scene
import com.briririo.smarthome.data.scene.SceneDetails
import com.briririo.smarthome.eventbus.EvSceneExecute
import com.briririo.api.lab.storage.gson.GsonUtil
import com.briririo.smarthome.utils.IconUtil
import com.briririo.smarthome.utils.RxTimerUtil
import com.vlog.ViseLog

import kotlinx.android.synthetic.main.activity_execute_scene_progress.*
import org.greenrobot.eventbus.EventBus

class ExecuteSceneProgressActivity : BaseActivity() {

    /**
     * Set from the intent in initDataBeforeView and replaced by the execute result's sceneInfo.
     * The adapter keeps the action list it was built with, so that replacement does not change
     * which rows are shown.
     */
    private var mSceneDetails: SceneDetails? = null
    private var mActionAdapter: ActionAdapter? = null
    //查看执行情况集合
    private var actionStatusList: List<SceneExecuteCheckData.ActionStatus>? = null
    /**
     * Counts timer ticks since polling started; compared with CHECK_SUM to end polling.
     */
    private var mCheckNum = 0
    private var mRxTimerUtil: RxTimerUtil? = null
    //执行场景状态，默认-3
    private var checkExecuteSceneStatus = -3
    //查询执行状态超过30次
    private var isNumOut = false


    private val mViewModel: ExecuteSceneViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getFamilyExecuteSceneFactory())
                .get(ExecuteSceneViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_execute_scene_progress)
    }

    override fun initDataBeforeView() {
        // A missing or null extra leaves mSceneDetails null, so refreshSceneStatus builds no
        // adapter and the execute button's let block does nothing.
        this.mSceneDetails = intent.getSerializableExtra("com.briririo.smarthome.common.intent_scene_detail") as SceneDetails?
    }

    /**
     * Depends on mSceneDetails already having been read by initDataBeforeView.
     */
    override fun initData() {
        // getView dereferences actionStatusList with !!, so it must be non-null before the adapter
        // draws any row.
        actionStatusList = ArrayList()
        initView()
        refreshSceneStatus(mSceneDetails)
        observe()
    }

    private fun initView() {
        // OK stays disabled until an error, an empty result or the end of polling enables it.
        tvExecuteOk.isEnabled = false
        tvExecuteOk.setOnClickListener {
            finish()
        }

        tvSceneCancel.setOnClickListener { finish() }

        tvSceneExecute.setOnClickListener {
            mSceneDetails?.let {
                // Missing ids are sent as empty strings instead of skipping the request.
                val familyId = it.scene?.familyId ?: ""
                val sceneId = it.scene?.sceneId ?: ""
                mViewModel.requestExecuteScene(familyId, sceneId)
                llSceneExecuteContainer.visibility = View.GONE
                llSceneProgressContainer.visibility = View.VISIBLE
                tvExecuteOk.text = ""
            }
        }


    }

    private fun observe() {
        // A null execute result is treated as "nothing to execute": the error is shown and OK
        // becomes usable, while polling never starts.
        mViewModel.updateExecuteSceneUpdateMD.observe(this, Observer {
            if (it == null) {
                showErrorMessage(getString(R.string.key_home_section_scene_no_actions_to_execute))
                tvExecuteOk.text = getString(R.string.key_common_ok)
                tvExecuteOk.isEnabled = true
            } else {
                mSceneDetails = it.sceneInfo
                // Switching from -3 to 0 makes every row show its status icon, starting with the
                // loading animation while actionStatusList is still empty.
                checkExecuteSceneStatus = 0
                mActionAdapter?.notifyDataSetChanged()
                startQuerySceneExecuteStatus(it)
            }
        })
        mViewModel.updateCheckExecuteSceneUpdateMD.observe(this, Observer {
            if (it != null) {
                // A null sceneStatus counts as 0, so polling goes on; any non-zero value finishes
                // the UI here, and the timer stops on its next tick.
                checkExecuteSceneStatus = it.sceneStatus ?: 0
                if (checkExecuteSceneStatus != 0) {
                    tvExecuteOk.setTextColor(ContextCompat.getColor(this, R.color.app_foreground_color))
                    pgSceneLoading.visibility = View.GONE
                    // The container's own LayoutParams object is given to the OK button after its
                    // width is set to MATCH_PARENT, so the same width change also applies to the
                    // container.
                    val layoutParams = llSceneProgressContainer.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    tvExecuteOk.layoutParams = layoutParams
                    tvExecuteOk.text = getString(R.string.key_common_ok)
                    tvExecuteOk.isEnabled = true
                }
                updateActionStatusList(it.actionStatusList)
                // Posted on the default EventBus for other subscribers. This runs on each progress
                // answer whose status is 1 or 2, not only the first.
                if (checkExecuteSceneStatus == 1 || checkExecuteSceneStatus == 2) {
                    val evSceneExecute = EvSceneExecute()
                    evSceneExecute.status = 1
                    EventBus.getDefault().post(evSceneExecute)
                }
            }
        })
        // Errors only change the message and the OK button; checkExecuteSceneStatus is left as it
        // was.
        mViewModel.updateRequestErrorRespMD.observe(this, Observer {
            showErrorMessage(it)
            tvExecuteOk.text = getString(R.string.key_common_ok)
            tvExecuteOk.isEnabled = true
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the polling loop so its callbacks no longer touch this activity's views after it
        // is destroyed.
        mRxTimerUtil?.cancel()
        mRxTimerUtil = null
    }

    private fun startQuerySceneExecuteStatus(sceneInfoModel: SceneInfoModel) {
        // Cancelling any earlier timer and resetting the count keeps a single polling loop, even
        // if an execute result arrives twice.
        mRxTimerUtil?.cancel()
        mRxTimerUtil = RxTimerUtil()
        mCheckNum = 0
        mRxTimerUtil?.interval(CHECK_TIME, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                // Each tick queries again only while the count is within CHECK_SUM and the status
                // is still 0. For example, if tick 5's answer sets status 1, tick 6 takes the else
                // branch with mCheckNum 6, so isNumOut stays false; with no answer ever ending the
                // run, tick 31 sets isNumOut.
                mCheckNum++
                if (mCheckNum <= CHECK_SUM && checkExecuteSceneStatus == 0) {
                    ViseLog.i("第 $mCheckNum 次轮询")
                    checkExecuteSceneStatus = 0
                    mViewModel.checkExecuteProgress(sceneInfoModel.executeId)
                } else {
                    if (mCheckNum > CHECK_SUM) {
                        isNumOut = true
                    }
                    tvExecuteOk.setTextColor(resources.getColor(R.color.material_blue_500))
                    tvExecuteOk.text = getString(R.string.key_common_ok)
                    pgSceneLoading.visibility = View.GONE
                    tvExecuteOk.isEnabled = true
                    // The timer cancels itself from its own callback. The final redraw then
                    // applies the end state, including isNumOut, to all rows.
                    mRxTimerUtil!!.cancel()
                    ViseLog.i(checkExecuteSceneStatus)
                    mActionAdapter!!.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Builds the adapter and caps the list at five rows when there are five or more actions.
     * measure(0, 0) measures the first row with UNSPECIFIED specs. For example, a 120 px row and a
     * 2 px divider give 120 * 5 - 2 = 598 px.
     */
    private fun refreshSceneStatus(sceneDetails: SceneDetails?) {
        if (sceneDetails != null) {
            val scene = sceneDetails.scene
            tvExecuteSceneName.text = scene?.sceneName
            val actionInfoList = sceneDetails.actionInfoList
            mActionAdapter = ActionAdapter(this, scene, actionInfoList)
            lvActionsListView.adapter = mActionAdapter
            if (mActionAdapter!!.count >= 5) {
                val view = mActionAdapter?.getView(0, null, lvActionsListView)
                view?.measure(0, 0)
                val totalHeight = (view?.measuredHeight
                        ?: lvActionsListView.dividerHeight) * 5 - lvActionsListView.dividerHeight
                lvActionsListView.layoutParams.height = totalHeight
            }
        }
    }

    /**
     * Null or empty answers are ignored, so an empty progress reply never wipes statuses already
     * shown.
     */
    private fun updateActionStatusList(actionStatusList: List<SceneExecuteCheckData.ActionStatus>?) {
        if (actionStatusList == null || actionStatusList.isEmpty()) {
            return
        }
        this.actionStatusList = actionStatusList
        mActionAdapter?.notifyDataSetChanged()
    }


    private fun showErrorMessage(msg: String) {
        showTopToastError(msg)
    }

    companion object {
        // 轮询次数上限与间隔
        private const val CHECK_SUM = 30
        /**
         * In milliseconds; with CHECK_SUM 30 this gives about 90 s of polling before the timeout
         * branch.
         */
        private const val CHECK_TIME = 3000L
    }

    /**
     * Left empty so the back key cannot close the screen during execution; only OK and cancel call
     * finish.
     */
    override fun onBackPressed() {

    }


    /**
     * Inflates rows with the activity, but uses the passed context for strings. Status icons
     * depend on the outer activity's fields, not on the adapter's own data.
     */
    inner class ActionAdapter(private val context: Context, private val scene: Scene?, private val actionInfoList: List<ActionInfo>) : BaseAdapter() {

        inner class ViewHolder(itemView: View) {
            var ivPro: ImageView = itemView.findViewById(R.id.iv_action_icon)
            var tvProName: TextView = itemView.findViewById(R.id.tv_action_pro_name)
            var tvDetails: TextView = itemView.findViewById(R.id.tv_action_pro_details)
            var tvActionName: TextView = itemView.findViewById(R.id.tv_action_name)
            var tvActionContent: TextView = itemView.findViewById(R.id.tv_action_content)
            var ivStatus: ImageView = itemView.findViewById(R.id.iv_action_status)
        }

        override fun getCount(): Int {
            return actionInfoList.size
        }

        override fun getItem(i: Int): Any {
            return actionInfoList[i]
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        override fun getView(i: Int, convertView: View?, viewGroup: ViewGroup): View {
            var myView = convertView
            val actionInfo = actionInfoList[i]
            val holder: ViewHolder
            // Reuses the ViewHolder stored in the view tag, so every branch below overwrites only
            // the fields it touches.
            if (myView == null) {
                myView = LayoutInflater.from(this@ExecuteSceneProgressActivity).inflate(R.layout.item_scene_execute_action, viewGroup, false)
                holder = ViewHolder(myView)
                myView.tag = holder
            } else {
                holder = myView.tag as ViewHolder
            }
            val product = actionInfo.product
            val skill = actionInfo.skill
            holder.tvProName.text = product?.prodName
            // For scenes whose sceneFrom is 1, the action's skill JSON is read as a
            // SystemSkillSwitch. A val of "1" or "0" picks the open or close label; other values
            // leave the name and content unchanged.
            if (scene != null && scene.sceneFrom != null && 1 == scene.sceneFrom) {
                val skillJson = actionInfo.action?.skill
                val skillSwitch = GsonUtil.gson().fromJson(skillJson, SystemSkillSwitch::class.java)
                if (skillSwitch != null) {
                    holder.tvActionContent.visibility = View.VISIBLE
                    when {
                        "1" == skillSwitch.`val` -> {
                            holder.tvActionName.text = skill?.name
                            holder.tvActionContent.text = context.getString(R.string.key_home_execute_scene_open_label)
                        }
                        "0" == skillSwitch.`val` -> {
                            holder.tvActionName.text = skill?.name
                            holder.tvActionContent.text = context.getString(R.string.key_home_execute_scene_close_label)
                        }
                        else -> {

                        }
                    }
                }
                //布防或撤防场景
                if ("SceneDisarm" == scene.identifier || "SceneArm" == scene.identifier) {
                    holder.tvDetails.visibility = View.GONE
                    if ("camaraCtrl" == skill?.identifier || "motionCtrl" == skill?.identifier || "soundCtrl" == skill?.identifier) {
                        holder.tvDetails.text = ""
                    } else if ("doorSensorSirenCtrl" == skill?.identifier || "doorSensorPushCtrl" == skill?.identifier) {
                        holder.tvDetails.text = ""
                    } else {
                        holder.tvDetails.visibility = View.GONE
                    }
                } else if ("SceneHomeArm" == scene.identifier) {
                    holder.tvActionName.visibility = View.VISIBLE
                    holder.tvDetails.visibility = View.GONE
                }
                IconUtil.loadSkillProdIcon(product?.modelCode ?: "", holder.ivPro)
            } else {
                holder.tvActionName.text = skill?.name
                IconUtil.loadSkillProdIcon(product?.modelCode ?: "", holder.ivPro)
            }
            val actionId = actionInfo.action?.actionId
            //尚未执行时不显示状态
            if (checkExecuteSceneStatus == -3) {
                return myView!!
            } else {
                holder.ivStatus.visibility = View.VISIBLE
            }
            // While running, an empty status list shows the loading animation on every row.
            // Otherwise each row takes the icon of the status with the same actionId; if several
            // match, the last one wins, and statuses other than 0, 1 or -1 leave the icon
            // unchanged.
            if (checkExecuteSceneStatus == 0) {
                if (actionStatusList!!.isEmpty()) {
                    holder.ivStatus.setImageResource(R.drawable.loading_list_anim)
                    // The cast requires loading_list_anim to be an animation-list drawable.
                    val animationDrawable = holder.ivStatus.drawable as AnimationDrawable
                    animationDrawable.start()
                } else {
                    for (status in actionStatusList!!) {
                        if (actionId == status.actionId) {
                            val actionStatus = status.actionStatus
                            if (actionStatus == 0) {
                                holder.ivStatus.setImageResource(R.drawable.loading_list_anim)
                                val animationDrawable = holder.ivStatus.drawable as AnimationDrawable
                                animationDrawable.start()
                            } else if (1 == actionStatus) {
                                holder.ivStatus.setImageResource(R.mipmap.ic_home_scene_operation_succeful)
                            } else if (-1 == actionStatus) {
                                holder.ivStatus.setImageResource(R.mipmap.ic_home_scene_operation_fail)
                            }
                        }
                    }
                }
            } else {
                // After the run ends, an empty status list means no action reported back, so every
                // row shows failure; a still-pending 0 is also shown as failure.
                if (actionStatusList!!.isEmpty()) {
                    holder.ivStatus.setImageResource(R.mipmap.ic_home_scene_operation_fail)
                } else {
                    for (status in actionStatusList!!) {
                        if (actionId == status.actionId) {
                            val actionStatus = status.actionStatus
                            if (1 == actionStatus) {
                                holder.ivStatus.setImageResource(R.mipmap.ic_home_scene_operation_succeful)
                            } else if (actionStatus == 0 || -1 == actionStatus) {
                                //执行失败
                                holder.ivStatus.setImageResource(R.mipmap.ic_home_scene_operation_fail)
                            }
                        }
                    }
                }
            }
            if (isNumOut) {
                // Failure is the default after a timeout; only a matching status of 1 turns the
                // row into success.
                holder.ivStatus.setImageResource(R.mipmap.ic_home_scene_operation_fail)
                if (actionInfoList.isEmpty()) {
                    holder.ivStatus.setImageResource(R.mipmap.ic_home_scene_operation_fail)
                } else {
                    for (status in actionStatusList!!) {
                        if (actionId == status.actionId) {
                            val actionStatus = status.actionStatus
                            if (1 == actionStatus) {
                                holder.ivStatus.setImageResource(R.mipmap.ic_home_scene_operation_succeful)
                            } else if (actionStatus == 0 || -1 == actionStatus) {
                                //执行失败
                                holder.ivStatus.setImageResource(R.mipmap.ic_home_scene_operation_fail)
                            }
                        }
                    }
                }
            }
            return myView!!
        }
    }


}
