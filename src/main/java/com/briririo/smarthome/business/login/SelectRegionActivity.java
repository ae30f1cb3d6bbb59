/*
 * Lets the user pick a country and returns it to the caller as the "select_country" extra with
 * RESULT_OK. The list is fetched from the server when the version in memory is missing, the app
 * language changed, or that version differs from the one saved in SharedPreferences. Otherwise it
 * is rebuilt from the "sp_country_list" preferences, where every key other than the version and
 * language keys holds one country as JSON. Countries are grouped into first-letter sections (by
 * pinyin for "zh_CN") for CountryWordAdapter and the word navigation bar. A non-empty search swaps
 * in CountrySearchAdapter over a filtered, sorted list and hides the navigation bar.
 */
package com.briririo.smarthome.business.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.briririo.smarthome.MyApplication;
import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.WordsNavigation;
import com.briririo.smarthome.business.login.adapter.CountrySearchAdapter;
import com.briririo.smarthome.business.login.adapter.CountryWordAdapter;
import com.briririo.smarthome.business.login.bean.CountryByWordItem;
import com.briririo.smarthome.business.login.bean.CountryInfo;
import com.briririo.smarthome.framework.utils.PinyinUtils;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.common.GsonUtil;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.request.PostRequest;
import com.vise.xsnow.http.subscriber.ApiCallbackSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择地区页面
 */
public class SelectRegionActivity extends BaseActivity implements CountrySearchAdapter.CountrySelectListener {

    private Toolbar toolbar;
    private TextView titleText;
    private TextView leftTitleText;
    private EditText searchInput;
    WordsNavigation wordsNavigation;

    private ListView countryListView;

    /**
     * These hold the screen's long and short sides whatever the current orientation, taken once in
     * initViews.
     */
    private int screenLongSide;
    private int screenShortSide;

    MemoryCache memoryCache;
    SpCache spCache;

    CountryWordAdapter wordAdapter;
    private CountrySearchAdapter searchAdapter;
    /**
     * allCountries is the source that search filters; wordItems holds the sections, and the cache
     * path replaces it with a new list.
     */
    List<CountryInfo> allCountries = new ArrayList<>();
    List<CountryByWordItem> wordItems = new ArrayList<>();
    // 搜索输入框过滤数据
    private List<CountryInfo> filteredCountries = new ArrayList<>();

    /**
     * A value of "zh_CN" switches both grouping and search sorting to pinyin order.
     */
    String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
    }

    @Override
    protected void initViews() {
        Point size = new Point();
        // getRealSize includes system bars; for example 1080x2340 gives a short side of 1080, and
        // a two-line title then gets a width of 540.
        getWindowManager().getDefaultDisplay().getRealSize(size);
        if (size.x > size.y) {
            screenShortSide = size.y;
            screenLongSide = size.x;
        } else {
            screenShortSide = size.x;
            screenLongSide = size.y;
        }

        toolbar = findView(R.id.tb_common_toolbar);
        titleText = findView(R.id.tv_toolbar_title);
        leftTitleText = findView(R.id.tv_toolbar_title_left);
        searchInput = findView(R.id.et_search);
        wordsNavigation = findView(R.id.wn_select);
        countryListView = findView(R.id.lv_class_word);

        titleText.setText(getString(R.string.loginSelectCountryTitle));
        adjustTitleLayout(getResources().getConfiguration().orientation);
        leftTitleText.setText(getString(R.string.loginSelectCountryCancelLabel));
    }

    private void adjustTitleLayout(int ori) {
        // THRESHOLD is counted in characters of the title text.
        final int THRESHOLD = 12;
        // In landscape the title is always a single line at textsize_20, whatever its length.
        if (Configuration.ORIENTATION_LANDSCAPE == ori) {
            titleText.setSingleLine(true);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_20));
        } else {
            if (titleText.getText().toString().length() > THRESHOLD) {
                // 标题过长时两行显示，宽度为屏幕短边的一半
                titleText.setWidth(screenShortSide / 2);
                // The title is allowed to wrap to at most two lines, at the smaller textsize_16.
                titleText.setSingleLine(false);
                titleText.setMaxLines(2);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_16));
            } else {
                titleText.setSingleLine(true);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_20));
            }
        }
    }

    @Override
    protected void bindListeners() {
        setClickListener(leftTitleText);
        // Text changes go to SearchTextWatcher, which is given this activity.
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

    }

    /**
     * 使用搜索框文字过滤国家列表
     *
     */
    final void filterCountries() {
        String unique = searchInput.getText().toString().trim();

        // An empty query restores the sectioned list and the navigation bar.
        if ("".equals(unique)) {
            // 恢复字母排序显示
            countryListView.setAdapter(wordAdapter);
            wordAdapter.notifyDataSetChanged();
            wordsNavigation.setVisibility(View.VISIBLE);
            // The scroll listener is bound again because the search branch replaced it with
            // SearchScrollListener.
            bindWordsScrollListener();
        } else {
            // 清空之前搜索结果数据
            filteredCountries.clear();
            // 开始使用模糊搜索过滤
            for (CountryInfo info : allCountries) {
                // Matching is case-insensitive and by substring; for example the query "an" keeps
                // "Japan", because "JAPAN" contains "AN".
                if (info.getNm().toUpperCase().contains(unique.toUpperCase())) {
                    filteredCountries.add(info);
                }
            }
            // 按选中国家名称排序
            if ("zh_CN".equals(language)) {
                // Matches are sorted by pinyin for "zh_CN" and by name in other languages.
                Collections.sort(filteredCountries, new PinyinSearchComparator(this));
            } else {
                Collections.sort(filteredCountries, new NameSearchComparator(this));
            }

            // The letter navigation is hidden during search because results are not grouped by
            // letter.
            wordsNavigation.setVisibility(View.GONE);
            countryListView.setAdapter(searchAdapter);
            bindSearchScrollListener();
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        // 初始化适配器内容
        wordAdapter = new CountryWordAdapter(context, wordItems, this);
        // The adapter starts on wordItems, which is empty until cached data or a server response
        // fills it.
        countryListView.setAdapter(wordAdapter);

        // 搜索显示国家列表
        searchAdapter = new CountrySearchAdapter(context, filteredCountries, this);

        memoryCache = MemoryCache.getInstance();
        // The same preferences file holds the two metadata keys and one JSON entry per country.
        spCache = new SpCache(context, "sp_country_list");
        language = MyApplication.getLanguage();

        // The version is read from the memory cache, so it is null in a process that has not yet
        // stored one, which forces a fetch.
        String cachedCountryVersion = memoryCache.get("mcache_country_list_version", String.class);
        String lastLanguage = spCache.get("sp_country_list_lastlang", "");
        String lastCountryVersion = spCache.get("sp_country_list_version", null);

        // 只要本地缓存一个条件不满足，就重新请求数据
        if (cachedCountryVersion == null
                || !language.equals(lastLanguage)
                || !cachedCountryVersion.equals(lastCountryVersion)) {
            // For example, after the app language changes, lastLanguage no longer matches and the
            // list is fetched again; any earlier request under the same tag is cancelled before
            // the new POST is sent.
            showProgressDialog();
            // 先取消上次的请求
            ViseHttp.cancelTag("req_tag_getcountry_list");
            ((PostRequest)ViseHttp.POST("homehub-smart-global/api/global/ctryList")
                    .tag("req_tag_getcountry_list"))
                    .request(new CountryListTypeToken(this).getType())
                    .b(new CountryListResponseHandler(this))
                    .subscribe(new ApiCallbackSubscriber<>(new CountryListCallback(this)));

        } else {
            // 通过SpCache获取缓存的国家信息，跳过版本号和语言两个key
            List<CountryInfo> tempAllCountries = new ArrayList<>();
            // getAll also returns the version and language keys, which are skipped below.
            Map<String, ?> cachedCountries = spCache.getSp().getAll();
            for (Map.Entry<String, ?> entry : cachedCountries.entrySet()) {
                if ("sp_country_list_version".equals(entry.getKey()) ||
                        "sp_country_list_lastlang".equals(entry.getKey())) {
                    continue;
                }
                // The toString of each stored value is parsed as JSON into a CountryInfo.
                CountryInfo info = GsonUtil.gson().fromJson(entry.getValue().toString(),
                        CountryInfo.class);
                tempAllCountries.add(info);
            }
            // allCountries feeds search, and the newly built sections are handed to the adapter
            // through setData.
            allCountries.addAll(tempAllCountries);
            wordItems = buildWordItems(tempAllCountries);
            wordAdapter.setData(wordItems);
            wordsNavigation.setVisibility(View.VISIBLE);
        }

        // 添加字母滚动监听器
        bindWordsScrollListener();
        // 导航栏字母绑定
        wordsNavigation.setOnWordChangeListener(new LiveViewController(SelectRegionActivity.this));
    }


    @Override
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_title_left:
                finish();
                break;
        }
    }

    /**
     * 定位 wordItems 中第一个完全匹配 word 的 item 的 index，并 setSelection
     *
     * @param word 首字母字符串
     */
    private void scrollToWord(String word) {
        // This is a linear scan, and the index of the first section whose word equals the argument
        // is used as the list position; if nothing matches, the list stays where it is.
        for (int i = 0; i < wordItems.size(); i++) {
            if (word.equals(wordItems.get(i).getWord())) {
                countryListView.setSelection(i);
                return;
            }
        }
    }

    /** 将国家集合转为按照首字母分类的项目集合 */
    public List<CountryByWordItem> buildWordItems(List<CountryInfo> allCountries) {
        // The parameter hides the field of the same name, so only the passed list is grouped.
        List<CountryByWordItem> buildWordItems = new ArrayList<>();

        // 按照首字母将国家归类，并放在map中
        Map<String, List<CountryInfo>> map = new HashMap<>();

        // 中文按拼音首字母分组，其他语言按名称首字母分组
        if ("zh_CN".equals(language)) {
            for (CountryInfo model : allCountries) {
                // The pinyin is stored on each country, which lets the pinyin comparators use it
                // later.
                String countryInfo = PinyinUtils.toPinyin(model.getNm());
                model.setYinpinName(countryInfo);
                // The section key is the first character of the pinyin, so a name whose pinyin is
                // empty would make substring throw.
                String upperHan = countryInfo.substring(0, 1);
                if (!map.keySet().contains(upperHan)) {
                    // 不包含则新建分组
                    map.put(upperHan, new ArrayList<CountryInfo>());
                }
                map.get(upperHan).add(model);
            }

            for (String word : map.keySet()) {
                // Within each pinyin section, countries are ordered by PinyinWordComparator.
                Collections.sort(map.get(word), new PinyinWordComparator(this));
                buildWordItems.add(new CountryByWordItem(word, map.get(word)));
            }
        } else {

            for (CountryInfo model : allCountries) {
                // 首字母
                String word = model.getNm().substring(0, 1).toUpperCase();
                // 以首字母为key，加入到map中
                if (!map.keySet().contains(word)) {
                    // A new section list is created the first time a letter appears; for example
                    // "Chad" and "canada" both go under "C".
                    map.put(word, new ArrayList<CountryInfo>());
                }
                map.get(word).add(model);
            }

            for (String word : map.keySet()) {
                // In other languages, countries inside a section use CountryInfo's natural
                // ordering.
                Collections.sort(map.get(word));
                buildWordItems.add(new CountryByWordItem(word, map.get(word)));
            }
        }


        // 首字母排序
        Collections.sort(buildWordItems);
        // HashMap key order is arbitrary, so the sections were sorted by CountryByWordItem's
        // natural order before being returned.
        return buildWordItems;
    }

    @Override
    public void onCountryPicked(CountryInfo country) {
        Intent intent = new Intent();
        // LoginActivity reads this same "select_country" key for request code 2.
        intent.putExtra("select_country", country);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    private void bindWordsScrollListener() {
        // This listener is used while the sectioned list is shown; search mode swaps in
        // SearchScrollListener.
        countryListView.setOnScrollListener(new WordsScrollListener(this));
    }

    private void bindSearchScrollListener() {
        countryListView.setOnScrollListener(new SearchScrollListener(this));
    }
}
