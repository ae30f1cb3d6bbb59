/*
 * A `ListView` measured to the height of all its rows instead of the height its parent offers. As
 * a result it never has hidden rows of its own to scroll inside an outer scrolling view.
 */
package com.briririo.smarthome.base.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 解决嵌套ScrollView后ListView只显示一项的问题
 * 方法：FixListView 继承ListView，重写onMeasure()方法
 */
public class FixListView extends ListView {

    public FixListView(Context context) {
        super(context);
    }

    public FixListView(Context context, AttributeSet attribute) {
        super(context, attribute);
    }

    public FixListView(Context context, AttributeSet attribute, int defStyle) {
        super(context, attribute, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 配合 AT_MOST: 让ListView按全部内容测量高度
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
