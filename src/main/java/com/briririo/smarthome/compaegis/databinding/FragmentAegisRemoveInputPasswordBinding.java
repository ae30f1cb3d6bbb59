/*
 * Declares the typed view fields of fragment_aegis_remove_input_password: a Button, a CommonItem,
 * the root RelativeLayout and a TitleTextView. It also provides the static entry points that
 * create a binding for that layout. The inflate overloads inflate the layout and bind it in one
 * step. bind wraps a view that was already inflated from the layout. A subclass supplies the views
 * in constructor order, and each field is then fixed for the binding's life.
 */
package com.briririo.smarthome.compaegis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CommonItem;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.compaegis.R;

public abstract class FragmentAegisRemoveInputPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button btnRemovePWDNext;
    @NonNull
    public final CommonItem ciRemovePwd;
    @NonNull
    public final RelativeLayout rlAegisRemoveInputPWD;
    @NonNull
    public final TitleTextView titleTextView;
    /**
     * _localFieldCount is how many observable fields the subclass tracks. The four views must be
     * passed in the order of the parameters, since each goes straight into its same-named final
     * field.
     */
    protected FragmentAegisRemoveInputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnRemovePWDNext
        , CommonItem ciRemovePwd
        , RelativeLayout rlAegisRemoveInputPWD
        , TitleTextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRemovePWDNext = btnRemovePWDNext;
        this.ciRemovePwd = ciRemovePwd;
        this.rlAegisRemoveInputPWD = rlAegisRemoveInputPWD;
        this.titleTextView = titleTextView;
    }

    /**
     * Uses whatever component DataBindingUtil holds as its default, which is null unless the app
     * has set one.
     */
    @NonNull
    public static FragmentAegisRemoveInputPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated layout is added to root, and root also supplies its
     * layout parameters.
     */
    @NonNull
    @Deprecated
    public static FragmentAegisRemoveInputPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAegisRemoveInputPasswordBinding>inflateInternal(inflater, R.layout.fragment_aegis_remove_input_password, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the root element's layout parameters are not resolved against one.
     */
    @NonNull
    public static FragmentAegisRemoveInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAegisRemoveInputPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach are fixed here, so the caller adds the returned root to a
        // view tree itself.
        return ViewDataBinding.<FragmentAegisRemoveInputPasswordBinding>inflateInternal(inflater, R.layout.fragment_aegis_remove_input_password, null, false, component);
    }
    @NonNull
    public static FragmentAegisRemoveInputPasswordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAegisRemoveInputPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAegisRemoveInputPasswordBinding)bind(component, view, R.layout.fragment_aegis_remove_input_password);
    }
}
