/*
 * Base fragment for a verification-code screen that subclasses fill in through four abstract
 * methods. initData asks the subclass for the title, subtitle, phone and button type, then colours
 * the phone inside the subtitle and styles the action button. It then starts a 60-second resend
 * countdown and asks the subclass to send a code. The input view keeps mCode current, and a code
 * is sent to checkVerificationCode either automatically on completion or from the button. The
 * countdown job is held in job, so a restart or destroying the view cancels the previous run.
 */
package com.briririo.smarthome.base

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.bapplication.R
import com.briririo.smarthome.customizeview.VerificationCodeInputView
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 验证码输入页面的基类
 */
abstract class BaseVerificationCodeFragment : BaseFragment() {


    //验证按钮类型
    companion object {
        /**
         * These strings are matched against the fourth value passed to initParameter's block; any
         * other value leaves the button as the layout defines it.
         */
        const val VERIFY_BUTTON_TYPE = "verify"
        const val ACTIVATE_BUTTON_TYPE = "activate"
        const val DELETE_BUTTON_TYPE = "delete"
    }

    /**
     * 忽略警告，必须是var变量
     */
    private var mCode: String? = null

    override fun layoutId(): Int {
        return R.layout.fragment_verification_code
    }

    override fun initData() {

        // The subclass supplies title, subtitle, phone and button type by invoking this block.
        // Because the block calls requireView, it must be invoked while the fragment has a view.
        initParameter { title, subTitle, phone, buttonType ->
            val builder = SpannableStringBuilder()
            if (TextUtils.isEmpty(phone)) {
                builder.append(subTitle)
            } else {
                builder.append(subTitle)
                // The colour span covers the first occurrence of phone in subTitle. For example,
                // subtitle "Sent to 12345" with phone "12345" gives start 8 and end 13.
                val startPosition = subTitle.indexOf(phone!!)
                val endPosition = phone.length + startPosition

                var colorSpan: ForegroundColorSpan? = null
                activity?.resources?.getColor(R.color.material_blue_500)?.let {
                    colorSpan = ForegroundColorSpan(it)
                }
                builder.setSpan(colorSpan, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            requireView().findViewById<TitleTextView>(R.id.titleTextView).setTitleText(title)

            requireView().findViewById<TitleTextView>(R.id.titleTextView).setDesc01(builder)
            //验证按钮类型
            when (buttonType) {
                VERIFY_BUTTON_TYPE -> {
                    view?.findViewById<Button>(R.id.btnActivate)?.setBackgroundResource(R.drawable.bg_common_button)
                    view?.findViewById<Button>(R.id.btnActivate)?.text = getString(R.string.key_userCenter_loginIMEI_verificationButton)
                }
                ACTIVATE_BUTTON_TYPE -> {
                    view?.findViewById<Button>(R.id.btnActivate)?.setBackgroundResource(R.drawable.bg_common_button)
                    view?.findViewById<Button>(R.id.btnActivate)?.text = getString(R.string.key_userCenter_signUp_activity_activate)
                    // Only the activate type shows the "later" link, whose click calls
                    // activateLater.
                    view?.findViewById<TextView>(R.id.tvActivateLater)?.visibility=View.VISIBLE
                }
                DELETE_BUTTON_TYPE -> {
                    view?.findViewById<Button>(R.id.btnActivate)?.setBackgroundResource(R.drawable.bg_common_highlights_button)
                    view?.findViewById<Button>(R.id.btnActivate)?.text = getString(R.string.key_aegisSetting_force_remove_button_remove)
                }

            }
        }


        hidSoftInput(requireView().findViewById<View>(R.id.clVerificationCode))

        countDownTimer()

        getVerificationCode()


        requireView().findViewById<VerificationCodeInputView>(R.id.verificationCode)
            .setOnInputListener(object : VerificationCodeInputView.OnInputListener {
                override fun onComplete(code: String) {
                    ViseLog.i("code = $code")
                    mCode = code
                    // Completion submits automatically only when the code passes the NormalUtil
                    // check. Otherwise nothing happens until the user presses the button, which
                    // shows the invalid-code toast.
                    if (NormalUtil.checkTemporaryPwdCharaters(mCode)) {
                        hidSoftInput(requireView().findViewById(R.id.verificationCode))
                        checkVerificationCode(mCode)
                    }
                }

                override fun onInput(code: String) {
                    ViseLog.i("onInput code = $code")
                    // Partial input is stored too, so the button handler validates whatever has
                    // been typed so far.
                    mCode = code
                }
            })

        view?.findViewById<TextView>(R.id.tvCountdown)?.run {
            // Tapping the countdown text restarts the timer and requests a new code.
            // updateCountDownView disables clicks on it while more than one second remains.
            setSafeOnClickListener {
                //验证码重新获取

                countDownTimer()
                getVerificationCode()
            }
        }


        view?.findViewById<Button>(R.id.btnActivate)?.run {
            setSafeOnClickListener {

                // The empty check comes before the format check so each case gets its own toast.
                if (TextUtils.isEmpty(mCode)) {
                    showTopToast(getString(R.string.key_userCenter_error_code_void))
                } else {

                    if (!NormalUtil.checkTemporaryPwdCharaters(mCode)) {
                        showTopToast(getString(R.string.key_userCenter_error_code_invalid))
                    } else
                        checkVerificationCode(mCode)
                }
            }
        }

        view?.findViewById<TextView>(R.id.tvActivateLater)?.run {
            setSafeOnClickListener {
                activateLater()
            }
        }

    }

    /**
     * 设置标题和横幅
     */
    abstract fun initParameter(block: (String, String, String, String) -> Unit)

    /**
     * 获取验证码
     */
    abstract fun getVerificationCode()

    /**
     * 验证验证码
     */
    abstract fun checkVerificationCode(code: String?)

    abstract fun activateLater()

    private var job: Job? = null
    private fun countDownTimer() {
        // The previous countdown is cancelled first so that a resend does not leave two loops
        // writing to the same TextView.
        job?.cancel()
        job = launch {
            var countDown = 60
            while (true) {
                // delay also ends the coroutine when it is cancelled; this check exits if
                // cancellation is seen between iterations.
                if (!isActive) {
                    ViseLog.i("countDownTimer 取消")
                    break
                }
                delay(1000)
                ViseLog.i("countDownTimer $countDown")
                // The value is shown and then decremented, so ticks show 60 down to 0, one per
                // second. The loop breaks once the counter reaches -1, after 61 ticks.
                updateCountDownView(countDown--)
                if (countDown < 0) break
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops ticks from updating a view that no longer exists.
        job?.cancel()
    }

    private fun updateCountDownView(number: Int) {
        when {
            // From 60 to 2 the text reads "Ns" and clicks are blocked. At 1 and 0 the get-code
            // label returns and the text becomes clickable, so "1s" is never shown.
            number > 1 -> {

                view?.findViewById<TextView>(R.id.tvCountdown)?.run {
                    isClickable = false
                }
                view?.findViewById<TextView>(R.id.tvCountdown)?.text = "${number}s"
            }
            else -> {

                view?.findViewById<TextView>(R.id.tvCountdown)?.run {
                    isClickable = true
                }
                view?.findViewById<TextView>(R.id.tvCountdown)?.text = getString(R.string.key_userCenter_password_code_getCode)
            }
        }
    }


}
