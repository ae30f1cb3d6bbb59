/*
 * Maps this module's fourteen layout resources to their data binding classes and answers the
 * lookups that androidx DataBinderMapper defines. getDataBinder first turns a layout resource id
 * into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number,
 * checks the root view's tag against the one expected string and constructs the matching binding.
 * getLayoutId goes the other way, from a tag string to a resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString turns a numeric variable id into its name through InnerBrLookup. All
 * three tables are static, filled once by static initializers and only read afterwards.
 */
package com.briririo.smarthome.compsentry;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compsentry.databinding.ActivityFingerEntryBindingImpl;
import com.briririo.smarthome.compsentry.databinding.ActivityFingerprintBindingImpl;
import com.briririo.smarthome.compsentry.databinding.FragmentFingerAddProcessBindingImpl;
import com.briririo.smarthome.compsentry.databinding.FragmentFingerSetFingerUseBindingImpl;
import com.briririo.smarthome.compsentry.databinding.FragmentFingerSetNameBindingImpl;
import com.briririo.smarthome.compsentry.databinding.FragmentFingerprintBindBindingImpl;
import com.briririo.smarthome.compsentry.databinding.FragmentFingerprintModifyNameBindingImpl;
import com.briririo.smarthome.compsentry.databinding.FragmentFingerprintOpenOrCloseAegisBindingImpl;
import com.briririo.smarthome.compsentry.databinding.FragmentFingerprintOperateBindingImpl;
import com.briririo.smarthome.compsentry.databinding.FragmentFingerprintSecurityBindingImpl;
import com.briririo.smarthome.compsentry.databinding.FragmentFingerprintSettingMainBindingImpl;
import com.briririo.smarthome.compsentry.databinding.FragmentSentryBindAegisBindingImpl;
import com.briririo.smarthome.compsentry.databinding.RecyclerItemFingerprintBindDeviceBindingImpl;
import com.briririo.smarthome.compsentry.databinding.RecyclerItemFingerprintNormalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any number of instances give the same answers; collectDependencies
 * also creates fresh mapper instances on each call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal numbers run from 1 to 14 without gaps and none may be 0, because
   * SparseIntArray.get returns 0 for an absent key and getDataBinder reads 0 as a layout it does
   * not know.
   */
  private static final int LAYOUT_ACTIVITYFINGERENTRY = 1;

  private static final int LAYOUT_ACTIVITYFINGERPRINT = 2;

  private static final int LAYOUT_FRAGMENTFINGERADDPROCESS = 3;

  private static final int LAYOUT_FRAGMENTFINGERSETFINGERUSE = 4;

  private static final int LAYOUT_FRAGMENTFINGERSETNAME = 5;

  private static final int LAYOUT_FRAGMENTFINGERPRINTBIND = 6;

  private static final int LAYOUT_FRAGMENTFINGERPRINTMODIFYNAME = 7;

  private static final int LAYOUT_FRAGMENTFINGERPRINTOPENORCLOSEAEGIS = 8;

  private static final int LAYOUT_FRAGMENTFINGERPRINTOPERATE = 9;

  private static final int LAYOUT_FRAGMENTFINGERPRINTSECURITY = 10;

  private static final int LAYOUT_FRAGMENTFINGERPRINTSETTINGMAIN = 11;

  private static final int LAYOUT_FRAGMENTSENTRYBINDAEGIS = 12;

  private static final int LAYOUT_RECYCLERITEMFINGERPRINTBINDDEVICE = 13;

  private static final int LAYOUT_RECYCLERITEMFINGERPRINTNORMAL = 14;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above; the initial capacity
   * of 14 equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each layout must be registered in three places: here, as a tag in InnerLayoutIdLookup, and
    // as a case in getDataBinder. A layout added to only some of them resolves through one path
    // but not the others.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finger_entry, LAYOUT_ACTIVITYFINGERENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fingerprint, LAYOUT_ACTIVITYFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finger_add_process, LAYOUT_FRAGMENTFINGERADDPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finger_set_finger_use, LAYOUT_FRAGMENTFINGERSETFINGERUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finger_set_name, LAYOUT_FRAGMENTFINGERSETNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fingerprint_bind, LAYOUT_FRAGMENTFINGERPRINTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fingerprint_modify_name, LAYOUT_FRAGMENTFINGERPRINTMODIFYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fingerprint_open_or_close_aegis, LAYOUT_FRAGMENTFINGERPRINTOPENORCLOSEAEGIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fingerprint_operate, LAYOUT_FRAGMENTFINGERPRINTOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fingerprint_security, LAYOUT_FRAGMENTFINGERPRINTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fingerprint_setting_main, LAYOUT_FRAGMENTFINGERPRINTSETTINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sentry_bind_aegis, LAYOUT_FRAGMENTSENTRYBINDAEGIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_fingerprint_bind_device, LAYOUT_RECYCLERITEMFINGERPRINTBINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_fingerprint_normal, LAYOUT_RECYCLERITEMFINGERPRINTNORMAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id missing from the table yields 0, so the method skips the tag check and returns
    // null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so a view of a foreign layout with no tag
      // is not an error, while a known layout whose root has no tag raises RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag string, compared with equals on the literal so a
      // non-String tag also fails. For example, resource id R.layout.activity_finger_entry maps to
      // 1, which requires the tag "layout/activity_finger_entry_0"; any other non-null tag raises
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFINGERENTRY: {
          if("layout/activity_finger_entry_0".equals(tag)) {
            return new ActivityFingerEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finger_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINGERPRINT: {
          if("layout/activity_fingerprint_0".equals(tag)) {
            return new ActivityFingerprintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fingerprint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINGERADDPROCESS: {
          if("layout/fragment_finger_add_process_0".equals(tag)) {
            return new FragmentFingerAddProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finger_add_process is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINGERSETFINGERUSE: {
          if("layout/fragment_finger_set_finger_use_0".equals(tag)) {
            return new FragmentFingerSetFingerUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finger_set_finger_use is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINGERSETNAME: {
          if("layout/fragment_finger_set_name_0".equals(tag)) {
            return new FragmentFingerSetNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finger_set_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINGERPRINTBIND: {
          if("layout/fragment_fingerprint_bind_0".equals(tag)) {
            return new FragmentFingerprintBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fingerprint_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINGERPRINTMODIFYNAME: {
          if("layout/fragment_fingerprint_modify_name_0".equals(tag)) {
            return new FragmentFingerprintModifyNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fingerprint_modify_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINGERPRINTOPENORCLOSEAEGIS: {
          if("layout/fragment_fingerprint_open_or_close_aegis_0".equals(tag)) {
            return new FragmentFingerprintOpenOrCloseAegisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fingerprint_open_or_close_aegis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINGERPRINTOPERATE: {
          if("layout/fragment_fingerprint_operate_0".equals(tag)) {
            return new FragmentFingerprintOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fingerprint_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINGERPRINTSECURITY: {
          if("layout/fragment_fingerprint_security_0".equals(tag)) {
            return new FragmentFingerprintSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fingerprint_security is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINGERPRINTSETTINGMAIN: {
          if("layout/fragment_fingerprint_setting_main_0".equals(tag)) {
            return new FragmentFingerprintSettingMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fingerprint_setting_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENTRYBINDAEGIS: {
          if("layout/fragment_sentry_bind_aegis_0".equals(tag)) {
            return new FragmentSentryBindAegisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sentry_bind_aegis is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERITEMFINGERPRINTBINDDEVICE: {
          if("layout/recycler_item_fingerprint_bind_device_0".equals(tag)) {
            return new RecyclerItemFingerprintBindDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_fingerprint_bind_device is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERITEMFINGERPRINTNORMAL: {
          if("layout/recycler_item_fingerprint_normal_0".equals(tag)) {
            return new RecyclerItemFingerprintNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_fingerprint_normal is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, since every known number either returns a binding
    // or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any table lookup, so views[0] below is always safe
    // to read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Even when it is present, this method builds no
      // binding and returns null for every layout id; the only outcomes are null or the
      // missing-tag exception.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 rather than reaching HashMap.get, and 0 is never a valid layout resource
    // id.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null from the map, and the ternary turns it into 0 so unboxing never
    // throws.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 7, so callers get null, not an exception,
    // for an unknown id such as 8 or -1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below, one for each package this module's
    // bindings depend on. Each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briririo.smarthome.bapplication.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that, under Java class initialization rules, the table is filled
   * only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Holds eight entries keyed 0 to 7; the capacity matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is "_all"; ids 1 to 7 give the variable names in alphabetical order. So
      // convertBrIdToString(3) returns "deviceModel" and convertBrIdToString(7) returns
      // "securityMode".
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "context");
      sKeys.put(3, "deviceModel");
      sKeys.put(4, "generalFunctionGroup");
      sKeys.put(5, "group");
      sKeys.put(6, "isOutDoor");
      sKeys.put(7, "securityMode");
    }
  }

  /**
   * Also a nested holder, so the string map is built only on the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so each entry here is
     * the inverse of one switch case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Example: getLayoutId("layout/activity_finger_entry_0") returns
      // R.layout.activity_finger_entry, which INTERNAL_LAYOUT_ID_LOOKUP then maps to 1 in
      // getDataBinder. The lookup is exact and case-sensitive, so "layout/activity_finger_entry_1"
      // gives 0.
      sKeys.put("layout/activity_finger_entry_0", com.briririo.smarthome.compsentry.R.layout.activity_finger_entry);
      sKeys.put("layout/activity_fingerprint_0", com.briririo.smarthome.compsentry.R.layout.activity_fingerprint);
      sKeys.put("layout/fragment_finger_add_process_0", com.briririo.smarthome.compsentry.R.layout.fragment_finger_add_process);
      sKeys.put("layout/fragment_finger_set_finger_use_0", com.briririo.smarthome.compsentry.R.layout.fragment_finger_set_finger_use);
      sKeys.put("layout/fragment_finger_set_name_0", com.briririo.smarthome.compsentry.R.layout.fragment_finger_set_name);
      sKeys.put("layout/fragment_fingerprint_bind_0", com.briririo.smarthome.compsentry.R.layout.fragment_fingerprint_bind);
      sKeys.put("layout/fragment_fingerprint_modify_name_0", com.briririo.smarthome.compsentry.R.layout.fragment_fingerprint_modify_name);
      sKeys.put("layout/fragment_fingerprint_open_or_close_aegis_0", com.briririo.smarthome.compsentry.R.layout.fragment_fingerprint_open_or_close_aegis);
      sKeys.put("layout/fragment_fingerprint_operate_0", com.briririo.smarthome.compsentry.R.layout.fragment_fingerprint_operate);
      sKeys.put("layout/fragment_fingerprint_security_0", com.briririo.smarthome.compsentry.R.layout.fragment_fingerprint_security);
      sKeys.put("layout/fragment_fingerprint_setting_main_0", com.briririo.smarthome.compsentry.R.layout.fragment_fingerprint_setting_main);
      sKeys.put("layout/fragment_sentry_bind_aegis_0", com.briririo.smarthome.compsentry.R.layout.fragment_sentry_bind_aegis);
      sKeys.put("layout/recycler_item_fingerprint_bind_device_0", com.briririo.smarthome.compsentry.R.layout.recycler_item_fingerprint_bind_device);
      sKeys.put("layout/recycler_item_fingerprint_normal_0", com.briririo.smarthome.compsentry.R.layout.recycler_item_fingerprint_normal);
    }
  }
}
