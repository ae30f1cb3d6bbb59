/*
 * Exposes four views of fragment_face_id_collect as final fields: a start button, an image, a
 * LinearLayout container and a TitleTextView. Static factories inflate that layout or wrap an
 * existing view and cast the result to this type. The overloads without a component argument
 * delegate with DataBindingUtil's default component.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentFaceIdCollectBinding extends ViewDataBinding {

    @NonNull
    public final Button btnStartCollect;
    @NonNull
    public final ImageView ivFaceScan;
    @NonNull
    public final LinearLayout llFaceFullright;
    @NonNull
    public final com.briririo.smarthome.base.wiget.TitleTextView titleTextView;

    /**
     * Stores the views found by the subclass; the parameter order must match the order the
     * subclass passes them.
     */
    protected FragmentFaceIdCollectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnStartCollect
            , ImageView ivFaceScan
            , LinearLayout llFaceFullright
            , com.briririo.smarthome.base.wiget.TitleTextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStartCollect = btnStartCollect;
        this.ivFaceScan = ivFaceScan;
        this.llFaceFullright = llFaceFullright;
        this.titleTextView = titleTextView;
    }

    /**
     * Delegates with the default component; attachToRoot decides whether the inflated tree is
     * added to root.
     */
    public static FragmentFaceIdCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFaceIdCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal creates the binding registered for R.layout.fragment_face_id_collect,
        // and the cast assumes that binding extends this class.
        return (FragmentFaceIdCollectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_face_id_collect, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place the returned root into a
     * hierarchy.
     */
    public static FragmentFaceIdCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFaceIdCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentFaceIdCollectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_face_id_collect, null, false, bindingComponent);
    }

    /**
     * For a view that already came from this layout, returns a binding over it rather than
     * inflating a new tree.
     */
    public static FragmentFaceIdCollectBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFaceIdCollectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentFaceIdCollectBinding)bind(bindingComponent, view, R.layout.fragment_face_id_collect);
    }

}
