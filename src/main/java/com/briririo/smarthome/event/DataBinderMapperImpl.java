/*
 * Resolves inflated views of this module's nine layouts to their binding classes. A layout
 * resource id is first turned into a local number from 1 to 9 through INTERNAL_LAYOUT_ID_LOOKUP.
 * The view's tag is then checked against the one string expected for that layout before the
 * matching Impl is built. getLayoutId works in the other direction, from tag string to resource
 * id, and convertBrIdToString turns a local variable id into its name. Layouts from libraries and
 * other modules are left to the mappers returned by collectDependencies.
 */
package com.briririo.smarthome.event;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.event.databinding.ActivityCloudServicePlayerBindingImpl;
import com.briririo.smarthome.event.databinding.FragmentCommonEventListBindingImpl;
import com.briririo.smarthome.event.databinding.FragmentCommonEventListNewBindingImpl;
import com.briririo.smarthome.event.databinding.ItemCommonEventListBindingImpl;
import com.briririo.smarthome.event.databinding.ItemCommonEventListNewBindingImpl;
import com.briririo.smarthome.event.databinding.ItemCommonLabelBindingImpl;
import com.briririo.smarthome.event.databinding.ItemCommonLabelNewBindingImpl;
import com.briririo.smarthome.event.databinding.LayoutCommonEventCenterMainBindingImpl;
import com.briririo.smarthome.event.databinding.LayoutCommonVideoRenderLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
   * to mean that the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYCLOUDSERVICEPLAYER = 1;

  private static final int LAYOUT_FRAGMENTCOMMONEVENTLIST = 2;

  private static final int LAYOUT_FRAGMENTCOMMONEVENTLISTNEW = 3;

  private static final int LAYOUT_ITEMCOMMONEVENTLIST = 4;

  private static final int LAYOUT_ITEMCOMMONEVENTLISTNEW = 5;

  private static final int LAYOUT_ITEMCOMMONLABEL = 6;

  private static final int LAYOUT_ITEMCOMMONLABELNEW = 7;

  private static final int LAYOUT_LAYOUTCOMMONEVENTCENTERMAIN = 8;

  private static final int LAYOUT_LAYOUTCOMMONVIDEORENDERLOADING = 9;

  /**
   * Sized for the nine layouts; it is filled once in the static block below and only read after
   * that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_service_player, LAYOUT_ACTIVITYCLOUDSERVICEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_event_list, LAYOUT_FRAGMENTCOMMONEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_event_list_new, LAYOUT_FRAGMENTCOMMONEVENTLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_event_list, LAYOUT_ITEMCOMMONEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_event_list_new, LAYOUT_ITEMCOMMONEVENTLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_label, LAYOUT_ITEMCOMMONLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_label_new, LAYOUT_ITEMCOMMONLABELNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_event_center_main, LAYOUT_LAYOUTCOMMONEVENTCENTERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_video_render_loading, LAYOUT_LAYOUTCOMMONVIDEORENDERLOADING);
  }

  /**
   * Builds the binding for a single-root layout. For example, R.layout.item_common_label maps to
   * 6, the view's tag must equal "layout/item_common_label_0", and an ItemCommonLabelBindingImpl
   * wrapping that view is returned; a layout from another module maps to 0 and the method returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root of a bound layout carries the layout's tag; a root without one cannot be matched
      // to a layout, so this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLOUDSERVICEPLAYER: {
          // Each layout accepts exactly one tag, ending in _0; any other tag on a known layout
          // throws IllegalArgumentException naming the tag received.
          if("layout/activity_cloud_service_player_0".equals(tag)) {
            return new ActivityCloudServicePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloud_service_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONEVENTLIST: {
          if("layout/fragment_common_event_list_0".equals(tag)) {
            return new FragmentCommonEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONEVENTLISTNEW: {
          if("layout/fragment_common_event_list_new_0".equals(tag)) {
            return new FragmentCommonEventListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_event_list_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONEVENTLIST: {
          if("layout/item_common_event_list_0".equals(tag)) {
            return new ItemCommonEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONEVENTLISTNEW: {
          if("layout/item_common_event_list_new_0".equals(tag)) {
            return new ItemCommonEventListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_event_list_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONLABEL: {
          if("layout/item_common_label_0".equals(tag)) {
            return new ItemCommonLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONLABELNEW: {
          if("layout/item_common_label_new_0".equals(tag)) {
            return new ItemCommonLabelNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_label_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONEVENTCENTERMAIN: {
          if("layout/layout_common_event_center_main_0".equals(tag)) {
            return new LayoutCommonEventCenterMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_event_center_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONVIDEORENDERLOADING: {
          if("layout/layout_common_video_render_loading_0".equals(tag)) {
            return new LayoutCommonVideoRenderLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_video_render_loading is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP; a null result lets the
    // caller try other mappers.
    return null;
  }

  /**
   * Multi-root variant. Null or empty input returns null, and for a layout of this module the
   * first view must carry a tag or a RuntimeException is thrown. No case here builds a binding, so
   * every path that does not throw returns null.
   */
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
    }
    return null;
  }

  /**
   * Looks up the layout resource id for a tag string; a null tag, or a tag missing from the table
   * such as one from another module, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a local id, or null for ids outside 0 to 7, because
   * SparseArray.get gives null for keys it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries and modules this one depends on, so that their layouts can
   * be resolved too; a new list is built on each call.
   */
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
   * Name table for the eight variable ids used by this module's layouts, numbered 0 to 7
   * alphabetically with _all at 0; these numbers differ from the BR constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "context");
      sKeys.put(2, "deviceModel");
      sKeys.put(3, "eventBean");
      sKeys.put(4, "generalFunctionGroup");
      sKeys.put(5, "group");
      sKeys.put(6, "isOutDoor");
      sKeys.put(7, "labelBean");
    }
  }

  /**
   * Holds the same nine tags that getDataBinder accepts, each mapped to its layout resource id;
   * adding a tag to one table without the other makes the two lookups disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_cloud_service_player_0", R.layout.activity_cloud_service_player);
      sKeys.put("layout/fragment_common_event_list_0", R.layout.fragment_common_event_list);
      sKeys.put("layout/fragment_common_event_list_new_0", R.layout.fragment_common_event_list_new);
      sKeys.put("layout/item_common_event_list_0", R.layout.item_common_event_list);
      sKeys.put("layout/item_common_event_list_new_0", R.layout.item_common_event_list_new);
      sKeys.put("layout/item_common_label_0", R.layout.item_common_label);
      sKeys.put("layout/item_common_label_new_0", R.layout.item_common_label_new);
      sKeys.put("layout/layout_common_event_center_main_0", R.layout.layout_common_event_center_main);
      sKeys.put("layout/layout_common_video_render_loading_0", R.layout.layout_common_video_render_loading);
    }
  }
}
