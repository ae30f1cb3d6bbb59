/*
 * Declares the binding for the layout_item_timer_week layout, which has no id-bearing view fields
 * and one variable, bean, of type WeekModelData. The getter reads the @Bindable field mBean, while
 * setting it goes through the subclass's setBean. The static factories return that subclass via
 * inflateInternal or bind, using this layout id and DataBindingUtil's default component.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.layout_item_timer_week: one week day of a timer condition, bound to its
 * WeekModelData as the variable bean.
 */
public abstract class LayoutItemTimerWeekBinding extends ViewDataBinding {
    @Bindable
    protected com.briririo.smarthome.compfamily.scene.data.WeekModelData mBean;

    /**
     * Takes no views; _localFieldCount is passed straight to the superclass.
     */
    protected LayoutItemTimerWeekBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBean(@Nullable com.briririo.smarthome.compfamily.scene.data.WeekModelData bean);

    /**
     * Returns mBean, which is null until something assigns it.
     */
    @Nullable
    public com.briririo.smarthome.compfamily.scene.data.WeekModelData getBean() {
        return mBean;
    }

    @NonNull
    public static LayoutItemTimerWeekBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutItemTimerWeekBinding>inflateInternal(inflater, R.layout.layout_item_timer_week, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutItemTimerWeekBinding bind(@NonNull android.view.View view) {
        return (LayoutItemTimerWeekBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_timer_week);
    }
}
