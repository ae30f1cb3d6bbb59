/*
 * Maps layout ids and tags to binding classes, and binding ids to names, for the splash module.
 * Its layout tables are empty, so both getDataBinder overloads always return null and getLayoutId
 * always returns 0; only convertBrIdToString yields data, from InnerBrLookup. collectDependencies
 * returns the four mappers that the data binding runtime consults for layouts this one does not
 * know.
 */
package com.briririo.smarthome.compsplash;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The splash module binds no layout of its own (its screen sets a plain content view); it only
 * lists the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty and private, so get returns the default 0 for every layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // With the table empty this test is never true, so the missing-tag check cannot fire and the
    // method falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below: a null or empty array returns null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so tmpVal is always null and 0 comes back; unboxing happens only when a
    // value exists.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id with no entry, so any id outside 0 to 52 yields null,
    // not a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below, and the list keeps the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briririo.smarthome.bapplication.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys and names mirror BR; a change to one must be made to the other.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(53);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "aiAbility");
      sKeys.put(2, "averageAdapter");
      sKeys.put(3, "averageGridLayoutManager");
      sKeys.put(4, "bean");
      sKeys.put(5, "cameraBean");
      sKeys.put(6, "click");
      sKeys.put(7, "commander");
      sKeys.put(8, "commonBean");
      sKeys.put(9, "context");
      sKeys.put(10, "currentStorageInfo");
      sKeys.put(11, "destination");
      sKeys.put(12, "deviceModel");
      sKeys.put(13, "deviceModelMD");
      sKeys.put(14, "eventBean");
      sKeys.put(15, "eventDetectionResp");
      sKeys.put(16, "faceIdVisible");
      sKeys.put(17, "generalFunctionGroup");
      sKeys.put(18, "gridHorizontalDecoration");
      sKeys.put(19, "group");
      sKeys.put(20, "isAiSensitivityOn");
      sKeys.put(21, "isOutDoor");
      sKeys.put(22, "isSelected");
      sKeys.put(23, "isSirenSwitchOn");
      sKeys.put(24, "isSwitchOn");
      sKeys.put(25, "isVideoH264");
      sKeys.put(26, "labelBean");
      sKeys.put(27, "loggerEnable");
      sKeys.put(28, "notRecAdapter");
      sKeys.put(29, "opened");
      sKeys.put(30, "recAdapter");
      sKeys.put(31, "resGeneralWarningImgId");
      sKeys.put(32, "resGeneralWarningSelectImgId");
      sKeys.put(33, "resSirenSwitchOffMipmapId");
      sKeys.put(34, "resSirenSwitchOffMipmapSelect");
      sKeys.put(35, "resSirenSwitchOnMipmapId");
      sKeys.put(36, "resSirenSwitchOnMipmapSelect");
      sKeys.put(37, "resSoundLightWarningImgId");
      sKeys.put(38, "resSoundLightWarningSelectImgId");
      sKeys.put(39, "resSwitchOffMipmapId");
      sKeys.put(40, "resSwitchOffMipmapSelect");
      sKeys.put(41, "resSwitchOnMipmapId");
      sKeys.put(42, "resSwitchOnMipmapSelect");
      sKeys.put(43, "securityMode");
      sKeys.put(44, "showTab");
      sKeys.put(45, "storageType");
      sKeys.put(46, "summery");
      sKeys.put(47, "todayAdapter");
      sKeys.put(48, "todayGridLayoutManager");
      sKeys.put(49, "videoMode");
      sKeys.put(50, "viewClick");
      sKeys.put(51, "viewModel");
      sKeys.put(52, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Capacity 0 and no puts, so every lookup misses.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
