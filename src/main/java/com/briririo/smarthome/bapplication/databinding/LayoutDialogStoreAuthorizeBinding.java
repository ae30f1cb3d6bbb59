/*
 * Declares the store authorize dialog binding, with five TextViews and two Buttons exposed as
 * public final fields. It also gives the static ways to inflate layout_dialog_store_authorize or
 * bind to a root already inflated from it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and pass to ViewDataBinding, which builds the concrete
 * subclass. The binding holds no variables, so text and click handling go through the view fields.
 */
package com.briririo.smarthome.bapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.briririo.smarthome.bapplication.R;

/**
 * Binding for layout_dialog_store_authorize, the dialog that asks the user to let the store use the account: title, explanation, three points and the two buttons.
 */
public abstract class LayoutDialogStoreAuthorizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTextExplain;

  @NonNull
  public final TextView tvTextOne;

  @NonNull
  public final TextView tvTextTwo;

  @NonNull
  public final TextView tvTextThree;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnCancel;

  /**
   * The views come in the subclass's slot order, 1 to 7: title, explanation, the three texts, then
   * OK and cancel. Each is stored once, final.
   */
  protected LayoutDialogStoreAuthorizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      TextView tvTextExplain,
      TextView tvTextOne,
      TextView tvTextTwo,
      TextView tvTextThree,
      Button btnOk,
      Button btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvTextExplain = tvTextExplain;
    this.tvTextOne = tvTextOne;
    this.tvTextTwo = tvTextTwo;
    this.tvTextThree = tvTextThree;
    this.btnOk = btnOk;
    this.btnCancel = btnCancel;
  }

  @NonNull
  public static LayoutDialogStoreAuthorizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the dialog content to root. False uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.briririo.smarthome.bapplication.R.layout.layout_dialog_store_authorize, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutDialogStoreAuthorizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogStoreAuthorizeBinding>inflateInternal(inflater, R.layout.layout_dialog_store_authorize, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogStoreAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached, which suits handing binding.getRoot() to a
    // dialog as its content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.briririo.smarthome.bapplication.R.layout.layout_dialog_store_authorize, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutDialogStoreAuthorizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogStoreAuthorizeBinding>inflateInternal(inflater, R.layout.layout_dialog_store_authorize, null, false, component);
  }

  public static LayoutDialogStoreAuthorizeBinding bind(@NonNull View view) {
    // The view must be the root of layout_dialog_store_authorize. The overload below casts the
    // binding it finds to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutDialogStoreAuthorizeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDialogStoreAuthorizeBinding)bind(component, view, R.layout.layout_dialog_store_authorize);
  }
}
