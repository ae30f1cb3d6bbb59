/*
 * Gives typed access to the five id'd views of R.layout.fragment_condition_product_list, plus
 * static factory methods that create or attach a binding. Inflate calls build the view tree from
 * the layout id, and bind calls reuse an existing one. Both go through ViewDataBinding, which
 * builds the concrete binding; its constructor fills these fields through the protected
 * constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_condition_product_list: the views with an id; it declares no variables.
 */
public abstract class FragmentConditionProductListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.ImageView ivToolbarRightIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvConditionProdList;
    @NonNull
    public final androidx.appcompat.widget.Toolbar tbCommonToolbar;
    @NonNull
    public final android.widget.TextView tvToolbarTitle;
    /**
     * Arguments are positional and each is stored once into a final field, so the caller's order
     * must match this list.
     */
    protected FragmentConditionProductListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNext
        , android.widget.ImageView ivToolbarRightIcon
        , androidx.recyclerview.widget.RecyclerView rvConditionProdList
        , androidx.appcompat.widget.Toolbar tbCommonToolbar
        , android.widget.TextView tvToolbarTitle
    ) {
        // Registers the observable field count with ViewDataBinding before the fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.ivToolbarRightIcon = ivToolbarRightIcon;
        this.rvConditionProdList = rvConditionProdList;
        this.tbCommonToolbar = tbCommonToolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }
    @NonNull
    public static FragmentConditionProductListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both public inflate forms share one path.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentConditionProductListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout either into root or only against it, depending on attachToRoot, then
        // returns the binding made for the new root view.
        return ViewDataBinding.<FragmentConditionProductListBinding>inflateInternal(inflater, R.layout.fragment_condition_product_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentConditionProductListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentConditionProductListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the returned tree has no layout parameters until it is added
        // somewhere.
        return ViewDataBinding.<FragmentConditionProductListBinding>inflateInternal(inflater, R.layout.fragment_condition_product_list, null, false, component);
    }
    @NonNull
    public static FragmentConditionProductListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentConditionProductListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Works only for a view whose tree came from fragment_condition_product_list, because the
        // cast depends on that.
        return (FragmentConditionProductListBinding)bind(component, view, R.layout.fragment_condition_product_list);
    }
}
