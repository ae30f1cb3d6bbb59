/*
 * Typed binding of one language row, with no view fields. Its one variable, bean, is kept in mBean
 * and replaced only through the abstract setBean, which the concrete class implements. The static
 * inflate and bind methods both use DataBindingUtil's default component with
 * R.layout.recycler_multiple_language.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.recycler_multiple_language: one language of the language picker (variable
 * bean, a MultipleLanguageModel).
 */
public abstract class RecyclerMultipleLanguageBinding extends ViewDataBinding {
    @Bindable
    protected com.briririo.smarthome.comphome.about.bean.MultipleLanguageModel mBean;

    protected RecyclerMultipleLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBean(@Nullable com.briririo.smarthome.comphome.about.bean.MultipleLanguageModel bean);

    @Nullable
    public com.briririo.smarthome.comphome.about.bean.MultipleLanguageModel getBean() {
        return mBean;
    }

    @NonNull
    public static RecyclerMultipleLanguageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot only has an effect when root is non-null.
        return ViewDataBinding.<RecyclerMultipleLanguageBinding>inflateInternal(inflater, R.layout.recycler_multiple_language, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerMultipleLanguageBinding bind(@NonNull android.view.View view) {
        // The cast fails unless view is the root of this layout.
        return (RecyclerMultipleLanguageBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_multiple_language);
    }
}
