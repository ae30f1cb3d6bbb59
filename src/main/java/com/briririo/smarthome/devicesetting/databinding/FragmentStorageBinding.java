/*
 * Declares the storage screen's binding: final references to its progress view, buttons, panels,
 * partition list and label views, plus three bindable variables. Those variables are a storage
 * info object, a view model and a storage type. Getters read the protected fields directly, while
 * the setters are abstract, so an implementing class decides how each value is stored. The static
 * inflate and bind methods work as in the other bindings, going through ViewDataBinding with
 * R.layout.fragment_storage and, when none is given, DataBindingUtil's default component.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briririo.p2p.setting.bean.AppStorageInfo;
import com.briririo.smarthome.base.wiget.circleprogress.CircleProgressView2;
import com.briririo.smarthome.devicesetting.R;
import com.briririo.smarthome.devicesetting.storage.StorageManagerViewModel;

public abstract class FragmentStorageBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView2 CCPSdCard;

  @NonNull
  public final AppCompatButton btnFormatSdCard;

  @NonNull
  public final AppCompatButton btnSetDefault;

  @NonNull
  public final ScrollView contentPanel;

  @NonNull
  public final LinearLayout emptyPanel;

  @NonNull
  public final ImageView ivNoStorage;

  @NonNull
  public final RecyclerView rvPartition;

  @NonNull
  public final CardView storageSpaceContainer;

  @NonNull
  public final View tagAvaliable;

  @NonNull
  public final View tagUsed;

  @NonNull
  public final TextView tvAvaliable;

  @NonNull
  public final TextView tvAvaliableDes;

  @NonNull
  public final TextView tvNoStorage;

  @NonNull
  public final TextView tvPartition;

  @NonNull
  public final TextView tvPartitionDetail;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalDes;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final TextView tvUsedDes;

  @NonNull
  public final View viewDiviver0;

  @NonNull
  public final View viewDiviver1;

  /**
   * getCurrentStorageInfo returns null until an implementing class has stored a value here through
   * setCurrentStorageInfo.
   */
  @Bindable
  protected AppStorageInfo mCurrentStorageInfo;

  @Bindable
  protected StorageManagerViewModel mViewModel;

  /**
   * A boxed Integer, so it can stay null before a value is set, unlike an int, which would default
   * to 0.
   */
  @Bindable
  protected Integer mStorageType;

  /**
   * Parameters follow the field names in character order, capitals first, so a subclass must pass
   * all 21 views in exactly this sequence.
   */
  protected FragmentStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView2 CCPSdCard, AppCompatButton btnFormatSdCard, AppCompatButton btnSetDefault,
      ScrollView contentPanel, LinearLayout emptyPanel, ImageView ivNoStorage,
      RecyclerView rvPartition, CardView storageSpaceContainer, View tagAvaliable, View tagUsed,
      TextView tvAvaliable, TextView tvAvaliableDes, TextView tvNoStorage, TextView tvPartition,
      TextView tvPartitionDetail, TextView tvTotal, TextView tvTotalDes, TextView tvUsed,
      TextView tvUsedDes, View viewDiviver0, View viewDiviver1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CCPSdCard = CCPSdCard;
    this.btnFormatSdCard = btnFormatSdCard;
    this.btnSetDefault = btnSetDefault;
    this.contentPanel = contentPanel;
    this.emptyPanel = emptyPanel;
    this.ivNoStorage = ivNoStorage;
    this.rvPartition = rvPartition;
    this.storageSpaceContainer = storageSpaceContainer;
    this.tagAvaliable = tagAvaliable;
    this.tagUsed = tagUsed;
    this.tvAvaliable = tvAvaliable;
    this.tvAvaliableDes = tvAvaliableDes;
    this.tvNoStorage = tvNoStorage;
    this.tvPartition = tvPartition;
    this.tvPartitionDetail = tvPartitionDetail;
    this.tvTotal = tvTotal;
    this.tvTotalDes = tvTotalDes;
    this.tvUsed = tvUsed;
    this.tvUsedDes = tvUsedDes;
    this.viewDiviver0 = viewDiviver0;
    this.viewDiviver1 = viewDiviver1;
  }

  /**
   * Abstract; the getter below returns whatever the implementing class last stored in
   * mCurrentStorageInfo.
   */
  public abstract void setCurrentStorageInfo(@Nullable AppStorageInfo currentStorageInfo);

  @Nullable
  public AppStorageInfo getCurrentStorageInfo() {
    return mCurrentStorageInfo;
  }

  /**
   * A null view model is allowed by the annotation, and getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable StorageManagerViewModel viewModel);

  @Nullable
  public StorageManagerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A null storage type is allowed, and getStorageType returns the stored value unchanged.
   */
  public abstract void setStorageType(@Nullable Integer storageType);

  @Nullable
  public Integer getStorageType() {
    return mStorageType;
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStorageBinding>inflateInternal(inflater, R.layout.fragment_storage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach flag, the returned binding's root is not attached to any
    // container.
    return ViewDataBinding.<FragmentStorageBinding>inflateInternal(inflater, R.layout.fragment_storage, null, false, component);
  }

  public static FragmentStorageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStorageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the existing binding for a view already inflated from fragment_storage, or creates
    // one; the cast holds only for that layout.
    return (FragmentStorageBinding)bind(component, view, R.layout.fragment_storage);
  }
}
