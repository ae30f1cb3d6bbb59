/*
 * Shows a fixed list of ten app languages in a RecyclerView, preselects one row, and saves the
 * user's choice when the confirm button is pressed. initData builds the list and hands it to
 * CommonAdapter. It marks the starting row through setDefaultSelect, which falls back to
 * setDefaultLanguage when no language has been stored. A row click clears every flag, sets the
 * tapped row and records its languageType in mCurrentLanguage. The confirm handler persists that
 * value with MKDataUtil, switches the app language on older Android levels, routes to the home
 * screen and finishes this activity.
 */
package com.briririo.smarthome.comphome.about

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.comphome.BR
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.about.bean.MultipleLanguageModel
import com.briririo.smarthome.utils.LanguageType
import com.briririo.smarthome.utils.LanguageUtil
import com.vlog.ViseLog
import kotlinx.android.synthetic.main.activity_multiple_languages.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class MultipleLanguagesActivity : BaseActivity() {
    /**
     * The entry order is fixed by initData, and setDefaultLanguage picks rows by index 0 to 9, so
     * reordering or inserting entries changes which language those indices select.
     */
    private lateinit var mCommonList: MutableList<MultipleLanguageModel>
    private lateinit var mCommonAdapter: CommonAdapter<MultipleLanguageModel>
    /**
     * Holds the languageType of the selected row. It stays null when a stored language is set but
     * matches no row and the user taps nothing before confirming.
     */
    private var mCurrentLanguage: String? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The synthetic view references used in initData and initTitle, such as rvLanguages,
        // btnSure, commonToolbar and toolbarTitle, resolve against this layout.
        setContentView(R.layout.activity_multiple_languages)
    }

    override fun initData() {
        initTitle()

        // Each entry pairs a LanguageType code with a name in its own script and a label from
        // string resources; every entry starts unselected.
        mCommonList = ArrayList()
        mCommonList.add(
            MultipleLanguageModel(
                LanguageType.ENGLISH.language,
                "English",
                getString(R.string.key_menu_language_English),
                false
            )
        )
        mCommonList.add(
            MultipleLanguageModel(
                LanguageType.SIMPLIFIED_CHINESE.language,
                "简体中文",
                getString(R.string.key_menu_language_Simplified_Chinese),
                false
            )
        )
        mCommonList.add(
            MultipleLanguageModel(
                LanguageType.CHINESE.language,
                "繁體中文",
                getString(R.string.key_menu_language_Traditional_Chinese),
                false
            )
        )
        mCommonList.add(
            MultipleLanguageModel(
                LanguageType.JAPANESE.language,
                "日本語",
                getString(R.string.key_menu_language_Japanese),
                false
            )
        )
        mCommonList.add(
            MultipleLanguageModel(
                LanguageType.SPANISH.language,
                "Español",
                getString(R.string.key_menu_language_Spain),
                false
            )
        )
        mCommonList.add(
            MultipleLanguageModel(
                LanguageType.FRENCE.language,
                "Français",
                getString(R.string.key_menu_language_French),
                false
            )
        )
        mCommonList.add(
            MultipleLanguageModel(
                LanguageType.GERMAN.language,
                "Deutsch",
                getString(R.string.key_menu_language_German),
                false
            )
        )
        mCommonList.add(
            MultipleLanguageModel(
                LanguageType.RUSSIAN.language,
                "Русский",
                getString(R.string.key_menu_language_Russian),
                false
            )
        )
        mCommonList.add(
            MultipleLanguageModel(
                LanguageType.PROTUGAL.language,
                "Português (Portugal)",
                getString(R.string.key_menu_language_Portuguese),
                false
            )
        )
        mCommonList.add(
            MultipleLanguageModel(
                LanguageType.ITALIAN.language,
                "Italiano",
                getString(R.string.key_menu_language_Italian),
                false
            )
        )
        //语言适配器
        mCommonAdapter = CommonAdapter(R.layout.recycler_multiple_language, BR.bean)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvLanguages?.layoutManager = linearLayoutManager
        rvLanguages?.adapter = mCommonAdapter
        val verticalSpace = resources.getDimension(R.dimen.dp_20).toInt()
        val horizontalSpace = resources.getDimension(R.dimen.dp_0).toInt()
        rvLanguages?.addItemDecoration(CommonAdapter.SpacesItemDecoration(horizontalSpace, verticalSpace, true))
        // Runs before setData, so the adapter receives the list with the starting row already
        // flagged.
        setDefaultSelect()
        mCommonAdapter.setData(mCommonList)
        // Selection is single-choice: all flags are cleared before the tapped row is set. The
        // whole list is then redrawn because both the old row and the new row change.
        mCommonAdapter.setOnItemClickListener { _: View?, position: Int ->
            ViseLog.i("--position--$position")
            cancelAllSelect()
            mCommonList[position].isSelect = true
            mCommonAdapter.notifyDataSetChanged()
            mCurrentLanguage = mCommonList[position].languageType
        }

        //点击确定按钮，跳转到当前选择的语言
        handleClick()

        // Reads the application context's primary locale, using locales[0] on N and later and the
        // older locale field below that. The value is only logged and does not affect which row is
        // selected.
        val lan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            BaseApplication.mAppContext.resources.configuration.locales[0]?.language.toString()
        } else {
            BaseApplication.mAppContext.resources.configuration.locale.language.toString()
        }
        ViseLog.i("lan = $lan")
        ViseLog.i("lan = ${AppUtil.getLang(BaseApplication.mAppContext)}")
    }


    private fun initTitle() {
        initToolBar(commonToolbar)
        commonToolbar?.setNavigationIcon(com.briririo.smarthome.bapplication.R.mipmap.ic_usercenter_black)
        commonToolbar?.title = ""
        toolbarTitle?.text = getString(R.string.key_menu_about_item_language)
        commonToolbar?.setTitleTextColor(
            ContextCompat.getColor(this, com.briririo.smarthome.bapplication.R.color.view_titleText_color)
        )
        setSupportActionBar(commonToolbar)
        //返回事件的监听
        commonToolbar?.setNavigationOnClickListener {
            // Back navigation opens the home route through ARouter instead of only closing this
            // activity.
            ARouter.getInstance().build("/home/activity").navigation()
        }

    }

    private fun cancelAllSelect() {
        // An empty list returns at once; with the ten entries built in initData, the method always
        // clears every flag.
        if (mCommonList.size <= 0) return
        for (model in mCommonList) {
            model.isSelect = false
        }
    }

    private fun setDefaultSelect() {
        if (mCommonList.size <= 0) return
        for (model in mCommonList) {
            // The emptiness test sits inside the loop, but the loop breaks on the first pass, so
            // it acts as a single check: with no stored language, the device locale decides
            // through setDefaultLanguage.
            if (TextUtils.isEmpty(MKDataUtil.getCurrentLanguage())) {
                setDefaultLanguage()
                break
            }

            // Otherwise the first row whose languageType equals the stored value is flagged. If
            // none matches, no row is selected and mCurrentLanguage keeps its previous value.
            if (model.languageType == MKDataUtil.getCurrentLanguage()) {
                model.isSelect = true
                mCurrentLanguage = model.languageType
                break
            }
        }
    }

    /**
     * 点击确定按钮
     */
    private fun handleClick() {
        btnSure?.onClick {
            ViseLog.i("mCurrentLanguage = $mCurrentLanguage")
            // changeAppLanguage runs only up to and including API level N; on newer levels this
            // handler only writes the stored value.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                LanguageUtil.changeAppLanguage(BaseApplication.mAppContext, mCurrentLanguage)
            }
            // Written even when mCurrentLanguage is null; setDefaultSelect reads this value on the
            // next visit to preselect a row.
            MKDataUtil.putCurrentLanguage(mCurrentLanguage)
            ARouter.getInstance().build("/home/activity").navigation()
            // Finishing after the navigation call removes this screen, so going back from home
            // does not return to the picker.
            finish()
        }
    }

    /**
     * Uses the activity's own resources locale, unlike the logging block in initData, which reads
     * the application context.
     */
    private fun setDefaultLanguage() {
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            resources.configuration.locale
        }
        ViseLog.i("locale = $locale")
        // Branches test substrings of Locale.toString() in order, and the first match wins. For
        // example, "zh_CN_#Hans" fails "en", hits the second branch and selects row 1. "pt_BR"
        // reaches the "pt" test and selects row 8, while "zh_TW" matches no test and falls through
        // to row 2.
        when {
            locale.toString().contains("en") -> {
                mCommonList[0].isSelect = true
                mCurrentLanguage = mCommonList[0].languageType
            }
            locale.toString().contains("Hans") || locale.toString().contains("zh_CN") -> {
                mCommonList[1].isSelect = true
                mCurrentLanguage = mCommonList[1].languageType
            }
            locale.toString().contains("ja") -> {
                mCommonList[3].isSelect = true
                mCurrentLanguage = mCommonList[3].languageType
            }
            locale.toString().contains("es") -> {
                mCommonList[4].isSelect = true
                mCurrentLanguage = mCommonList[4].languageType
            }
            locale.toString().contains("fr") -> {
                mCommonList[5].isSelect = true
                mCurrentLanguage = mCommonList[5].languageType
            }
            locale.toString().contains("de") -> {
                mCommonList[6].isSelect = true
                mCurrentLanguage = mCommonList[6].languageType
            }
            locale.toString().contains("ru") -> {
                mCommonList[7].isSelect = true
                mCurrentLanguage = mCommonList[7].languageType
            }
            locale.toString().contains("pt") -> {
                mCommonList[8].isSelect = true
                mCurrentLanguage = mCommonList[8].languageType
            }
            locale.toString().contains("it") -> {
                mCommonList[9].isSelect = true
                mCurrentLanguage = mCommonList[9].languageType
            }
            else -> {
                // Any locale that passes none of the tests selects the third entry, the one built
                // with LanguageType.CHINESE.
                mCommonList[2].isSelect = true
                mCurrentLanguage = mCommonList[2].languageType
            }
        }
    }

    override fun initDataBeforeView() {

    }
}
