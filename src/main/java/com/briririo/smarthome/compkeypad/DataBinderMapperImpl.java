/*
 * Maps this module's layout resources to their view-binding classes and answers the reverse
 * lookups the androidx data binding library asks a DataBinderMapper for. A layout resource id
 * first passes through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant, and the switch in the
 * single-view getDataBinder uses that constant to choose which binding to construct. The view's
 * tag must equal the expected "layout/<name>_0" string before a binding is built. getLayoutId runs
 * the other way, from tag string to layout id, and convertBrIdToString turns a binding variable id
 * into its name. Both use the two nested holder classes, which fill their static tables when first
 * touched and are only read after that.
 */
package com.briririo.smarthome.compkeypad;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compkeypad.databinding.ActivityKeypadFingerEntryBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.ActivityKeypadFingerprintBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.ActivityKeypadOtaBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.ActivityKeypadSettingBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentEnforceRemoveByVerifycodeBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentKeypadFingerAddProcessBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentKeypadFingerSetFingerUseBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentKeypadFingerSetNameBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentKeypadFingerprintDetailsBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentKeypadFingerprintMainBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentKeypadHomeButtonBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentKeypadNameBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentKeypadOtaCompleteBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentKeypadOtaConfirmBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentKeypadOtaDownloadBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentKeypadOtaMainBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentKeypadRemoveBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentKeypadSettingMainBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentPwdManagementAddBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentPwdManagementDetailsBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentPwdManagementListBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentTemporaryPwdAddBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentTemporaryPwdDetailsBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentTemporaryPwdExpiredListBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.FragmentTemporaryPwdListBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.ItemKeypadFingerprintBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.ItemPwdManagementBindingImpl;
import com.briririo.smarthome.compkeypad.databinding.ItemTemporaryPwdBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static, read-only tables, so one instance can be shared across threads once class
 * initialisation has run. Layouts it does not own fall through to the mappers returned by
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run 1 through 28 with no gaps or repeats. They start at 1, not 0,
   * because 0 is what SparseIntArray.get returns for a missing key, and getDataBinder reads 0 as
   * "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYKEYPADFINGERENTRY = 1;

  private static final int LAYOUT_ACTIVITYKEYPADFINGERPRINT = 2;

  private static final int LAYOUT_ACTIVITYKEYPADOTA = 3;

  private static final int LAYOUT_ACTIVITYKEYPADSETTING = 4;

  private static final int LAYOUT_FRAGMENTENFORCEREMOVEBYVERIFYCODE = 5;

  private static final int LAYOUT_FRAGMENTKEYPADFINGERADDPROCESS = 6;

  private static final int LAYOUT_FRAGMENTKEYPADFINGERSETFINGERUSE = 7;

  private static final int LAYOUT_FRAGMENTKEYPADFINGERSETNAME = 8;

  private static final int LAYOUT_FRAGMENTKEYPADFINGERPRINTDETAILS = 9;

  private static final int LAYOUT_FRAGMENTKEYPADFINGERPRINTMAIN = 10;

  private static final int LAYOUT_FRAGMENTKEYPADHOMEBUTTON = 11;

  private static final int LAYOUT_FRAGMENTKEYPADNAME = 12;

  private static final int LAYOUT_FRAGMENTKEYPADOTACOMPLETE = 13;

  private static final int LAYOUT_FRAGMENTKEYPADOTACONFIRM = 14;

  private static final int LAYOUT_FRAGMENTKEYPADOTADOWNLOAD = 15;

  private static final int LAYOUT_FRAGMENTKEYPADOTAMAIN = 16;

  private static final int LAYOUT_FRAGMENTKEYPADREMOVE = 17;

  private static final int LAYOUT_FRAGMENTKEYPADSETTINGMAIN = 18;

  private static final int LAYOUT_FRAGMENTPWDMANAGEMENTADD = 19;

  private static final int LAYOUT_FRAGMENTPWDMANAGEMENTDETAILS = 20;

  private static final int LAYOUT_FRAGMENTPWDMANAGEMENTLIST = 21;

  private static final int LAYOUT_FRAGMENTTEMPORARYPWDADD = 22;

  private static final int LAYOUT_FRAGMENTTEMPORARYPWDDETAILS = 23;

  private static final int LAYOUT_FRAGMENTTEMPORARYPWDEXPIREDLIST = 24;

  private static final int LAYOUT_FRAGMENTTEMPORARYPWDLIST = 25;

  private static final int LAYOUT_ITEMKEYPADFINGERPRINT = 26;

  private static final int LAYOUT_ITEMPWDMANAGEMENT = 27;

  /**
   * 28 is both the highest constant and the number of layouts, and it matches the capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP and of InnerLayoutIdLookup.sKeys. A new layout needs a new constant,
   * a put here, a switch case and a tag entry, all kept in step.
   */
  private static final int LAYOUT_ITEMTEMPORARYPWD = 28;

  /**
   * Keyed by R.layout resource id, with the matching local constant as the value. A SparseIntArray
   * avoids boxing the int keys, and the switch can then use small compile-time constants, which
   * resource ids from other modules cannot be relied on to be.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each resource id is put once. If two R.layout fields shared a value, the later put would
    // overwrite the earlier one and the first layout would resolve to the wrong binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keypad_finger_entry, LAYOUT_ACTIVITYKEYPADFINGERENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keypad_fingerprint, LAYOUT_ACTIVITYKEYPADFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keypad_ota, LAYOUT_ACTIVITYKEYPADOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keypad_setting, LAYOUT_ACTIVITYKEYPADSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enforce_remove_by_verifycode, LAYOUT_FRAGMENTENFORCEREMOVEBYVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad_finger_add_process, LAYOUT_FRAGMENTKEYPADFINGERADDPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad_finger_set_finger_use, LAYOUT_FRAGMENTKEYPADFINGERSETFINGERUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad_finger_set_name, LAYOUT_FRAGMENTKEYPADFINGERSETNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad_fingerprint_details, LAYOUT_FRAGMENTKEYPADFINGERPRINTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad_fingerprint_main, LAYOUT_FRAGMENTKEYPADFINGERPRINTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad_home_button, LAYOUT_FRAGMENTKEYPADHOMEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad_name, LAYOUT_FRAGMENTKEYPADNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad_ota_complete, LAYOUT_FRAGMENTKEYPADOTACOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad_ota_confirm, LAYOUT_FRAGMENTKEYPADOTACONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad_ota_download, LAYOUT_FRAGMENTKEYPADOTADOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad_ota_main, LAYOUT_FRAGMENTKEYPADOTAMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad_remove, LAYOUT_FRAGMENTKEYPADREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad_setting_main, LAYOUT_FRAGMENTKEYPADSETTINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pwd_management_add, LAYOUT_FRAGMENTPWDMANAGEMENTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pwd_management_details, LAYOUT_FRAGMENTPWDMANAGEMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pwd_management_list, LAYOUT_FRAGMENTPWDMANAGEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temporary_pwd_add, LAYOUT_FRAGMENTTEMPORARYPWDADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temporary_pwd_details, LAYOUT_FRAGMENTTEMPORARYPWDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temporary_pwd_expired_list, LAYOUT_FRAGMENTTEMPORARYPWDEXPIREDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temporary_pwd_list, LAYOUT_FRAGMENTTEMPORARYPWDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_keypad_fingerprint, LAYOUT_ITEMKEYPADFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pwd_management, LAYOUT_ITEMPWDMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_temporary_pwd, LAYOUT_ITEMTEMPORARYPWD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table yields 0 here, for example a layout from a dependency
    // module, and the method then returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root view's tag is the only thing that confirms the inflated view really is this
      // layout. It is read before the switch so a missing tag fails the same way for all 28
      // layouts.
      final Object tag = view.getTag();
      if (tag == null) {
        // A null tag throws at once rather than returning null. Returning null would let the
        // caller go on to try other mappers for a layout that this mapper does own.
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact, case-sensitive match on the tag string builds the
      // binding, and anything else throws. No case falls through to the next.
      switch (localizedLayoutId) {
        // Trace: with layoutId R.layout.activity_keypad_finger_entry, the lookup gives 1 and this
        // case is taken. A tag of "layout/activity_keypad_finger_entry_0" constructs
        // ActivityKeypadFingerEntryBindingImpl with the given component and view.
        case  LAYOUT_ACTIVITYKEYPADFINGERENTRY: {
          if ("layout/activity_keypad_finger_entry_0".equals(tag)) {
            return new ActivityKeypadFingerEntryBindingImpl(component, view);
          }
          // The rejected tag is concatenated into the message, so a view inflated from the wrong
          // layout shows up in the exception text.
          throw new IllegalArgumentException("The tag for activity_keypad_finger_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEYPADFINGERPRINT: {
          if ("layout/activity_keypad_fingerprint_0".equals(tag)) {
            return new ActivityKeypadFingerprintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_keypad_fingerprint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEYPADOTA: {
          if ("layout/activity_keypad_ota_0".equals(tag)) {
            return new ActivityKeypadOtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_keypad_ota is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEYPADSETTING: {
          if ("layout/activity_keypad_setting_0".equals(tag)) {
            return new ActivityKeypadSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_keypad_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENFORCEREMOVEBYVERIFYCODE: {
          if ("layout/fragment_enforce_remove_by_verifycode_0".equals(tag)) {
            return new FragmentEnforceRemoveByVerifycodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enforce_remove_by_verifycode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYPADFINGERADDPROCESS: {
          if ("layout/fragment_keypad_finger_add_process_0".equals(tag)) {
            return new FragmentKeypadFingerAddProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keypad_finger_add_process is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYPADFINGERSETFINGERUSE: {
          if ("layout/fragment_keypad_finger_set_finger_use_0".equals(tag)) {
            return new FragmentKeypadFingerSetFingerUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keypad_finger_set_finger_use is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYPADFINGERSETNAME: {
          if ("layout/fragment_keypad_finger_set_name_0".equals(tag)) {
            return new FragmentKeypadFingerSetNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keypad_finger_set_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYPADFINGERPRINTDETAILS: {
          if ("layout/fragment_keypad_fingerprint_details_0".equals(tag)) {
            return new FragmentKeypadFingerprintDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keypad_fingerprint_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYPADFINGERPRINTMAIN: {
          if ("layout/fragment_keypad_fingerprint_main_0".equals(tag)) {
            return new FragmentKeypadFingerprintMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keypad_fingerprint_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYPADHOMEBUTTON: {
          if ("layout/fragment_keypad_home_button_0".equals(tag)) {
            return new FragmentKeypadHomeButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keypad_home_button is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_keypad_name maps to 12. Tag "layout/fragment_keypad_name_0"
        // yields FragmentKeypadNameBindingImpl. A tag such as "layout/fragment_keypad_remove_0"
        // throws IllegalArgumentException even though it names another layout this mapper owns.
        case  LAYOUT_FRAGMENTKEYPADNAME: {
          if ("layout/fragment_keypad_name_0".equals(tag)) {
            return new FragmentKeypadNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keypad_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYPADOTACOMPLETE: {
          if ("layout/fragment_keypad_ota_complete_0".equals(tag)) {
            return new FragmentKeypadOtaCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keypad_ota_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYPADOTACONFIRM: {
          if ("layout/fragment_keypad_ota_confirm_0".equals(tag)) {
            return new FragmentKeypadOtaConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keypad_ota_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYPADOTADOWNLOAD: {
          if ("layout/fragment_keypad_ota_download_0".equals(tag)) {
            return new FragmentKeypadOtaDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keypad_ota_download is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYPADOTAMAIN: {
          if ("layout/fragment_keypad_ota_main_0".equals(tag)) {
            return new FragmentKeypadOtaMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keypad_ota_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYPADREMOVE: {
          if ("layout/fragment_keypad_remove_0".equals(tag)) {
            return new FragmentKeypadRemoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keypad_remove is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYPADSETTINGMAIN: {
          if ("layout/fragment_keypad_setting_main_0".equals(tag)) {
            return new FragmentKeypadSettingMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keypad_setting_main is invalid. Received: " + tag);
        }
        // The pwd management and temporary pwd layouts, 19 through 25, follow the same pattern.
        // Each checks only its own tag string.
        case  LAYOUT_FRAGMENTPWDMANAGEMENTADD: {
          if ("layout/fragment_pwd_management_add_0".equals(tag)) {
            return new FragmentPwdManagementAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pwd_management_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPWDMANAGEMENTDETAILS: {
          if ("layout/fragment_pwd_management_details_0".equals(tag)) {
            return new FragmentPwdManagementDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pwd_management_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPWDMANAGEMENTLIST: {
          if ("layout/fragment_pwd_management_list_0".equals(tag)) {
            return new FragmentPwdManagementListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pwd_management_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPORARYPWDADD: {
          if ("layout/fragment_temporary_pwd_add_0".equals(tag)) {
            return new FragmentTemporaryPwdAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temporary_pwd_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPORARYPWDDETAILS: {
          if ("layout/fragment_temporary_pwd_details_0".equals(tag)) {
            return new FragmentTemporaryPwdDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temporary_pwd_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPORARYPWDEXPIREDLIST: {
          if ("layout/fragment_temporary_pwd_expired_list_0".equals(tag)) {
            return new FragmentTemporaryPwdExpiredListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temporary_pwd_expired_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPORARYPWDLIST: {
          if ("layout/fragment_temporary_pwd_list_0".equals(tag)) {
            return new FragmentTemporaryPwdListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temporary_pwd_list is invalid. Received: " + tag);
        }
        // The three item layouts, 26 to 28, go through the same single-view path as the activity
        // and fragment layouts. Nothing here treats list rows differently.
        case  LAYOUT_ITEMKEYPADFINGERPRINT: {
          if ("layout/item_keypad_fingerprint_0".equals(tag)) {
            return new ItemKeypadFingerprintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_keypad_fingerprint is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPWDMANAGEMENT: {
          if ("layout/item_pwd_management_0".equals(tag)) {
            return new ItemPwdManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pwd_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPORARYPWD: {
          if ("layout/item_temporary_pwd_0".equals(tag)) {
            return new ItemTemporaryPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_temporary_pwd is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because every known case either returns or throws.
    // Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or zero-length array returns null before any lookup, so views[0] below is never read
    // from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-to-local mapping as the single-view overload, with the same 0 result for
    // layouts this module does not own.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag throws for a known layout, just as in
      // the single-view overload.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. With a non-empty array the result is null whether
    // or not the layout is known, because no layout in this mapper is built from more than one
    // root view.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 directly, so the map is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup triggers its static initialiser, which fills all 28 entries
    // before this get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer, mapped to 0 here rather than unboxed into a
    // NullPointerException. For example, "layout/item_temporary_pwd_0" returns
    // R.layout.item_temporary_pwd, while "layout/item_temporary_pwd_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any id outside 0 through 6 comes
    // back as null rather than throwing. For example, 3 gives "deviceModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below. Each call builds new instances, so
    // callers that keep the list are the ones that share them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Covers the binding variables and adapters of the androidx base adapters library. The three
    // that follow cover another app package and two binding helper libraries whose layouts this
    // mapper does not own.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briririo.smarthome.bapplication.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for binding variable names, indexed by the int variable id. Being a separate
   * nested class, its table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 7 equals the seven ids 0 through 6 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is paired with "_all", and the other six ids follow in alphabetical order of their
      // names, from "bean" to "isOutDoor". convertBrIdToString returns these strings unchanged.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "context");
      sKeys.put(3, "deviceModel");
      sKeys.put(4, "generalFunctionGroup");
      sKeys.put(5, "group");
      sKeys.put(6, "isOutDoor");
    }
  }

  /**
   * Holder for the reverse tag-to-layout table that getLayoutId reads. It is a separate nested
   * class so that getDataBinder calls, which never need it, do not trigger its initialisation.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same 28 tag strings the switch in getDataBinder compares against. Changing
     * a tag in one place without the other would let getLayoutId resolve a tag that getDataBinder
     * then rejects, or the reverse.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // The values are R.layout resource ids, not the local constants 1 to 28. getLayoutId's
      // result can therefore be passed straight back into getDataBinder as its layoutId.
      sKeys.put("layout/activity_keypad_finger_entry_0", R.layout.activity_keypad_finger_entry);
      sKeys.put("layout/activity_keypad_fingerprint_0", R.layout.activity_keypad_fingerprint);
      sKeys.put("layout/activity_keypad_ota_0", R.layout.activity_keypad_ota);
      sKeys.put("layout/activity_keypad_setting_0", R.layout.activity_keypad_setting);
      sKeys.put("layout/fragment_enforce_remove_by_verifycode_0", R.layout.fragment_enforce_remove_by_verifycode);
      sKeys.put("layout/fragment_keypad_finger_add_process_0", R.layout.fragment_keypad_finger_add_process);
      sKeys.put("layout/fragment_keypad_finger_set_finger_use_0", R.layout.fragment_keypad_finger_set_finger_use);
      sKeys.put("layout/fragment_keypad_finger_set_name_0", R.layout.fragment_keypad_finger_set_name);
      sKeys.put("layout/fragment_keypad_fingerprint_details_0", R.layout.fragment_keypad_fingerprint_details);
      sKeys.put("layout/fragment_keypad_fingerprint_main_0", R.layout.fragment_keypad_fingerprint_main);
      sKeys.put("layout/fragment_keypad_home_button_0", R.layout.fragment_keypad_home_button);
      sKeys.put("layout/fragment_keypad_name_0", R.layout.fragment_keypad_name);
      sKeys.put("layout/fragment_keypad_ota_complete_0", R.layout.fragment_keypad_ota_complete);
      sKeys.put("layout/fragment_keypad_ota_confirm_0", R.layout.fragment_keypad_ota_confirm);
      sKeys.put("layout/fragment_keypad_ota_download_0", R.layout.fragment_keypad_ota_download);
      sKeys.put("layout/fragment_keypad_ota_main_0", R.layout.fragment_keypad_ota_main);
      sKeys.put("layout/fragment_keypad_remove_0", R.layout.fragment_keypad_remove);
      sKeys.put("layout/fragment_keypad_setting_main_0", R.layout.fragment_keypad_setting_main);
      sKeys.put("layout/fragment_pwd_management_add_0", R.layout.fragment_pwd_management_add);
      sKeys.put("layout/fragment_pwd_management_details_0", R.layout.fragment_pwd_management_details);
      sKeys.put("layout/fragment_pwd_management_list_0", R.layout.fragment_pwd_management_list);
      sKeys.put("layout/fragment_temporary_pwd_add_0", R.layout.fragment_temporary_pwd_add);
      sKeys.put("layout/fragment_temporary_pwd_details_0", R.layout.fragment_temporary_pwd_details);
      sKeys.put("layout/fragment_temporary_pwd_expired_list_0", R.layout.fragment_temporary_pwd_expired_list);
      sKeys.put("layout/fragment_temporary_pwd_list_0", R.layout.fragment_temporary_pwd_list);
      sKeys.put("layout/item_keypad_fingerprint_0", R.layout.item_keypad_fingerprint);
      sKeys.put("layout/item_pwd_management_0", R.layout.item_pwd_management);
      sKeys.put("layout/item_temporary_pwd_0", R.layout.item_temporary_pwd);
    }
  }
}
