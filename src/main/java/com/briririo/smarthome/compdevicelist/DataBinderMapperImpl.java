/*
 * Maps this module's five layout resources to their binding classes and answers reverse lookups by
 * tag and by variable id. A call passes an Android layout id, which is first turned into a small
 * local code; the view's tag is then checked against the expected tag before the matching binding
 * is built. Layouts this class does not know yield null, and collectDependencies lists the mappers
 * from other modules that cover the rest.
 */
package com.briririo.smarthome.compdevicelist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compdevicelist.databinding.FragmentAccessoryDeviceBindingImpl;
import com.briririo.smarthome.compdevicelist.databinding.FragmentCameraDeviceBindingImpl;
import com.briririo.smarthome.compdevicelist.databinding.FragmentDeviceListBindingImpl;
import com.briririo.smarthome.compdevicelist.databinding.ItemCameraDeviceBindingImpl;
import com.briririo.smarthome.compdevicelist.databinding.ItemCommonDeviceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these.
   */
  private static final int LAYOUT_FRAGMENTACCESSORYDEVICE = 1;

  private static final int LAYOUT_FRAGMENTCAMERADEVICE = 2;

  private static final int LAYOUT_FRAGMENTDEVICELIST = 3;

  private static final int LAYOUT_ITEMCAMERADEVICE = 4;

  private static final int LAYOUT_ITEMCOMMONDEVICE = 5;

  /**
   * Filled once in the static block below; capacity 5 matches the five layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accessory_device, LAYOUT_FRAGMENTACCESSORYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_device, LAYOUT_FRAGMENTCAMERADEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list, LAYOUT_FRAGMENTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_device, LAYOUT_ITEMCAMERADEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_device, LAYOUT_ITEMCOMMONDEVICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_camera_device maps to 4, while any other layout id maps to 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view of a known layout that has no tag is rejected with an exception instead of a null
      // result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTACCESSORYDEVICE: {
          // Only this exact tag string is accepted; a view of this layout carrying any other tag
          // throws IllegalArgumentException.
          if ("layout/fragment_accessory_device_0".equals(tag)) {
            return new FragmentAccessoryDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accessory_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERADEVICE: {
          if ("layout/fragment_camera_device_0".equals(tag)) {
            return new FragmentCameraDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICELIST: {
          if ("layout/fragment_device_list_0".equals(tag)) {
            return new FragmentDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMERADEVICE: {
          if ("layout/item_camera_device_0".equals(tag)) {
            return new ItemCameraDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONDEVICE: {
          if ("layout/item_common_device_0".equals(tag)) {
            return new ItemCommonDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_device is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known code
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briririo.smarthome.bapplication.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so the table is built only when the class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cameraBean");
      sKeys.put(2, "commonBean");
      sKeys.put(3, "context");
      sKeys.put(4, "deviceModel");
      sKeys.put(5, "generalFunctionGroup");
      sKeys.put(6, "group");
      sKeys.put(7, "isOutDoor");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder checks, each paired with its layout resource
   * id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_accessory_device_0", R.layout.fragment_accessory_device);
      sKeys.put("layout/fragment_camera_device_0", R.layout.fragment_camera_device);
      sKeys.put("layout/fragment_device_list_0", R.layout.fragment_device_list);
      sKeys.put("layout/item_camera_device_0", R.layout.item_camera_device);
      sKeys.put("layout/item_common_device_0", R.layout.item_common_device);
    }
  }
}
