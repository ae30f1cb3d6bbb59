/*
 * Resolves layout resources to their binding classes for the data-binding runtime. A layout
 * resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 10.
 * That number selects which binding implementation getDataBinder constructs, provided the view's
 * tag matches the expected string. getLayoutId runs the other way, from a tag string back to the
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All
 * tables are static, filled once in static initializers and then only read.
 */
package com.briririo.smarthome.bapplication;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.bapplication.databinding.ActivityBaseBridgeWebviewBindingImpl;
import com.briririo.smarthome.bapplication.databinding.FragmentBaseBridgeWebviewBindingImpl;
import com.briririo.smarthome.bapplication.databinding.FragmentDeviceSettingBindingImpl;
import com.briririo.smarthome.bapplication.databinding.FragmentVerificationCodeBindingImpl;
import com.briririo.smarthome.bapplication.databinding.ItemSelectTypeBindingImpl;
import com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBindingImpl;
import com.briririo.smarthome.bapplication.databinding.LayoutCommonVideoRenderLoadingBindingImpl;
import com.briririo.smarthome.bapplication.databinding.LayoutDeviceSettingGeneralFunctionBindingImpl;
import com.briririo.smarthome.bapplication.databinding.LayoutDeviceSettingHeadBindingImpl;
import com.briririo.smarthome.bapplication.databinding.LayoutDialogStoreAuthorizeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own. All state is in the static tables, so every instance
 * gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBASEBRIDGEWEBVIEW = 1;

  private static final int LAYOUT_FRAGMENTBASEBRIDGEWEBVIEW = 2;

  private static final int LAYOUT_FRAGMENTDEVICESETTING = 3;

  private static final int LAYOUT_FRAGMENTVERIFICATIONCODE = 4;

  private static final int LAYOUT_ITEMSELECTTYPE = 5;

  private static final int LAYOUT_LAYOUTCOMMONTOOLBAR = 6;

  private static final int LAYOUT_LAYOUTCOMMONVIDEORENDERLOADING = 7;

  private static final int LAYOUT_LAYOUTDEVICESETTINGGENERALFUNCTION = 8;

  private static final int LAYOUT_LAYOUTDEVICESETTINGHEAD = 9;

  private static final int LAYOUT_LAYOUTDIALOGSTOREAUTHORIZE = 10;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 10 matches the ten entries added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_bridge_webview, LAYOUT_ACTIVITYBASEBRIDGEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_bridge_webview, LAYOUT_FRAGMENTBASEBRIDGEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_setting, LAYOUT_FRAGMENTDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verification_code, LAYOUT_FRAGMENTVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_type, LAYOUT_ITEMSELECTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_toolbar, LAYOUT_LAYOUTCOMMONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_video_render_loading, LAYOUT_LAYOUTCOMMONVIDEORENDERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_setting_general_function, LAYOUT_LAYOUTDEVICESETTINGGENERALFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_setting_head, LAYOUT_LAYOUTDEVICESETTINGHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_store_authorize, LAYOUT_LAYOUTDIALOGSTOREAUTHORIZE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table, such as one from another module, yields 0 here. The whole
    // block is then skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the view must carry a tag; a missing tag is an error rather than a
      // reason to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. For example, fragment_device_setting needs
      // "layout/fragment_device_setting_0", and any other tag, even one with a different suffix,
      // throws with the received value in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEBRIDGEWEBVIEW: {
          if ("layout/activity_base_bridge_webview_0".equals(tag)) {
            return new ActivityBaseBridgeWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_bridge_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEBRIDGEWEBVIEW: {
          if ("layout/fragment_base_bridge_webview_0".equals(tag)) {
            return new FragmentBaseBridgeWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_bridge_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESETTING: {
          if ("layout/fragment_device_setting_0".equals(tag)) {
            return new FragmentDeviceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFICATIONCODE: {
          if ("layout/fragment_verification_code_0".equals(tag)) {
            return new FragmentVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verification_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTTYPE: {
          if ("layout/item_select_type_0".equals(tag)) {
            return new ItemSelectTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONTOOLBAR: {
          if ("layout/layout_common_toolbar_0".equals(tag)) {
            return new LayoutCommonToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONVIDEORENDERLOADING: {
          if ("layout/layout_common_video_render_loading_0".equals(tag)) {
            return new LayoutCommonVideoRenderLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_video_render_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEVICESETTINGGENERALFUNCTION: {
          if ("layout/layout_device_setting_general_function_0".equals(tag)) {
            return new LayoutDeviceSettingGeneralFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_device_setting_general_function is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEVICESETTINGHEAD: {
          if ("layout/layout_device_setting_head_0".equals(tag)) {
            return new LayoutDeviceSettingHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_device_setting_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGSTOREAUTHORIZE: {
          if ("layout/layout_dialog_store_authorize_0".equals(tag)) {
            return new LayoutDialogStoreAuthorizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_store_authorize is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown to this mapper. The switch never falls through,
    // because every stored local number has a case that returns or throws.
    return null;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array and, for a known layout,
   * requires a tag on the first view. No case here builds a binding, so it returns null whenever
   * it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag back to its R.layout id, e.g. "layout/item_select_type_0" gives
   * R.layout.item_select_type; null or any unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId in InnerBrLookup, or null when the id has no entry,
   * because SparseArray.get returns null for missing keys. Any id above 5 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three library mappers added below, and a new list is built on each
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds six property names keyed 0 to 5 and is read only by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "context");
      sKeys.put(2, "deviceModel");
      sKeys.put(3, "generalFunctionGroup");
      sKeys.put(4, "group");
      sKeys.put(5, "isOutDoor");
    }
  }

  /**
   * Maps each of the ten tag strings checked in getDataBinder to its layout resource. A tag added
   * to the switch needs a matching entry here for getLayoutId to find it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_base_bridge_webview_0", R.layout.activity_base_bridge_webview);
      sKeys.put("layout/fragment_base_bridge_webview_0", R.layout.fragment_base_bridge_webview);
      sKeys.put("layout/fragment_device_setting_0", R.layout.fragment_device_setting);
      sKeys.put("layout/fragment_verification_code_0", R.layout.fragment_verification_code);
      sKeys.put("layout/item_select_type_0", R.layout.item_select_type);
      sKeys.put("layout/layout_common_toolbar_0", R.layout.layout_common_toolbar);
      sKeys.put("layout/layout_common_video_render_loading_0", R.layout.layout_common_video_render_loading);
      sKeys.put("layout/layout_device_setting_general_function_0", R.layout.layout_device_setting_general_function);
      sKeys.put("layout/layout_device_setting_head_0", R.layout.layout_device_setting_head);
      sKeys.put("layout/layout_dialog_store_authorize_0", R.layout.layout_dialog_store_authorize);
    }
  }
}
