/*
 * Fills a set of picker wheels inside a supplied layout with zero-padded year, month, day, hour,
 * minute and second labels, and reads the chosen values back as text, integers or a timestamp. The
 * constructors keep the view and build the shared year, month, hour and minute lists.
 * initDateTimePicker then looks up the wheels by id, places year, month and day by region, selects
 * the given date and attaches listeners that rebuild the day list whenever year or month changes.
 * The wheel fields stay null until initDateTimePicker runs with a non-null date, so the getters
 * and show methods need it first.
 */
package com.briririo.smarthome.base.wiget;

import android.view.View;

import com.briririo.smarthome.bapplication.R;
import com.briririo.utils.CalendarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 使用PickerView实现日期和时间的选择
 */
public class PickerWheel {
    /**
     * 年份的开始值，结束值
     */
    private static int START_YEAR = 1970, END_YEAR = 2100;

    private View view;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * 显示年月日时分
     */
    public final static int TYPE_DATE_TIME = 1;

    /**
     * 显示年月日
     */
    public final static int TYPE_DATE = 0;

    /**
     * 显示时分
     */
    public final static int TYPE_TIME = 2;

    /**
     * Set only by the constructors and read only in initDateTimePicker to choose which wheels are
     * visible; defaults to date plus time.
     */
    private int mDataOrTimeType = TYPE_DATE_TIME;

    /**
     * 需要展示的年，月，时，分集合
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> hourList = new ArrayList<>();
    private List<String> minList = new ArrayList<>();

    /**
     * 地区类型（cn、eu 等），决定年月日的排列顺序
     */
    private String mRegionType;

    /**
     * Striping views 1 to 5 are only hidden by initDateTimePicker: the date type hides 3 to 5, the
     * time type all but 4, and date-time only 5.
     */
    private StripingTextView stripingTextView1;
    private StripingTextView stripingTextView2;
    private StripingTextView stripingTextView3;
    private StripingTextView stripingTextView4;
    private StripingTextView stripingTextView5;

    /**
     * 滚动选择年、月、日、时、分、秒
     */
    private PickerView wvYear, wvMonth, wvDay, wvHour, wvMin, wvSecond;

    /**
     * Builds the value lists but finds no wheels; initDateTimePicker or setTime must follow before
     * any getter is used.
     */
    public PickerWheel(View view) {
        this.view = view;
        setView(view);
        initValue();
    }

    public PickerWheel(View view, int type) {
        this.view = view;
        mDataOrTimeType = type;
        setView(view);
        initValue();
    }

    /**
     * Sets up the wheels at once with an empty region, which matches neither "cn" nor "eu", so the
     * default slot layout and the month/day/year text from getTime apply.
     */
    public PickerWheel(View view, int type, Date date, TimeZone tz) {
        super();
        this.view = view;
        this.mDataOrTimeType = type;
        setView(view);
        initValue();
        initDateTimePicker(date, tz, "");
    }

    public PickerWheel(View view, int type, Date date, TimeZone tz, String regionType) {
        super();
        this.view = view;
        this.mDataOrTimeType = type;
        setView(view);
        initValue();
        initDateTimePicker(date, tz, regionType);
    }

    public static int getSTART_YEAR() {
        return START_YEAR;
    }

    /**
     * Static, so the range is shared by all instances; it is read when initValue builds yearList
     * and when initDateTimePicker turns a year into a list index, so set it before constructing a
     * picker.
     */
    public static void setSTART_YEAR(int sTART_YEAR) {
        START_YEAR = sTART_YEAR;
    }

    public static int getEND_YEAR() {
        return END_YEAR;
    }

    public static void setEND_YEAR(int eND_YEAR) {
        END_YEAR = eND_YEAR;
    }

    /**
     * Single optional callback; every wheel listener calls update after its own work, and null
     * skips it.
     */
    private ChangeListener changeListener;

    public interface ChangeListener {
        void update();
    }

    /**
     * @param date 日期
     */
    public void initDateTimePicker(Date date, TimeZone tz, String regionType) {
        if (date == null) return;
        mRegionType = regionType;
        stripingTextView1 = (StripingTextView) view.findViewById(R.id.wv_striping_textview_1);
        stripingTextView2 = (StripingTextView) view.findViewById(R.id.wv_striping_textview_2);
        stripingTextView3 = (StripingTextView) view.findViewById(R.id.wv_striping_textview_3);
        stripingTextView4 = (StripingTextView) view.findViewById(R.id.wv_striping_textview_4);
        stripingTextView5 = (StripingTextView) view.findViewById(R.id.wv_striping_textview_5);
        //根据输入的时区,获取日历对象
        Calendar mCalendar = CalendarUtil.getInstance(tz);
        mCalendar.setTime(date);

        int year = mCalendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so this value serves directly as the index into monthList,
        // where index 0 is "01"; for March it is 2, which selects "03".
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DATE);
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);
        int sencond = mCalendar.get(Calendar.SECOND);

        // 每月31天
        final String[] month31 = {"01", "03", "05", "07", "08", "10", "12"};
        // 每月30天
        final String[] month30 = {"04", "06", "09", "11"};
        final List<String> list31 = Arrays.asList(month31);
        final List<String> list30 = Arrays.asList(month30);

        // The fields keep their roles, but the layout slot each takes depends on region: "cn" uses
        // the matching ids, "eu" swaps the year and day slots, and any other value puts year in
        // the day slot, month in the year slot and day in the month slot.
        if ("cn".equals(mRegionType)) {
            wvYear = (PickerView) view.findViewById(R.id.wv_datewheel_year);
            wvMonth = (PickerView) view.findViewById(R.id.wv_datewheel_month);
            wvDay = (PickerView) view.findViewById(R.id.wv_datewheel_day);
        } else if ("eu".equals(mRegionType)) {
            wvYear = (PickerView) view.findViewById(R.id.wv_datewheel_day);
            wvMonth = (PickerView) view.findViewById(R.id.wv_datewheel_month);
            wvDay = (PickerView) view.findViewById(R.id.wv_datewheel_year);
        } else {
            wvYear = (PickerView) view.findViewById(R.id.wv_datewheel_day);
            wvMonth = (PickerView) view.findViewById(R.id.wv_datewheel_year);
            wvDay = (PickerView) view.findViewById(R.id.wv_datewheel_month);
        }

        wvYear.setData(yearList);
        // The selection is an index, the year's offset from START_YEAR, e.g. 2024 with 1970 gives
        // 54; it lands in the list only when the year lies within the range.
        wvYear.setSelected(year - START_YEAR);

        wvMonth.setData(monthList);
        wvMonth.setSelected(month);

        // initDay returns a fresh 01 to 28 list, so appending extra days here touches no other
        // list. February 2024 passes the leap test (divisible by 4, not by 100) and gets 29 days;
        // February 1900 fails it (divisible by 100, not by 400) and keeps 28.
        List<String> list = initDay();
        if (list31.contains(getPreString(month + 1))) {
            list.add("29");
            list.add("30");
            list.add("31");
            wvDay.setData(list);
        } else if (list30.contains(getPreString(month + 1))) {
            list.add("29");
            list.add("30");
            wvDay.setData(list);
        } else {
            // 闰年
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                list.add("29");
                wvDay.setData(list);
            } else { // 平年
                wvDay.setData(initDay());
            }
        }
        wvDay.setSelected(day - 1);


        // Runs when the year wheel settles on value; the month is read as padded text straight
        // from the month wheel, so it matches list31 and list30 without conversion. For a non-leap
        // February the wheel gets a new 28-day list, while days, with the same 28 entries, still
        // gives the clamp limit below.
        PickerView.OnSelectListener yearListener = value -> {
            String selectDay = wvDay.getCurrentItem();
            List<String> days = initDay();
            int curYear = Integer.valueOf(value);
            if (list31.contains(wvMonth.getCurrentItem())) {
                days.add("29");
                days.add("30");
                days.add("31");
                wvDay.setData(days);
            } else if (list30.contains(wvMonth.getCurrentItem())) {
                days.add("29");
                days.add("30");
                wvDay.setData(days);
            } else {
                // 闰年
                if ((curYear % 4 == 0 && curYear % 100 != 0) || curYear % 400 == 0) {
                    days.add("29");
                    wvDay.setData(days);
                } else { // 平年
                    wvDay.setData(initDay());
                }
            }
            // 修改上次正确的值,免得之前月为31日，切换之后月为30天或29天/28天会在月变化的时候，滚动是去之前31日那个位置
            if (Integer.parseInt(selectDay) > Integer.parseInt(days.get(days.size() - 1))) {
                // E.g. "31" is selected and April is then chosen: the last entry is "30", so "30"
                // is selected.
                wvDay.setSelected(days.get(days.size() - 1));
            } else {
                wvDay.setSelected(selectDay);
            }
            if (changeListener != null) {
                changeListener.update();
            }
        };
        // 添加监听
        PickerView.OnSelectListener monthListener = value -> {
            String selectDay = wvDay.getCurrentItem();
            List<String> days = initDay();
            int curMonth = Integer.valueOf(value);
            int curYear = Integer.valueOf(wvYear.getCurrentItem());
            if (list31.contains(getPreString(curMonth))) {
                days.add("29");
                days.add("30");
                days.add("31");
                wvDay.setData(days);
            } else if (list30.contains(getPreString(curMonth))) {
                days.add("29");
                days.add("30");
                wvDay.setData(days);
            } else {
                // 闰年
                if ((curYear % 4 == 0 && curYear % 100 != 0) || curYear % 400 == 0) {
                    days.add("29");
                    wvDay.setData(days);
                } else { // 平年
                    wvDay.setData(initDay());
                }
            }
            // 修改上次正确的值,免得之前月为31日，切换之后月为30天或29天/28天会在月变化的时候，滚动是去之前31日那个位置
            if (Integer.parseInt(selectDay) > Integer.parseInt(days.get(days.size() - 1))) {
                wvDay.setSelected(days.get(days.size() - 1));
            } else {
                wvDay.setSelected(selectDay);
            }
            if (changeListener != null) {
                changeListener.update();
            }
        };

        wvYear.setOnSelectListener(yearListener);
        wvMonth.setOnSelectListener(monthListener);

        PickerView.OnSelectListener changeDayListener = value -> {
            if (changeListener != null) {
                changeListener.update();
            }
        };
        wvDay.setOnSelectListener(changeDayListener);

        wvHour = (PickerView) view.findViewById(R.id.wv_datewheel_hour);
        wvHour.setData(hourList);
        wvHour.setSelected(hour);

        wvMin = (PickerView) view.findViewById(R.id.wv_datewheel_min);
        wvMin.setData(minList);
        wvMin.setSelected(minute);

        wvSecond = (PickerView) view.findViewById(R.id.wv_datewheel_second);
        // Seconds use a fresh list from initSecond instead of a field; this wheel is hidden for
        // every display type, yet getTimeInMillis still reads it.
        List<String> initSecond = initSecond();
        wvSecond.setData(initSecond);
        wvSecond.setSelected(sencond);

        // Any type other than the three constants leaves every visibility unchanged.
        if (mDataOrTimeType == PickerWheel.TYPE_DATE) {
            wvHour.setVisibility(View.GONE);
            wvMin.setVisibility(View.GONE);
            wvSecond.setVisibility(View.GONE);
            stripingTextView3.setVisibility(View.GONE);
            stripingTextView4.setVisibility(View.GONE);
            stripingTextView5.setVisibility(View.GONE);
        } else if (mDataOrTimeType == PickerWheel.TYPE_TIME) {
            wvHour.setVisibility(View.VISIBLE);
            wvMin.setVisibility(View.VISIBLE);
            wvYear.setVisibility(View.GONE);
            wvMonth.setVisibility(View.GONE);
            wvDay.setVisibility(View.GONE);
            wvSecond.setVisibility(View.GONE);
            stripingTextView1.setVisibility(View.GONE);
            stripingTextView2.setVisibility(View.GONE);
            stripingTextView3.setVisibility(View.GONE);
            stripingTextView5.setVisibility(View.GONE);
        } else if (mDataOrTimeType == PickerWheel.TYPE_DATE_TIME) {
            wvYear.setVisibility(View.VISIBLE);
            wvMonth.setVisibility(View.VISIBLE);
            wvDay.setVisibility(View.VISIBLE);
            wvHour.setVisibility(View.VISIBLE);
            wvMin.setVisibility(View.VISIBLE);
            wvSecond.setVisibility(View.GONE);
            stripingTextView5.setVisibility(View.GONE);
        }

        PickerView.OnSelectListener changeTimeListener = new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                String currentItem = wvSecond.getCurrentItem();
                wvSecond.setSelected(currentItem);
                if (changeListener != null) {
                    changeListener.update();
                }
            }
        };
        wvHour.setOnSelectListener(changeTimeListener);
        wvMin.setOnSelectListener(changeTimeListener);
        wvSecond.setOnSelectListener(changeTimeListener);

    }

    /**
     * Returns only the date, ordered by region; for March 5, 2024, "cn" gives "2024-03-05", "eu"
     * gives "05/03/2024" and any other region "03/05/2024". The fields keep their roles whatever
     * slot they sit in, so the order comes from here, not from the layout.
     */
    public String getTime() {
        StringBuffer sb = new StringBuffer();
        if ("cn".equals(mRegionType)) {
            sb.append(wvYear.getCurrentItem()).append("-").append(wvMonth.getCurrentItem()).append("-").append(wvDay.getCurrentItem());
        } else if ("eu".equals(mRegionType)) {
            sb.append(wvDay.getCurrentItem()).append("/").append(wvMonth.getCurrentItem()).append("/").append(wvYear.getCurrentItem());
        } else {
            sb.append(wvMonth.getCurrentItem()).append("/").append(wvDay.getCurrentItem()).append("/").append(wvYear.getCurrentItem());
        }
        return sb.toString();
    }

    /**
     * 获取设置的时间，转换为处理设置的时区的时间戳
     */
    public long getTimeInMillis(TimeZone tz) {
        // Always builds year-first text such as "2024-03-05 14:07:00", whatever the region, to
        // match the pattern passed to CalendarUtil.getDate with tz; the result is the epoch
        // milliseconds of the Date it returns.
        StringBuffer sb = new StringBuffer();
        sb.append(wvYear.getCurrentItem()).append("-").append(wvMonth.getCurrentItem()).append("-").append(wvDay.getCurrentItem()).append(" ").append(wvHour.getCurrentItem()).append(":").append(wvMin.getCurrentItem()).append(":").append(wvSecond.getCurrentItem());
        Date date = CalendarUtil.getDate(tz, sb.toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        return date.getTime();
    }

    /**
     * 回带数据
     *
     * @param date
     */
    public void setTime(Date date, TimeZone tz) {
        // initValue appends, so the lists are cleared first to avoid duplicate entries. The region
        // set earlier is kept.
        if (yearList.size() > 0) yearList.clear();
        if (monthList.size() > 0) monthList.clear();
        if (hourList.size() > 0) hourList.clear();
        if (minList.size() > 0) minList.clear();
        initValue();
        // Repeats the full setup with the region stored earlier: the wheels are looked up again,
        // given the rebuilt lists and new listeners, and reselected for the new date.
        initDateTimePicker(date, tz, mRegionType);
    }

    private String getPreString(int num) {
        if (num < 10) {
            return "0" + num;
        } else {
            return num + "";
        }
    }

    /**
     * Appends months "01" to "12", years START_YEAR to END_YEAR, minutes "00" to "59" and hours
     * "00" to "23"; it never clears, so the lists must be emptied before a second call.
     */
    private void initValue() {
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                monthList.add("0" + i);
            } else {
                monthList.add(i + "");
            }

        }
        for (int i = START_YEAR; i <= END_YEAR; i++) {
            yearList.add(i + "");
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minList.add("0" + i);
            } else {
                minList.add(i + "");
            }
        }
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add(i + "");
            }

        }

    }

    /**
     * Returns a new "01" to "28" list on every call, the days every month has; callers append "29"
     * to "31" as the month needs.
     */
    private List<String> initDay() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i < 29; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add(i + "");
            }

        }
        return list;
    }

    private List<String> initSecond() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add(i + "");
            }
        }
        return list;
    }

    /**
     * 展示当前选中的日期
     *
     * @param date
     */
    public void showSelectDate(Date date, TimeZone tz) {
        // Unlike initDateTimePicker, this selects by label rather than by index, and it neither
        // rebuilds the day list nor touches the listeners. E.g. 2024-03-05 14:07:09 selects
        // "2024", "03", "05", "14", "07", "09".
        if (date == null) return;
        //根据输入的时区,获取日历对象
        Calendar mCalendar = CalendarUtil.getInstance(tz);
        mCalendar.setTime(date);

        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DATE);
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);
        int sencond = mCalendar.get(Calendar.SECOND);
        wvYear.setSelected(String.valueOf(year));
        //月份要加1
        wvMonth.setSelected(String.format("%02d", month + 1));
        wvDay.setSelected(String.format("%02d", day));
        wvHour.setSelected(String.format("%02d", hour));
        wvMin.setSelected(String.format("%02d", minute));
        wvSecond.setSelected(String.format("%02d", sencond));
    }

    public void showSelectTimeWithoutSecond(int hour, int minute) {
        wvHour.setSelected(String.format(Locale.getDefault(), "%02d", hour));
        wvMin.setSelected(String.format(Locale.getDefault(), "%02d", minute));
    }

    /**
     * Each getter parses its wheel's current label, so the month comes back as 1 to 12, unlike
     * Calendar's 0-based month, and the day as 1 to 31.
     */
    public int getYear() {
        return Integer.parseInt(wvYear.getCurrentItem());
    }

    public int getMonth() {
        return Integer.parseInt(wvMonth.getCurrentItem());
    }

    public int getDay() {
        return Integer.parseInt(wvDay.getCurrentItem());
    }

    public int getHour() {
        return Integer.parseInt(wvHour.getCurrentItem());
    }

    public int getMinute() {
        return Integer.parseInt(wvMin.getCurrentItem());
    }

    public int getSecond() {
        return Integer.parseInt(wvSecond.getCurrentItem());
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }
}
