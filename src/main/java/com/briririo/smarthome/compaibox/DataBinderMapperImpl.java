/*
 * Maps this module's layout resources to their generated binding classes for the data-binding
 * library. A layout id is turned into a small local code, and the root view's tag is checked
 * against the expected "layout/<name>_0" string. The matching BindingImpl is then constructed.
 * getLayoutId does the reverse lookup from such a tag, and convertBrIdToString names property ids.
 * collectDependencies returns the mappers of the libraries and modules this one builds on.
 */
package com.briririo.smarthome.compaibox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaibox.databinding.ActivityAiBoxMainBindingImpl;
import com.briririo.smarthome.compaibox.databinding.FragmentAiBoxAlarmSettingBindingImpl;
import com.briririo.smarthome.compaibox.databinding.FragmentAiBoxSettingBindingImpl;
import com.briririo.smarthome.compaibox.databinding.FragmentAiboxChildDevicesBindingImpl;
import com.briririo.smarthome.compaibox.databinding.FragmentAiboxStorageBindingImpl;
import com.briririo.smarthome.compaibox.databinding.FragmentAiboxStorageManagerBindingImpl;
import com.briririo.smarthome.compaibox.databinding.FragmentAiboxTestCmdBindingImpl;
import com.briririo.smarthome.compaibox.databinding.FragmentStationSirenSettingBindingImpl;
import com.briririo.smarthome.compaibox.databinding.ItemAiboxChildDeviceBindingImpl;
import com.briririo.smarthome.compaibox.databinding.ItemDevicesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * getDataBinder treats anything not above 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYAIBOXMAIN = 1;

  private static final int LAYOUT_FRAGMENTAIBOXALARMSETTING = 2;

  private static final int LAYOUT_FRAGMENTAIBOXSETTING = 3;

  private static final int LAYOUT_FRAGMENTAIBOXCHILDDEVICES = 4;

  private static final int LAYOUT_FRAGMENTAIBOXSTORAGE = 5;

  private static final int LAYOUT_FRAGMENTAIBOXSTORAGEMANAGER = 6;

  private static final int LAYOUT_FRAGMENTAIBOXTESTCMD = 7;

  private static final int LAYOUT_FRAGMENTSTATIONSIRENSETTING = 8;

  private static final int LAYOUT_ITEMAIBOXCHILDDEVICE = 9;

  private static final int LAYOUT_ITEMDEVICES = 10;

  /**
   * Capacity 10 matches the ten layouts put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_box_main, LAYOUT_ACTIVITYAIBOXMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_box_alarm_setting, LAYOUT_FRAGMENTAIBOXALARMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_box_setting, LAYOUT_FRAGMENTAIBOXSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aibox_child_devices, LAYOUT_FRAGMENTAIBOXCHILDDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aibox_storage, LAYOUT_FRAGMENTAIBOXSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aibox_storage_manager, LAYOUT_FRAGMENTAIBOXSTORAGEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aibox_test_cmd, LAYOUT_FRAGMENTAIBOXTESTCMD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_station_siren_setting, LAYOUT_FRAGMENTSTATIONSIRENSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_aibox_child_device, LAYOUT_ITEMAIBOXCHILDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_devices, LAYOUT_ITEMDEVICES);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not put in the static block yields 0, skips the switch and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view; without one the layout cannot be matched to a binding,
      // so a RuntimeException is thrown.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAIBOXMAIN: {
          // Only the "_0" tag is accepted for each layout; any other tag on a known layout throws
          // IllegalArgumentException instead of returning null.
          if ("layout/activity_ai_box_main_0".equals(tag)) {
            return new ActivityAiBoxMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_box_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIBOXALARMSETTING: {
          if ("layout/fragment_ai_box_alarm_setting_0".equals(tag)) {
            return new FragmentAiBoxAlarmSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_box_alarm_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIBOXSETTING: {
          if ("layout/fragment_ai_box_setting_0".equals(tag)) {
            return new FragmentAiBoxSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_box_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIBOXCHILDDEVICES: {
          if ("layout/fragment_aibox_child_devices_0".equals(tag)) {
            return new FragmentAiboxChildDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aibox_child_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIBOXSTORAGE: {
          if ("layout/fragment_aibox_storage_0".equals(tag)) {
            return new FragmentAiboxStorageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aibox_storage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIBOXSTORAGEMANAGER: {
          if ("layout/fragment_aibox_storage_manager_0".equals(tag)) {
            return new FragmentAiboxStorageManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aibox_storage_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIBOXTESTCMD: {
          if ("layout/fragment_aibox_test_cmd_0".equals(tag)) {
            return new FragmentAiboxTestCmdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aibox_test_cmd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATIONSIRENSETTING: {
          if ("layout/fragment_station_siren_setting_0".equals(tag)) {
            return new FragmentStationSirenSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_station_siren_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIBOXCHILDDEVICE: {
          if ("layout/item_aibox_child_device_0".equals(tag)) {
            return new ItemAiboxChildDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_aibox_child_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICES: {
          // Each case builds its binding from the same component and view, so the binding's
          // constructor does the view lookup.
          if ("layout/item_devices_0".equals(tag)) {
            return new ItemDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_devices is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout here has a case in this overload, so after the tag check the result is always
    // null; a missing tag on the first view still throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for an unknown tag, both for null and for a tag absent from the table.
    if (tag == null) {
      return 0;
    }
    // Keys match the tags tested in getDataBinder and values are R.layout ids, so
    // getLayoutId("layout/item_devices_0") returns R.layout.item_devices.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 8.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 for the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briririo.smarthome.bapplication.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * This table holds nine names with its own numbering, which differs from the BR constants:
     * context is 1 here and 9 in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "context");
      sKeys.put(2, "destination");
      sKeys.put(3, "deviceModel");
      sKeys.put(4, "deviceModelMD");
      sKeys.put(5, "generalFunctionGroup");
      sKeys.put(6, "group");
      sKeys.put(7, "isOutDoor");
      sKeys.put(8, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * As a nested class, this table is initialized on first use, which is the first getLayoutId
     * call with a non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // Each key must equal the tag checked for the same layout in getDataBinder, or getLayoutId
      // returns 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_ai_box_main_0", R.layout.activity_ai_box_main);
      sKeys.put("layout/fragment_ai_box_alarm_setting_0", R.layout.fragment_ai_box_alarm_setting);
      sKeys.put("layout/fragment_ai_box_setting_0", R.layout.fragment_ai_box_setting);
      sKeys.put("layout/fragment_aibox_child_devices_0", R.layout.fragment_aibox_child_devices);
      sKeys.put("layout/fragment_aibox_storage_0", R.layout.fragment_aibox_storage);
      sKeys.put("layout/fragment_aibox_storage_manager_0", R.layout.fragment_aibox_storage_manager);
      sKeys.put("layout/fragment_aibox_test_cmd_0", R.layout.fragment_aibox_test_cmd);
      sKeys.put("layout/fragment_station_siren_setting_0", R.layout.fragment_station_siren_setting);
      sKeys.put("layout/item_aibox_child_device_0", R.layout.item_aibox_child_device);
      sKeys.put("layout/item_devices_0", R.layout.item_devices);
    }
  }
}
