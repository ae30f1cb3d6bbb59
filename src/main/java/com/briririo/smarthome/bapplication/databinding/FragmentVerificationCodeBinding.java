/*
 * Typed access to the fragment_verification_code layout through six final view fields:
 * btnActivate, clVerificationCode, titleTextView, tvActivateLater, tvCountdown and
 * verificationCode. The fields are set once in the constructor and the layout declares no
 * variables, so callers use this object only to reach views. The inflate overloads lead to
 * inflateInternal with this layout's id. The bind overloads lead to ViewDataBinding.bind, and
 * DataBindingUtil.getDefaultComponent() is filled in whenever no component is passed.
 */
package com.briririo.smarthome.bapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.bapplication.R;
import com.briririo.smarthome.base.wiget.TitleTextView;
import com.briririo.smarthome.customizeview.VerificationCodeInputView;

public abstract class FragmentVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActivate;

  /**
   * Also the layout's root: the concrete class fills it from slot 0 of its slot array.
   */
  @NonNull
  public final ConstraintLayout clVerificationCode;

  @NonNull
  public final TitleTextView titleTextView;

  @NonNull
  public final TextView tvActivateLater;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final VerificationCodeInputView verificationCode;

  /**
   * Each argument comes from the subclass's slot array and is stored unchanged; no argument may be
   * null.
   */
  protected FragmentVerificationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnActivate, ConstraintLayout clVerificationCode,
      TitleTextView titleTextView, TextView tvActivateLater, TextView tvCountdown,
      VerificationCodeInputView verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivate = btnActivate;
    this.clVerificationCode = clVerificationCode;
    this.titleTextView = titleTextView;
    this.tvActivateLater = tvActivateLater;
    this.tvCountdown = tvCountdown;
    this.verificationCode = verificationCode;
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.briririo.smarthome.bapplication.R.layout.fragment_verification_code, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to
    // build.
    return ViewDataBinding.<FragmentVerificationCodeBinding>inflateInternal(inflater, R.layout.fragment_verification_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.briririo.smarthome.bapplication.R.layout.fragment_verification_code, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new tree is not attached anywhere.
    return ViewDataBinding.<FragmentVerificationCodeBinding>inflateInternal(inflater, R.layout.fragment_verification_code, null, false, component);
  }

  public static FragmentVerificationCodeBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_verification_code.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentVerificationCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding class is chosen by layout id and then cast to this abstract type.
    return (FragmentVerificationCodeBinding)bind(component, view, R.layout.fragment_verification_code);
  }
}
