/*
 * Shows one scene's name, background, trigger mode, condition list and action list, and lets the
 * user edit or delete the scene. initData wires the views, clicks and observers, then requests the
 * scene detail; the sceneDetailMD observer redraws everything whenever a detail arrives. Each edit
 * (delete condition or action, change trigger, delete scene, new background) goes through
 * SceneViewModel, and its success LiveData triggers another detail request, which closes the
 * progress indicator. The clicked condition or action is handed to other navigation destinations
 * through the activity-scoped SceneCreateViewModel, which is cleared each time this screen starts
 * or becomes visible again. A new background goes from camera or gallery through crop and
 * compress, is uploaded by UploadFileViewModel, and its returned path is saved with
 * requestUpdateScene.
 */
package com.briririo.smarthome.compfamily.scene.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.CustomSelectListDialog
import com.briririo.smarthome.base.wiget.CustomSelectListDialog.SelectItemListener
import com.briririo.smarthome.base.wiget.takephoto.compress.CompressConfig
import com.briririo.smarthome.base.wiget.takephoto.crop.CropOptions
import com.briririo.smarthome.base.wiget.takephoto.exception.TakeException
import com.briririo.smarthome.base.wiget.takephoto.manager.ITakePhotoResult
import com.briririo.smarthome.base.wiget.takephoto.manager.TakePhotoManager
import com.briririo.smarthome.base.wiget.takephoto.manager.UTakePhoto
import com.briririo.smarthome.base.wiget.uploadfile.UploadFileViewModel
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.compfamily.scene.SceneViewModel
import com.briririo.smarthome.compfamily.scene.adapter.SceneActionInfoAdapter
import com.briririo.smarthome.compfamily.scene.adapter.SceneConditionInfoAdapter
import com.briririo.smarthome.compfamily.scene.create.SceneCreateViewModel
import com.briririo.smarthome.data.scene.ActionInfo
import com.briririo.smarthome.data.scene.ConditionInfo
import com.briririo.smarthome.eventbus.EvSceneStatus
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.DisplayMetricsUtil
import com.briririo.smarthome.utils.GlideUtil
import com.briririo.smarthome.utils.LoginUtils
import com.vlog.ViseLog

import java.io.ByteArrayOutputStream
import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Every observer returns early while the fragment is hidden, so results that arrive while a child
 * screen covers it are ignored until onHiddenChanged requests fresh data.
 */
class SceneDetailFragment : BaseFragment() {

  /**
   * Created in initView; they stay null until then, which is why each use goes through ?.
   */
  var conditionInfoAdapter: SceneConditionInfoAdapter? = null
  var actionInfoAdapter: SceneActionInfoAdapter? = null

  /**
   * Scoped to the activity, so the loaded detail, the current family and scene ids and the result
   * LiveData are shared with every fragment of the same activity. The lazy block calls
   * requireActivity, so the first access must happen while the fragment is attached.
   */
  private val mDetailViewModel: SceneViewModel by lazy {
    ViewModelProvider(requireActivity(), InjectorUtil.getSceneModelFactory()).get(
      SceneViewModel::class.java
    )
  }

  /**
   * Also activity-scoped; it carries the selected condition, action, product, skill and member
   * list between this screen and the editing screens it opens.
   */
  private val mCreateViewModel: SceneCreateViewModel by lazy {
    ViewModelProvider(requireActivity(), InjectorUtil.getSceneCreateModelFactory()).get(
      SceneCreateViewModel::class.java
    )
  }

  /**
   * Scoped to this fragment rather than the activity, so its upload result is not shared with
   * other fragments.
   */
  private val mUploadFileViewModel: UploadFileViewModel by lazy {
    ViewModelProvider(
      this,
      InjectorUtil.getUploadFileFactory()
    ).get(
      UploadFileViewModel::class.java
    )
  }

  override fun layoutId(): Int {
    return R.layout.fragment_scene_detail
  }

  /**
   * Assigned in initView; initClickEvent reads tvRightIcon, so initView must run first.
   */
  private lateinit var tbCommonToolbar: Toolbar
  private lateinit var tvToolbarTitle: TextView
  private lateinit var tvRightIcon: ImageView

  /**
   * Built with empty item lists in initView; their items are replaced each time the menus are
   * shown.
   */
  private lateinit var mEditDialog: CustomSelectListDialog
  private lateinit var mEditBackgroundDialog: CustomSelectListDialog

  /**
   * Nullable because the intent lookup yields null when the activity or its intent is missing;
   * every check compares it with true, so null acts as false.
   */
  private var isNewScene: Boolean? = false
  private var mCutedBitmap: Bitmap? = null

  override fun initData() {
    isNewScene =
      activity?.intent?.getBooleanExtra(
        "com.briririo.smarthome.common.IntentKey.extra_data_is_new_scene",
        false
      )

    // Order matters: views and adapters must exist before click listeners are attached to them,
    // and the stale selection is cleared before observers and the request can use it.
    initView()
    initClickEvent()
    clearActionInfoCache()
    initObserve()
    // The indicator stays up until the detail observer or one of the error observers closes it.
    showProgressLoading()
    mDetailViewModel.requestSceneDetail()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // Runs when the fragment becomes visible again after being hidden, so changes made on another
    // screen show up and the selection left by that screen is dropped.
    if (!isHidden) {
      clearActionInfoCache()
      mDetailViewModel.requestSceneDetail()
    }
  }

  private fun initView() {
    // Runs only when the view exists; the lateinit views stay unassigned if it does not.
    view?.run {
      tbCommonToolbar = findViewById(R.id.tbCommonToolbar)
      tvToolbarTitle = findViewById(R.id.tvToolbarTitle)
      tvRightIcon = findViewById(R.id.ivToolbarRightIcon)

      tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
      tbCommonToolbar.setNavigationOnClickListener {
        // Only a newly created scene posts the event on back navigation; it carries status 0 and
        // the last loaded detail, which is null if no detail has arrived yet.
        if (true == isNewScene) {
          val evSceneStatus = EvSceneStatus().also {
            it.status = 0
            it.sceneDetail = mDetailViewModel.sceneDetailMD.value
          }
          EventBus.getDefault().post(evSceneStatus)
        }
        activity?.finish()
      }
      tvToolbarTitle.text = getString(R.string.key_family_scenes_detail_title)
      tvRightIcon.setImageResource(R.mipmap.ic_common_edit)
    }
    //condition
    conditionInfoAdapter = SceneConditionInfoAdapter(requireContext())
    val conditionLM = LinearLayoutManager(requireContext())
    conditionLM.orientation = LinearLayoutManager.VERTICAL
    // Each !! throws a NullPointerException if the view is not created yet, so initView needs
    // initData to be called after the view exists.
    view?.findViewById<RecyclerView>(R.id.rvSceneConditionInfoList)!!.layoutManager = conditionLM
    view?.findViewById<RecyclerView>(R.id.rvSceneConditionInfoList)!!.adapter = conditionInfoAdapter
    //action
    actionInfoAdapter = SceneActionInfoAdapter(requireContext())
    val actionLM = LinearLayoutManager(requireContext())
    actionLM.orientation = LinearLayoutManager.VERTICAL
    view?.findViewById<RecyclerView>(R.id.rvSceneActionInfoList)!!.layoutManager = actionLM
    view?.findViewById<RecyclerView>(R.id.rvSceneActionInfoList)!!.adapter = actionInfoAdapter

    mEditDialog = CustomSelectListDialog(requireContext(), ArrayList())
    // Outside touches are off here; showEditDialog turns them on before showing, while the
    // background dialog keeps them off.
    mEditDialog.setTouchOutSide(false)
    mEditBackgroundDialog = CustomSelectListDialog(requireContext(), ArrayList())
    mEditBackgroundDialog.setTouchOutSide(false)
  }

  private fun initClickEvent() {
    tvRightIcon.onClick {
      showEditDialog()
    }
    //condition
    conditionInfoAdapter?.setItemClickListener(object : SceneConditionInfoAdapter.ItemClickListener {
      override fun onClick(conditionInfo: ConditionInfo) {
        // Stored before navigating so the destination can read the clicked condition from the
        // shared view model.
        mCreateViewModel.currentConditionInfo = conditionInfo
        // A null identifier or any identifier other than the two listed falls to the condition
        // skill list screen.
        when (conditionInfo.skill?.identifier) {
          "uniManual" -> {
            // a manual condition has no settings page to open
          }
          "uniTimer" -> {
            findNavController().navigate(R.id.action_sceneDetailFragment_to_sceneDetail_conditionSkillTimerFragment)
          }
          else -> {
            findNavController().navigate(R.id.action_sceneDetailFragment_to_sceneDetail_conditionSkillListFragment)
          }
        }
      }

      override fun onSlideDelete(conditionInfo: ConditionInfo) {
        DialogUtils.showOkCancelDialog(requireContext(),
          getString(R.string.key_family_scenes_products_skill_condition_delete_tip),
          getString(R.string.key_common_cancel),
          getString(R.string.key_common_ok),
          object : OnDialogOkCancelListener {
            override fun leftButton() {
              // Cancel sends no request; the list is only rebound from the adapter's current data.
              conditionInfoAdapter?.notifyDataSetChanged()
            }

            override fun rightButton() {
              showProgressLoading()
              // On success sceneConditionOrActionDeleteSuccessMD turns true, and its observer
              // reloads the detail. A null conditionId makes the !! below throw before any request
              // is sent.
              mDetailViewModel.requestDeleteSceneCondition(
                mDetailViewModel.currentFamilyId,
                mDetailViewModel.currentSceneId,
                conditionInfo.condition?.conditionId!!
              )
            }
          })
      }
    })

    //action
    actionInfoAdapter?.setItemClickListener(object : SceneActionInfoAdapter.ItemClickListener {
      override fun onClick(actionInfo: ActionInfo) {
        // Same hand-off as for conditions, through currentActionInfo.
        mCreateViewModel.currentActionInfo = actionInfo
        // The listed switch identifiers, any unlisted identifier and a null identifier all open
        // the switch screen; only the message, siren and call identifiers get their own screens.
        when (actionInfo.skill?.identifier) {
          "lightOn",
          "lightOff",
          "camaraCtrl",
          "soundCtrl",
          "pirSirenCtrl",
          "pirPushCtrl",
          "doorSensorSirenCtrl",
          "doorSensorPushCtrl",
          "motionCtrl" -> {
            findNavController().navigate(R.id.action_sceneDetailFragment_to_actionSkillSwitchFragment)
          }
          "sosInform",
          "uniInform" -> {
            findNavController().navigate(R.id.sceneDetail_skillMessagePushFragment)
          }
          "sosSiren" -> {
            findNavController().navigate(R.id.sceneDetail_skillSelectDeviceFragment)
          }
          "call" -> {
            findNavController().navigate(R.id.sceneDetail_skillSelectMemberFragment)
          }
          else -> {
            findNavController().navigate(R.id.action_sceneDetailFragment_to_actionSkillSwitchFragment)
          }
        }
      }

      override fun onSlideDelete(actionInfo: ActionInfo) {
        DialogUtils.showOkCancelDialog(requireContext(),
          getString(R.string.key_family_scenes_products_skill_action_delete_tip),
          getString(R.string.key_common_cancel),
          getString(R.string.key_common_ok),
          object : OnDialogOkCancelListener {
            override fun leftButton() {
              actionInfoAdapter?.notifyDataSetChanged()
            }

            override fun rightButton() {
              showProgressLoading()
              // Shares the delete-result LiveData with condition deletion, so the same observer
              // reloads the detail. A null actionId throws at the !! below.
              mDetailViewModel.requestDeleteSceneAction(
                mDetailViewModel.currentFamilyId,
                mDetailViewModel.currentSceneId,
                actionInfo.action?.actionId!!
              )
            }
          })
      }
    })
  }

  private fun initObserve() {
    // Tied to the view lifecycle, so it is removed with the view and delivers the latest detail
    // again when a new view observes it.
    mDetailViewModel.sceneDetailMD
      .observe(viewLifecycleOwner, { sceneDetails ->
        if (isHidden) return@observe
        closeProgressLoading()
        view?.findViewById<TextView>(R.id.tvSceneName)!!.text = sceneDetails.scene?.sceneName
        view?.findViewById<TextView>(R.id.tvSceneName)!!.visibility = View.VISIBLE
        // With no background path the bundled image is shown. Otherwise the server base URL is
        // prefixed, e.g. path "x.jpg" loads base + "x.jpg", with the same resource as placeholder.
        if (TextUtils.isEmpty(sceneDetails.scene?.sceneBackground)) {
          GlideUtil.loadImageCircularResource(
            requireContext(), R.mipmap.bg_sence_elevation,
            view?.findViewById(R.id.ivSceneDetailBg),
            requireContext().resources.getDimension(R.dimen.common_radius).toInt()
          )
        } else {
          GlideUtil.loadImageCircular(requireContext(),
            LoginUtils.getServerFileBaseUrl() + sceneDetails.scene?.sceneBackground,
            view?.findViewById<ImageView>(R.id.ivSceneDetailBg)!!,
            DisplayMetricsUtil.dip2px(
              requireContext(),
              requireContext().resources.getDimension(R.dimen.common_radius)
            ),
            R.mipmap.bg_sence_elevation
          )
        }

        // Only these two identifiers hide the edit icon and lock action editing; any other
        // identifier, null included, leaves both enabled.
        if ("SceneArm" == sceneDetails.scene?.identifier ||
          "SceneDisarm" == sceneDetails.scene?.identifier
        ) {
          //系統場景  新增不做編輯
          tvRightIcon.visibility = View.GONE
          actionInfoAdapter?.setCanEdit(false)
        } else {
          tvRightIcon.visibility = View.VISIBLE
          actionInfoAdapter?.setCanEdit(true)
        }

        // Trigger type 0 shows the any-condition title; any other value, null included, shows the
        // all-conditions title. This matches the 0 and 1 sent by the trigger items in
        // showEditDialog.
        if (0 == sceneDetails.scene?.sceneTriggerType) {
          view?.findViewById<TextView>(R.id.tvSceneConditionTrigger)!!.text =
            getString(R.string.key_family_scenes_detail_conditions_anyone_title)
        } else {
          view?.findViewById<TextView>(R.id.tvSceneConditionTrigger)!!.text =
            getString(R.string.key_family_scenes_detail_conditions_all_title)
        }

        // Conditions are editable only when sceneFrom is exactly 0; a null scene or sceneFrom
        // makes the comparison false.
        conditionInfoAdapter?.setCanEdit(0 == sceneDetails.scene?.sceneFrom)
        conditionInfoAdapter?.setConditionInfoList(sceneDetails.conditionInfoList)
        // The empty-state label is toggled against the list just passed in, so it always matches
        // what the adapter shows.
        if (sceneDetails.conditionInfoList.isEmpty()) {
          view?.findViewById<TextView>(R.id.tvNothingCondition)!!.visibility =
            View.VISIBLE
        } else {
          view?.findViewById<TextView>(R.id.tvNothingCondition)!!.visibility =
            View.GONE
        }
        actionInfoAdapter?.setActionInfoList(sceneDetails.actionInfoList)
        if (sceneDetails.actionInfoList.isEmpty()) {
          view?.findViewById<TextView>(R.id.tvNothingAction)!!.visibility =
            View.VISIBLE
        } else {
          view?.findViewById<TextView>(R.id.tvNothingAction)!!.visibility =
            View.GONE
        }
      })

    // Observed with the fragment as owner, so it stays registered across view recreation.
    mDetailViewModel.sceneConditionOrActionDeleteSuccessMD
      .observe(this, {
        if (isHidden) return@observe
        closeProgressLoading()
        // Progress is closed for both true and false, but only true reloads. Posting false
        // afterwards means a later redelivery of the stored value does not reload again.
        if (!it) return@observe
        mDetailViewModel.requestSceneDetail()
        mDetailViewModel.sceneConditionOrActionDeleteSuccessMD.postValue(false)
      })

    // True follows a confirmed scene delete from the edit menu; the whole activity is closed
    // instead of returning to a previous screen.
    mDetailViewModel.sceneDeleteSuccessFinishMD.observe(viewLifecycleOwner, {
      if (isHidden) return@observe
      if (it) {
        activity?.finish()
      }
    })

    mUploadFileViewModel.imageLoaderMD
      .observe(this, { baseResult ->
        if (isHidden) return@observe
        // Only code "0" counts as success. The new path is saved with an empty sceneName and
        // progress stays up until the reloaded detail closes it; any other code closes progress
        // and shows the server message.
        if ("0" == baseResult.code) {
          (baseResult.data)?.let { imageBean ->
            imageBean.filePath?.let { path ->
              mDetailViewModel.requestUpdateScene(
                familyId = mDetailViewModel.currentFamilyId,
                sceneId = mDetailViewModel.currentSceneId,
                sceneName = "",
                sceneBackground = path
              )
            }
          }
        } else {
          closeProgressLoading()
          showTopToast(baseResult.msg)
        }
        // Clears the path inside the stored result, so when the same value is delivered again the
        // path let-chain above skips and no second update is sent.
        mUploadFileViewModel.imageLoaderMD.value?.data?.filePath = null
      })

    // Owned by the activity, so it lives as long as the activity, not the fragment or its view.
    mDetailViewModel.sceneUpdateSuccessFinishMD
      .observe(requireActivity(), {
        if (isHidden) return@observe
        // False is ignored; the reset below puts false back so a redelivered true cannot reload
        // twice.
        if (!it) return@observe
        mDetailViewModel.requestSceneDetail()
        mDetailViewModel.sceneUpdateSuccessFinishMD.postValue(false)
      })

    initErrorObserver()
  }

  /**
   * Resets every selection field in the shared create view model so an editing screen opened next
   * does not start from a condition, action, product, skill, scene or member list left from an
   * earlier edit.
   */
  private fun clearActionInfoCache() {
    mCreateViewModel.currentConditionInfo = null
    mCreateViewModel.currentConditionProd = null
    mCreateViewModel.currentConditionSkill = null
    mCreateViewModel.currentActionInfo = null
    mCreateViewModel.currentActionProd = null
    mCreateViewModel.currentActionSkill = null
    mCreateViewModel.currentScene = null
    mCreateViewModel.currentMemberList.clear()
  }

  private fun showEditDialog() {
    // Nothing is shown until a detail has loaded; before that the menu click does nothing. The
    // item list is rebuilt on each open so it reflects the current detail.
    mDetailViewModel.currentSceneDetails?.let { scenes ->
      val itemSelectList = ArrayList<CustomSelectListDialog.SelectItem>()
      // A scene with no identifier gets the full menu; a scene with any identifier gets only the
      // edit-action item plus cancel.
      if (null == scenes.scene?.identifier) {
        var hasVacationCondition = false
        // If any condition's product modelCode equals "FF0001", the edit-condition item is left
        // out of the menu.
        scenes.conditionInfoList.forEach { conditionInfo ->
          if ("FF0001" == conditionInfo.product?.modelCode) {
            hasVacationCondition = true
          }
        }
        if (!hasVacationCondition) {
          itemSelectList.add(
            CustomSelectListDialog.SelectItem(getString(R.string.key_family_scenes_detail_edit_condition_tip),
              isHighLight = false,
              isShowDivider = false,
              isShowDividerLine = true, selectItemListener = object : SelectItemListener {
                override fun onClick() {
                  mEditDialog.dismiss()
                  findNavController().navigate(R.id.action_sceneDetailFragment_to_sceneDetail_conditionProductListFragment)
                }
              })
          )
        }
        itemSelectList.add(
          CustomSelectListDialog.SelectItem(getString(R.string.key_family_scenes_detail_edit_action_tip),
            isHighLight = false,
            isShowDivider = false,
            isShowDividerLine = true, selectItemListener = object : SelectItemListener {
              override fun onClick() {
                mEditDialog.dismiss()
                findNavController().navigate(R.id.action_sceneDetailFragment_to_sceneDetail_actionProductListFragment)
              }
            })
        )
        itemSelectList.add(
          CustomSelectListDialog.SelectItem(getString(R.string.key_family_scenes_detail_edit_background_tip),
            isHighLight = false,
            isShowDivider = false,
            isShowDividerLine = true, selectItemListener = object : SelectItemListener {
              override fun onClick() {
                mEditDialog.dismiss()
                showEditBackgroundDialog()
              }
            })
        )
        itemSelectList.add(
          CustomSelectListDialog.SelectItem(getString(R.string.key_family_scenes_detail_edit_name_tip),
            isHighLight = false,
            isShowDivider = false,
            isShowDividerLine = true, selectItemListener = object : SelectItemListener {
              override fun onClick() {
                mEditDialog.dismiss()
                findNavController().navigate(R.id.action_sceneDetailFragment_to_sceneNameFragment)
              }
            })
        )
        // Sends trigger type 1, the value the detail observer shows with the all-conditions title;
        // the any-condition item below sends 0.
        itemSelectList.add(
          CustomSelectListDialog.SelectItem(
            getString(R.string.key_family_scenes_detail_edit_conditions_all_tip),
            isHighLight = false,
            isShowDivider = false,
            isShowDividerLine = true, selectItemListener = object : SelectItemListener {
              override fun onClick() {
                mEditDialog.dismiss()
                showProgressLoading()
                mDetailViewModel.requestChangeSceneConditionTrigger(
                  mDetailViewModel.currentFamilyId,
                  mDetailViewModel.currentSceneId,
                  1
                )
              }
            })
        )
        itemSelectList.add(
          CustomSelectListDialog.SelectItem(
            getString(R.string.key_family_scenes_detail_edit_conditions_anyone_tip),
            isHighLight = false,
            isShowDivider = false,
            isShowDividerLine = true, selectItemListener = object : SelectItemListener {
              override fun onClick() {
                mEditDialog.dismiss()
                showProgressLoading()
                mDetailViewModel.requestChangeSceneConditionTrigger(
                  mDetailViewModel.currentFamilyId,
                  mDetailViewModel.currentSceneId,
                  0
                )
              }
            })
        )
        itemSelectList.add(
          CustomSelectListDialog.SelectItem(getString(R.string.key_family_scenes_detail_edit_delete_tip),
            true,
            isShowDivider = true,
            isShowDividerLine = false,
            selectItemListener = object : SelectItemListener {
              override fun onClick() {
                mEditDialog.dismiss()
                // Delete needs a second confirmation; cancel does nothing, and a successful delete
                // reaches sceneDeleteSuccessFinishMD, which finishes the activity.
                DialogUtils.showOkCancelDialog(
                  requireContext(),
                  getString(R.string.key_common_delete_ask_tips),
                  getString(R.string.key_common_cancel),
                  getString(R.string.key_common_delete),
                  object : OnDialogOkCancelListener {
                    override fun leftButton() {
                    }

                    override fun rightButton() {
                      showProgressLoading()
                      mDetailViewModel.requestDeleteScene(
                        familyId = mDetailViewModel.currentFamilyId,
                        sceneId = mDetailViewModel.currentSceneId
                      )
                    }
                  })
              }
            })
        )
      } else {
        itemSelectList.add(
          CustomSelectListDialog.SelectItem(getString(R.string.key_family_scenes_detail_edit_action_tip),
            isHighLight = false,
            isShowDivider = true,
            isShowDividerLine = false, selectItemListener = object : SelectItemListener {
              override fun onClick() {
                mEditDialog.dismiss()
                findNavController().navigate(R.id.action_sceneDetailFragment_to_sceneDetail_actionProductListFragment)
              }
            })
        )
      }
      // Cancel is appended in both branches, so it is always the last item.
      itemSelectList.add(
        CustomSelectListDialog.SelectItem(getString(R.string.key_common_cancel),
          true,
          isShowDivider = false,
          isShowDividerLine = false,
          selectItemListener = object : SelectItemListener {
            override fun onClick() {
              mEditDialog.dismiss()
            }
          })
      )

      mEditDialog.setItemList(itemSelectList)
      // Outside touches are enabled only for this menu.
      mEditDialog.setTouchOutSide(true)
      mEditDialog.show()
    }
  }

  /**
   * Lists three background sources plus cancel. The camera and album choices return through
   * goToPicture, and the third choice opens the built-in background list screen.
   */
  private fun showEditBackgroundDialog() {
    val itemSelectList = ArrayList<CustomSelectListDialog.SelectItem>()
    itemSelectList.add(
      CustomSelectListDialog.SelectItem(getString(R.string.key_common_dialog_takePhoto),
        isHighLight = false,
        isShowDivider = false,
        isShowDividerLine = true, selectItemListener = object : SelectItemListener {
          override fun onClick() {
            mEditBackgroundDialog.dismiss()
            goToSystemCamera()
          }
        })
    )
    itemSelectList.add(
      CustomSelectListDialog.SelectItem(getString(R.string.key_common_dialog_selectFromAlbum),
        isHighLight = false,
        isShowDivider = false,
        isShowDividerLine = true, selectItemListener = object : SelectItemListener {
          override fun onClick() {
            mEditBackgroundDialog.dismiss()
            goToSystemGallery()
          }
        })
    )

    itemSelectList.add(
      CustomSelectListDialog.SelectItem(getString(R.string.key_common_dialog_selectFromApp),
        isHighLight = false,
        isShowDivider = true,
        isShowDividerLine = false, selectItemListener = object : SelectItemListener {
          override fun onClick() {
            mEditBackgroundDialog.dismiss()
            // Type 1 and the current family and scene ids are passed so the picked background can
            // be saved for this scene.
            val bundle = Bundle().apply {
              putSerializable(
                "arg_type_key", 1)
                putSerializable("arg_family_id_key", mDetailViewModel.currentFamilyId)
                putSerializable("arg_scene_id_key", mDetailViewModel.currentSceneId)
            }
            findNavController().navigate(R.id.action_sceneDetailFragment_to_systemDefaultBgListFragment,bundle)
          }
        })
    )
    itemSelectList.add(
      CustomSelectListDialog.SelectItem(getString(R.string.key_common_cancel),
        true,
        isShowDivider = false,
        isShowDividerLine = false,
        selectItemListener = object : SelectItemListener {
          override fun onClick() {
            mEditBackgroundDialog.dismiss()
          }
        })
    )

    mEditBackgroundDialog.setItemList(itemSelectList)
    mEditBackgroundDialog.show()
  }

  private fun goToSystemCamera() {
    val manager = UTakePhoto.with(this)
    // The string is passed to openCamera as the output location of the captured picture.
    manager.openCamera("Pictures/CropPicture")
    goToPicture(manager)
  }

  private fun goToSystemGallery() {
    val manager = UTakePhoto.with(this)
    manager.openAlbum()
    goToPicture(manager)
  }

  //进入gallery 或 camera 统一逻辑处理,
  private fun goToPicture(takePhotoManager: TakePhotoManager) {
    // The crop is set to a 300:200 ratio (3:2) and compression to the given least size before
    // build, so both apply to camera and album results alike.
    takePhotoManager.setCrop(
      CropOptions.Builder()
        .setAspectX(300).setAspectY(200)
        .setWithOwnCrop(true)
        .create()
    )
    takePhotoManager.setCompressConfig(
      CompressConfig.Builder()
        .setLeastCompressSize(50)
        .create()
    )
    // Only the first returned URI is used. Its content is opened read-only, decoded into a bitmap
    // and passed to upLoadPicture.
    takePhotoManager.build(object : ITakePhotoResult {
      override fun takeSuccess(uriList: List<Uri>?) {
        if (uriList == null) return
        val uri=uriList[0]
        uri?.let {
          val parcelFileDescriptor: ParcelFileDescriptor? =
            requireActivity().contentResolver.openFileDescriptor(uri, "r")
          parcelFileDescriptor?.run {

            upLoadPicture(BitmapFactory.decodeFileDescriptor(fileDescriptor))
          }
        }
      }

      // Failure and cancel are only logged; no progress was shown yet, so none needs closing.
      override fun takeFailure(ex: TakeException?) {
        ex?.let {
          ViseLog.e(it.message)
        }
      }

      override fun takeCancel() {
        ViseLog.e("upload picture cancel")
      }
    })
  }

  /**
   * Compresses to JPEG at quality 60 into memory and uploads it under key "upload" with a
   * "<millis>.jpg" name. A null bitmap skips compression, so an empty byte array is sent.
   */
  private fun upLoadPicture(bitmap: Bitmap?) {
    try {
      val stream = ByteArrayOutputStream()
      bitmap?.compress(Bitmap.CompressFormat.JPEG, 60, stream)
      // The indicator stays up until the upload observer reports a failure or the reloaded detail
      // closes it.
      showProgressLoading()
      mUploadFileViewModel.imageUpLoad(
        key = "upload",
        bytes = stream.toByteArray(),
        name = "${System.currentTimeMillis()}.jpg"
      )
    } catch (e: IOException) {
      ViseLog.i(e.message)
    }
  }

  /**
   * The same handling is registered for both view models, because requests from this screen can
   * fail in either one.
   */
  private fun initErrorObserver() {
    // Network failures close progress and show a modal OK dialog with no listener.
    mCreateViewModel.isNetworkError().observe(viewLifecycleOwner) {
      if (isHidden) return@observe
      closeProgressLoading()
      DialogUtils.showOkDialog(requireContext(),
        getString(R.string.key_common_error_network),
        getString(R.string.key_common_ok),
        null,
        false)
    }
    mCreateViewModel.updateNetworkDataErrorMD.observe(this) { errMsg ->
      if (isHidden) return@observe
      closeProgressLoading()
      // An empty message is ignored, so the reset below to "" keeps a redelivered value from
      // showing the toast again.
      if (TextUtils.isEmpty(errMsg)) return@observe
      showTopToastError(errMsg)
      mCreateViewModel.updateNetworkDataErrorMD.value = ""
    }

    mDetailViewModel.isNetworkError().observe(viewLifecycleOwner) {
      if (isHidden) return@observe
      closeProgressLoading()
      DialogUtils.showOkDialog(requireContext(),
        getString(R.string.key_common_error_network),
        getString(R.string.key_common_ok),
        null,
        false)
    }
    // Same handling as above, for errors reported by the detail view model.
    mDetailViewModel.updateNetworkDataErrorMD.observe(this) { errMsg ->
      if (isHidden) return@observe
      closeProgressLoading()
      if (TextUtils.isEmpty(errMsg)) return@observe
      showTopToastError(errMsg)
      mDetailViewModel.updateNetworkDataErrorMD.value = ""
    }
  }
}
