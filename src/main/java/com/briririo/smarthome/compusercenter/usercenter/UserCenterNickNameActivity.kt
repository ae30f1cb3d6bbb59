/*
 * Lets the user edit their nickname. The name passed in the intent fills the input, the save
 * button checks the input and sends it through UserCenterViewModel, and observe handles the
 * result. On code "0" it posts EvUserName, returns the name with result code 6000 and finishes,
 * and otherwise it shows the server message.
 */
package com.briririo.smarthome.compusercenter.usercenter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.repository.InjectorUtil
import com.briririo.smarthome.eventbus.EvUserName
import com.vlog.ViseLog

import kotlinx.android.synthetic.main.activity_user_center_username.*

import org.greenrobot.eventbus.EventBus

/**
 * @describe 用户中心昵称修改界面
 */
class UserCenterNickNameActivity : BaseActivity() {
    //用户信息的昵称
    lateinit var mNickName: String

    //当前输入的昵称，刚进页面时，赋值
    private var currentNickName: String? = null
    /**
     * Built lazily from the InjectorUtil factory on first access.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getUserCenterFactory()
        ).get(UserCenterViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_center_username)
    }

    override fun initDataBeforeView() {
        // If the extra is absent, toString on the null value gives the text "null", which is not
        // empty and is written into the field.
        mNickName =
            intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_USER_CENTER_NICKNAME").toString()
        if (!TextUtils.isEmpty(mNickName)) {
            ciUsername?.etCommonItem?.setText(mNickName)
        }
        // Kept untrimmed, while the save check compares it with the trimmed input, so an original
        // name with outer spaces never counts as unchanged.
        currentNickName = mNickName

    }

    override fun initData() {
        initTitle()
        handleClick()
        observe()

        //软键盘状态切换监听，隐藏软键盘
        hidSoftInput(llUserCenterName)
    }


    private fun observe() {

        mViewModel.changeNickNameMD.observe(this) {
            if (it != null) {
                // Clearing the value stops LiveData from handing the same result again to a later
                // observer, and the null emission this causes is skipped by the check above.
                mViewModel.changeNickNameMD.postValue(null)
                closeProgressLoading()
                //code=0表示修改成功，其他表示修改失败
                if ("0" == it.code) {
                    //修改昵称成功
                    //通知修改昵称
                    EventBus.getDefault().post(EvUserName())

                    //通知修改昵称成功
                    val intent = Intent()
                    val bundle = Bundle()
                    // The returned name is the field's text as typed, without the trim applied to
                    // the value sent to the ViewModel.
                    bundle.putString(
                        "com.briririo.smarthome.common.IntentKey.EXTRA_USER_CENTER_NICKNAME_BACK_TO_MAIN",
                        ciUsername?.etCommonItem?.text.toString()
                    )
                    //关闭页面，进入主页
                    setResult(6000, intent.putExtras(bundle))
                    finish()
                } else {
                    showTopToast(it.msg)
                }
            }
        }


    }


    /**
     * 监听按钮点击操作
     */
    private fun handleClick() {
        btnNiceNameSave?.let {
            it.setSafeOnClickListener {
                //昵称为空的处理
                if (ciUsername?.etCommonItem?.text?.trim().isNullOrEmpty()) {
                    showTopToast(getString(R.string.key_userCenter_error_username_void))
                    return@setSafeOnClickListener
                }
                //判断昵称内容没有发生变化就不需要修改了
                if (currentNickName == ciUsername?.etCommonItem?.text.toString().trim()) {
                    // Example: the page started with "Tom" and the user typed " Tom ", which trims
                    // to "Tom", so the page closes without a request.
                    ViseLog.i("昵称没变化，不需要修改")
                    finish()
                    return@setSafeOnClickListener
                }

                //提交修改昵称
                showProgressLoading()
                // The loading dialog shown above stays until observe receives a non-null result
                // and closes it.
                mViewModel.changeNickName(ciUsername?.etCommonItem?.text.toString().trim())
            }
        }

    }


    /**
     * 初始化标题
     */
    private fun initTitle() {
        commonToolbar?.let { initToolBar(it) }
        commonToolbar?.setNavigationIcon(R.mipmap.ic_usercenter_black)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_userCenter_info_nickname_title)
        commonToolbar?.setTitleTextColor(
            ContextCompat.getColor(
                this,
                R.color.view_titleText_color
            )
        )
        setSupportActionBar(commonToolbar)
        commonToolbar?.setNavigationOnClickListener { checkBackUp() }
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    /**
     * 返回处理
     */
    private fun checkBackUp() {
        // Here super is BaseActivity's onBackPressed, so the override above is not re-entered.
        super.onBackPressed()
    }
}
