/* Stand-in for ViewPagerIndicator's IIndicator (com.zhpan.indicator, not served): what BannerViewPager drives. */
package com.zhpan.indicator.base;

public interface IIndicator {

    /** Slider colours and radii, unselected and selected, and the gap between sliders, in pixels. */
    void setSliders(int normalColor, int checkedColor, int normalRadius, int checkedRadius, int gap);

    void setPageSize(int pageSize);

    void onPageSelected(int position);
}
