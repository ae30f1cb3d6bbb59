/*
 * Backs an AdapterView with a swappable country list: setList replaces it and notifies, a null
 * list counts as empty, and getView rebinds text and click on every call.
 */
package com.briririo.smarthome.compusercenter.region.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.region.listener.CountryItemListener
import com.briririo.smarthome.data.CountryInfo

/**
 * The countries of SelectCountryFragment's list, one name per row; a tap hands the country to the
 * listener.
 */
class CountryItemAdapter(
    private val context: Context?,
    private var list: List<CountryInfo>?,
    private val listener: CountryItemListener
) : BaseAdapter() {

    fun setList(list: List<CountryInfo>?) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = list?.size ?: 0

    override fun getItem(position: Int): CountryInfo = list!![position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row or inflates item_country, using the parent's context when none was
        // given; the row root must be a TextView.
        val view = convertView ?: LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_country, parent, false)
        val countryInfo = getItem(position)
        (view as TextView).text = countryInfo.nm
        // Reset on every call, so a recycled row reports the country it shows now.
        view.setOnClickListener { listener.click(countryInfo) }
        return view
    }
}
