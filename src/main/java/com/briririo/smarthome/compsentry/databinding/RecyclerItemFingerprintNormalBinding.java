package com.briririo.smarthome.compsentry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.compsentry.R;

public abstract class RecyclerItemFingerprintNormalBinding extends ViewDataBinding {
  @NonNull
  public final CustomSettingItem CSIBindFP;

  @NonNull
  public final CustomSettingItem CSISecurity;

  @NonNull
  public final CustomSettingItem CSIUnlock;

  @NonNull
  public final Button btnRestartFb;

  @NonNull
  public final RecyclerView normalRecycler;

  @NonNull
  public final TextView tvNormal;

  protected RecyclerItemFingerprintNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSettingItem CSIBindFP,
      CustomSettingItem CSISecurity,
      CustomSettingItem CSIUnlock,
      Button btnRestartFb,
      RecyclerView normalRecycler,
      TextView tvNormal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CSIBindFP = CSIBindFP;
    this.CSISecurity = CSISecurity;
    this.CSIUnlock = CSIUnlock;
    this.btnRestartFb = btnRestartFb;
    this.normalRecycler = normalRecycler;
    this.tvNormal = tvNormal;
  }

  @NonNull
  public static RecyclerItemFingerprintNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFingerprintNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemFingerprintNormalBinding>inflateInternal(inflater, R.layout.recycler_item_fingerprint_normal, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemFingerprintNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFingerprintNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemFingerprintNormalBinding>inflateInternal(inflater, R.layout.recycler_item_fingerprint_normal, null, false, component);
  }

  public static RecyclerItemFingerprintNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemFingerprintNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerItemFingerprintNormalBinding)bind(component, view, R.layout.recycler_item_fingerprint_normal);
  }
}
