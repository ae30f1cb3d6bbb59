/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview, not served): the members the app calls, written from its
 * callers. A ViewPager2 showing the adapter's pages, advancing by itself every interval while its lifecycle is
 * resumed, and driving the IIndicator given by setIndicatorView. It has no indicator of its own (the callers
 * hide that one); the indicator draws one style, so the style and slide-mode codes change nothing.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.base.IIndicator;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextPage = this::showNextPage;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private IIndicator indicator;
    private Lifecycle lifecycle;
    private boolean autoPlay;
    private long interval = 3000;
    private int normalColor;
    private int checkedColor;
    private int normalRadius;
    private int checkedRadius;
    private int sliderGap;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onPageSelected(position);
                }
            }
        });
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Milliseconds a page stays before the next one. */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    /** Auto-play runs while this lifecycle is resumed. */
    public void setLifecycleRegistry(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                handler.removeCallbacks(nextPage);
            }
        });
    }

    public void setIndicatorStyle(int style) {
    }

    public void setIndicatorSlideMode(int slideMode) {
    }

    /** For the banner's own indicator, which this stand-in does not have. */
    public void setIndicatorVisibility(int visibility) {
    }

    public void setIndicatorView(IIndicator indicator) {
        this.indicator = indicator;
    }

    public void setIndicatorSliderGap(int gap) {
        sliderGap = gap;
    }

    public void setIndicatorSliderRadius(int normalRadius, int checkedRadius) {
        this.normalRadius = normalRadius;
        this.checkedRadius = checkedRadius;
    }

    public void setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
    }

    /** Builds the pager from the settings made so far. */
    public void create() {
        adapter.pageClickListener = pageClickListener;
        viewPager.setAdapter(adapter);
        if (indicator != null) {
            indicator.setSliders(normalColor, checkedColor, normalRadius, checkedRadius, sliderGap);
            indicator.setPageSize(adapter.data.size());
        }
        startLoop();
    }

    public List<T> getData() {
        return adapter.data;
    }

    public void refreshData(List<T> list) {
        adapter.data.clear();
        adapter.data.addAll(list);
        adapter.notifyDataSetChanged();
        if (indicator != null) {
            indicator.setPageSize(list.size());
            indicator.onPageSelected(viewPager.getCurrentItem());
        }
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private void startLoop() {
        handler.removeCallbacks(nextPage);
        if (autoPlay && (lifecycle == null || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED))) {
            handler.postDelayed(nextPage, interval);
        }
    }

    /**
     * After the last page this goes back to page 0 and scrolls past every page on the way, whereas
     * the library's banner loops by default and keeps moving forward.
     */
    private void showNextPage() {
        int count = adapter.getItemCount();
        if (count > 1) {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
        }
        handler.postDelayed(nextPage, interval);
    }
}
