/*
 * Fetches the country list from RegionRepository inside launchNet and posts the result to
 * countryListMD. mSelectCountry carries the user's pick to observers.
 */
package com.briririo.smarthome.compusercenter.region

import androidx.lifecycle.MutableLiveData
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compusercenter.repository.RegionRepository
import com.briririo.smarthome.data.BaseResult
import com.briririo.smarthome.data.CountryInfo
import com.vlog.ViseLog

class SelectCountryModel (private val repository: RegionRepository) : BaseViewModel() {
    /**
     * Posted by the fragment's click handler when a country is tapped.
     */
    var mSelectCountry = MutableLiveData<CountryInfo>()
    //国家数据
    var countryListMD: MutableLiveData<BaseResult<ArrayList<CountryInfo>>> = MutableLiveData()

    //国家列表数据
    fun countryList(){
        launchNet {
            repository.countryList().let {
                ViseLog.i("请求获取国家列表接口返回")
                // postValue allows the result to be set from a background thread; observers
                // receive it on the main thread.
                countryListMD.postValue(it)
            }
        }
    }

}
