/*
 * Holds typed references to the views of the fragment_home_feedback layout: three CommonItem rows,
 * a content EditText, a RecyclerView, labels, containers and a submit Button. The static inflate
 * and bind methods pass R.layout.fragment_home_feedback to ViewDataBinding, which builds the
 * concrete subclass. Its constructor assigns each final field once. The layout has no binding
 * variables, so the caller must read the entered text, fill the list and handle the button through
 * these fields.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.fragment_home_feedback: the views with an id; it declares no variables.
 */
public abstract class FragmentHomeFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnFeedbackSubmit;
    @NonNull
    public final com.briririo.smarthome.base.wiget.CommonItem ciFeedBackType;
    @NonNull
    public final com.briririo.smarthome.base.wiget.CommonItem ciFeedbackEmail;
    @NonNull
    public final com.briririo.smarthome.base.wiget.CommonItem ciProductType;
    /**
     * Text the user types is read from this view directly, because the layout declares no variable
     * to bind it to.
     */
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.LinearLayout llFeedBack;
    @NonNull
    public final android.widget.LinearLayout llFeedbackType;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mAttachRecyclerView;
    @NonNull
    public final android.widget.TextView tvFeedBackType;
    @NonNull
    public final android.widget.TextView tvProductType;
    @NonNull
    public final android.widget.TextView tvSelectTitle;
    /**
     * Only a subclass calls this. It gets the views already resolved plus the observable field
     * count, and they must arrive in exactly this order. Three CommonItem and three TextView
     * parameters share a type, so a swap would still compile.
     */
    protected FragmentHomeFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnFeedbackSubmit
        , com.briririo.smarthome.base.wiget.CommonItem ciFeedBackType
        , com.briririo.smarthome.base.wiget.CommonItem ciFeedbackEmail
        , com.briririo.smarthome.base.wiget.CommonItem ciProductType
        , android.widget.EditText etContent
        , android.widget.LinearLayout llFeedBack
        , android.widget.LinearLayout llFeedbackType
        , androidx.recyclerview.widget.RecyclerView mAttachRecyclerView
        , android.widget.TextView tvFeedBackType
        , android.widget.TextView tvProductType
        , android.widget.TextView tvSelectTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFeedbackSubmit = btnFeedbackSubmit;
        this.ciFeedBackType = ciFeedBackType;
        this.ciFeedbackEmail = ciFeedbackEmail;
        this.ciProductType = ciProductType;
        this.etContent = etContent;
        this.llFeedBack = llFeedBack;
        this.llFeedbackType = llFeedbackType;
        this.mAttachRecyclerView = mAttachRecyclerView;
        this.tvFeedBackType = tvFeedBackType;
        this.tvProductType = tvProductType;
        this.tvSelectTitle = tvSelectTitle;
    }
    /**
     * Uses the default binding component. When attachToRoot is true, the inflated tree is added to
     * root.
     */
    @NonNull
    public static FragmentHomeFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the component unchanged to inflateInternal, which inflates the layout and returns
        // its binding.
        return ViewDataBinding.<FragmentHomeFeedbackBinding>inflateInternal(inflater, R.layout.fragment_home_feedback, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and without attaching, so the caller places the returned root
     * view.
     */
    @NonNull
    public static FragmentHomeFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomeFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeFeedbackBinding>inflateInternal(inflater, R.layout.fragment_home_feedback, null, false, component);
    }
    /**
     * Binds an existing view, which must be the root of a fragment_home_feedback tree.
     */
    @NonNull
    public static FragmentHomeFeedbackBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeFeedbackBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // A narrowing cast, because the inherited bind is declared to return ViewDataBinding.
        return (FragmentHomeFeedbackBinding)bind(component, view, R.layout.fragment_home_feedback);
    }
}
