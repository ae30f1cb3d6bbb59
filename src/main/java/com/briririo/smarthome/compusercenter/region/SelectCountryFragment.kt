/*
 * Shows a searchable country list for picking a region. The list comes from stored data when the
 * saved language and version match the current ones; otherwise it is fetched through the
 * activity-scoped SelectCountryModel. initData must run once the view exists: it looks up views,
 * attaches the full-list adapter, loads the data, hooks up the search box and then starts
 * observing countryListMD. Typing switches the ListView between the full dataList and a filtered,
 * sorted searchList that has its own adapter. Tapping an item posts it to mSelectCountry and shows
 * its name as the default country.
 */
package com.briririo.smarthome.compusercenter.region

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.region.adapter.CountryItemAdapter
import com.briririo.smarthome.compusercenter.region.listener.CountryItemListener
import com.briririo.smarthome.compusercenter.repository.InjectorUtil
import com.briririo.smarthome.data.CountryInfo
import com.briririo.smarthome.data.GlobalInfo
import com.vlog.ViseLog
import java.util.Locale

class SelectCountryFragment: BaseFragment(), CountryItemListener {
    //传递的参数
    private val args: SelectCountryFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so every fragment that gets the model from the same activity shares
     * this instance, including mSelectCountry.
     */
    private val mViewModel: SelectCountryModel by lazy {
        ViewModelProvider(requireActivity(),InjectorUtil.getRegionModelFactory())[SelectCountryModel::class.java]
    }
    //上次选择的国家ID
    private var mLastCountryID:String ?= null
    //语言
    private var mLang: String? = null
    /**
     * Filled by both the cache path and the observer. The observer replaces the reference, so the
     * adapter is handed the new list through setList.
     */
    private var dataList = mutableListOf<CountryInfo>()
    private var adapter: CountryItemAdapter? = null
    private var searchAdapter: CountryItemAdapter? = null
    private var searchList: MutableList<CountryInfo>? = null

    override fun layoutId(): Int {
        return R.layout.fragment_select_region
    }

    override fun initData() {
        //获取上次选择的国家ID
        mLastCountryID = Session.getUserInfo()?.identity ?: Locale.getDefault().country
        if(!TextUtils.isEmpty(args.mToSelectCountry)){
            mLastCountryID = args.mToSelectCountry
        }

        searchList = ArrayList()
        //适配搜索的数据适配
        searchAdapter = CountryItemAdapter(activity, searchList, this)
        //适配全部的数据适配
        adapter = CountryItemAdapter(activity, dataList, this)
        // Only the full-list adapter is attached here. searchAdapter is attached by searchCountry
        // once the query is non-empty.
        view?.findViewById<ListView>(R.id.lvSelectRegion)?.adapter = adapter
        initRegionListData()
        addSearchTextChangedListener()
        hidSoftInput(view?.findViewById<View>(R.id.clSelectRegion)!!)
        observe()
    }
    /**添加文本变化监听*/
    private fun addSearchTextChangedListener() {
        view?.
        findViewById<CommonItem>(R.id.ciSearch)
            ?.etCommonItem?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override
                fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                // Runs on every edit, including when the text is cleared, so each keystroke
                // rebuilds or resets the shown list.
                override fun afterTextChanged(s: Editable) {
                    searchCountry()
                }
            })
    }
    /**初始化区域列表数据*/
    private fun initRegionListData() {
        mLang = AppUtil.getLang(requireContext())
        var mVersion = MKDataUtil.getGlobalInfo(GlobalInfo::class.java)?.version
        var mLastLang = MKDataUtil.getCountryLastLang()
        var mLastVersion = MKDataUtil.getCountryLastVersion()

        ViseLog.i("mLang = $mLang")
        ViseLog.i("lastLang = $mLastLang")
        // The stored list is used only when a version is known and both language and version equal
        // the values saved by the last successful fetch. For example, switching the app from zh_CN
        // to another language forces a new request.
        if (mVersion != null && mLang == mLastLang && mVersion == mLastVersion) {
            //如果地区数据是当前版本,则获取存储的地区数据
            var list = MKDataUtil.getCountryInfoList(Array<CountryInfo>::class.java)
            // A null stored list leaves dataList empty, and no request is made on this path.
            if(list != null) {
                for (item in list) {
                    dataList.add(item)
                }
            }
            updateDefaultUI()
            adapter?.setList(dataList)
        } else {
            // 获取地区列表数据,
            showProgressLoading()
            // The result arrives through countryListMD and is handled in
            // getCountryListDataObserve.
            mViewModel.countryList()
        }
    }
    /**搜索国家*/
    private fun searchCountry() {
        val searchText: String? = view?.
                findViewById<CommonItem>(R.id.ciSearch)?.
                etCommonItem?.
                text?.toString()?.trim()
        // An empty or all-space query restores the full-list adapter.
        if (TextUtils.isEmpty(searchText)) {
            view?.findViewById<ListView>(R.id.lvSelectRegion)!!.adapter = adapter
            adapter?.notifyDataSetChanged()
        } else {
            searchList?.clear()
            for (info in dataList) {
                // Case-insensitive substring match on the name, so the query "can" matches
                // "Canada". An entry whose nm is null gives null here, and the !! below then
                // throws.
                val nameMatches: Boolean? = info.nm?.contains(searchText!!, true)
                if (nameMatches!!) {
                    searchList?.add(info)
                }
            }
            ViseLog.i("searchList size = ${searchList?.size}")
            //排序
            if (mLang == "zh_CN") {
                searchList?.sortWith{ c1: CountryInfo, c2: CountryInfo -> c1.yinpinName?.compareTo(c2.yinpinName?:"")?:0 }
            } else {
                searchList?.sortWith{ c1: CountryInfo, c2: CountryInfo -> c1.nm?.compareTo(c2.nm?:"")?:0 }
            }
            // Using a separate adapter keeps the full list in adapter unchanged by filtering.
            view?.findViewById<ListView>(R.id.lvSelectRegion)!!.adapter = searchAdapter
            searchAdapter?.setList(searchList)
            searchAdapter?.notifyDataSetChanged()
        }
    }
    /**观察LiveData数据变化*/
    private fun observe(){
        getCountryListDataObserve()
    }
    private fun getCountryListDataObserve() {

        // Observing with the view lifecycle as owner removes the observer when this fragment's
        // view is destroyed.
        mViewModel.countryListMD.observe(viewLifecycleOwner, Observer { result ->
            closeProgressLoading()
            // Code "0" marks success. Any other code shows result.msg as a toast and leaves the
            // current list in place.
            if(result.code == "0"){
                ViseLog.i(result)
                //保存地区的语言和版本
                MKDataUtil.putCountryLastLang(mLang)
                MKDataUtil.putCountryLastVersion(result.msg)


                // If result.data is null, the !! throws here.
                dataList = result.data!!
                //保存国家数据
                MKDataUtil.putCountryInfoList(dataList)

                adapter?.setList(dataList)
                // Runs after the new list is set, so the default label is looked up in the fresh
                // data.
                updateDefaultUI()
                ViseLog.i("setList = ${dataList.size}")
            }else{
                showTopToast(result.msg)
            }
        })
    }
    /**更新默认的国家地区*/
    private fun updateDefaultUI(){
        // Shows the name of the first entry whose id equals mLastCountryID. If no entry matches,
        // the label keeps its current text.
        for(info in dataList){
            if(info.id == mLastCountryID){
                view?.findViewById<TextView>(R.id.tvDefaultCountry)?.
                        text = info.nm
                break
            }
        }
    }
    override fun click(countryInfo: CountryInfo) {
        ViseLog.i("CountryInfo = $countryInfo")
        // postValue delivers the value on the main thread to observers of the shared model.
        mViewModel.mSelectCountry.postValue(countryInfo)
        view?.findViewById<TextView>(R.id.tvDefaultCountry)?.text = countryInfo?.nm
    }
}
