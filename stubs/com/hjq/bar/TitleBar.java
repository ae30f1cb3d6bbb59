/*
 * Stand-in for the TitleBar view (com.hjq.bar, not served): the members the app calls, written from its callers.
 * A bar with a back arrow at the start and a centred title (the layout's app:title); clicks on them go to the
 * OnTitleBarListener.
 */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{androidx.appcompat.R.attr.title});
        CharSequence title = a.getText(0);
        a.recycle();
        int size = Math.round(48 * getResources().getDisplayMetrics().density);

        ImageView left = new ImageView(context);
        left.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        left.setScaleType(ImageView.ScaleType.CENTER);
        left.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(this);
            }
        });
        addView(left, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(this);
            }
        });
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.leftMargin = size;
        params.rightMargin = size;
        addView(titleView, params);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }
}
