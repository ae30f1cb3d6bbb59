/*
 * Shows the list of conditions being built for a new scene. It also lets the user choose whether
 * any one or all of them must hold, and routes to the screens that add or edit a condition. Its
 * state lives in a SceneCreateViewModel scoped to the host activity, so the other fragments in
 * this flow and the three dialog listeners read and write the same data. initData wires views
 * first, then observers, then click handlers. The observers decide what is visible from the
 * condition list, and the listeners feed the chosen trigger type back through triggerTypeMD.
 */
package com.briririo.smarthome.compfamily.scene.fragment

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.CustomSelectListDialog
import com.briririo.smarthome.base.wiget.CustomSettingItem
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.compfamily.scene.adapter.SceneConditionInfoAdapter
import com.briririo.smarthome.compfamily.scene.create.SceneCreateViewModel
import com.briririo.smarthome.data.scene.ConditionInfo
import com.briririo.smarthome.utils.DialogUtils
import org.jetbrains.anko.sdk27.coroutines.onClick

class ConditionInfoListFragment : BaseFragment() {

    /**
     * Assigned in initView; initObserver and initClickEvent both use it, so they must run after
     * it.
     */
    private lateinit var sceneConditionInfoAdapter: SceneConditionInfoAdapter

    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    /**
     * Despite its name this is the toolbar's right-hand ImageView, used as the add-condition
     * button.
     */
    private lateinit var tvRightIcon: ImageView

    /**
     * Created on the first tap of the trigger type card and then reused; it is public because the
     * three listener classes dismiss it through this field.
     */
    var mEditDialog: CustomSelectListDialog? = null

    /**
     * Obtained from the activity rather than the fragment, so the instance outlives this screen
     * and is the same one the product, skill and timer fragments reach after navigation.
     */
    internal val mViewModel: SceneCreateViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getSceneCreateModelFactory()).get(SceneCreateViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_condition_info_list
    }

    /**
     * Order matters: initView assigns the lateinit fields that initObserver and initClickEvent
     * read, and reading them earlier throws UninitializedPropertyAccessException.
     */
    override fun initData() {
        initView()

        initObserver()

        initClickEvent()
    }

    private fun initView() {
        // The lookups run against the fragment's root view; if view is null the block is skipped
        // and the toolbar fields stay unset.
        view?.run {
            tbCommonToolbar = findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = findViewById(R.id.tvToolbarTitle)
            tvRightIcon = findViewById(R.id.ivToolbarRightIcon)

            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            // The back arrow goes through the same confirm-exit dialog as the system back key.
            tbCommonToolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            tvToolbarTitle.text = getString(R.string.key_family_scenes_create_nav_title)

            tvRightIcon.setImageResource(R.mipmap.ic_common_add)
            tvRightIcon.visibility = View.VISIBLE
        }

        sceneConditionInfoAdapter = SceneConditionInfoAdapter(requireContext())
        val linearLayoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        requireView().findViewById<RecyclerView>(R.id.rvConditionInfoList).apply {
            layoutManager = linearLayoutManager
            adapter = sceneConditionInfoAdapter
        }
    }

    /**
     * Always returns true so the back press counts as handled; leaving happens only if the user
     * confirms, and then the whole activity finishes rather than one fragment being popped.
     */
    override fun onBackPressed(): Boolean {
        DialogUtils.showOkCancelDialog(requireContext(), getString(R.string.key_family_scenes_create_exit_tip), getString(R.string.key_common_cancel), getString(R.string.key_common_ok), object : OnDialogOkCancelListener {
            override fun rightButton() {
                activity?.finish()
            }

            // Cancelling keeps the user on this screen with nothing changed.
            override fun leftButton() {

            }

        })
        return true
    }


    private fun initObserver() {
        // Clears any product, skill or info picked in an earlier pass, so the following screens
        // start fresh each time this fragment initializes its data.
        mViewModel.run {
            currentConditionProd = null
            currentConditionSkill = null
            currentConditionInfo = null
            currentActionProd = null
            currentActionSkill = null
            currentActionInfo = null


            // Maps the stored type to the row label: 0 shows the "anyone" text, and every other
            // value, such as the 1 posted by SelectAllConditionListener, shows the "all" text.
            triggerTypeMD.observe(viewLifecycleOwner) { type ->
                val triggerText = if (type == 0) {
                    getString(R.string.key_family_scenes_detail_conditions_anyone_title)
                } else {
                    getString(R.string.key_family_scenes_detail_conditions_all_title)
                }
                requireView().findViewById<CustomSettingItem>(R.id.CSITriggerType).leftTextView?.text = triggerText
            }

            conditionInfoListMD.observe(viewLifecycleOwner) { conditionInfoList ->
                if (isHidden) {
                    return@observe
                }

                sceneConditionInfoAdapter.setConditionInfoList(conditionInfoList)

                // An empty list hides the next button and shows the empty-state text and the add
                // button, so moving on to actions needs at least one condition.
                if (conditionInfoList.size == 0) {
                    requireView().findViewById<Button>(R.id.btnNext).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tvNothingCondition).visibility = View.VISIBLE
                    tvRightIcon.visibility = View.VISIBLE
                } else {
                    requireView().findViewById<Button>(R.id.btnNext).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvNothingCondition).visibility = View.GONE

                    // A condition of model "FF0001" hides the add button and the trigger type choice
                    var hasModelFF0001 = false
                    // Scans the whole list, and one matching entry is enough: a list holding a
                    // timer condition and an "FF0001" condition still counts.
                    conditionInfoList.forEach { conditionInfo ->
                        if ("FF0001" == conditionInfo.product?.modelCode) {
                            hasModelFF0001 = true
                        }
                    }

                    if (hasModelFF0001) {
                        tvRightIcon.visibility = View.GONE
                        requireView().findViewById<CardView>(R.id.triggerTypeContainer).visibility = View.GONE
                    } else {
                        requireView().findViewById<CardView>(R.id.triggerTypeContainer).apply {
                            visibility = View.VISIBLE
                            // The listener is reattached on every non-empty emission without
                            // "FF0001", replacing the previous one, and the items are rebuilt on
                            // each tap.
                            setOnClickListener {
                                val actionList: ArrayList<CustomSelectListDialog.SelectItem> = arrayListOf()
                                val selectList: ArrayList<CustomSelectListDialog.SelectItem> = arrayListOf()
                                selectList.add(CustomSelectListDialog.SelectItem(
                                        getString(R.string.key_family_scenes_detail_conditions_all_title),
                                        isHighLight = false,
                                        isShowDivider = false,
                                        isShowDividerLine = true,
                                        selectItemListener = SelectAllConditionListener(this@ConditionInfoListFragment)))
                                selectList.add(CustomSelectListDialog.SelectItem(
                                        getString(R.string.key_family_scenes_detail_conditions_anyone_title),
                                        isHighLight = false,
                                        isShowDivider = true,
                                        isShowDividerLine = false,
                                        selectItemListener = SelectAnyoneConditionListener(this@ConditionInfoListFragment)))
                                selectList.add(CustomSelectListDialog.SelectItem(
                                        getString(R.string.key_common_cancel),
                                        isHighLight = true,
                                        isShowDivider = false,
                                        isShowDividerLine = false,
                                        selectItemListener = CancelSelectListener(this@ConditionInfoListFragment)))
                                // The dialog is built once with an empty list, and the real items
                                // are set just before each show, so later taps reuse the same
                                // dialog.
                                if (mEditDialog == null) {
                                    mEditDialog = CustomSelectListDialog(requireContext(), actionList)
                                }
                                mEditDialog?.setItemList(selectList)
                                mEditDialog?.setTouchOutSide(true)
                                mEditDialog?.show()
                            }
                        }
                        tvRightIcon.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun initClickEvent() {
        tvRightIcon.onClick {
            findNavController().navigate(R.id.conditionProductListFragment)
        }
        sceneConditionInfoAdapter.setItemClickListener(object : SceneConditionInfoAdapter.ItemClickListener {
            override fun onClick(conditionInfo: ConditionInfo) {
                // Chooses the editor by model code: "FF0001" entries ignore taps, "FF0002" opens
                // the timer screen, and anything else, including a null product, opens the skill
                // list.
                when (conditionInfo.product?.modelCode) {
                    "FF0001" -> {
                        // not editable
                    }
                    "FF0002" -> {
                        // Stored on the shared view model before navigating so the destination can
                        // read which condition is being edited.
                        mViewModel.currentConditionInfo = conditionInfo
                        findNavController().navigate(R.id.conditionSkillTimerFragment)
                    }
                    else -> {
                        mViewModel.currentConditionInfo = conditionInfo
                        findNavController().navigate(R.id.conditionSkillListFragment)
                    }
                }
            }

            override fun onSlideDelete(conditionInfo: ConditionInfo) {
                // Only the view model is told and the adapter is not touched here, so the list on
                // screen changes only if conditionInfoListMD emits again.
                mViewModel.removeLocalConditionInfo(conditionInfo)

            }

        })

        // Goes on to choosing action products; the button is visible only when at least one
        // condition exists.
        requireView().findViewById<View>(R.id.btnNext).onClick {
            findNavController().navigate(R.id.action_conditionInfoListFragment_to_actionProductListFragment)
        }
    }

}
