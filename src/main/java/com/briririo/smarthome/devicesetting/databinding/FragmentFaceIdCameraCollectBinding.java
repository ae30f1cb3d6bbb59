/*
 * Exposes five views of the fragment_face_id_camera_collect layout as final fields. Static
 * factories either inflate that layout or wrap an already inflated view, and each casts the
 * resulting binding to this type. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones that take it explicitly.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentFaceIdCameraCollectBinding extends ViewDataBinding {

    @NonNull
    public final com.briririo.smarthome.devicesetting.personalityservice.camera.AutoFitTextureView autoTvPreview;
    @NonNull
    public final Button btnTakePictures;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ImageView ivRotateLens;
    @NonNull
    public final TextView tvTipsForTakingPictures;

    /**
     * Stores the views the subclass located; the parameter order must match the order the subclass
     * passes them. The base class receives the component, the root and the count of observed
     * fields.
     */
    protected FragmentFaceIdCameraCollectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.briririo.smarthome.devicesetting.personalityservice.camera.AutoFitTextureView autoTvPreview
            , Button btnTakePictures
            , ConstraintLayout clBottom
            , ImageView ivRotateLens
            , TextView tvTipsForTakingPictures
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoTvPreview = autoTvPreview;
        this.btnTakePictures = btnTakePictures;
        this.clBottom = clBottom;
        this.ivRotateLens = ivRotateLens;
        this.tvTipsForTakingPictures = tvTipsForTakingPictures;
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; otherwise root, if given, only
     * supplies layout parameters for the new root view.
     */
    public static FragmentFaceIdCameraCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFaceIdCameraCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the binding created for this layout id is a subclass of this
        // type.
        return (FragmentFaceIdCameraCollectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_face_id_camera_collect, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root view's layout attributes have no parent to produce
     * layout parameters, and the caller must add the root to a hierarchy itself.
     */
    public static FragmentFaceIdCameraCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFaceIdCameraCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentFaceIdCameraCollectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_face_id_camera_collect, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from fragment_face_id_camera_collect instead of inflating a
     * new one.
     */
    public static FragmentFaceIdCameraCollectBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFaceIdCameraCollectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentFaceIdCameraCollectBinding)bind(bindingComponent, view, R.layout.fragment_face_id_camera_collect);
    }

}
