/*
 * Declares the typed handle for the skill message push layout. It holds two buttons, a CommonItem
 * title, an EditText for the content, a toolbar with its title and icon, and a LinearLayout. The
 * protected constructor fills these fields from views the subclass has already found. The static
 * inflate and bind methods all resolve to R.layout.fragment_skill_message_push and rely on
 * ViewDataBinding to return the concrete binding. The overloads without a component fill in
 * DataBindingUtil's default component and call the deprecated variants, which do the actual work.
 */
package com.briririo.smarthome.compfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.R;

/**
 * Binding of R.layout.fragment_skill_message_push: the views with an id; it declares no variables.
 */
public abstract class FragmentSkillMessagePushBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once by the constructor, so a binding always refers to the
     * same view instances.
     */
    @NonNull
    public final android.widget.Button btnDelete;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final com.briririo.smarthome.base.wiget.CommonItem ciSkillMessagePushTitle;
    /**
     * The EditText is exposed directly, so callers read and write its text themselves; the binding
     * sets none of it.
     */
    @NonNull
    public final android.widget.EditText etSkillMessagePushContent;
    @NonNull
    public final android.widget.ImageView ivToolbarRightIcon;
    /**
     * The field is named linearLayout after its view id; it is a separate view from the layout's
     * root.
     */
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar tbCommonToolbar;
    @NonNull
    public final com.briririo.smarthome.base.wiget.TitleTextView tvPushContentTitle;
    @NonNull
    public final android.widget.TextView tvToolbarTitle;
    /**
     * Subclasses must pass the views in exactly this order, along with the number of observed
     * fields they track.
     */
    protected FragmentSkillMessagePushBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDelete
        , android.widget.Button btnNext
        , com.briririo.smarthome.base.wiget.CommonItem ciSkillMessagePushTitle
        , android.widget.EditText etSkillMessagePushContent
        , android.widget.ImageView ivToolbarRightIcon
        , android.widget.LinearLayout linearLayout
        , androidx.appcompat.widget.Toolbar tbCommonToolbar
        , com.briririo.smarthome.base.wiget.TitleTextView tvPushContentTitle
        , android.widget.TextView tvToolbarTitle
    ) {
        // Superclass setup runs first, then each view is stored in its field.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnNext = btnNext;
        this.ciSkillMessagePushTitle = ciSkillMessagePushTitle;
        this.etSkillMessagePushContent = etSkillMessagePushContent;
        this.ivToolbarRightIcon = ivToolbarRightIcon;
        this.linearLayout = linearLayout;
        this.tbCommonToolbar = tbCommonToolbar;
        this.tvPushContentTitle = tvPushContentTitle;
        this.tvToolbarTitle = tvToolbarTitle;
    }
    @NonNull
    public static FragmentSkillMessagePushBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When root is null, attachToRoot is ignored and the view gets
        // no parent layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSkillMessagePushBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The whole inflate-and-map path goes through inflateInternal, keyed by the layout id.
        return ViewDataBinding.<FragmentSkillMessagePushBinding>inflateInternal(inflater, R.layout.fragment_skill_message_push, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSkillMessagePushBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, leaving the root view unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSkillMessagePushBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<FragmentSkillMessagePushBinding>inflateInternal(inflater, R.layout.fragment_skill_message_push, null, false, component);
    }
    @NonNull
    public static FragmentSkillMessagePushBinding bind(@NonNull android.view.View view) {
        // Wraps an existing view inflated from this layout rather than creating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSkillMessagePushBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The lookup uses fragment_skill_message_push, so the cast succeeds only for a view from
        // that layout.
        return (FragmentSkillMessagePushBinding)bind(component, view, R.layout.fragment_skill_message_push);
    }
}
