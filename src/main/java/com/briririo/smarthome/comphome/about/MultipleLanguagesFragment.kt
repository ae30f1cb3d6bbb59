/*
 * Shows a vertical list of ten languages, preselects the stored language or one derived from the
 * system locale, and on confirm saves the choice and relaunches HomeActivity. initData builds
 * mCommonList, attaches it to the RecyclerView adapter and calls setDefaultSelect. Row clicks move
 * the single isSelect flag and record the code in mCurrentLanguage. The confirm button hands that
 * code to changeLanguage. The isSelect flags and mCurrentLanguage are the shared state, and
 * setDefaultLanguage depends on the fixed order of entries in mCommonList.
 */
package com.briririo.smarthome.comphome.about

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.BaseApplication
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicelist.CommonAdapter
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.comphome.BR
import com.briririo.smarthome.comphome.R
import com.briririo.smarthome.comphome.about.bean.MultipleLanguageModel
import com.briririo.smarthome.comphome.databinding.FragmentMultipleLanguagesBinding
import com.briririo.smarthome.comphome.home.HomeActivity
import com.briririo.smarthome.utils.LanguageType
import com.briririo.smarthome.utils.LanguageUtil
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.util.Locale

class MultipleLanguagesFragment : BaseFragment() {
    private var binding:FragmentMultipleLanguagesBinding?=null
    /**
     * Order is fixed by initData (0 English, 1 Simplified Chinese, 2 Traditional Chinese, 3
     * Japanese, 4 Spanish, 5 French, 6 German, 7 Russian, 8 Portuguese, 9 Italian), and
     * setDefaultLanguage indexes into it by those positions.
     */
    private lateinit var mCommonList:MutableList<MultipleLanguageModel>
    private lateinit var mCommonAdapter:CommonAdapter<MultipleLanguageModel>
    /**
     * Language code of the highlighted row; it stays null if neither setDefaultSelect nor a click
     * has set it.
     */
    private var mCurrentLanguage:String?=null
    override fun layoutId(): Int {
        return R.layout.fragment_multiple_languages
    }

    override fun initData() {
        // The cast assumes the base class inflated a binding for the layout returned by layoutId.
        binding = mBaseBinding as FragmentMultipleLanguagesBinding
        mCommonList = ArrayList<MultipleLanguageModel>()
        // Each entry holds the language code, the name written in that language, a localized label
        // and an initially unselected flag; reordering these adds breaks setDefaultLanguage.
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
        mCommonAdapter = CommonAdapter(R.layout.recycler_multiple_language, BR.bean)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.rvLanguages?.layoutManager = layoutManager
        binding?.rvLanguages?.adapter = mCommonAdapter
        binding?.rvLanguages?.addItemDecoration(
            CommonAdapter.SpacesItemDecoration(
                resources.getDimension(R.dimen.dp_0).toInt(),
                resources.getDimension(R.dimen.dp_20).toInt(),
                true
            )
        )
        // Runs before setData so the adapter's first bind already shows the preselected row.
        setDefaultSelect()
        mCommonAdapter.setData(mCommonList)
        mCommonAdapter.setOnItemClickListener { view, position ->
            ViseLog.i("--position--$position")
            // Clearing every flag before setting one keeps at most one row selected;
            // notifyDataSetChanged then redraws both the old and the new row.
            cancelAllSelect()
            mCommonList[position].isSelect = true
            mCommonAdapter.notifyDataSetChanged()
            mCurrentLanguage = mCommonList[position].languageType
        }
        handleClick()

        val lan:String?
        lan =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            BaseApplication.mAppContext.resources
                .configuration.locales.get(0)?.language.toString()
        } else {
            BaseApplication.mAppContext.resources.configuration.locale.language.toString()
        }

        ViseLog.i("lan = $lan")
        ViseLog.i("lan = ${AppUtil.getLang(BaseApplication.mAppContext)}")
    }

    private fun cancelAllSelect(){
        if(mCommonList.size<=0){
            return
        }
        for (value in mCommonList) {
            value.isSelect = false
        }
    }

    private fun setDefaultSelect(){
        if(mCommonList.size<=0){
            return
        }
        // With no stored language the first iteration calls setDefaultLanguage and breaks, so the
        // locale fallback runs once. Otherwise the stored code is compared with each entry; if it
        // matches none, nothing is selected and mCurrentLanguage stays null.
        for (value in mCommonList) {
            if(TextUtils.isEmpty(MKDataUtil.getCurrentLanguage()))
            {
                setDefaultLanguage()
                break
            }else if (value.languageType == MKDataUtil.getCurrentLanguage()){
                value.isSelect = true
                mCurrentLanguage = value.languageType
                break
            }
        }
    }

    private fun handleClick(){
        // Uses the Anko coroutine onClick, so the handler runs as a coroutine on the click.
        binding?.btnSure?.onClick {
            ViseLog.i("mCurrentLanguage = $mCurrentLanguage")
            // A null selection is turned into an empty string, which is what gets stored. On the
            // next visit setDefaultSelect then sees an empty value and falls back to the locale.
            changeLanguage(mCurrentLanguage?:"")
        }
    }

    private fun changeLanguage(language:String){
        // LanguageUtil.changeAppLanguage is only called on API levels up to N. On newer levels
        // this method only stores the value.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.N) {
            LanguageUtil.changeAppLanguage(BaseApplication.mAppContext,language)
        }
        MKDataUtil.putCurrentLanguage(language)
        // The Intent is built before finishing, while activity is still attached. Finishing the
        // current activity and starting a fresh HomeActivity rebuilds the screens after the
        // language is stored.
        val intent = Intent(getActivity(), HomeActivity::class.java)
        activity?.finish()
        startActivity(intent)
    }

    // Selects the entry matching the system locale; anything unmatched falls back to Traditional Chinese
    private fun setDefaultLanguage(){
        // On N and above the first entry of the locale list is used; older levels read the single
        // configuration locale.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            resources.configuration.locale
        }
        ViseLog.i("locale = $locale")
        // The checks search Locale.toString() for substrings, case-sensitively and in this order,
        // so the first hit wins and country or script parts can match too. For example, "de_DE"
        // fails the first five checks and selects index 6. "zh_CN_#Hans" matches "Hans" and
        // selects index 1, while "zh_TW_#Hant" matches nothing and reaches the fallback.
        if(locale.toString().contains("en")){
            mCommonList[0].isSelect = true
            mCurrentLanguage = mCommonList[0].languageType
        }else if (locale.toString().contains("Hans")|| locale.toString().contains("zh_CN")){
            mCommonList[1].isSelect = true
            mCurrentLanguage = mCommonList[1].languageType
        }
        else if (locale.toString().contains("ja")){
            mCommonList[3].isSelect = true
            mCurrentLanguage = mCommonList[3].languageType
        }
        else if (locale.toString().contains("es")){
            mCommonList[4].isSelect = true
            mCurrentLanguage = mCommonList[4].languageType
        }
        else if (locale.toString().contains("fr")){
            mCommonList[5].isSelect = true
            mCurrentLanguage = mCommonList[5].languageType
        }
        else if (locale.toString().contains("de")){
            mCommonList[6].isSelect = true
            mCurrentLanguage = mCommonList[6].languageType
        }
        else if (locale.toString().contains("ru")){
            mCommonList[7].isSelect = true
            mCurrentLanguage = mCommonList[7].languageType
        }
        else if (locale.toString().contains("pt")){
            mCommonList[8].isSelect = true
            mCurrentLanguage = mCommonList[8].languageType
        }
        else if (locale.toString().contains("it")){
            mCommonList[9].isSelect = true
            mCurrentLanguage = mCommonList[9].languageType
        }
        else{
            // Any locale string that matches none of the checks selects Traditional Chinese at
            // index 2.
            mCommonList[2].isSelect = true
            mCurrentLanguage = mCommonList[2].languageType
        }
    }
}
