/*
 * Declares the typed fields of fragment_aegis_remove_verify_code, which has six views including a
 * Button, a CommonItem, a LinearLayout, the root RelativeLayout, a TitleTextView and a TextView.
 * Static inflate and bind methods create the binding for that layout. A subclass maps the views
 * and passes them to the protected constructor. The fields are final and public, so callers reach
 * the views directly once the binding exists. No bindable variables are declared, so the binding
 * offers views only.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compaegis.R;

public abstract class FragmentAegisRemoveVerifyCodeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnRemovePassword;
    @NonNull
    public final CommonItem ciActivateCode;
    @NonNull
    public final LinearLayout llInputVerifyCode;
    @NonNull
    public final RelativeLayout rlAegisRemoveVerifyCode;
    @NonNull
    public final TitleTextView titleTextView;
    @NonNull
    public final TextView tvGetCaptcha;
    /**
     * The six views must arrive in parameter order, because each one is stored in its matching
     * field with no check of its type beyond the parameter's.
     */
    protected FragmentAegisRemoveVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnRemovePassword
        , CommonItem ciActivateCode
        , LinearLayout llInputVerifyCode
        , RelativeLayout rlAegisRemoveVerifyCode
        , TitleTextView titleTextView
        , TextView tvGetCaptcha
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRemovePassword = btnRemovePassword;
        this.ciActivateCode = ciActivateCode;
        this.llInputVerifyCode = llInputVerifyCode;
        this.rlAegisRemoveVerifyCode = rlAegisRemoveVerifyCode;
        this.titleTextView = titleTextView;
        this.tvGetCaptcha = tvGetCaptcha;
    }

    /**
     * Forwards to the four-argument form with DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentAegisRemoveVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.fragment_aegis_remove_verify_code. If attachToRoot is true the result is
     * already a child of root when it returns.
     */
    @NonNull
    @Deprecated
    public static FragmentAegisRemoveVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAegisRemoveVerifyCodeBinding>inflateInternal(inflater, R.layout.fragment_aegis_remove_verify_code, root, attachToRoot, component);
    }
    /**
     * Creates a detached binding: the layout is inflated with no parent and not attached.
     */
    @NonNull
    public static FragmentAegisRemoveVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAegisRemoveVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAegisRemoveVerifyCodeBinding>inflateInternal(inflater, R.layout.fragment_aegis_remove_verify_code, null, false, component);
    }
    /**
     * For a view tree already inflated from this layout, for example inside a list item or a
     * manually inflated view.
     */
    @NonNull
    public static FragmentAegisRemoveVerifyCodeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAegisRemoveVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id chooses this type's concrete class.
        return (FragmentAegisRemoveVerifyCodeBinding)bind(component, view, R.layout.fragment_aegis_remove_verify_code);
    }
}
