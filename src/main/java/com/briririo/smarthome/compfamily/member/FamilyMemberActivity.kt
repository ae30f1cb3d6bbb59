/*
 * Hosts the family member screens in a navigation graph. In onCreate, ARouter injection fills
 * familyId and fromLive from the intent. initDataBeforeView then seeds FamilyMemberViewModel with
 * the session's family, and initData wires the toolbar and picks the graph's start screen from
 * fromLive. Toolbar title and right icon are reset on each destination change. The toolbar's
 * navigation button and the back key share one exit rule.
 */
package com.briririo.smarthome.compfamily.member

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compfamily.R

class FamilyMemberActivity() : BaseActivity() {

    /**
     * Assigned only by the ARouter injection. If the intent lacks the family id extra, it stays
     * uninitialized and any read throws.
     */
    lateinit var familyId: String

    @JvmField
    var fromLive = false

    private lateinit var mNavController: NavController

    /**
     * NewInstanceFactory builds the ViewModel through its no-argument constructor, and the
     * provider keeps one instance per activity across configuration changes.
     */
    private val mViewModel: FamilyMemberViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(FamilyMemberViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is set, so familyId and fromLive hold the intent values from here
        // on.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_family_member)
    }

    override fun initDataBeforeView() {
        mViewModel.homeFamilyInfo = Session.getFamilyById(familyId)
        mViewModel.fromLive = fromLive
    }

    override fun initData() {
        mNavController = findNavController(R.id.navHostFamilyContainer)
        initTitle()
        observe()
    }

    private fun initTitle() {
        initToolBar(commonToolbar!!)
        // Runs on every navigation. It makes the toolbar visible with the user-center icon, then
        // sets the title and right icon for the new destination.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            commonToolbar?.visibility = View.VISIBLE
            commonToolbar!!.setNavigationIcon(R.mipmap.ic_usercenter_black)
            when (destination.id) {
                R.id.familyMemberListFragment -> {
                    toolbarTitle?.text = getString(R.string.key_family_member_list_title)
                    toolbarRightIcon?.visibility = View.VISIBLE
                    toolbarRightIcon?.setImageResource(R.mipmap.ic_home_common_add)
                    toolbarRightIcon?.setOnClickListener {
                        //跳邀请家庭成员界面
                        val bundle = Bundle()
                        bundle.putString("familyId", familyId)
                        // Entry from the live page opens the invite guide, and other entries open
                        // the plain invite screen. Both get familyId in their arguments.
                        if (fromLive) {
                            mNavController.navigate(
                                R.id.action_familyMemberListFragment_to_familyMemberInviteGuideFragment,
                                bundle
                            )
                        } else {
                            mNavController.navigate(
                                R.id.action_familyMemberListFragment_to_familyMemberInviteFragment,
                                bundle
                            )
                        }
                    }
                }
                R.id.familyMemberInviteFragment -> {
                    toolbarTitle?.text = getString(R.string.key_family_member_invite_title)
                    toolbarRightIcon?.visibility = View.GONE
                }
                R.id.familyMemberDetailFragment -> {
                    toolbarTitle?.text = getString(R.string.key_family_member_detail_title)
                    toolbarRightIcon?.visibility = View.GONE
                }
                else -> {
                    toolbarTitle?.text = getString(R.string.key_family_member_list_title)
                    toolbarRightIcon?.visibility = View.VISIBLE
                    toolbarRightIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.mipmap.ic_home_common_add
                        )
                    )
                    toolbarRightIcon?.visibility = View.GONE//屏蔽邀请
                }
            }
        }
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
        // The graph is inflated by hand so its start destination can be chosen from fromLive
        // before it is attached. setGraph hands the bundle to the start fragment as its arguments.
        val inflater: NavInflater = mNavController.navInflater
        val graph = inflater.inflate(R.navigation.nav_graph_family_member)
        val bundle = Bundle()
        bundle.putString("familyId", familyId)
        //从直播页进入时先显示邀请引导页
        if (fromLive) {
            graph.startDestination = R.id.familyMemberInviteGuideFragment
        } else {
            if (!fromLive) {
                graph.startDestination = R.id.familyMemberListFragment
            }
        }
        mNavController.setGraph(graph, bundle)
    }

    private fun observe() {
        // Each update reloads homeFamilyInfo from Session. The toolbar title changes to the family
        // name only while familyEditFragment is the current destination.
        mViewModel.updateHomeFamilyInfoMD.observe(this, {
            //更新家庭信息
            mViewModel.homeFamilyInfo = Session.getFamilyById(familyId)
            val currentDestination = mNavController.currentDestination
            if (currentDestination?.id == R.id.familyEditFragment) {
                toolbarTitle?.text = mViewModel.homeFamilyInfo?.family?.familyName
            }
        })
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    /**
     * On familyDetailFragment the whole activity finishes. On any other destination, the base back
     * handling runs.
     */
    private fun checkBackUp() {
        val currentDestination = mNavController.currentDestination
        if (currentDestination?.id == R.id.familyDetailFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
