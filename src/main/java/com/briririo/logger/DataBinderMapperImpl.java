/*
 * Maps this module's three layout resources to their binding classes and back. getDataBinder turns
 * a layout resource id into a local id, checks the root view's tag against the expected layout
 * tag, and builds the matching binding; getLayoutId does the reverse lookup from tag to layout.
 * Ids this mapper does not know yield null or 0, and collectDependencies supplies further mappers
 * for other modules.
 */
package com.briririo.logger;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.logger.databinding.ActivityBriririoLoggerSettingBindingImpl;
import com.briririo.logger.databinding.ActivityLogcatDetailBindingImpl;
import com.briririo.logger.databinding.ActivityLogcatMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks a
   * layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYBOSMALOGGERSETTING = 1;

  private static final int LAYOUT_ACTIVITYLOGCATDETAIL = 2;

  private static final int LAYOUT_ACTIVITYLOGCATMAIN = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_briririo_logger_setting, LAYOUT_ACTIVITYBOSMALOGGERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logcat_detail, LAYOUT_ACTIVITYLOGCATDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logcat_main, LAYOUT_ACTIVITYLOGCATMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout the view was inflated from; without it the string checks below
      // cannot run, so a null tag throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOSMALOGGERSETTING: {
          // The tag must equal this exact string, _0 suffix included; a view tagged
          // layout/activity_logcat_main_0 passed with the setting layout id throws
          // IllegalArgumentException rather than getting the wrong binding.
          if("layout/activity_briririo_logger_setting_0".equals(tag)) {
            return new ActivityBriririoLoggerSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_briririo_logger_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGCATDETAIL: {
          if("layout/activity_logcat_detail_0".equals(tag)) {
            return new ActivityLogcatDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logcat_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGCATMAIN: {
          if("layout/activity_logcat_main_0".equals(tag)) {
            return new ActivityLogcatMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logcat_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists, so for a known layout id this method only checks the first view's tag and
      // then returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // Null and unknown tags both give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reads the local InnerBrLookup table, which holds only ids 0 to 7; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns new instances of four other modules' mappers on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briririo.smarthome.bapplication.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, this table is built only when first read, by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "context");
      sKeys.put(2, "deviceModel");
      sKeys.put(3, "generalFunctionGroup");
      sKeys.put(4, "group");
      sKeys.put(5, "isOutDoor");
      sKeys.put(6, "loggerEnable");
      sKeys.put(7, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_briririo_logger_setting_0", R.layout.activity_briririo_logger_setting);
      sKeys.put("layout/activity_logcat_detail_0", R.layout.activity_logcat_detail);
      sKeys.put("layout/activity_logcat_main_0", R.layout.activity_logcat_main);
    }
  }
}
