/*
 * Shows an About screen: it fills in the website, support phone, support email and app version
 * labels, then attaches click handlers to the views. Website, change-log and FAQ taps open a
 * web-view screen through ARouter routes. The four social icons each build a view intent that is
 * started only when some activity can handle it. The phone row opens a dialog that copies the
 * number. A shared tap-time buffer, mHits, makes five quick taps on the version label, and in
 * debug builds on the logo, open hidden log screens.
 */
package com.briririo.smarthome.comphome.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKSettingUtil
import com.briririo.base.userdata.BriririoFramework
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.utils.ChangeLogUtils
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.LoginUtils
import com.briririo.smarthome.utils.NormalUtil
import com.vlog.ViseLog

import kotlinx.android.synthetic.main.fragment_home_about.view.*
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * @Describe: #关于页面
 */
class HomeAboutFragment : BaseFragment() {

    override fun layoutId(): Int {
        return R.layout.fragment_home_about
    }

    /**
     * Every view lookup goes through view?, so if the root view is null the labels stay unset and
     * handleClick attaches no listeners at all.
     */
    override fun initData() {
        view?.tvWebsiteRight?.text = "https://www.vendor.example"
        view?.csiService?.rightTextView?.text = phoneNum
        view?.csiEmail?.rightTextView?.text = supportEmail

        view?.tvAboutVersion?.text = NormalUtil.getVersionName(requireContext())
        handleClick()
    }


    private fun handleClick() {
        view?.csiService?.onClick {
            callPhone()
        }

        view?.tvWebsiteRight?.onClick {
            ARouter.getInstance().build("/web_view/activity").withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", "https://www.vendor.example").withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", getString(R.string.key_menu_about_item_website)).navigation()
        }

        //跳转到Update Log
        view?.csiUpdateLog?.onClick {
            // Joins the OTA base URL and the app description path as plain strings with no
            // separator, so any slash between them must come from those values.
            val url = LoginUtils.getOTABaseUrl(requireContext()) + ChangeLogUtils.getAppDescUrl(requireContext())
            ViseLog.i("url = $url")
            ARouter.getInstance().build("/web_view/activity").withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", url).withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", getString(R.string.key_menu_about_item_version)).navigation()
        }

        //跳转到FAQ
        view?.csiFAQ?.onClick {
            // The language and the current time in milliseconds are added as query parameters, so
            // each tap builds a different URL string even when the language is the same.
            val faqUrl = LoginUtils.getStaticResHost(requireContext()) + "faq/faq.html?corp=Briririo&lang=" + AppUtil.getLang(BaseApplication.mAppContext) + "&timestamp=" + System.currentTimeMillis()
            ViseLog.i("faqUrl = $faqUrl")
            ARouter.getInstance().build("/web_view/activity").withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_URL", faqUrl).withString("com.briririo.smarthome.common.IntentKey.INTENT_KEY_TITLE", getString(R.string.key_menu_about_item_faq)).navigation()
        }

        view?.ivFacebook?.onClick {
            // The intent is stored in the shared intent field and resolved against the package
            // manager. The activity starts only when a component is found, so the tap does nothing
            // if no app or browser can handle it. activity!! throws if the fragment is no longer
            // attached.
            intent = newFacebookProfileIntent(requireContext())
            val componentName = intent!!.resolveActivity(activity!!.packageManager)
            componentName?.let {
                startActivity(intent)
            }
        }

        view?.ivTwitter?.onClick {
            intent = newTwitterProfileIntent(requireContext())
            val componentName = intent!!.resolveActivity(activity!!.packageManager)
            componentName?.let {
                startActivity(intent)
            }
        }

        view?.ivYoutobe?.onClick {
            intent = newYoutubeProfileIntent(requireContext())
            val componentName = intent!!.resolveActivity(activity!!.packageManager)
            componentName?.let {
                startActivity(intent)
            }
        }

        view?.ivInstagram?.onClick {
            intent = newInstagramProfileIntent(requireContext())
            val componentName = intent!!.resolveActivity(activity!!.packageManager)
            componentName?.let {
                startActivity(intent)
            }
        }

        // The debug check runs once, while the listeners are set up. It passes if the framework
        // flag is set, the APK is debuggable, or the per-user setting for the current uid allows
        // it. Only then does the logo get its handler; the version label handler is always
        // attached.
        var isDebug = BriririoFramework.getInstance().isDebug() || AppUtil.isApkInDebug(requireContext()) || MKSettingUtil.isDebugAble(Session.getUserInfo()?.uid)
        if (isDebug) {
            view?.ivLogo?.onClick {
                continuousClick {
                    ARouter.getInstance().build("/log_setting/activity").navigation()
                }
            }
        }
        view?.tvAboutVersion?.onClick {
            continuousClick {
                ARouter.getInstance().build("/log_list/activity").navigation()
            }
        }
    }

    /**
     * 连续点击
     *
     * @param run 满足条件后调用，由外部定制
     */
    private fun continuousClick(run: () -> Unit) {
        //开始计时（复制，向左移动一位）
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        //记录本次点击时间
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        //如果在DURATION毫秒内连续点击COUNTS次
        if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
            //重置点击
            mHits = LongArray(COUNTS)
            // Each tap shifts mHits one slot left and stores the newest time last, so mHits[0]
            // holds the tap four taps earlier. For taps at 0, 200, 400, 600 and 800 ms, the fifth
            // tap checks 0 >= 800 - 1000, which passes. Taps 300 ms apart fail, since 0 >= 1200 -
            // 1000 is false. On success the buffer is replaced with zeros, so the next trigger
            // needs five new taps.
            run()
        }
    }

    /**
     * All four social icon handlers write this field, and each tap replaces the previous intent.
     */
    var intent: Intent? = null
    var extras: Bundle? = null
    /**
     * The same number is shown in the service row, used as the dialog text and copied to the
     * clipboard.
     */
    val phoneNum = "1(800)555-0100"
    val supportEmail = "support@vendor.example"

    private fun callPhone() {
        // The left button is Cancel and does nothing; the right button copies the number and shows
        // a confirmation toast.
        DialogUtils.showOkCancelDialog(requireContext(), phoneNum, getString(R.string.key_common_cancel), getString(R.string.key_menu_about_item_copy), object : OnDialogOkCancelListener {
            override fun leftButton() {
            }

            override fun rightButton() {
                copy(requireContext(), phoneNum)
            }


        })
    }

    private fun newFacebookProfileIntent(context: Context): Intent {
        val packageManager = context.packageManager
        val intent = Intent(Intent.ACTION_VIEW)
        try {
            // getPackageInfo throws NameNotFoundException when the app is missing, which jumps to
            // the web-URL fallback. The version code decides which app URI form is used. If no
            // activity resolves that URI, the web URL replaces it as well.
            val versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
            if (versionCode >= 3002850) {  //newer versions of fb app
                intent.data = Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/examplevendor")
            } else { //older versions of fb app
                intent.data = Uri.parse("fb://page/examplevendor")
            }
            val componentName = intent.resolveActivity(context.packageManager)
            componentName ?: let {
                intent.data = Uri.parse("https://www.facebook.com/examplevendor")
            }
        } catch (e: PackageManager.NameNotFoundException) {
            intent.data = Uri.parse("https://www.facebook.com/examplevendor") //normal web url
        }
        return intent
    }

    private fun newTwitterProfileIntent(context: Context): Intent {
        var intent: Intent = Intent(Intent.ACTION_VIEW)
        try {
            var appInfo: PackageInfo? = context.getPackageManager().getPackageInfo("com.twitter.android", 0)
            appInfo?.let {
                // An installed app gets the app URI for this user id plus FLAG_ACTIVITY_NEW_TASK.
                // A null info or a missing package instead gives a fresh web-URL intent without
                // that flag.
                val id = 1234567890123456789
                intent.setData(Uri.parse("twitter://user?user_id=${id}"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            } ?: let {
                intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.twitter.com/examplevendor"))
            }

        } catch (e: PackageManager.NameNotFoundException) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.twitter.com/examplevendor"))
        }
        return intent
    }


    private fun newYoutubeProfileIntent(context: Context): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        // Tries this URI first. If nothing resolves it, the intent switches to the web channel URL
        // and pins an explicit component in the YouTube package. When that package is absent, the
        // caller's resolveActivity returns null and the tap does nothing.
        intent.data = Uri.parse("vnd.youtube.com/channel/UCexampleChannel000000000")
        val componentName = intent.resolveActivity(context.packageManager)
        componentName ?: let {
            intent.data = Uri.parse("https://www.youtube.com/channel/UCexampleChannel000000000")
            intent.setClassName(
                if (isAvilible("com.google.android.youtube", context)) "com.google.android.youtube" else "com.google.android.youtube",
                "com.google.android.youtube.UrlActivity"
            )
        }
        return intent
    }

    private fun newInstagramProfileIntent(context: Context): Intent {
        val packageManager = context.packageManager
        var uri: Uri
        val intent_normal = Intent(Intent.ACTION_VIEW)
        try {
            // try to find app on phone by looking up package
            val appInfo = packageManager.getPackageInfo("com.instagram.android", 0)
            // When the app is installed, the intent is limited to its package with setPackage and
            // returned early. Any exception, or a missing package, falls through to the plain web
            // URL on the same intent with no package set.
            if (appInfo != null) {
                uri = Uri.parse("http://instagram.com/_u/examplevendor")
                intent_normal.data = uri
                intent_normal.setPackage("com.instagram.android")
                return intent_normal
            }
        } catch (e: Exception) {
        }
        // app is not on the phone, we add interactive web address to Intent and launch form browser
        uri = Uri.parse("http://www.instagram.com/examplevendor")
        intent_normal.data = uri
        return intent_normal
    }


    /**
     * 检查是否存在要跳转的应用
     */
    private fun isAvilible(packageName: String, mContext: Context): Boolean {
        val packageManager = mContext.packageManager
        // Scans every installed package and compares names ignoring case. An empty list, or no
        // match, returns false.
        var infoList = packageManager.getInstalledPackages(0)
        var isInstalled = false
        if (infoList.size > 0) {
            for (i in 0..infoList.size - 1) {
                if (infoList[i].packageName.equals(packageName, true)) {
                    isInstalled = true
                    break
                }
            }
        }
        return isInstalled
    }

    private fun copy(context: Context, text: String) {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has a null label and replaces whatever is on the primary clipboard; the toast
        // then confirms the copy.
        val clip = ClipData.newPlainText(null, text)
        clipboard.setPrimaryClip(clip)
        showTopToast(getString(R.string.key_menu_about_item_copy_success))
    }

    /**
     * 连续点击次数
     */
    val COUNTS = 5

    /**
     * 有效的点击毫秒数
     */
    val DURATION = (1000).toLong()

    /**
     * 记录触碰的数组
     */
    var mHits = LongArray(COUNTS)
}
