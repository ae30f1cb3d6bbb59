/*
 * Lets the user pick a system default background for either a family or a scene. The type argument
 * picks the layout, and initView uses it to request the "family" or "scene" default list from
 * SceneViewModel; scene mode also wires a toolbar back button. The list observer fills
 * SystemDefaultBgAdapter. A tap sends the chosen imgPath to the view model as a family or scene
 * update, and the success signal pops the back stack. initView must run before initClickEvent,
 * because the lateinit adapter is created there.
 */
package com.briririo.smarthome.compfamily.default_

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.compfamily.scene.SceneViewModel
import com.briririo.smarthome.data.family.RandomImgBean

class SystemDefaultBgListFragment : BaseFragment() {

    private val mViewModel: SceneViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getSceneModelFactory()).get(SceneViewModel::class.java)
    }

    private lateinit var imageListAdapter: SystemDefaultBgAdapter
    /**
     * Holds the argument read in onCreateView. Type_Family is the default.
     */
    private var defaultBgType = Type_Family
    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing key yields 0, which is Type_Family. Null arguments throw here.
        defaultBgType = arguments?.getInt(ARG_TYPE_KEY)!!
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Any type other than Type_Family gets the scene layout.
     */
    override fun layoutId(): Int =
        if (defaultBgType == Type_Family) R.layout.fragment_system_default_bg_list_family
        else R.layout.fragment_system_default_bg_list


    override fun initData() {
        initObserver()
        initView()
        initClickEvent()
    }

    private fun initView() {
        // A type that is neither constant requests no list and sets up no toolbar.
        if (defaultBgType == Type_Family)
            mViewModel.requestSceneDefaultBgList("family")
        else if (Type_Scene == defaultBgType) {
            // The toolbar views are bound only when the fragment view exists.
            view?.let {
                tbCommonToolbar = it.findViewById(R.id.tbCommonToolbar)
                tvToolbarTitle = it.findViewById(R.id.tvToolbarTitle)
                tvRightIcon = it.findViewById(R.id.ivToolbarRightIcon)
                tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
                tbCommonToolbar.setNavigationOnClickListener {
                    findNavController().popBackStack()
                }
                tvToolbarTitle.text = getText(R.string.key_ipcSettings_reply_system_default)
            }
            mViewModel.requestSceneDefaultBgList("scene")
        }

        imageListAdapter = SystemDefaultBgAdapter(requireContext())
        // Lays the images out in two columns.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        // Throws if the view or the list view is absent.
        view?.findViewById<RecyclerView>(R.id.rvSystemDefaultBgList)!!.layoutManager =
            gridLayoutManager
        view?.findViewById<RecyclerView>(R.id.rvSystemDefaultBgList)!!.adapter = imageListAdapter
    }

    private fun initClickEvent() {
        imageListAdapter.setItemClickListener(object :
            SystemDefaultBgAdapter.ItemClickListener {

            override fun onItemClick(randomImgBean: RandomImgBean) {
                // Read at tap time. Both modes need ARG_FAMILY_ID_KEY, and a missing value throws.
                val familyId = arguments?.getString(ARG_FAMILY_ID_KEY)!!
                if (defaultBgType == Type_Family)
                    mViewModel.requestUpdateFamilyInfo(familyId, randomImgBean.imgPath)
                else if (Type_Scene == defaultBgType) {
                    // Scene mode also needs ARG_SCENE_ID_KEY.
                    val sceneId = arguments?.getString(ARG_SCENE_ID_KEY)!!
                    mViewModel.requestUpdateScene(familyId, sceneId, "", randomImgBean.imgPath)
                }
            }
        })
    }

    private fun initObserver() {
        // Each emitted list replaces the whole grid content.
        mViewModel.sceneDefaultBgListMD.observe(this, { list ->
            imageListAdapter.setImageList(list)
        })
        // Any emission closes this screen, whichever update was sent.
        mViewModel.sceneUpdateSuccessFinishMD.observe(this, {
            findNavController().popBackStack()
        })
    }

    companion object {
        /**
         * Argument bundle keys and type values that callers pass in to open this screen.
         */
        const val ARG_TYPE_KEY = "arg_type_key"
        const val Type_Family = 0
        const val Type_Scene = 1
        const val ARG_SCENE_ID_KEY = "arg_scene_id_key"
        const val ARG_FAMILY_ID_KEY = "arg_family_id_key"
    }
}
