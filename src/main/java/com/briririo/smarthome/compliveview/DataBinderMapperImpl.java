/*
 * Links this module's single data-bound layout, activity_common_liveview, to its binding class and
 * answers the data-binding runtime's lookups between layout ids, root tags and variable names.
 * getDataBinder first turns the R layout id into a local code through INTERNAL_LAYOUT_ID_LOOKUP,
 * then checks the root view's tag before it builds ActivityCommonLiveviewBindingImpl; layouts it
 * does not know give null. collectDependencies returns the mappers of four other packages for the
 * runtime to use beside this one.
 */
package com.briririo.smarthome.compliveview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compliveview.databinding.ActivityCommonLiveviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYCOMMONLIVEVIEW = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_liveview, LAYOUT_ACTIVITYCOMMONLIVEVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id gives 0 here, skips the tag checks and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMONLIVEVIEW: {
          // The root's tag must equal this exact string; any other non-null tag throws, and a null
          // tag has already thrown above.
          if("layout/activity_common_liveview_0".equals(tag)) {
            return new ActivityCommonLiveviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_liveview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array gives null. For the known layout it only checks
    // the first view's tag, and no case here builds a binding.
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
    // A null tag gives 0, the same result as a tag missing from InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id outside 0 to 5, the keys of InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briririo.smarthome.bapplication.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable-name table with its own numbering from 0 to 5; these keys are separate from the
   * constants in BR.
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // The reverse of the check in getDataBinder: the root tag string maps back to the R layout
      // id.
      sKeys.put("layout/activity_common_liveview_0", R.layout.activity_common_liveview);
    }
  }
}
