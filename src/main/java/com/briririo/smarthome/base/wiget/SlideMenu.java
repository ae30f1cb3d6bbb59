/*
 * A horizontal scroller whose single `LinearLayout` child holds a menu pane and a main pane. A
 * scroll X of `maxScroll` shows the main pane and 0 shows the menu. The first measure sizes both
 * panes from the screen width, and each layout change scrolls back to the closed position.
 * Releasing a drag snaps to the nearer end and reports it to the listener. Every scroll step
 * translates, scales and fades the panes by the scrolled fraction. Interception takes a gesture
 * once it is clearly more horizontal than vertical. `isMenuOpen` is kept by the snap, `openMenu`
 * and `closeMenu`.
 */
package com.briririo.smarthome.base.wiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.nineoldandroids.view.ViewHelper;
import com.briririo.common.log.AppLog;
import com.briririo.smarthome.res.Styleables;

public class SlideMenu extends HorizontalScrollView {

    private int maxScroll;//菜单页展示的宽度
    private boolean isMenuOpen;//判断菜单状态

    private ViewGroup menuView;
    private ViewGroup mainView;

    private float totalDx;
    private float totalDy;
    private float lastX;
    private float lastY;

    private SlideMenuListener listener;

    private LinearLayout contentLayout;

    /**
     * The default of 50 is raw pixels. When the attribute is present but unreadable, its fallback
     * is 50 dp converted to pixels.
     */
    private int menuOffset = 50;

    private boolean firstLayout = true;
    private int screenWidth;


    public SlideMenu(Context context) {
        this(context, null);
    }

    public SlideMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 获取屏幕和xml配置定义的属性
     */
    public SlideMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //获取出屏幕的宽度
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // The screen width is read once at construction and drives both pane widths.
        screenWidth = outMetrics.widthPixels;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleables.SlideMenu, defStyle, 0);
        int indexCount = a.length();

        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);

            // `getIndex` returns a position in the `Styleables.SlideMenu` array, so 0 is its first
            // attribute.
            switch (attr) {
                case 0:
                    menuOffset = a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, context.getResources().getDisplayMetrics()));
                    break;

                default:
                    break;
            }
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The widths are written into the panes' layout params before the first `super.onMeasure`,
        // and only once. This assumes child 0 is a `LinearLayout` with the menu at index 0 and the
        // main pane at index 1. Example: a screen of 1080 with an offset of 150 gives a menu of
        // 930 (also `maxScroll`) and a main pane of 1080.
        if (firstLayout) {
            contentLayout = (LinearLayout) getChildAt(0);
            menuView = (ViewGroup) contentLayout.getChildAt(0);
            mainView = (ViewGroup) contentLayout.getChildAt(1);

            //菜单栏的宽度 = 屏幕的宽度 - menuOffset
            maxScroll = menuView.getLayoutParams().width = screenWidth - menuOffset;
            mainView.getLayoutParams().width = screenWidth;

            firstLayout = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {//布局变化时滚动到菜单宽度处, 隐藏菜单
            // `isMenuOpen` is not touched here; it keeps its default of false, which matches this
            // closed position.
            this.scrollTo(maxScroll, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                int scrollX = getScrollX();
                // Example with a `maxScroll` of 930: a release at 500 is at least 465, so the menu
                // closes; a release at 400 opens it. Returning true keeps `ScrollView` from
                // flinging after the snap. Other actions go to the default scroll handling.
                if (scrollX >= maxScroll / 2) {
                    this.smoothScrollTo(maxScroll, 0);
                    isMenuOpen = false;

                    if(listener != null)listener.onMenuClosed();
                } else {
                    this.smoothScrollTo(0, 0);
                    isMenuOpen = true;

                    if(listener != null)listener.onMenuOpened();
                }
                AppLog.log("");
                return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {

        // The listener is told before the state check, so it hears a close even when the menu was
        // already closed; `openMenu` does the same for opening.
        if(listener != null)listener.onMenuClosed();

        if (!isMenuOpen) {
            return;
        } else {
            smoothScrollTo(maxScroll, 0);
            isMenuOpen = false;
        }
    }


    /**
     * 打开菜单
     */
    public void openMenu() {
        if(listener != null)listener.onMenuOpened();

        if (isMenuOpen) {
            return;
        } else {
            smoothScrollTo(0, 0);
            isMenuOpen = true;
        }
    }

    /**
     * 切换菜单状态
     */
    public void toggleMenu() {
        if (isMenuOpen) {
            closeMenu();
        } else {
            openMenu();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        //scale: 0 - 1, l为当前滚出的距离
        float scale = l * 1f / maxScroll;

        /**
         * 平移
         */
        ViewHelper.setTranslationX(menuView, maxScroll * scale * 0.7f);

        /**
         * 缩放
         *
         * 主页面在0.8-1.0之间缩放, pivotY为了把缩放后的主页内容显示在中间
         */
        float rightScale = .8f + .2f * scale;
        // With the pivot at the left edge, the main pane shrinks toward the side that meets the
        // menu. The vertical pivot keeps it centred in height.
        ViewHelper.setPivotX(mainView, 0);
        ViewHelper.setPivotY(mainView, mainView.getHeight() / 2);
        ViewHelper.setScaleX(mainView, rightScale);
        ViewHelper.setScaleY(mainView, rightScale);

        /**
         * 缩放
         *
         * 菜单页在1.0-0.8之间缩放
         */
        ViewHelper.setScaleX(menuView, 1 - .2f * scale);
        ViewHelper.setScaleY(menuView, 1 - .2f * scale);

        /**
         * 透明度
         *
         * scale :0 -> 1 时, alpha : 1 -> 0.1
         */
        ViewHelper.setAlpha(menuView, (1 - scale) * 0.9f + 0.1f);
    }

    /**
     * 记录滑动事件, 判断滑动方向
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The result is local, so any move that does not qualify as horizontal returns false.
        boolean isIntercept = false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDx = 0;
                totalDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();

                // On down the movement totals are reset and `ScrollView` still sees the event, so
                // its own drag tracking starts from this point.
                isIntercept = super.onInterceptTouchEvent(ev);
                break;
            default:
                float x = ev.getX();
                totalDx = totalDx + Math.abs(x - lastX);

                float y = ev.getY();
                totalDy = totalDy + Math.abs(y - lastY);

                lastY = y;
                lastX = x;

                // Both totals sum absolute per-event movement in raw pixels. Example: moves of
                // (25, 10) stay under 30 and are not taken. A further move of (10, 2) makes the
                // totals 35 and 12, so the gesture is taken as horizontal.
                if (totalDx < 30 && totalDy < 30) {
                    isIntercept = false;
                }else {
                    if(totalDy < totalDx){
                        isIntercept = true;
                    }
                }

                break;
        }
        return isIntercept;
    }

    /**
     * 菜单栏滑动发生回调事件
     */
    public static interface SlideMenuListener {

        void onMenuOpened();

        void onMenuClosed();
    }

    /**
     * 设置侧边菜单回调事件
     */
    public void setOnSlideListener(SlideMenuListener listener) {
        this.listener = listener;
    }

    /**
     * @return 当前菜单的状态
     */
    public boolean isMenuOpen(){
        return isMenuOpen;
    }

}
