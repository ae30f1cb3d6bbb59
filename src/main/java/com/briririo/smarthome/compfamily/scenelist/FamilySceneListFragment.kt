/*
 * Shows one family's scenes in a two-column grid, using either the custom or the system scene list
 * held by the FamilyViewModel that this fragment shares with its Activity. initData does the steps
 * in order: it resolves the family, builds the adapter, registers the observers, and then asks for
 * fresh family info. Each time the family-info flag turns true, the fragment reloads the chosen
 * list and resets the flag. Switch toggles go to this fragment's own view model. When a switch
 * request fails, the adapter is rebound. Tapping a card opens SceneActivity for that scene.
 */
package com.briririo.smarthome.compfamily.scenelist

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.family.FamilyViewModel
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.compfamily.scene.SceneActivity
import com.briririo.smarthome.data.scene.Scene

class FamilySceneListFragment : BaseFragment(), OnItemClickListener,
    FamilySceneListAdapter.OnItemSwitchListener {
    private lateinit var mFamilyViewModel: FamilyViewModel

    /**
     * Created on first access and scoped to this fragment, unlike mFamilyViewModel, which is
     * scoped to the Activity.
     */
    private val mViewModel: FamilySceneListViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getFamilySecurityListFactory())
            .get(FamilySceneListViewModel::class.java)
    }

    override fun layoutId(): Int = R.layout.fragment_family_scene_list

    private var mFamilySceneListAdapter: FamilySceneListAdapter? = null

    override fun initData() {
        // FamilyViewModel 与宿主 Activity 共享
        mFamilyViewModel = ViewModelProvider(
            requireActivity(),
            InjectorUtil.getFamilyFactory()
        ).get(FamilyViewModel::class.java)
        val familyId = mFamilyViewModel.homeFamilyInfo?.family?.familyId
        // The shared view model must already hold a family. If it does not, the !! throws a
        // NullPointerException.
        mViewModel.homeFamilyInfo = Session.getFamilyById(familyId!!)
        mBaseViewModel = mViewModel
        // Any value other than "SceneCustom", including a missing argument, selects the system
        // scene list.
        val sceneType = arguments?.getString("sceneType")
        if (sceneType == "SceneCustom"){
            initAdapter(mFamilyViewModel.sCustomSceneList)
        }else{
            initAdapter(mFamilyViewModel.sSystemSceneList)
        }
        // The observers are registered before queryFamilyInfo runs, so the answer to that query is
        // handled by them.
        observe()
        mFamilyViewModel.queryFamilyInfo()

    }

    /**
     * The first call creates the adapter and sets up the RecyclerView. Later calls only replace
     * the adapter's data through setList. The list is copied into a new MutableList, so the
     * adapter owns its own storage.
     */
    private fun initAdapter(list: List<Scene>?) {
        if (mFamilySceneListAdapter == null) {
            mFamilySceneListAdapter = if (list == null) {
                FamilySceneListAdapter( requireContext(), mutableListOf(),
                    this,this)
            } else {
                FamilySceneListAdapter(requireContext(), mutableListOf<Scene>().also {
                    it.addAll(list)
                },  this,this)
            }
            val rv = requireView().findViewById<RecyclerView>(R.id.rvSceneSecurityList)
            rv.setHasFixedSize(true)


            val layoutManager = GridLayoutManager(context, 2)
            rv.layoutManager = layoutManager

            rv.adapter = mFamilySceneListAdapter
        }else{
            mFamilySceneListAdapter?.setList(list)
        }

        // When the adapter has rows, the grid is shown and the no-data tip is hidden. When it has
        // no rows, the reverse happens.
        if ((mFamilySceneListAdapter?.itemCount ?: 0) > 0) {
            requireView().findViewById<RecyclerView>(R.id.rvSceneSecurityList).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llNoDataTips).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llNoDataTips).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvSceneSecurityList).visibility =
                View.GONE
        }
    }

    private fun observe() {
        mFamilyViewModel.updateFamilyInfoRespMD.observe(this, Observer { checked ->
            if (checked) {
                // The flag is set back to false so the same true value is not handled twice. The
                // false arrives later, through postValue, and the if check skips it.
                mFamilyViewModel.updateFamilyInfoRespMD.postValue(false)

                val sceneType = arguments?.getString("sceneType")
                if (sceneType == "SceneCustom"){
                    mFamilySceneListAdapter?.setList(mFamilyViewModel.sCustomSceneList)
                }else{
                    mFamilySceneListAdapter?.setList(mFamilyViewModel.sSystemSceneList)
                }

                if ((mFamilySceneListAdapter?.itemCount ?: 0) > 0) {
                    requireView().findViewById<RecyclerView>(R.id.rvSceneSecurityList).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.llNoDataTips).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.llNoDataTips).visibility =
                        View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rvSceneSecurityList).visibility =
                        View.GONE
                }

            }
        })

        mViewModel.updateSceneSwitchErrorMD.observe(this, Observer {
            if (it) {
                // A full rebind sets each switch again from its Scene's enable value.
                mFamilySceneListAdapter?.notifyDataSetChanged()
            }
        })
    }

    override fun onItemClick(view: View, position: Int) {
        val item = mFamilySceneListAdapter?.getItem(position)
        if (item != null) {
            val familyId = mViewModel.homeFamilyInfo?.family?.familyId
            if (familyId != null) {
                // Nothing happens when the family id is null. The scene's sceneId must be
                // non-null, or the !! throws.
                SceneActivity.startActivity(requireContext(), familyId, item.sceneId!!)
            }
        }
    }

    override fun onItemSwitch(scene: Scene, status: Int) {
        // Toggles go to the view model as 1 or 0. A failure comes back through
        // updateSceneSwitchErrorMD.
        mViewModel.requestSceneSwitch(scene, status)
    }
}
