package com.briririo.smarthome.compkeypad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.briririo.smarthome.compkeypad.R;

public abstract class ItemKeypadFingerprintBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cLayoutOperation;

  @NonNull
  public final ConstraintLayout cLayoutUse;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivSelectedOperation;

  @NonNull
  public final SwipeRefreshLayout keypadFingerRefreshContainer;

  @NonNull
  public final RecyclerView rvKeypadNormal;

  @NonNull
  public final TextView tvDataTitle;

  @NonNull
  public final TextView tvOperationHelpLick;

  @NonNull
  public final TextView tvUseTitle;

  protected ItemKeypadFingerprintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cLayoutOperation,
      ConstraintLayout cLayoutUse,
      ImageView ivSelected,
      ImageView ivSelectedOperation,
      SwipeRefreshLayout keypadFingerRefreshContainer,
      RecyclerView rvKeypadNormal,
      TextView tvDataTitle,
      TextView tvOperationHelpLick,
      TextView tvUseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cLayoutOperation = cLayoutOperation;
    this.cLayoutUse = cLayoutUse;
    this.ivSelected = ivSelected;
    this.ivSelectedOperation = ivSelectedOperation;
    this.keypadFingerRefreshContainer = keypadFingerRefreshContainer;
    this.rvKeypadNormal = rvKeypadNormal;
    this.tvDataTitle = tvDataTitle;
    this.tvOperationHelpLick = tvOperationHelpLick;
    this.tvUseTitle = tvUseTitle;
  }

  @NonNull
  public static ItemKeypadFingerprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKeypadFingerprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKeypadFingerprintBinding>inflateInternal(inflater, R.layout.item_keypad_fingerprint, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKeypadFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKeypadFingerprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemKeypadFingerprintBinding>inflateInternal(inflater, R.layout.item_keypad_fingerprint, null, false, component);
  }

  public static ItemKeypadFingerprintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKeypadFingerprintBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemKeypadFingerprintBinding)bind(component, view, R.layout.item_keypad_fingerprint);
  }
}
