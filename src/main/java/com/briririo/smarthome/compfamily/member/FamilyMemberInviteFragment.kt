/*
 * Lets the user invite family members by email or phone number, using a scrollable list of
 * editable account fields. initData reads the family id from the arguments, gets an
 * activity-scoped FamilyMemberViewModel and a fragment-scoped FamilyMemberInviteViewModel,
 * registers the result observer and builds the field list. On send, every field is checked, the
 * valid accounts are joined with commas and passed to inviteMembers. The observer then hides the
 * loading state and either shows a confirmation dialog that leaves the page or shows the error
 * message as a toast.
 */
package com.briririo.smarthome.compfamily.member

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.listener.OnItemClickListener
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.addfamily.FamilyAddActivity
import com.briririo.smarthome.compfamily.family.FamilyActivity
import com.briririo.smarthome.compfamily.repository.InjectorUtil
import com.briririo.smarthome.utils.CallNumberUtil
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import kotlinx.android.synthetic.main.fragment_family_member_invite.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 成员邀请
 */
class FamilyMemberInviteFragment : BaseFragment(), OnItemClickListener {

    /**
     * These values are passed as validateType to inviteMembers.
     */
    companion object {
        /**
         * 邮箱邀请模式
         */
        private const val EMAIL_INVITE_MODE = "0"

        /**
         * 手机邀请模式
         */
        private const val PHONE_INVITE_MODE = "1"
    }

    /**
     * Assigned in initAdapter. The click listeners read it only when clicked, which happens after
     * initData has finished, so the lateinit is already set.
     */
    private lateinit var mMemberEditTextAdapter: MemberEditTextListAdapter

    override fun layoutId(): Int {
        return R.layout.fragment_family_member_invite
    }

    /**
     * Scoped to the host activity, so it is shared with that activity. Only fromLive is read here,
     * to decide how to leave after a successful invite.
     */
    private var mMemberViewModel: FamilyMemberViewModel? = null

    override fun initData() {

        // 父viewmodel
        mMemberViewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(FamilyMemberViewModel::class.java)

        // 家庭id
        var id = arguments?.getString("familyId")
        // Falls back to a second argument key when "familyId" is absent.
        if (id == null) {
            id = arguments?.getString("com.briririo.smarthome.common.IntentKey.EXTRA_FAMILY_ID")
        }

        mViewModel.homeFamilyId = id
        // A null id becomes an empty string for the session lookup.
        mViewModel.homeFamilyInfo = Session.getFamilyById(id ?: "")

        mBaseViewModel = mViewModel
        observe()

        // 邀请事件
        btnSend.setSafeOnClickListener {
            // 校验格式
            val listEditText = mMemberEditTextAdapter.getItemList()

            // 为空
            if (listEditText.isNullOrEmpty()) return@setSafeOnClickListener

            var allJoinString = ""
            var isAllRight = true
            var isAllEmail = true

            val currentUser = Session.getUserInfo()
            // Stops at the first blank or invalid entry and shows a single error toast. isAllRight
            // then stays false, so nothing is sent.
            for (item in listEditText) {
                val toEmailPhone = item.trim()

                if (TextUtils.isEmpty(toEmailPhone)) {
                    showTopToastError(getString(R.string.key_userCenter_login_accounError))
                    isAllRight = false
                    break
                }

                // 既不是邮箱也不是手机号
                if (!(AppUtil.isEmail(toEmailPhone) || CallNumberUtil.checkNumber(toEmailPhone, currentUser?.identity))) {
                    showTopToastError(getString(R.string.key_userCenter_login_accounError))
                    isAllRight = false
                    break
                }

                isAllEmail = AppUtil.isEmail(toEmailPhone)

                // 拼接校验通过的账号
                allJoinString = if (allJoinString.isNullOrBlank()) {
                    toEmailPhone
                } else {
                    "$allJoinString,$toEmailPhone"
                }
            }

            // The loading state set here is cleared in observe once a result arrives.
            if (isAllRight) {
                mViewModel.isLoadingProgress().postValue(true)
                // 确定邀请类型
                val validateType = if (isAllEmail) EMAIL_INVITE_MODE else PHONE_INVITE_MODE
                ViseLog.i("即将邀请：$allJoinString")
                mViewModel.inviteMembers(allJoinString, validateType)
            }
        }

        // 邀请列表
        initAdapter()

        // 邀请添加
        llFamilyMemberAdd.visibility = View.GONE
        llAdd.visibility = View.VISIBLE
        // Passing the current size as the position appends a new empty field after the last one.
        // The !! throws if the adapter returns a null list.
        llFamilyMemberAdd.setSafeOnClickListener {
            mMemberEditTextAdapter.addItem(mMemberEditTextAdapter.getItemList()!!.size)
        }

        // 暂时不添加
        if (requireActivity() is FamilyAddActivity) {
            // 通过"新增家庭"进入的需要显示
            tvIgnore.visibility = View.VISIBLE
        } else {
            // 其他入口进入的隐藏
            tvIgnore.visibility = View.GONE
        }

        // 忽略
        tvIgnore.setSafeOnClickListener {
            // Skipping closes the host activity without sending any invite.
            requireActivity().finish()
        }

        // 点击空白隐藏软键盘
        hidSoftInput(llFamilyAddNickName)
    }

    /**
     * Seeded with one empty string, so a single blank field is shown at first.
     */
    private fun initAdapter() {
        // 输入框
        mMemberEditTextAdapter = MemberEditTextListAdapter(mutableListOf(""), this)

        val layoutManager = LinearLayoutManager(requireContext())

        // 间距
        rvEditTextList.addItemDecoration(MemberEditTextItemDecoration(resources.getDimension(R.dimen.dp_12).toInt()))
        rvEditTextList.run {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = mMemberEditTextAdapter
        }
    }

    /**
     * The observer is tied to this fragment's lifecycle and ignores null values. A code of "0" is
     * treated as success, and any other code shows its msg.
     */
    private fun observe() {
        // 监听邀请结果
        mViewModel.updateFamilyMemberDeleteRespMD.observe(this, androidx.lifecycle.Observer {
            it ?: return@Observer

            // 关闭加载框
            mViewModel.isLoadingProgress().postValue(false)

            if (it.code == "0") {
                val title = getString(R.string.key_family_member_invite_wait_to_accept)
                val ok = requireContext().getString(com.briririo.smarthome.bapplication.R.string.key_common_ok)

                // 弹出dialog,点击ok关闭页面
                DialogUtils.showOkDialog(requireContext(), title, ok, object : OnDialogOkListener {


                    override fun rightButton() {


                        // The branches are checked in order: the two activity types first, then
                        // fromLive. Only if none match is the delayed back navigation used.
                        when {
                            requireActivity() is FamilyActivity -> {
                                // 页面属于"家庭管理"--直接退出页面
                                requireActivity().finish()
                            }

                            requireActivity() is FamilyAddActivity -> {
                                // 页面属于创建流程--退出页面
                                requireActivity().finish()
                            }
                            mMemberViewModel?.fromLive == true -> {
                                requireActivity().finish()
                            }
                            else -> {
                                // 其他方式走来
                                GlobalScope.launch {
                                    delay(1000)
                                    withContext(Dispatchers.Main) {
                                        activity?.onBackPressed()
                                    }
                                }
                            }
                        }


                    }


                })

            } else {
                // 提示
                showTopToast(it.msg)
            }
        })
    }

    /**
     * Created lazily on first access in initData. It is scoped to this fragment and built through
     * the injector's factory.
     */
    private val mViewModel: FamilyMemberInviteViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getFamilyMemberInviteFactory()).get(FamilyMemberInviteViewModel::class.java)
    }

    /**
     * An empty field is removed at once with no prompt. A field with text needs the user to
     * confirm in the dialog before it is removed.
     */
    override fun onItemClick(view: View, position: Int) {
        // adapter内部删除
        if (TextUtils.isEmpty(mMemberEditTextAdapter.getItem(position))) {
            ViseLog.e("删除Item ： $position")
            mMemberEditTextAdapter.removeItem(position)
            return
        }

        // 删除提示框
        DialogUtils.showOkCancelDialog(
            requireContext(),
            getString(R.string.key_family_member_invite_delete_tips),
            getString(R.string.key_common_ok),
            getString(R.string.key_common_cancel),
            object : OnDialogOkCancelListener {
                // Removes the entry at the position captured when the item was clicked.
                override fun leftButton() {
                    ViseLog.e("删除Item ： $position")
                    mMemberEditTextAdapter.removeItem(position)
                }

                // This button leaves the list unchanged.
                override fun rightButton() {

                }
            })
    }
}
